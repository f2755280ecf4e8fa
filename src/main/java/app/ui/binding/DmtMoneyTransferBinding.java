/*
 * Binds the dmt_money_transfer layout, which has an amount field, a radio group with two radio
 * buttons, a proceed button and several text views under a RelativeLayout root. inflate turns the
 * layout resource into views. bind then resolves twelve children by id in a fixed order and fails
 * on the first one that is absent. The resulting object holds each view in a final public field,
 * so callers read views from fields instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.payment.blinkpe.R;

public final class DmtMoneyTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton proceedButton;

  /**
   * Bound from id div3 and kept as a plain View, so any view class at that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton impsRadio;

  @NonNull
  public final RadioButton neftRadio;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView genPinText;

  /**
   * Arguments arrive in the order bind looks them up. Parameter names match the layout ids, and
   * the fields rename several of them, such as btnProceed to proceedButton and inputCon to
   * inputContainer.
   */
  private DmtMoneyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull View div3, @NonNull EditText etAmount,
      @NonNull LinearLayout inputCon, @NonNull LinearLayout layoutAmount,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobuttonImps,
      @NonNull RadioButton radiobuttonNeft, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top, @NonNull TextView tvDetail, @NonNull TextView tvGenPin) {
    this.rootView = rootView;
    this.proceedButton = btnProceed;
    this.divider = div3;
    this.amountInput = etAmount;
    this.inputContainer = inputCon;
    this.amountLayout = layoutAmount;
    this.radioGroup = radioGroup;
    this.impsRadio = radiobuttonImps;
    this.neftRadio = radiobuttonNeft;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = top;
    this.detailText = tvDetail;
    this.genPinText = tvGenPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards returns the layout root
    // instead of the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.dmt_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtMoneyTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup leave with one break and share the single error
    // path below.
    missingId: {
      id = R.id.btnProceed;
      // The view type is inferred from the variable, so a widget of another class at this id fails
      // with ClassCastException, not with the missing-view message.
      AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.div3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radiobutton_imps;
      RadioButton radiobuttonImps = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonImps == null) {
        break missingId;
      }

      id = R.id.radiobutton_neft;
      RadioButton radiobuttonNeft = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonNeft == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGenPin;
      TextView tvGenPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPin == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // still throws ClassCastException even when every child was found.
      return new DmtMoneyTransferBinding((RelativeLayout) rootView, proceedButton, divider,
          etAmount, inputCon, layoutAmount, radioGroup, radiobuttonImps, radiobuttonNeft,
          toolbarTitle, top, tvDetail, tvGenPin);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/name form,
    // so a missing tvDetail is reported by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
