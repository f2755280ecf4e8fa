/*
 * Wraps the auth_login layout as typed references to its views. inflate turns the layout into a
 * view tree. bind then looks up each required child under the root by id and hands the results to
 * the private constructor, and the caller reads the public final fields and shows getRoot. No view
 * is fetched after construction, so the references stay fixed for the binding's life. Binding
 * fails with a NullPointerException naming the first absent id, and rootView must be a
 * RelativeLayout for the cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AuthLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final MaterialCardView secUser;

  @NonNull
  public final TextView tvForgot;

  /**
   * Holds the view found under R.id.tvLbl, so the field name and the layout id differ. It is an
   * ImageView despite the text-style prefix.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCon;

  @NonNull
  public final MaterialCardView viewPassword;

  /**
   * Only reachable through bind, which passes only views it has found under rootView, so every
   * argument is non-null.
   */
  private AuthLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etUser, @NonNull CircleImageView icon,
      @NonNull MaterialCardView secUser, @NonNull TextView tvForgot, @NonNull ImageView tvLbl,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewCon,
      @NonNull MaterialCardView viewPassword) {
    this.root = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.icon = icon;
    this.secUser = secUser;
    this.tvForgot = tvForgot;
    this.tvLabel = tvLbl;
    this.tvTitle = tvTitle;
    this.viewCon = viewCon;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the view gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false even when a parent is given. The parent then supplies
    // layout params, and the returned view is the layout's own top view rather than the parent.
    // Attaching happens separately below, and it needs a non-null parent when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id still names
    // the view that was not found. Checks run in field order, and that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      // Uses the icon id from com.karumi.dexter.R, while every other lookup here uses the app's R
      // class.
      id = com.karumi.dexter.R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secUser;
      MaterialCardView secUser = ViewBindings.findChildViewById(rootView, id);
      if (secUser == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCon;
      LinearLayout viewCon = ViewBindings.findChildViewById(rootView, id);
      if (viewCon == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      MaterialCardView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      return new AuthLoginBinding((RelativeLayout) rootView, btnLogin, etPassword, etUser, icon,
          secUser, tvForgot, tvLabel, tvTitle, viewCon, viewPassword);
    }
    // getResourceName yields a package:type/entry string, so a missing etUser gives "Missing
    // required view with ID: <package>:id/etUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
