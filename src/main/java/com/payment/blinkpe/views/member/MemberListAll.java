package com.payment.blinkpe.views.member;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AddMemberListBinding;

/**
 * Members of the role chosen in the profile menu (extra "type", the role slug).
 */
public class MemberListAll extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddMemberListBinding binding = AddMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMsg.setText(getIntent().getStringExtra("type"));
    }
}
