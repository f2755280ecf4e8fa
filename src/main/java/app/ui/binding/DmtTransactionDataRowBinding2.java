/*
 * Binds the dmt_transaction_data_row_content layout, whose root is a LinearLayout, to four typed
 * TextView fields. Either inflate overload builds the tree and hands it to bind. bind finds the
 * four views in the order amount, order id, status, UTR and then builds the object through the
 * private constructor, so an instance exists only when all four were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payment.blinkpe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DmtTransactionDataRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUTR;

  private DmtTransactionDataRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvStatus, @NonNull TextView tvUTR) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvUTR = tvUTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtTransactionDataRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtTransactionDataRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater size the row from the parent's
    // LayoutParams, while attaching is left to the check below. A true flag with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.dmt_transaction_data_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtTransactionDataRowBinding2 bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported after the block.
    int id;
    // If tvOrderId were absent, tvAmount is found and discarded, id stays R.id.tvOrderId, and the
    // thrown message names it; tvStatus and tvUTR are never searched.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUTR;
      TextView tvUTR = ViewBindings.findChildViewById(rootView, id);
      if (tvUTR == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new DmtTransactionDataRowBinding2((LinearLayout) rootView, tvAmount, tvOrderId,
          tvStatus, tvUTR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
