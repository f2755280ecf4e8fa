/*
 * Holds typed references to the views of the plan_view_bottom_sheet layout, whose root is a
 * CardView holding a button, a cancel image, a plain View and four text views. inflate builds the
 * tree and hands it to bind, and bind can also be given an existing tree. bind first casts the
 * root, then looks up the children in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class PlanViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; both are filled from the root passed to bind.
   */
  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView label;

  /**
   * Typed only as View, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView price;

  private PlanViewBottomSheetBinding(@NonNull CardView rootView, @NonNull CardView bottomSheet,
      @NonNull AppCompatButton btnSelect, @NonNull ImageView imgCancel, @NonNull TextView label,
      @NonNull View line, @NonNull TextView description, @NonNull TextView detail,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnSelect = btnSelect;
    this.imgCancel = imgCancel;
    this.label = label;
    this.line = line;
    this.description = description;
    this.detail = detail;
    this.price = price;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new view, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.plan_view_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root that is not a CardView throws
      // ClassCastException before a missing child can be reported.
      CardView bottomSheet = (CardView) rootView;

      // id is set before each lookup, so a break leaves the failing id. For example, with
      // btnSelect and imgCancel present but lbl absent, the exception names lbl.
      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as bottomSheet.
      return new PlanViewBottomSheetBinding((CardView) rootView, bottomSheet, btnSelect, imgCancel,
          label, line, description, detail, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
