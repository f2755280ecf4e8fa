/*
 * Binds the second signup page layout to public fields: a relative layout with five text inputs, a
 * radio group with two radio buttons, a submit button, a toolbar container and a text view.
 * inflate inflates without attaching and passes the root to bind; bind can also wrap an already
 * inflated root. bind checks the eleven children in a fixed order and either builds the binding or
 * throws naming the first missing id, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

public final class SignupPageTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextInputEditText aadhar;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final TextInputEditText state;

  /**
   * Bound from R.id.groupradio; the two radio buttons are looked up separately from the root, so
   * they are found whether or not they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton paytm;

  @NonNull
  public final RadioButton razor;

  /**
   * Typed as a RelativeLayout, so the view with id toolbar in this layout must be that container
   * type rather than a Toolbar widget.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView select;

  /**
   * Parameters keep the layout id names (btnSubmit, etAadhar, rbPaytm and so on), and the
   * constructor maps each to its shorter public field.
   */
  private SignupPageTwoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etAadhar, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etPincode,
      @NonNull TextInputEditText etState, @NonNull RadioGroup groupradio,
      @NonNull RadioButton rbPaytm, @NonNull RadioButton rbRazor, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.submit = btnSubmit;
    this.aadhar = etAadhar;
    this.address = etAddress;
    this.city = etCity;
    this.pincode = etPincode;
    this.state = etState;
    this.radioGroup = groupradio;
    this.paytm = rbPaytm;
    this.razor = rbRazor;
    this.toolbar = toolbar;
    this.select = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the page's own root; parent, when given, only shapes its layout
    // params until the optional addView below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.signup_activity_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupPageTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from btnSubmit to tvSelect, and reordering them changes which id is reported
    // when several are missing: with both etCity and tvSelect absent, the message names etCity.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAadhar;
      TextInputEditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etPincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      id = R.id.rbPaytm;
      RadioButton rbPaytm = ViewBindings.findChildViewById(rootView, id);
      if (rbPaytm == null) {
        break missingId;
      }

      id = R.id.rbRazor;
      RadioButton rbRazor = ViewBindings.findChildViewById(rootView, id);
      if (rbRazor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException here
      // after all lookups have succeeded.
      return new SignupPageTwoBinding((RelativeLayout) rootView, btnSubmit, etAadhar, etAddress,
          etCity, etPincode, etState, groupradio, rbPaytm, rbRazor, toolbar, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, raised instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
