/*
 * Feeds a list view with operator names given as plain strings, one row per string. Each row shows
 * the name converted by CommonUtils.toDisplayText after two leading spaces, with the row's bank
 * image hidden. setItems replaces the list and triggers a redraw. Rows are recycled by caching an
 * OperatorHolder in the view's tag when a row is first inflated.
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
import com.payment.blinkpe.utill.CommonUtils;

import java.util.List;

public class OperatorAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    private String placeholderX;
    private String placeholderY;
    private String placeholderQ;
    private String placeholderM;

    private LayoutInflater inflater = null;

    public OperatorAdapter(Context context, List<String> dataList) {
        this.context = context;
        items = dataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the new list by reference and notifies the list view to rebind its rows.
     */
    public void setItems(List<String> item) {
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

        OperatorHolder holder;
        // With no row to reuse, a new row is inflated and its holder stored in the tag; a recycled
        // row returns its cached holder.
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.commition_list_row, viewGroup, false);
            holder = new OperatorHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OperatorHolder) convertView.getTag();
        }

        // Hidden on every bind, not only after inflation, so a recycled row also has the image
        // hidden.
        holder.bankImage.setVisibility(View.GONE);

        String operator = items.get(i);
        // The two spaces are added after conversion, so toDisplayText only sees the raw operator
        // string.
        holder.operatorName.setText("  "+CommonUtils.toDisplayText(operator));

        return convertView;
    }

    public class OperatorHolder {
        ImageView icon;
        TextView operatorName;
        ImageView bankImage;

        public OperatorHolder(View convertView) {
            operatorName = convertView.findViewById(R.id.tvOperator);
            bankImage = convertView.findViewById(R.id.bankImg);
        }

    }

}
