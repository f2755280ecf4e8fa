package com.payment.blinkpe.views.invoice;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the invoice screen (written on another branch).
 */
public class ReportInvoice extends AppCompatActivity {
}
