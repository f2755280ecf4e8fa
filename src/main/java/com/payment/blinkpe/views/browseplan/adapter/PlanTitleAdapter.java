/*
 * Lists category titles as tappable rows and highlights the selected one, keeping the selection in
 * the shared AppState.selectedTab rather than in the adapter. A tap reports the position to
 * OnTitleClickListener, stores it as the selected index and rebinds every row. After the rebind,
 * only the matching row takes the primary color and the rest take the gray one.
 */
package com.payment.blinkpe.views.browseplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;

import java.util.List;

public class PlanTitleAdapter extends RecyclerView.Adapter<PlanTitleAdapter.TitleViewHolder> {
    private List<String> titles;
     OnTitleClickListener titleListener;
     Context context;

    public PlanTitleAdapter(List<String> dataList, Context context, OnTitleClickListener titleClickListener) {
        this.titles = dataList;
        this.titleListener = titleClickListener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder titleViewHolder, final int i) {
        titleViewHolder.nameText.setText(titles.get(i));
        titleViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleListener.onTitleSelected(i);
                // The index is stored after the listener runs and before the rebind, so the
                // highlight check below reads the new value.
                AppState.selectedTab = i;
                notifyDataSetChanged();
            }
        });

        // Both branches set a color because recycled rows would otherwise keep their previous
        // background.
        if(AppState.selectedTab==i)
            titleViewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        else
            titleViewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.GrayOnlyPrimary));
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_plans_title_row, viewGroup, false);
        return new TitleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View background;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.planName);
            background = itemView.findViewById(R.id.viewBg);
        }
    }

    /**
     * Lets the host react to a title tap, receiving the tapped row's position.
     */
    public interface OnTitleClickListener {
        void onTitleSelected(int position);
    }
}
