/*
 * Gives typed access to the frag_mobile_recharge_number_two layout, whose only bound view is its
 * FrameLayout root. There are no children to look up, so bind just checks the root and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.payment.blinkpe.R;

public final class FragMobileRechargeNumberTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private FragMobileRechargeNumberTwoBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragMobileRechargeNumberTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobileRechargeNumberTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_mobile_recharge_number_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobileRechargeNumberTwoBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null root fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw a ClassCastException.
    return new FragMobileRechargeNumberTwoBinding((FrameLayout) rootView);
  }
}
