/*
 * Builds a typed holder for the views of the activity_aadharnumber layout, so callers reach each
 * widget through a field instead of repeated id lookups. Both inflate overloads funnel into bind,
 * which looks up every required child by id in a fixed order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. Callers then
 * use getRoot as the screen's content view and read the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.payment.blinkpe.R;

public final class ActivityAadharnumberBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout there; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanFinger;

  @NonNull
  public final AppCompatCheckBox checkBoxAadhaar;

  @NonNull
  public final TextInputEditText etAadharNumber;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgScanner;

  @NonNull
  public final AppCompatImageView imgScannerMachine;

  @NonNull
  public final TextInputLayout layoutAadhaarInput;

  @NonNull
  public final AppCompatTextView lblChangeScanner;

  @NonNull
  public final MaterialTextView lblDescription;

  @NonNull
  public final MaterialTextView lblHeading;

  @NonNull
  public final AppCompatTextView lblScannerName;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup returned non-null, so no field here is ever null.
   */
  private ActivityAadharnumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanFinger, @NonNull AppCompatCheckBox checkBoxAadhaar,
      @NonNull TextInputEditText etAadharNumber, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgScanner, @NonNull AppCompatImageView imgScannerMachine,
      @NonNull TextInputLayout layoutAadhaarInput, @NonNull AppCompatTextView lblChangeScanner,
      @NonNull MaterialTextView lblDescription, @NonNull MaterialTextView lblHeading,
      @NonNull AppCompatTextView lblScannerName) {
    this.rootView = rootView;
    this.btnScanFinger = btnScanFinger;
    this.checkBoxAadhaar = checkBoxAadhaar;
    this.etAadharNumber = etAadharNumber;
    this.imgBack = imgBack;
    this.imgScanner = imgScanner;
    this.imgScannerMachine = imgScannerMachine;
    this.layoutAadhaarInput = layoutAadhaarInput;
    this.lblChangeScanner = lblChangeScanner;
    this.lblDescription = lblDescription;
    this.lblHeading = lblHeading;
    this.lblScannerName = lblScannerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadharnumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadharnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attachment is
    // always done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_aadharnumber, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadharnumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, while id still
    // holds the id that failed.
    missingId: {
      id = R.id.btn_scan_finger;
      // findChildViewById is generic, so its result is cast to the declared widget type; a view of
      // another class under this id fails with ClassCastException rather than null.
      AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFinger == null) {
        break missingId;
      }

      id = R.id.checkBox_aadhaar;
      AppCompatCheckBox checkBoxAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAadhaar == null) {
        break missingId;
      }

      id = R.id.et_aadhar_number;
      TextInputEditText etAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadharNumber == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_scanner;
      AppCompatImageView imgScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgScanner == null) {
        break missingId;
      }

      id = R.id.img_scanner_machine;
      AppCompatImageView imgScannerMachine = ViewBindings.findChildViewById(rootView, id);
      if (imgScannerMachine == null) {
        break missingId;
      }

      id = R.id.layout_aadhaar_input;
      TextInputLayout layoutAadhaarInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAadhaarInput == null) {
        break missingId;
      }

      id = R.id.lbl_change_scanner;
      AppCompatTextView lblChangeScanner = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeScanner == null) {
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

      id = R.id.lbl_scanner_name;
      AppCompatTextView lblScannerName = ViewBindings.findChildViewById(rootView, id);
      if (lblScannerName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAadharnumberBinding((ConstraintLayout) rootView, btnScanFinger,
          checkBoxAadhaar, etAadharNumber, imgBack, imgScanner, imgScannerMachine,
          layoutAadhaarInput, lblChangeScanner, lblDescription, lblHeading, lblScannerName);
    }
    // For example, if img_back is absent, the first three lookups succeed, id is R.id.img_back,
    // and getResourceName yields a string of the form package:id/img_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
