/*
 * Feeds a list of statement items to an Android list view, one row per item showing title, value
 * and type. It follows the view-holder pattern: getView inflates the statement row layout only
 * when the list offers no recycled row, finds the three text views once into a holder kept as the
 * row's tag, and on reuse just reads the holder back and rebinds the texts. The items list is held
 * by reference, so the list view shows changes to it only after the adapter is told the data
 * changed.
 */
package com.payment.aeps2.moduleprinter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.StatementItem;

import com.payment.aeps2.AppResources;

import java.util.List;

public class StatementAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;

	private List<StatementItem> items;

	public StatementAdapter(Context c, List<StatementItem> items) {
		super();
		this.context = c;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class StatementRowHolder {

		ImageView iconView;
		TextView valueView;
		TextView typeView;

		TextView titleView;

		public StatementRowHolder(View convertView) {
			valueView = convertView
					.findViewById(AppResources.IdRes.tvValue);
			titleView = convertView
					.findViewById(AppResources.IdRes.title);
			typeView = convertView.findViewById(AppResources.IdRes.type);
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
		final StatementRowHolder holder;

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					AppResources.LayoutRes.m_statement_row_layout, parent,
					false);
			holder = new StatementRowHolder(convertView);
			convertView.setTag(holder);

		} else {
			// Assumes the recycled row was inflated by this adapter, since only then does its tag
			// hold a holder.
			holder = (StatementRowHolder) convertView.getTag();
		}

		StatementItem item = items.get(position);

		holder.titleView.setText(item.getTitle());
		holder.valueView.setText(item.getValue());
		holder.typeView.setText(item.getType());
		return convertView;
	}

}
