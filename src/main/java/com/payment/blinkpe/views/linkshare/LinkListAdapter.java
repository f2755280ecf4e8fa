/*
 * Feeds a ListView with one inflated row per LinkItem, showing its name and wiring an open button.
 * Rows are recycled: the first inflation stores a LinkRowHolder in the view's tag, and later calls
 * reuse it. The adapter reads directly from the list it is handed, so changes made to that list
 * show up after notifyDataSetChanged. Taps are forwarded to the LinkClickListener passed in.
 */
package com.payment.blinkpe.views.linkshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.payment.blinkpe.R;

import java.util.List;

public class LinkListAdapter extends BaseAdapter {
    private Context context;
    private String linkName;
    private String linkUrl;
    private String linkNote;
    private String linkLabel;
    private List<LinkItem> items;
    LinkClickListener listener;


    private LayoutInflater inflater = null;

    public LinkListAdapter(Context context, List<LinkItem> dataList, LinkClickListener lis) {
        this.context = context;
        items = dataList;
        this.listener = lis;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in a new list reference and redraws; later edits must go to this list, not the old
     * one.
     */
    public void setItems(List<LinkItem> items) {
        this.items = items;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View theView;
        LinkRowHolder rowHolder;
        // A null view means there is nothing to recycle; inflating with attachToRoot false lets
        // the ListView add the row itself.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            theView = layoutInflater.inflate(R.layout.link_list_row, viewGroup, false);
            rowHolder = new LinkRowHolder(theView);
            theView.setTag(rowHolder);
        } else {
            theView = view;
            rowHolder = (LinkRowHolder) theView.getTag();
        }

        final LinkItem model = items.get(i);

        rowHolder.nameText.setText(model.getName());
        rowHolder.linkText.setText(model.getUrl());
        // The url is set but hidden, so only the name is visible in each row.
        rowHolder.linkText.setVisibility(View.GONE);
        // The listener is reset on every bind, so a recycled row opens its current item rather
        // than the one it showed before.
        rowHolder.openButton.setOnClickListener(view1 -> onOpenClicked(model, view1));

        return theView;
    }

    private void onOpenClicked(LinkItem model, View view1) {
        listener.onLinkOpen(model);
    }



    public class LinkRowHolder {
        TextView nameText;
        TextView linkText;
        ImageView iconView;
        AppCompatButton openButton;
        ImageView thumbView;

        public LinkRowHolder(View view)
        {
            nameText = view.findViewById(R.id.tvName);
            linkText = view.findViewById(R.id.tvLink);
            openButton = view.findViewById(R.id.btnOpen);
        }
    }

    public interface LinkClickListener
    {
        void onLinkOpen(LinkItem model);
    }
}
