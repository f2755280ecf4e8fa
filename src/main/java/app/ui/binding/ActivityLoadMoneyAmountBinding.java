/*
 * Wraps the inflated load-money amount layout and holds typed, non-null references to its root
 * RelativeLayout and seven named child views. Callers either call inflate, which inflates the
 * layout and passes the result to bind, or hand an inflated tree straight to bind. bind resolves
 * every child by id in a fixed order and builds the instance only once all seven are found. All
 * fields are final and set only in the private constructor, so a binding never changes which views
 * it points at.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

public final class ActivityLoadMoneyAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  private ActivityLoadMoneyAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppCompatButton btnProceed,
      @NonNull TextInputEditText etAmount, @NonNull LinearLayout inputCon,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout top, @NonNull TextView tvBankDetail) {
    this.root = rootView;
    this.anim = anim;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.inputCon = inputCon;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
    this.tvBankDetail = tvBankDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoadMoneyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only acceptable here because attachToParent is false, so the addView branch
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadMoneyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it can supply layout parameters without
    // taking the view; attaching, when asked, is the separate addView step. A true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_load_money_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadMoneyAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anim;
      // findChildViewById is generic, so a view of another type under this id makes the assignment
      // throw ClassCastException rather than yield null.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityLoadMoneyAmountBinding((RelativeLayout) rootView, anim, btnProceed,
          etAmount, inputCon, toolbarTitle, top, tvBankDetail);
    }
    // id still holds the lookup that failed, because each break follows right after its id is set.
    // Only the first missing view in lookup order is reported; if btnProceed and etAmount are both
    // absent, only btnProceed is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
