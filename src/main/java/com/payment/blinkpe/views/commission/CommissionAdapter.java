/*
 * Feeds a list view with commission records, one row per record, each row showing a single text
 * block built from the record's provider name, type and value. The list is passed in at
 * construction and can be swapped later through setItems, which triggers a redraw. Rows are
 * recycled: a freshly inflated row stores its holder in the view's tag, and later binds reuse that
 * holder instead of looking up child views again.
 */
package com.payment.blinkpe.views.commission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.payment.blinkpe.R;

import java.util.List;

import models.CommissionRecord;

public class CommissionAdapter extends BaseAdapter {

    private Context context;
    private List<CommissionRecord> items;

    private String placeholderX;
    private String placeholderY;
    private String placeholderQ;
    private String placeholderM;

    private LayoutInflater inflater = null;

    public CommissionAdapter(Context context, List<CommissionRecord> dataList) {
        this.context = context;
        items = dataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list by reference and notifies the list view so it asks again for getCount
     * and getView.
     */
    public void setItems(List<CommissionRecord> item) {
        this.items = item;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 1;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        CommissionHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // cached in the tag; otherwise the tag holds a holder set by this branch.
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.commition_data_item, viewGroup, false);
            holder = new CommissionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommissionHolder) convertView.getTag();
        }

        CommissionRecord record = items.get(i);

        // For provider P, type T and value V this builds "Provider : P", then a newline, then
        // "Type : T  Value : V", with two spaces between type and value.
        String summary = "Provider : "+record.getProvider().getName();
        summary = summary + "\nType : "+record.getType();
        summary = summary + "  Value : "+record.getValue();

        holder.summaryText.setText(summary);

        return convertView;
    }

    public class CommissionHolder {
        private TextView summaryText;
        private ImageView icon;

        public CommissionHolder(View convertView) {
            summaryText = convertView.findViewById(R.id.tvData);
        }

    }

}
