/*
 * Wraps the home screen layout, whose root is a CoordinatorLayout, and keeps typed references to
 * its four ConstraintLayout buttons, four icons, floating image button and FrameLayout. Callers
 * get an instance from either inflate overload, which inflates the layout and passes the root to
 * bind, or by calling bind on a view already inflated from the same layout. bind looks up each
 * required child by id and stops at the first one that is absent. The constructor runs only after
 * all ten lookups succeed, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainHomeTwoBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the CoordinatorLayout type instead of
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout btnMore;

  @NonNull
  public final ConstraintLayout btnProfile;

  @NonNull
  public final ConstraintLayout btnProfit;

  @NonNull
  public final ConstraintLayout btnReports;

  @NonNull
  public final AppCompatImageView fabButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivSetting;

  private MainHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout btnMore,
      @NonNull ConstraintLayout btnProfile, @NonNull ConstraintLayout btnProfit,
      @NonNull ConstraintLayout btnReports, @NonNull AppCompatImageView fabButton,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivSetting) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnProfile = btnProfile;
    this.btnProfit = btnProfit;
    this.btnReports = btnReports;
    this.fabButton = fabButton;
    this.frameContainer = frameContainer;
    this.ivHome = ivHome;
    this.ivProfile = ivProfile;
    this.ivReport = ivReport;
    this.ivSetting = ivSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent is used only to build the root's layout
    // params. The root is then added by hand below. This way bind receives the layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends normally only through the return. Each failed lookup breaks out with id still
    // set to that view. Lookups run in field order, so if both btnProfit and ivHome were absent,
    // the error would name btnProfit.
    missingId: {
      id = R.id.btnMore;
      // The cast assumes this id sits on a ConstraintLayout. A view of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout btnMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ConstraintLayout btnProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnProfit;
      ConstraintLayout btnProfit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProfit == null) {
        break missingId;
      }

      id = R.id.btnReports;
      ConstraintLayout btnReports = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnReports == null) {
        break missingId;
      }

      id = R.id.fabButton;
      AppCompatImageView fabButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout, even when every
      // child was found.
      return new MainHomeTwoBinding((CoordinatorLayout) rootView, btnMore, btnProfile, btnProfit,
          btnReports, fabButton, frameContainer, ivHome, ivProfile, ivReport, ivSetting);
    }
    // Converts the numeric id into its full resource name, so the message shows the id declared in
    // the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
