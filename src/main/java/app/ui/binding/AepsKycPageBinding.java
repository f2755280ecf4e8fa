/*
 * Wires the views of the activity_aeps_kyc_page_2 layout into typed final fields so callers can
 * use them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up all sixteen children by id in a fixed order and calls the
 * private constructor only when every lookup succeeds. The fields are assigned once and never
 * change, and getRoot returns the inflated root for setContentView or addView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

public final class AepsKycPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, and bind casts it
   * to RelativeLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * The ten TextInputEditText fields from etLandmark to etShopType hold the view objects, not
   * their text, so entered values must be read from these views at the time they are needed.
   */
  @NonNull
  public final TextInputEditText etLandmark;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etLocationType;

  @NonNull
  public final TextInputEditText etMohhalla;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etPopulation;

  @NonNull
  public final TextInputEditText etQualification;

  @NonNull
  public final TextInputEditText etShopName;

  @NonNull
  public final TextInputEditText etShopType;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  private AepsKycPageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull RelativeLayout btnContainer, @NonNull AppCompatButton btnProceed,
      @NonNull TextInputEditText etLandmark, @NonNull TextInputEditText etLocation,
      @NonNull TextInputEditText etLocationType, @NonNull TextInputEditText etMohhalla,
      @NonNull TextInputEditText etPan, @NonNull TextInputEditText etPincode,
      @NonNull TextInputEditText etPopulation, @NonNull TextInputEditText etQualification,
      @NonNull TextInputEditText etShopName, @NonNull TextInputEditText etShopType,
      @NonNull LinearLayout inputCon, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContainer = btnContainer;
    this.btnProceed = btnProceed;
    this.etLandmark = etLandmark;
    this.etLocation = etLocation;
    this.etLocationType = etLocationType;
    this.etMohhalla = etMohhalla;
    this.etPan = etPan;
    this.etPincode = etPincode;
    this.etPopulation = etPopulation;
    this.etQualification = etQualification;
    this.etShopName = etShopName;
    this.etShopType = etShopType;
    this.inputCon = inputCon;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsKycPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent; the caller places it itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsKycPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // which is the view bind needs. parent is still passed so that layout params are generated
    // from it.
    View root = inflater.inflate(R.layout.activity_aeps_kyc_page_2, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsKycPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, skipping construction and falling through to the throw. A full pass returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      RelativeLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      TextInputEditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etLocationType;
      TextInputEditText etLocationType = ViewBindings.findChildViewById(rootView, id);
      if (etLocationType == null) {
        break missingId;
      }

      id = R.id.etMohhalla;
      TextInputEditText etMohhalla = ViewBindings.findChildViewById(rootView, id);
      if (etMohhalla == null) {
        break missingId;
      }

      id = R.id.etPan;
      TextInputEditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.etPincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etPopulation;
      TextInputEditText etPopulation = ViewBindings.findChildViewById(rootView, id);
      if (etPopulation == null) {
        break missingId;
      }

      id = R.id.etQualification;
      TextInputEditText etQualification = ViewBindings.findChildViewById(rootView, id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.etShopName;
      TextInputEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etShopType;
      TextInputEditText etShopType = ViewBindings.findChildViewById(rootView, id);
      if (etShopType == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This id is read from com.karumi.dexter.R rather than the app's R class, so the lookup and
      // any error message use whatever value that field holds.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not the missing-view error.
      return new AepsKycPageBinding((RelativeLayout) rootView, btnBack, btnContainer, btnProceed,
          etLandmark, etLocation, etLocationType, etMohhalla, etPan, etPincode, etPopulation,
          etQualification, etShopName, etShopType, inputCon, toolbarTitle, top);
    }
    // Example: if etPan is absent, the block breaks with id equal to R.id.etPan. getResourceName
    // then gives a name of the form package:id/etPan, and the message is the fixed prefix followed
    // by that name. If id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
