/*
 * Lists services as RecyclerView rows, each showing a model's name and icon, and lets the caller
 * swap in a different list at any time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ServiceItemListBinding;

import java.util.List;

import models.ActivityListModel;

/**
 * Rows of services (icon and name) for the service search; updateList shows another list.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private final Context context;
    private List<ActivityListModel> items;

    public ServiceAdapter(Context context, List<ActivityListModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the given list itself rather than a copy and asks for every row to be rebound, as the
     * change is not described item by item.
     */
    public void updateList(List<ActivityListModel> list) {
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's and leaves attaching the
        // row to RecyclerView.
        return new ViewHolder(ServiceItemListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivityListModel item = items.get(position);
        holder.binding.name.setText(item.getName());
        // The icon value is used as a drawable resource id.
        holder.binding.image.setImageResource(item.getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ServiceItemListBinding binding;

        ViewHolder(ServiceItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
