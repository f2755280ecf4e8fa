/*
 * Gives typed access to a row layout, generic_transaction_data_row, made up of a LinearLayout root
 * and three TextViews. inflate creates the row and calls bind. bind finds the children by id and
 * builds the holder, or throws an exception naming the first id that is absent. The public field
 * names drop the tv prefix the layout ids carry: tvAmount maps to amount, tvStatus to status and
 * tvUTR to utr.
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

public final class GenericTransactionDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under id tvAmount; callers use amount, not the id's name.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView utr;

  /**
   * Parameters keep the layout id names and are stored under shorter field names, so argument
   * order must follow amount, status, utr.
   */
  private GenericTransactionDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull TextView tvUTR) {
    this.rootView = rootView;
    this.amount = tvAmount;
    this.status = tvStatus;
    this.utr = tvUTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTransactionDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTransactionDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; a non-null parent is needed if attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.generic_transaction_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTransactionDataRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The three lookups run in a fixed order, so if tvAmount and tvUTR are both absent, only
      // tvAmount is reported.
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

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new GenericTransactionDataRowBinding((LinearLayout) rootView, tvAmount, tvStatus,
          tvUTR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
