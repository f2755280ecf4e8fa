/*
 * Binds the view_plans_title_row layout, a LinearLayout root holding a TextView and a background
 * view. bind resolves both children in order. It either returns a complete binding or throws with
 * the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class ViewPlansTitleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planName;

  /**
   * Bound from viewBg as a plain View, so any widget type placed at that id is accepted.
   */
  @NonNull
  public final View backgroundView;

  private ViewPlansTitleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView planName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.planName = planName;
    this.backgroundView = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlansTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlansTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_plans_title_row, parent, false);
    // parent is touched only when attachToParent is true. The single-argument overload passes
    // false and null, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlansTitleRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewPlansTitleRowBinding((LinearLayout) rootView, planName, viewBg);
    }
    // If planName is present but viewBg is absent, id is R.id.viewBg here, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
