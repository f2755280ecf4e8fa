/*
 * Shows recent recharge transactions as RecyclerView rows, one per ProviderTransaction in the list
 * given at construction. Each bind fills in the number, a formatted amount and the operator logo,
 * then colours the status strip from the status text.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;

import java.util.List;

import app.ui.binding.RechargeListRowBinding;
import transactions.ProviderTransaction;

/**
 * Recent recharges: number, amount, operator logo and a status strip (green success, orange
 * pending, red otherwise). Holds the caller's list, so the caller notifies after changing it.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {

    /**
     * Used as the context for amount formatting and for loading the operator logo on each bind.
     */
    private final Activity activity;
    private final List<ProviderTransaction> items;

    public RecentAdapter(Activity activity, List<ProviderTransaction> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds the row itself.
        return new RecentViewHolder(RechargeListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {
        ProviderTransaction item = items.get(position);
        holder.binding.mobile.setText(item.getMobile());
        holder.binding.amount.setText(CommonUtils.formatAmount(activity, item.getAmount()));
        CommonUtils.loadProviderLogo(item.getProviderName(), holder.binding.provider, activity, "mobile");
        // String.valueOf turns a null status into "null", which matches neither check and gets the
        // last colour. The checks ignore case, so "SUCCESS" and "Success" both count.
        String status = String.valueOf(item.getStatus());
        if (status.equalsIgnoreCase("success")) {
            holder.binding.status.setBackgroundColor(Color.parseColor("#2E7D32"));
        } else if (status.equalsIgnoreCase("pending")) {
            holder.binding.status.setBackgroundColor(Color.parseColor("#EF6C00"));
        } else {
            holder.binding.status.setBackgroundColor(Color.parseColor("#C62828"));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list each time, so the row count follows its current size.
        return items.size();
    }

    static class RecentViewHolder extends RecyclerView.ViewHolder {
        final RechargeListRowBinding binding;

        RecentViewHolder(RechargeListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
