/*
 * Gives typed access to the activity_bill_report_list layout, whose LinearLayout root is the only
 * view it keeps. inflate builds the tree, and bind wraps the root without looking up any child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.payment.blinkpe.R;

public final class BillReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private BillReportListBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a non-null parent
    // is needed for addView.
    View root = inflater.inflate(R.layout.activity_bill_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillReportListBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView". Any other view must be a LinearLayout, or
    // the cast below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BillReportListBinding((LinearLayout) rootView);
  }
}
