/*
 * Callback for a tapped list row that passes the row's view and its adapter position.
 */
package org.briradex.aepslib.other;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);

}
