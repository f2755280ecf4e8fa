/*
 * Binds a list of ActivityListModel entries to home_item_view cells, setting each cell's title and
 * icon and a tap handler that calls the listener with the position and entry. The adapter keeps
 * the caller's list reference, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.payment.blinkpe.adapter;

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

/**
 * Grid of service icons with titles; a tap reports the position and the entry.
 */
public class ClickableItemAdapter extends RecyclerView.Adapter<ClickableItemAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, ActivityListModel model);
    }

    private final Context context;
    private final List<ActivityListModel> items;
    private final OnItemClickListener listener;

    public ClickableItemAdapter(Context context, List<ActivityListModel> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false takes the layout params from the
        // RecyclerView and leaves attaching the view to it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ActivityListModel model = items.get(position);
        holder.name.setText(model.getTitle());
        holder.image.setImageResource(model.getIconResId());
        // The position is read at tap time, so it stays current after moves, but it can be
        // NO_POSITION (-1) while the cell is being removed; model is the entry captured when the
        // cell was bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
