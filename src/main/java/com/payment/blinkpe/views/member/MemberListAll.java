package com.payment.blinkpe.views.member;

import androidx.appcompat.app.AppCompatActivity;

public class MemberListAll extends AppCompatActivity {
}
