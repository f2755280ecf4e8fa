package com.payment.blinkpe.views.member;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import account.model.UserSummary;
import app.ui.binding.MemberListRowBinding;

/**
 * One card per member: the send icon opens MemberListAll's fund transfer popup, the two report
 * buttons the member's main wallet and AEPS wallet statements.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {

    private final MemberListAll activity;
    private final List<UserSummary> items;

    public MemberListAdapter(MemberListAll activity, List<UserSummary> items) {
        this.activity = activity;
        this.items = items;
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        final MemberListRowBinding row;

        MemberViewHolder(MemberListRowBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberViewHolder(MemberListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        UserSummary member = items.get(position);
        MemberListRowBinding row = holder.row;
        row.tvName.setText(member.getName());
        row.tvId.setText(member.getId());
        row.tvMobile.setText(member.getMobile());
        row.tvEmail.setText(member.getEmail());
        row.tvCity.setText(member.getCity());
        row.imgSend.setOnClickListener(v -> activity.showFundTransfer(member));
        row.btnWalletReport.setOnClickListener(v -> activity.openStatement(member, "Main Wallet Statement", "accountstatement"));
        row.btnAepsReport.setOnClickListener(v -> activity.openStatement(member, "AEPS Wallet Statement", "awalletstatement"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
