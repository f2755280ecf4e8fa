/*
 * One layout and one Binder handle every row. Each bind passes the row view, the item at that
 * position and the position to the Binder. There is one view type, and the plain ViewHolder holds
 * only itemView.
 */
package com.payment.blinkpe.utill.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter for one row layout; the caller's binder fills each row.
 */
public class GenericAdapter<T> extends RecyclerView.Adapter<GenericAdapter.ViewHolder> {

    public interface Binder<T> {
        void bind(View view, T item, int position);
    }

    /**
     * The list is kept by reference, not copied; a caller that changes it afterwards must notify
     * the adapter.
     */
    private final List<T> items;
    private final int layoutId;
    private final Binder<T> binder;

    public GenericAdapter(List<T> items, @LayoutRes int layoutId, Binder<T> binder) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The Binder runs again each time a recycled row is reused, so listeners it sets replace
        // those of the row's earlier item.
        binder.bind(holder.itemView, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
