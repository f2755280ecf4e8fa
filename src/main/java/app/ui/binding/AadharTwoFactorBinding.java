/*
 * Holds typed references to the views of the layout_aadhar_two_factor layout: a proceed button,
 * two image views and two text views. Callers either inflate, which builds the tree from the
 * layout and passes it to bind, or call bind on a tree they already have. bind resolves each child
 * once, and the returned object only keeps those references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.payment.blinkpe.R;

public final class AadharTwoFactorBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; bind casts the given root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final MaterialTextView lblDescription;

  @NonNull
  public final MaterialTextView lblHeading;

  private AadharTwoFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgLock, @NonNull MaterialTextView lblDescription,
      @NonNull MaterialTextView lblHeading) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.imgClose = imgClose;
    this.imgLock = imgLock;
    this.lblDescription = lblDescription;
    this.lblHeading = lblHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AadharTwoFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AadharTwoFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than the parent, which bind needs;
    // the parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_aadhar_two_factor, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AadharTwoFactorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a view is absent and break leaves the block, id
    // still holds the failing id. For example, if btn_proceed is found but img_close is not, the
    // exception names img_close and the later lookups never run.
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      MaterialTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_heading;
      MaterialTextView lblHeading = ViewBindings.findChildViewById(rootView, id);
      if (lblHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new AadharTwoFactorBinding((ConstraintLayout) rootView, btnProceed, imgClose, imgLock,
          lblDescription, lblHeading);
    }
    // getResourceName gives the full resource name, so the message shows the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
