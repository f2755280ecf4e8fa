/*
 * Shows bank entries in a list and narrows them with a case-insensitive name filter. getView,
 * getCount and getItem all read filteredItems, which starts as the constructor's list and is
 * replaced by the Filter's publishResults. Each replacement is also handed to ServiceListHolder as
 * its biller list.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.DataModel.BankListResponse;
import org.briradex.aepslib.other.ServiceListHolder;

public class BankListAdapter extends ArrayAdapter<BankListResponse.BankEntry> {

    private Context context;

    /**
     * Both fields point to the same list at first. originalItems is assigned only in the
     * constructor, so clearing the constraint restores the full set.
     */
    private ArrayList<BankListResponse.BankEntry> originalItems;
    private ArrayList<BankListResponse.BankEntry> filteredItems;

    // Constructor
    public BankListAdapter(@NonNull Context context, ArrayList<BankListResponse.BankEntry>  list) {
        // The list is also given to ArrayAdapter, but the count and items shown come from the
        // overrides below.
        super(context, 0, list);
        this.context = context;

        this.originalItems= list;
        this.filteredItems = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Rows are recycled, so every bound view is reset here: the icon is always hidden and the
        // name is always written.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_list, parent, false);
        }

        BankListResponse.BankEntry currentItem = filteredItems.get(position);

        TextView oopNameTextView = convertView.findViewById(R.id.OOpName);
        ImageView oopIconImageView = convertView.findViewById(R.id.OOpIcon);
        oopIconImageView.setVisibility(View.GONE);
        // Only entries whose enabled value is exactly "True" get their name written into the row;
        // a disabled one is left blank rather than showing a recycled row's bank.
        if(currentItem.getEnabled().equals("True"))
            oopNameTextView.setText(currentItem.getBankName());
        else
            oopNameTextView.setText("");

        return convertView;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Nullable
    @Override
    public BankListResponse.BankEntry getItem(int position) {
        return filteredItems.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<BankListResponse.BankEntry>  filteredList = new ArrayList<>();

                // A null or whitespace-only constraint returns the unfiltered originals. Otherwise
                // names are matched by lowercase substring, so "BaNk" matches any name containing
                // "bank".
                if (constraint == null || constraint.toString().trim().length() == 0) {
                    results.values = originalItems;
                } else {
                    String filterPattern = constraint.toString().toLowerCase();

                    for (BankListResponse.BankEntry item : originalItems) {
                        if (item.getBankName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }

                    results.count = filteredList.size();
                    results.values = filteredList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Results with null values are ignored, and the previous list stays shown.
                if (results.values != null) {
                    filteredItems = (ArrayList<BankListResponse.BankEntry>) results.values;
                    ServiceListHolder.getInstance().setBillerList(filteredItems);
                    notifyDataSetChanged();
                }
            }
        };
    }
}
