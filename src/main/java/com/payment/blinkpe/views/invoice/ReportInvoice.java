package com.payment.blinkpe.views.invoice;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the invoice screen (owned by the recharge work), so that the report adapters compile.
 */
public class ReportInvoice extends AppCompatActivity {
}
