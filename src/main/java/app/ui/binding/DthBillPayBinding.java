/*
 * Binds the dth_bill_pay layout to typed fields. These cover a proceed button, two plain divider
 * views, amount and customer-id EditTexts with their containers, a back icon, a provider image
 * inside a card, and several TextViews for labels and details. inflate builds the tree unattached,
 * adds it to a parent if asked, then calls bind. bind looks up eighteen children by id and
 * constructs the binding only when all of them are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class DthBillPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton proceedButton;

  /**
   * Typed only as View, so without a cast only base View operations such as visibility or
   * background are available.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText customerIdInput;

  @NonNull
  public final LinearLayout customerIdContainer;

  /**
   * Holds the view with id etNumberInput, which is a RelativeLayout container here and not an
   * EditText.
   */
  @NonNull
  public final RelativeLayout numberInputLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView providerCard;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView custDetailsText;

  /**
   * Filled from the view whose id is spelled tvDeatils in the layout; renaming that id also
   * requires changing the lookup in bind.
   */
  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView genPinText;

  @NonNull
  public final TextView mobileCarrierText;

  @NonNull
  public final TextView plansText;

  /**
   * Private and reached only from bind, which passes the views in the same order as the lookups.
   */
  private DthBillPayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View div, @NonNull View div1,
      @NonNull EditText etAmount, @NonNull EditText etCustomerId, @NonNull LinearLayout etCustomerIdCon,
      @NonNull RelativeLayout etNumberInput, @NonNull ImageView icBack, @NonNull CardView imgCard,
      @NonNull ImageView imgProvider, @NonNull TextView lbl, @NonNull TextView lbl2, @NonNull TextView lblAmount,
      @NonNull TextView tvCustDetails, @NonNull TextView tvDeatils, @NonNull TextView tvGenPin,
      @NonNull TextView tvMobileCarrier, @NonNull TextView tvPlans) {
    this.rootView = rootView;
    this.proceedButton = btnProceed;
    this.divider = div;
    this.secondDivider = div1;
    this.amountInput = etAmount;
    this.customerIdInput = etCustomerId;
    this.customerIdContainer = etCustomerIdCon;
    this.numberInputLayout = etNumberInput;
    this.backIcon = icBack;
    this.providerCard = imgCard;
    this.providerImage = imgProvider;
    this.label = lbl;
    this.label2 = lbl2;
    this.amountLabel = lblAmount;
    this.custDetailsText = tvCustDetails;
    this.detailsText = tvDeatils;
    this.genPinText = tvGenPin;
    this.mobileCarrierText = tvMobileCarrier;
    this.plansText = tvPlans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthBillPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a search returns null and breaks out, id
    // names exactly that view. If div is present but div1 is absent, the search stops at the third
    // lookup and the exception reports div1's resource name. The fifteen views after it are never
    // searched.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCustomerId;
      EditText etCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerId == null) {
        break missingId;
      }

      id = R.id.etCustomerIdCon;
      LinearLayout etCustomerIdCon = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerIdCon == null) {
        break missingId;
      }

      id = R.id.etNumberInput;
      RelativeLayout etNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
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

      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.tvCustDetails;
      TextView tvCustDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustDetails == null) {
        break missingId;
      }

      id = R.id.tvDeatils;
      TextView tvDeatils = ViewBindings.findChildViewById(rootView, id);
      if (tvDeatils == null) {
        break missingId;
      }

      id = R.id.tvGenPin;
      TextView tvGenPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPin == null) {
        break missingId;
      }

      id = R.id.tvMobileCarrier;
      TextView tvMobileCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCarrier == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The RelativeLayout cast throws
      // ClassCastException if the root is of another type.
      return new DthBillPayBinding((RelativeLayout) rootView, btnProceed, div, div1, etAmount,
          etCustomerId, etCustomerIdCon, etNumberInput, icBack, imgCard, imgProvider, lbl, lbl2,
          lblAmount, tvCustDetails, tvDeatils, tvGenPin, tvMobileCarrier, tvPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, as an unchecked exception, instead of surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DthBillPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root that bind expects; any
    // attaching happens only in the next step.
    View root = inflater.inflate(R.layout.dth_bill_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
