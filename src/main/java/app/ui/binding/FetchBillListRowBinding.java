/*
 * Binds one row of the fetch_bill_list_row layout: a label, an input field and a validation view,
 * all under a LinearLayout root. inflate creates the row and bind looks up three children by id.
 * The root is reused as the layoutContactNumber field, so the row view is reachable both through
 * that field and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class FetchBillListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout layoutContactNumber;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed only as View, so TextView methods are not available on it without a cast, even though
   * its id begins with tv.
   */
  @NonNull
  public final View tvValidation;

  private FetchBillListRowBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout layoutContactNumber, @NonNull TextView tvLabel,
      @NonNull View tvValidation) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.layoutContactNumber = layoutContactNumber;
    this.tvLabel = tvLabel;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchBillListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchBillListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is returned detached; parent only supplies layout params,
    // the usual case when a list adapter creates rows.
    View root = inflater.inflate(R.layout.fetch_bill_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchBillListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // layoutContactNumber is the root itself, taken by cast with no lookup. It therefore can
      // never be the id reported missing, and it is the same object that getRoot returns.
      LinearLayout layoutContactNumber = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      View tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      // The first and third arguments are the same LinearLayout, so any change made through
      // layoutContactNumber also affects the view returned by getRoot.
      return new FetchBillListRowBinding((LinearLayout) rootView, etValue, layoutContactNumber,
          tvLabel, tvValidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
