/*
 * Holds typed references to the views of the aeps_matm_fund_request layout, so callers read fields
 * instead of searching the tree. Creation runs one way: either inflate overload builds the view
 * tree, then bind looks up every required child by id and passes them, with the root, to the
 * private constructor. Because the constructor is private and bind rejects any null lookup, an
 * instance exists only when every field is non-null. Each field is final and set once, and the
 * object keeps no other state; the views themselves belong to whatever hierarchy the root is
 * attached to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AepsMatmFundRequestBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which returns it typed as the
   * layout's outer RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final View div3;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etIFSC;

  @NonNull
  public final TextInputEditText etMode;

  @NonNull
  public final EditText etTPin;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final View lbl3;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final LinearLayout secBank;

  @NonNull
  public final LinearLayout secPin;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvGenPin;

  /**
   * Only stores views that bind has already found; it does no lookups or checks of its own.
   */
  private AepsMatmFundRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View div3, @NonNull EditText etAccount,
      @NonNull EditText etAmount, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etIFSC, @NonNull TextInputEditText etMode,
      @NonNull EditText etTPin, @NonNull ImageView imgAccount, @NonNull LinearLayout inputCon,
      @NonNull LinearLayout layoutAmount, @NonNull View lbl3, @NonNull RadioButton rbBank,
      @NonNull RadioButton rbWallet, @NonNull LinearLayout secBank, @NonNull LinearLayout secPin,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvAddAccount,
      @NonNull TextView tvGenPin) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.div3 = div3;
    this.etAccount = etAccount;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etIFSC = etIFSC;
    this.etMode = etMode;
    this.etTPin = etTPin;
    this.imgAccount = imgAccount;
    this.inputCon = inputCon;
    this.layoutAmount = layoutAmount;
    this.lbl3 = lbl3;
    this.rbBank = rbBank;
    this.rbWallet = rbWallet;
    this.secBank = secBank;
    this.secPin = secPin;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvAddAccount = tvAddAccount;
    this.tvGenPin = tvGenPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to produce LayoutParams from,
   * and the view is returned unattached.
   */
  @NonNull
  public static AepsMatmFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsMatmFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is refused here and done by addView below, so the inflated root is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.aeps_matm_fund_request, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException, so a
    // parent must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root with every listed id among its descendants. findChildViewById
   * searches the subtrees of the root's children, never the root itself, and with duplicate ids it
   * takes the first match in child order.
   */
  @NonNull
  public static AepsMatmFundRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported after the block.
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the view that
    // failed. For example, if etAmount is absent, btnProceed, div3 and etAccount are found and
    // then dropped, id is R.id.etAmount, and the views after it are never searched.
    missingId: {
      id = R.id.btnProceed;
      // The assignment fixes the generic result type, so a view of another class under this id
      // throws ClassCastException here instead of breaking out.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etIFSC;
      TextInputEditText etIFSC = ViewBindings.findChildViewById(rootView, id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etMode;
      TextInputEditText etMode = ViewBindings.findChildViewById(rootView, id);
      if (etMode == null) {
        break missingId;
      }

      id = R.id.etTPin;
      EditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.imgAccount;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.lbl3;
      View lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbWallet;
      RadioButton rbWallet = ViewBindings.findChildViewById(rootView, id);
      if (rbWallet == null) {
        break missingId;
      }

      id = R.id.secBank;
      LinearLayout secBank = ViewBindings.findChildViewById(rootView, id);
      if (secBank == null) {
        break missingId;
      }

      id = R.id.secPin;
      LinearLayout secPin = ViewBindings.findChildViewById(rootView, id);
      if (secPin == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from com.karumi.dexter.R; the lookup matches only
      // the integer value, so the view found is whichever descendant carries that number.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddAccount;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tvGenPin;
      TextView tvGenPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPin == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AepsMatmFundRequestBinding((RelativeLayout) rootView, btnProceed, div3, etAccount,
          etAmount, etBankName, etIFSC, etMode, etTPin, imgAccount, inputCon, layoutAmount, lbl3,
          rbBank, rbWallet, secBank, secPin, toolbarTitle, top, tvAddAccount, tvGenPin);
    }
    // Reached only through a break. getResourceName turns the integer into package:type/entry form
    // for the message, and it throws Resources.NotFoundException itself if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
