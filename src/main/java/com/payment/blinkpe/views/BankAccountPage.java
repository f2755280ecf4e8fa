package com.payment.blinkpe.views;

import androidx.appcompat.app.AppCompatActivity;

public class BankAccountPage extends AppCompatActivity {
}
