package com.payment.blinkpe.views.reports;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the recharge statement screen (owned by the reports area) so that its openers compile.
 */
public class BillRechargeTransaction extends AppCompatActivity {
}
