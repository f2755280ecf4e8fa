/*
 * Displays ActivityListModel entries as rows of all_report_list_row, each showing the entry's
 * title and icon. onCreateViewHolder inflates a row and onBindViewHolder fills it from the list
 * given to the constructor. The adapter attaches no click listeners of its own.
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
import models.ActivityListModel;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportListViewHolder> {


    private final List<ActivityListModel> items;
    private final Context context;

    public ReportListAdapter(Context context ,  List<ActivityListModel> activityListModels) {
        this.context = context;
        this.items = activityListModels;
    }


    @Override
    public void onBindViewHolder(@NonNull ReportListViewHolder holder, final int position) {
        holder.titleText.setText(items.get(position).getTitle());
        // getIconResId must return a resource id that setImageResource can load. The icon is set
        // on every bind, so recycled rows never keep the previous icon.
        holder.iconImage.setImageResource(items.get(position).getIconResId());
    }


    @NonNull
    @Override
    public ReportListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_report_list_row, parent, false);
        return new ReportListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ReportListViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        ImageView iconImage;


        public ReportListViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            iconImage = itemView.findViewById(R.id.image);
        }
    }
}
