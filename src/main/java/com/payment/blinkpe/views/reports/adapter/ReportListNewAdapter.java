/*
 * Displays ActivityListModel entries as title-and-icon rows and marks one row as selected by
 * painting its title red. The selected row is the index held in AppState.selectedPosition at bind
 * time, which is shared state outside this adapter. Changing that index repaints nothing until
 * refresh() runs or RecyclerView rebinds the rows.
 */
package com.payment.blinkpe.views.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import models.ActivityListModel;

import java.util.List;

public class ReportListNewAdapter extends RecyclerView.Adapter<ReportListNewAdapter.ReportListNewViewHolder> {


    private final List<ActivityListModel> items;
    private final Context context;

    public ReportListNewAdapter(Context context ,  List<ActivityListModel> activityListModels) {
        this.context = context;
        this.items = activityListModels;
    }


    @Override
    public void onBindViewHolder(@NonNull ReportListNewViewHolder holder, final int position) {
        holder.titleText.setText(items.get(position).getTitle());
        holder.iconImage.setImageResource(items.get(position).getIconResId());


        // Matches the adapter position against the shared index. With selectedPosition 2, row 2
        // turns red and every other row black. An index outside 0 to size-1 leaves every title
        // black. The black branch is needed because a recycled view may still carry red from an
        // earlier row.
        if(position == AppState.selectedPosition) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
        }

    }


    @NonNull
    @Override
    public ReportListNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_report_list_row_new, parent, false);
        return new ReportListNewViewHolder(itemView);
    }

    /**
     * Rebinds every row, so the selection colour follows AppState.selectedPosition.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ReportListNewViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        ImageView iconImage;


        public ReportListNewViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            iconImage = itemView.findViewById(R.id.image);
        }
    }
}
