/*
 * Wraps the activity_aadharnumber1 layout by its ConstraintLayout root alone, and looks up no
 * child views. The inflate overloads build the view tree and pass it to bind, which casts the root
 * and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.payment.blinkpe.R;

public final class ActivityAadharnumber1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAadharnumber1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadharnumber1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadharnumber1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root, which
    // bind needs for its cast. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_aadharnumber1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadharnumber1Binding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check names the null failure before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAadharnumber1Binding((ConstraintLayout) rootView);
  }
}
