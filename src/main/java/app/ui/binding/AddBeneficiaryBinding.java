/*
 * Holds typed references to the views of the pdmt_add_ben layout: text inputs with their
 * TextInputLayout wrappers, a RadioGroup with two radio buttons, two buttons, and header views.
 * inflate creates the layout without attaching it, adds it to a parent if asked, and then calls
 * bind. bind resolves eighteen child ids in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws before any instance exists, so no field of a constructed
 * binding is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputLayout;
import com.payment.blinkpe.R;

public final class AddBeneficiaryBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot returns it so the whole layout can be placed on
   * screen or added to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final AppCompatButton validateButton;

  @NonNull
  public final TextInputEditText accountNumberInput;

  @NonNull
  public final TextInputEditText bankNameInput;

  @NonNull
  public final TextInputEditText benMobileInput;

  @NonNull
  public final TextInputEditText holderNameInput;

  @NonNull
  public final TextInputEditText ifscInput;

  /**
   * Field names do not always match the layout ids behind them, and bind shows the pairing. For
   * example, ifLayout is the view with id etIf, upiBankGroup is secUPIBank and accountLayout is
   * secAccount.
   */
  @NonNull
  public final TextInputLayout ifLayout;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextInputLayout mobileContainer;

  @NonNull
  public final RadioButton bankRadio;

  @NonNull
  public final RadioButton upiRadio;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final TextInputLayout bankLayout;

  @NonNull
  public final RadioGroup upiBankGroup;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView bankDetailText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the fields are
   * final and are never reassigned.
   */
  private AddBeneficiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnValidate,
      @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etBenMobile, @NonNull TextInputEditText etHolderName,
      @NonNull TextInputEditText etIFSC, @NonNull TextInputLayout etIf, @NonNull LinearLayout inputCon,
      @NonNull TextInputLayout mobileCon, @NonNull RadioButton rbBank, @NonNull RadioButton rbUpi,
      @NonNull TextInputLayout secAccount, @NonNull TextInputLayout secBank, @NonNull RadioGroup secUPIBank,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.rootView = rootView;
    this.proceedButton = btnProceed;
    this.validateButton = btnValidate;
    this.accountNumberInput = etAccountNumber;
    this.bankNameInput = etBankName;
    this.benMobileInput = etBenMobile;
    this.holderNameInput = etHolderName;
    this.ifscInput = etIFSC;
    this.ifLayout = etIf;
    this.inputContainer = inputCon;
    this.mobileContainer = mobileCon;
    this.bankRadio = rbBank;
    this.upiRadio = rbUpi;
    this.accountLayout = secAccount;
    this.bankLayout = secBank;
    this.upiBankGroup = secUPIBank;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = top;
    this.bankDetailText = tvBankDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBeneficiaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out of this block
    // with id left at that view's resource id. For example, if the layout lacked etIFSC, the six
    // views before it would be found and id would equal R.id.etIFSC. The exception message would
    // then carry that id's full resource name.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      AppCompatButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBenMobile;
      TextInputEditText etBenMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBenMobile == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      TextInputEditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etIFSC;
      TextInputEditText etIFSC = ViewBindings.findChildViewById(rootView, id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etIf;
      TextInputLayout etIf = ViewBindings.findChildViewById(rootView, id);
      if (etIf == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.mobileCon;
      TextInputLayout mobileCon = ViewBindings.findChildViewById(rootView, id);
      if (mobileCon == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbUpi;
      RadioButton rbUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbUpi == null) {
        break missingId;
      }

      id = R.id.secAccount;
      TextInputLayout secAccount = ViewBindings.findChildViewById(rootView, id);
      if (secAccount == null) {
        break missingId;
      }

      id = R.id.secBank;
      TextInputLayout secBank = ViewBindings.findChildViewById(rootView, id);
      if (secBank == null) {
        break missingId;
      }

      id = R.id.secUPIBank;
      RadioGroup secUPIBank = ViewBindings.findChildViewById(rootView, id);
      if (secUPIBank == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This id is read from the com.karumi.dexter R class instead of the app's own R. The lookup
      // still searches this layout's children for that numeric id.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBankDetail;
      TextView tvBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type makes
      // this throw ClassCastException.
      return new AddBeneficiaryBinding((RelativeLayout) rootView, btnProceed, btnValidate,
          etAccountNumber, etBankName, etBenMobile, etHolderName, etIFSC, etIf, inputCon,
          mobileCon, rbBank, rbUpi, secAccount, secBank, secUPIBank, toolbarTitle, top,
          tvBankDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, because bind must
    // receive that root. Attaching is done below only when requested.
    View root = inflater.inflate(R.layout.pdmt_add_ben, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
