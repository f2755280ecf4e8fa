/*
 * Wraps the login_design_one layout as typed references to its ConstraintLayout root and the
 * nineteen child views it needs. inflate builds the tree and delegates to bind, which searches for
 * each child by id below rootView. bind constructs the binding only once all of them are found,
 * and otherwise throws a NullPointerException naming the first absent id. The public final fields
 * are set once in the private constructor and never reassigned, so callers read them directly
 * after inflate or bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class LoginDesignOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView bubble1;

  @NonNull
  public final AppCompatImageView bubble2;

  @NonNull
  public final ConstraintLayout clSocial;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUser;

  /**
   * Declared as a plain ImageView while the neighbouring image fields use AppCompatImageView, so
   * only ImageView methods are available through it without a cast.
   */
  @NonNull
  public final ImageView imgPass;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInsta;

  @NonNull
  public final AppCompatImageView ivLinkdin;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout secPassword;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvForgotUserName;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final AppCompatImageView workImg;

  /**
   * Called only from bind after every lookup has succeeded, so each parameter is non-null. The
   * argument order must match the order bind passes them: several parameters share a type, so a
   * swap would still compile.
   */
  private LoginDesignOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatImageView bubble1, @NonNull AppCompatImageView bubble2,
      @NonNull ConstraintLayout clSocial, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUser, @NonNull ImageView imgPass,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivInsta,
      @NonNull AppCompatImageView ivLinkdin, @NonNull AppCompatImageView ivYoutube,
      @NonNull LinearLayout secPassword, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvForgot, @NonNull AppCompatTextView tvForgotUserName,
      @NonNull AppCompatTextView tvSignup, @NonNull AppCompatTextView tvWelcome,
      @NonNull AppCompatImageView workImg) {
    this.root = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.clSocial = clSocial;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.imgPass = imgPass;
    this.ivFacebook = ivFacebook;
    this.ivInsta = ivInsta;
    this.ivLinkdin = ivLinkdin;
    this.ivYoutube = ivYoutube;
    this.secPassword = secPassword;
    this.tvFollow = tvFollow;
    this.tvForgot = tvForgot;
    this.tvForgotUserName = tvForgotUserName;
    this.tvSignup = tvSignup;
    this.tvWelcome = tvWelcome;
    this.workImg = workImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginDesignOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDesignOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_design_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDesignOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every step sets id before searching, so a break carries the id of the view that was missing.
    // With nineteen ordered checks, the first absent view in this order is the one reported, even
    // if later ones are also absent.
    missingId: {
      id = R.id.appLogo;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared local type, so a view of the wrong class fails
      // with ClassCastException.
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.bubble1;
      AppCompatImageView bubble1 = ViewBindings.findChildViewById(rootView, id);
      if (bubble1 == null) {
        break missingId;
      }

      id = R.id.bubble2;
      AppCompatImageView bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = R.id.clSocial;
      ConstraintLayout clSocial = ViewBindings.findChildViewById(rootView, id);
      if (clSocial == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUser;
      AppCompatEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.imgPass;
      ImageView imgPass = ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInsta;
      AppCompatImageView ivInsta = ViewBindings.findChildViewById(rootView, id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.ivLinkdin;
      AppCompatImageView ivLinkdin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkdin == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.secPassword;
      LinearLayout secPassword = ViewBindings.findChildViewById(rootView, id);
      if (secPassword == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvForgotUserName;
      AppCompatTextView tvForgotUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotUserName == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.workImg;
      AppCompatImageView workImg = ViewBindings.findChildViewById(rootView, id);
      if (workImg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new LoginDesignOneBinding((ConstraintLayout) rootView, appLogo, btnLogin, bubble1,
          bubble2, clSocial, etPassword, etUser, imgPass, ivFacebook, ivInsta, ivLinkdin, ivYoutube,
          secPassword, tvFollow, tvForgot, tvForgotUserName, tvSignup, tvWelcome, workImg);
    }
    // For example, a layout lacking tvSignup ends here with id equal to R.id.tvSignup and the
    // message "Missing required view with ID: <package>:id/tvSignup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
