/*
 * Feeds a list of UserTypeItem roles to an AdapterView, one row per list entry. getCount reports
 * the list size, and getView inflates the row layout and puts each role's user type text into its
 * CheckedTextView. The context passed in is only used to obtain the inflater.
 */
package com.payment.blinkpe.views.signup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.views.signup.model.UserTypeItem;

import java.util.List;

public class RoleAdapter extends BaseAdapter {
    LayoutInflater inflter;
    Context context;
    List<UserTypeItem> roles;

    public RoleAdapter(Context applicationContext, List<UserTypeItem> roles) {
        this.context = applicationContext;
        this.roles = roles;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row from the layout, with no parent, and fills its text from
        // roles at position i.
        view = inflter.inflate(R.layout.rolw_list_row, null);
        UserTypeItem role = roles.get(i);

        CheckedTextView text = view.findViewById(R.id.tvRoleText);
        text.setText(role.getUserType());

        return view;
    }
}
