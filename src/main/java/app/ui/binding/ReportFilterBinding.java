/*
 * Binds the eleven views of a filter panel rooted in a LinearLayout: a search field, from and to
 * date texts, six radio buttons, a close icon and a filter button. inflate builds the tree and
 * forwards it to bind. bind resolves each child in declaration order and only then calls the
 * private constructor, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioButton rbAccept;

  @NonNull
  public final RadioButton rbFailed;

  @NonNull
  public final RadioButton rbPending;

  @NonNull
  public final RadioButton rbRefunded;

  @NonNull
  public final RadioButton rbReversed;

  @NonNull
  public final RadioButton rbSuccess;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * The six RadioButton parameters sit side by side, so bind must pass them in exactly this order;
   * swapping two would compile and silently swap the fields.
   */
  private ReportFilterBinding(@NonNull LinearLayout root, @NonNull EditText etSearch,
      @NonNull AppCompatButton filterButton, @NonNull ImageView imgClose,
      @NonNull RadioButton rbAccept, @NonNull RadioButton rbFailed,
      @NonNull RadioButton rbPending, @NonNull RadioButton rbRefunded,
      @NonNull RadioButton rbReversed, @NonNull RadioButton rbSuccess,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.root = root;
    this.etSearch = etSearch;
    this.filterButton = filterButton;
    this.imgClose = imgClose;
    this.rbAccept = rbAccept;
    this.rbFailed = rbFailed;
    this.rbPending = rbPending;
    this.rbRefunded = rbRefunded;
    this.rbReversed = rbReversed;
    this.rbSuccess = rbSuccess;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the panel comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the panel's own root; attachment, if asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.report_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first absent view ends the block, so later views are not
    // checked.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatButton filterButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rbAccept;
      // Trace: with etSearch, filterButton and imgClose present and rbAccept missing, id holds
      // R.id.rbAccept at the break and is reported by the throw below.
      RadioButton rbAccept = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAccept == null) {
        break missingId;
      }

      id = R.id.rbFailed;
      RadioButton rbFailed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFailed == null) {
        break missingId;
      }

      id = R.id.rbPending;
      RadioButton rbPending = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPending == null) {
        break missingId;
      }

      id = R.id.rbRefunded;
      RadioButton rbRefunded = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRefunded == null) {
        break missingId;
      }

      id = R.id.rbReversed;
      RadioButton rbReversed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReversed == null) {
        break missingId;
      }

      id = R.id.rbSuccess;
      RadioButton rbSuccess = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSuccess == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      // Final lookup; a break here means all ten views above were found.
      id = R.id.tvToDate;
      TextView tvToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ReportFilterBinding((LinearLayout) rootView, etSearch, filterButton, imgClose,
          rbAccept, rbFailed, rbPending, rbRefunded, rbReversed, rbSuccess, tvFromDate, tvToDate);
    }
    // Runs only after a break, turning the recorded id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
