/*
 * Shows a list of ActivityListModel entries in a RecyclerView, each row being an icon and a title.
 * The adapter inflates home_report_row for each new holder, and the holder looks up its two views
 * once. Each bind copies the title and icon of the entry at that position into those views, and
 * the row count is the list size.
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

import java.util.List;

import models.ActivityListModel;

public class HomeReportAdapter  extends RecyclerView.Adapter<HomeReportAdapter.HomeReportViewHolder>{

    private Context context;
    private List<ActivityListModel> activityList;

    public HomeReportAdapter(Context context, List<ActivityListModel> activityList) {
        this.context = context;
        this.activityList = activityList;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeReportViewHolder holder, final int position) {
        // getIcon supplies a drawable resource id, which setImageResource loads directly.
        holder.title.setText(activityList.get(position).getTitle());
        holder.icon.setImageResource(activityList.get(position).getIcon());
    }

    @NonNull
    @Override
    public HomeReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_report_row, parent, false);

        return new HomeReportViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    public static class HomeReportViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView icon;

        public HomeReportViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.image);
        }
    }

}
