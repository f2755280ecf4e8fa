/*
 * Feeds a list of invoice items to an Android list view, one row per item showing its title and
 * value. getCount and getItem read straight from the list given to the constructor, which is kept
 * by reference, not copied. getView inflates the row layout only when no recycled row is offered,
 * and caches the row's text views in a holder stored as the view's tag so later rebinds skip the
 * lookups.
 */
package com.payment.aeps2.moduleprinter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.InvoiceItem;

import com.payment.aeps2.AppResources;

import java.util.List;

public class InvoiceAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;

	private List<InvoiceItem> items;

	public InvoiceAdapter(Context c, List<InvoiceItem> items) {
		super();
		this.context = c;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class InvoiceRowHolder {

		ImageView iconView;
		TextView valueView;

		TextView titleView;

		public InvoiceRowHolder(View convertView) {
			valueView = convertView
					.findViewById(AppResources.IdRes.tvValue);
			titleView = convertView
					.findViewById(AppResources.IdRes.title);
		}

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final InvoiceRowHolder holder;

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					AppResources.LayoutRes.m_invoice_row_layout, parent,
					false);
			holder = new InvoiceRowHolder(convertView);
			// The tag links the holder to this row view; the reuse branch below reads it back, so
			// without this line getTag would return null there.
			convertView.setTag(holder);

		} else {
			holder = (InvoiceRowHolder) convertView.getTag();
		}

		InvoiceItem item = items.get(position);

		holder.titleView.setText(item.getTitle());
		holder.valueView.setText(item.getValue());
		return convertView;
	}

}
