/*
 * Holds typed references to the views of the add-money layout: an amount EditText, five amount
 * TextViews inside a HorizontalScrollView, three RadioButtons with their RadioGroup, labels,
 * dividers and a proceed button. Both inflate overloads inflate R.layout.add_money_to_wallet and
 * pass the tree to bind. bind searches for each required child by ID in a fixed order and builds
 * an instance only when all are found. The root must be a RelativeLayout, and a missing child ends
 * bind with an exception naming the first absent ID, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class AddMoneyToWalletBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it received, so it is the same
   * object as that argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RadioGroup groupRadio;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final TextView lbl2;

  @NonNull
  public final RadioButton rbPaytm;

  @NonNull
  public final RadioButton rbRazor;

  @NonNull
  public final RadioButton rbUpi;

  @NonNull
  public final HorizontalScrollView secAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private AddMoneyToWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View divider, @NonNull View divider1,
      @NonNull EditText etAmount, @NonNull RadioGroup groupRadio, @NonNull TextView lbl,
      @NonNull TextView lbl2, @NonNull RadioButton rbPaytm, @NonNull RadioButton rbRazor,
      @NonNull RadioButton rbUpi, @NonNull HorizontalScrollView secAmount,
      @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvAmount5, @NonNull TextView tvSelect,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.divider = divider;
    this.divider1 = divider1;
    this.etAmount = etAmount;
    this.groupRadio = groupRadio;
    this.lbl = lbl;
    this.lbl2 = lbl2;
    this.rbPaytm = rbPaytm;
    this.rbRazor = rbRazor;
    this.rbUpi = rbUpi;
    this.secAmount = secAmount;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvSelect = tvSelect;
    this.tvWallet = tvWallet;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached and the XML root's layout parameters have
    // no container to be resolved against; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater can still build layout
    // parameters from parent while the view is added separately below.
    View root = inflater.inflate(R.layout.add_money_to_wallet, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMoneyToWalletBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the ID just tried; the
    // block is only left normally through the return.
    missingId: {
      id = R.id.btnProceed;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has this ID; a view of another class under the ID fails with
      // ClassCastException at this assignment.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // The resource entries here (groupradio) and further down (rbUPI) differ in case from the
      // fields groupRadio and rbUpi; lookups must keep the resource spelling.
      id = R.id.groupradio;
      RadioGroup groupRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupRadio == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lbl2;
      TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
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

      id = R.id.rbUPI;
      RadioButton rbUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbUpi == null) {
        break missingId;
      }

      id = R.id.secAmount;
      HorizontalScrollView secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      // The five amount views are each required: if tvAmount3 were absent, for example, the break
      // would leave id equal to R.id.tvAmount3, and tvAmount4 and tvAmount5 would not be searched.
      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvAmount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tvAmount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tvAmount5;
      TextView tvAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount5 == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the root cast happens here, so a
      // root that is not a RelativeLayout is caught only once every child has been found.
      return new AddMoneyToWalletBinding((RelativeLayout) rootView, btnProceed, divider, divider1,
          etAmount, groupRadio, lbl, lbl2, rbPaytm, rbRazor, rbUpi, secAmount, tvAmount1, tvAmount2,
          tvAmount3, tvAmount4, tvAmount5, tvSelect, tvWallet);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
