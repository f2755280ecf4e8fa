/*
 * Wraps the activity_upivalidate layout as typed references to its RelativeLayout root and twelve
 * child views. inflate builds the tree and calls bind, which looks up each child by id below the
 * root in a fixed order. bind constructs the binding only when all twelve are present, and
 * otherwise reports the first absent id in a NullPointerException. Fields are set once in the
 * private constructor and read directly by callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UpiValidateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnVerify;

  /**
   * Bound from R.id.etupi, so the field name does not match the layout id used in lookups or error
   * messages.
   */
  @NonNull
  public final EditText upiInput;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgScan;

  /**
   * Bound from R.id.kkk, so a missing view here is reported under that id, not under the field
   * name.
   */
  @NonNull
  public final TextView label;

  /**
   * Bound from R.id.progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView secUser;

  /**
   * A RelativeLayout found below the root, separate from the root RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout topHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Parameter names follow the layout ids while the fields use other names. bind passes the views
   * by position, and several parameters share the TextView, ImageView or AppCompatButton types, so
   * reordering would compile yet bind the wrong views.
   */
  private UpiValidateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnVerify,
      @NonNull EditText etupi, @NonNull CircleImageView icon, @NonNull ImageView imgIcon,
      @NonNull ImageView imgScan, @NonNull TextView kkk, @NonNull ProgressBar progress,
      @NonNull MaterialCardView secUser, @NonNull RelativeLayout topHead, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.root = rootView;
    this.btnProceed = btnProceed;
    this.btnVerify = btnVerify;
    this.upiInput = etupi;
    this.icon = icon;
    this.imgIcon = imgIcon;
    this.imgScan = imgScan;
    this.label = kkk;
    this.progressBar = progress;
    this.secUser = secUser;
    this.topHead = topHead;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpiValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call so that it returns the layout root. A true
    // flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_upivalidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiValidateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id assignment comes before its lookup, so after a break id holds the missing view's id.
    // With twelve checks in order, the earliest missing view is the one reported.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etupi;
      EditText upiInput = ViewBindings.findChildViewById(rootView, id);
      if (upiInput == null) {
        break missingId;
      }

      // Uses the icon id from com.karumi.dexter.R, while every other lookup here uses the app's R
      // class.
      id = com.karumi.dexter.R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.kkk;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secUser;
      MaterialCardView secUser = ViewBindings.findChildViewById(rootView, id);
      if (secUser == null) {
        break missingId;
      }

      id = R.id.topHead;
      RelativeLayout topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires rootView to be a
      // RelativeLayout.
      return new UpiValidateBinding((RelativeLayout) rootView, btnProceed, btnVerify, upiInput,
          icon, imgIcon, imgScan, label, progressBar, secUser, topHead, tvTitle, tvTitle2);
    }
    // A missing progress view, for instance, gives "Missing required view with ID:
    // <package>:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
