/*
 * Gives typed access to the twenty-six named children of the frag_dth_number_first layout: two
 * EditText inputs, one AppCompatButton, two ImageViews, four section layouts and seventeen
 * TextViews, all under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind searches for each child in a fixed order, stops at the first absent one and
 * throws; otherwise it passes all of them to the private constructor. A caller therefore gets
 * either an object whose every public field is a view of that inflated tree, or an exception; a
 * partly filled binding cannot exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class DthNumberFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatButton, so the element with this ID must inflate to that class or a subclass;
   * findChildViewById is generic, and the assignment in bind casts to this type.
   */
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout dthInfoLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNumber;

  /**
   * Typed RelativeLayout; as with every field, bind casts the view it finds to this declared
   * class.
   */
  @NonNull
  public final RelativeLayout etNumberInput;

  @NonNull
  public final ImageView imgContactBook;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final TextView operatorFetch;

  @NonNull
  public final RelativeLayout secAmount;

  @NonNull
  public final LinearLayout secOperator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCicle;

  @NonNull
  public final TextView tvCustDetails;

  @NonNull
  public final TextView tvDthInfo;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvLastRec;

  @NonNull
  public final TextView tvMrecharge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextDate;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlans;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that only bind, after every lookup succeeded, can build an instance. The argument
   * order must match the call in bind: many parameters share the TextView type, so a swap would
   * still compile.
   */
  private DthNumberFirstBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull LinearLayout dthInfoLayout, @NonNull EditText etAmount, @NonNull EditText etNumber,
      @NonNull RelativeLayout etNumberInput, @NonNull ImageView imgContactBook,
      @NonNull ImageView imgCross, @NonNull TextView lbl, @NonNull TextView operatorFetch,
      @NonNull RelativeLayout secAmount, @NonNull LinearLayout secOperator,
      @NonNull TextView tvBalance, @NonNull TextView tvCicle, @NonNull TextView tvCustDetails,
      @NonNull TextView tvDthInfo, @NonNull TextView tvLastDate, @NonNull TextView tvLastRec,
      @NonNull TextView tvMrecharge, @NonNull TextView tvName, @NonNull TextView tvNextDate,
      @NonNull TextView tvOffers, @NonNull TextView tvOperator, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlans, @NonNull TextView tvRefresh, @NonNull TextView tvStatus) {
    // Each argument goes to the public final field of the same name with no check, because bind
    // has already rejected nulls.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.dthInfoLayout = dthInfoLayout;
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.etNumberInput = etNumberInput;
    this.imgContactBook = imgContactBook;
    this.imgCross = imgCross;
    this.lbl = lbl;
    this.operatorFetch = operatorFetch;
    this.secAmount = secAmount;
    this.secOperator = secOperator;
    this.tvBalance = tvBalance;
    this.tvCicle = tvCicle;
    this.tvCustDetails = tvCustDetails;
    this.tvDthInfo = tvDthInfo;
    this.tvLastDate = tvLastDate;
    this.tvLastRec = tvLastRec;
    this.tvMrecharge = tvMrecharge;
    this.tvName = tvName;
    this.tvNextDate = tvNextDate;
    this.tvOffers = tvOffers;
    this.tvOperator = tvOperator;
    this.tvPlanName = tvPlanName;
    this.tvPlans = tvPlans;
    this.tvRefresh = tvRefresh;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than the View return of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static DthNumberFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthNumberFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for that
    // parent's type without adding the view. Adding happens only in the branch below, which throws
    // on a null parent.
    View root = inflater.inflate(R.layout.frag_dth_number_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthNumberFirstBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single error exit. Every lookup first writes its ID into id, so any
    // break reaches the code after the block with id holding the first missing view in search
    // order. For example, if tvOffers and tvStatus are both absent, the message names tvOffers.
    missingId: {
      id = R.id.btnProceed;
      // If a view has this ID but is not an AppCompatButton, the assignment throws
      // ClassCastException instead of the missing-view exception.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.dthInfoLayout;
      LinearLayout dthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dthInfoLayout == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etNumberInput;
      RelativeLayout etNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.imgContactBook;
      ImageView imgContactBook = ViewBindings.findChildViewById(rootView, id);
      if (imgContactBook == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.operatorFetch;
      TextView operatorFetch = ViewBindings.findChildViewById(rootView, id);
      if (operatorFetch == null) {
        break missingId;
      }

      id = R.id.secAmount;
      RelativeLayout secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      id = R.id.secOperator;
      LinearLayout secOperator = ViewBindings.findChildViewById(rootView, id);
      if (secOperator == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCicle;
      TextView tvCicle = ViewBindings.findChildViewById(rootView, id);
      if (tvCicle == null) {
        break missingId;
      }

      id = R.id.tvCustDetails;
      TextView tvCustDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustDetails == null) {
        break missingId;
      }

      id = R.id.tvDthInfo;
      TextView tvDthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDthInfo == null) {
        break missingId;
      }

      id = R.id.tvLastDate;
      TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tvLastRec;
      TextView tvLastRec = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRec == null) {
        break missingId;
      }

      id = R.id.tvMrecharge;
      TextView tvMrecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMrecharge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextDate;
      TextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDate == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null; throws ClassCastException if
      // the root is not a LinearLayout.
      return new DthNumberFirstBinding((LinearLayout) rootView, btnProceed, dthInfoLayout, etAmount,
          etNumber, etNumberInput, imgContactBook, imgCross, lbl, operatorFetch, secAmount,
          secOperator, tvBalance, tvCicle, tvCustDetails, tvDthInfo, tvLastDate, tvLastRec,
          tvMrecharge, tvName, tvNextDate, tvOffers, tvOperator, tvPlanName, tvPlans, tvRefresh,
          tvStatus);
    }
    // getResourceName gives the full package:type/name of the missing ID; the failure is reported
    // as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
