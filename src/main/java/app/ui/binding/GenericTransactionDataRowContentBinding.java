/*
 * Binds the generic_transaction_data_row_content layout, a LinearLayout holding amount, status and
 * UTR text views, into a binding with one field per view. inflate builds the view tree and hands
 * it to bind, which resolves the three children in that order and returns only when all are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericTransactionDataRowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUTR;

  private GenericTransactionDataRowContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull TextView tvUTR) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvUTR = tvUTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTransactionDataRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTransactionDataRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the layout's own root. If the inflater were
    // asked to attach, it would return the parent instead.
    View root = inflater.inflate(R.layout.generic_transaction_data_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTransactionDataRowContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUTR;
      TextView tvUTR = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUTR == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root and not one of
      // its children.
      return new GenericTransactionDataRowContentBinding((LinearLayout) rootView, tvAmount,
          tvStatus, tvUTR);
    }
    // If tvAmount and tvUTR are both missing, only tvAmount is named, because the first failed
    // lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
