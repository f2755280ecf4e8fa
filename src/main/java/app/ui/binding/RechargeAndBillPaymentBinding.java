/*
 * Gives typed access to the recharge_and_bill_payment layout, whose RelativeLayout root must
 * contain six children: the RelativeLayout topView, the ImageView icBack, the TextView tvTitle, a
 * RecyclerView named tab, a FrameLayout and a plain View named dropDiv. Both inflate overloads end
 * in bind, which looks the six up in declaration order and either builds the binding or throws,
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class RechargeAndBillPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a widget of any class with this ID satisfies bind.
   */
  @NonNull
  public final View dropDiv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvTitle;

  private RechargeAndBillPaymentBinding(@NonNull RelativeLayout rootView, @NonNull View dropDiv,
      @NonNull FrameLayout frameLayout, @NonNull ImageView icBack, @NonNull RecyclerView tab,
      @NonNull RelativeLayout topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dropDiv = dropDiv;
    this.frameLayout = frameLayout;
    this.icBack = icBack;
    this.tab = tab;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeAndBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeAndBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes layout parameters, and the branch below
    // does the attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.recharge_and_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeAndBillPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves the block, id names the missing view.
    // For example, a layout lacking both tab and tvTitle reports tab, which is searched first.
    missingId: {
      id = R.id.dropDiv;
      View dropDiv = ViewBindings.findChildViewById(rootView, id);
      if (dropDiv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts to RelativeLayout; a root of another class throws ClassCastException.
      return new RechargeAndBillPaymentBinding((RelativeLayout) rootView, dropDiv, frameLayout,
          icBack, tab, topView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
