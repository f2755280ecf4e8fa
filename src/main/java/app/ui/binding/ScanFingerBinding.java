/*
 * Wraps the activity_scan_finger layout, which has no child views bound by ID, so the binding
 * holds only its ConstraintLayout root.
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

public final class ScanFingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScanFingerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when asked, addView below attaches the root, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFingerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a null root throws
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new ScanFingerBinding((ConstraintLayout) rootView);
  }
}
