/*
 * Holds typed references to the views of the activity_aeps_kyc layout: a top bar, a title text
 * view, eleven TextInputEditText fields with their LinearLayout, and a proceed button with its
 * RelativeLayout container. inflate builds the tree from the layout and hands it to bind, or bind
 * is called on an existing tree. bind looks up all sixteen children in a fixed order and stops at
 * the first absent one. The tree is therefore either fully bound or rejected with an exception
 * that names the missing id. A bound object only keeps the references it was given and does no
 * further lookups.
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

public final class AepsKycBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; bind fills it by casting the given root
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Field names differ from the layout ids; for example, this field is bound to R.id.etAddress,
   * and each pairing is set in bind.
   */
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText blockInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText dobInput;

  @NonNull
  public final TextInputEditText districtInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneOneInput;

  @NonNull
  public final TextInputEditText phoneTwoInput;

  @NonNull
  public final TextInputEditText stateInput;

  /**
   * Bound to R.id.inputCon.
   */
  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bound to an id read from com.karumi.dexter.R rather than the app's own R class.
   */
  @NonNull
  public final RelativeLayout topBar;

  private AepsKycBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnContainer,
      @NonNull AppCompatButton btnProceed, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText blockInput, @NonNull TextInputEditText cityInput,
      @NonNull TextInputEditText dobInput, @NonNull TextInputEditText districtInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText phoneOneInput,
      @NonNull TextInputEditText phoneTwoInput, @NonNull TextInputEditText stateInput,
      @NonNull LinearLayout inputContainer, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnProceed = btnProceed;
    this.addressInput = addressInput;
    this.blockInput = blockInput;
    this.cityInput = cityInput;
    this.dobInput = dobInput;
    this.districtInput = districtInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneOneInput = phoneOneInput;
    this.phoneTwoInput = phoneTwoInput;
    this.stateInput = stateInput;
    this.inputContainer = inputContainer;
    this.toolbarTitle = toolbarTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than the parent, which is what bind
    // expects. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_aeps_kyc, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsKycBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break, id holds the id that was not found.
    // For example, if the first five views are present but etDistrict is absent, the exception
    // names etDistrict and the remaining lookups are skipped.
    missingId: {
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

      id = R.id.etAddress;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.etBlock;
      TextInputEditText blockInput = ViewBindings.findChildViewById(rootView, id);
      if (blockInput == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.etDOB;
      TextInputEditText dobInput = ViewBindings.findChildViewById(rootView, id);
      if (dobInput == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextInputEditText districtInput = ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.etPhoneOne;
      TextInputEditText phoneOneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneOneInput == null) {
        break missingId;
      }

      id = R.id.etPhoneTwo;
      TextInputEditText phoneTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTwoInput == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Unlike the other fifteen lookups, which use the app's R class, this id comes from
      // com.karumi.dexter.R.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // sixteen children were found.
      return new AepsKycBinding((RelativeLayout) rootView, btnContainer, btnProceed, addressInput,
          blockInput, cityInput, dobInput, districtInput, emailInput, firstNameInput, lastNameInput,
          phoneOneInput, phoneTwoInput, stateInput, inputContainer, toolbarTitle, topBar);
    }
    // getResourceName turns the integer id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
