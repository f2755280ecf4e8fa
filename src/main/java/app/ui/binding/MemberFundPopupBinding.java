/*
 * Binds the member_fund_popup layout, whose root is a CardView, exposing the submit button, amount
 * and remark fields, a close image and the transfer-detail container. Both inflate paths end in
 * bind, which walks the five required ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds a holder whose final references to the
 * found views cannot be reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberFundPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llContainTransferDetail;

  private MemberFundPopupBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText etAmount, @NonNull EditText etRemark,
      @NonNull ImageView imgClose, @NonNull LinearLayout llContainTransferDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.imgClose = imgClose;
    this.llContainTransferDetail = llContainTransferDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and stays detached.
   */
  @NonNull
  public static MemberFundPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFundPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_fund_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFundPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This is the last check: if it passes, all five children exist and the constructor receives
      // them in field order.
      id = R.id.ll_contain_transfer_detail;
      LinearLayout llContainTransferDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainTransferDetail == null) {
        break missingId;
      }

      // rootView is cast to CardView here, so bind must be given the card root itself, not one of
      // its children or a wrapper around it.
      return new MemberFundPopupBinding((CardView) rootView, btnSubmit, etAmount, etRemark,
          imgClose, llContainTransferDetail);
    }
    // For example, a popup layout lacking etRemark passes the first two checks and throws here
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
