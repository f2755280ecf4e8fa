/*
 * Binds the signup_activity layout to a RelativeLayout root plus a submit button, six
 * TextInputEditText fields, a spinner and a RelativeLayout bar. inflate builds the tree and calls
 * bind, which resolves the nine children in field order. bind leaves the labeled block at the
 * first missing child and otherwise returns a fully populated binding. All fields are final, so
 * after binding they always refer to the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignupActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final TextInputEditText etReferral;

  @NonNull
  public final TextInputEditText etShop;

  @NonNull
  public final Spinner spnrSlug;

  /**
   * toolbar is a RelativeLayout here, not a Toolbar widget, so Toolbar methods are not available
   * on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private SignupActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPan, @NonNull TextInputEditText etReferral,
      @NonNull TextInputEditText etShop, @NonNull Spinner spnrSlug,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPan = etPan;
    this.etReferral = etReferral;
    this.etShop = etShop;
    this.spnrSlug = spnrSlug;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated layout, which bind needs as its
    // root, rather than parent.
    View root = inflater.inflate(R.layout.signup_activity, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPan;
      TextInputEditText etPan = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.etReferral;
      TextInputEditText etReferral = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.etShop;
      TextInputEditText etShop = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShop == null) {
        break missingId;
      }

      id = R.id.spnrSlug;
      // A Spinner is expected here; any other type under spnrSlug throws ClassCastException, which
      // is not caught.
      Spinner spnrSlug = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnrSlug == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar view must be a RelativeLayout in this layout, or the cast throws.
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a RelativeLayout.
      return new SignupActivityBinding((RelativeLayout) rootView, btnSubmit, etEmail, etMobile,
          etName, etPan, etReferral, etShop, spnrSlug, toolbar);
    }
    // id holds the failing lookup, e.g. R.id.etPan when the button and the first three fields were
    // found; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
