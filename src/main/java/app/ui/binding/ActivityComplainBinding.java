/*
 * Binds the activity_complain layout, a LinearLayout root holding a proceed button and two text
 * fields, into one object with typed references. Both inflate overloads funnel into bind, which
 * looks up each required child by id, stops at the first one that is absent and throws a
 * NullPointerException naming it. When all three are found it returns a binding whose final fields
 * keep those views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etSubject;

  private ActivityComplainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull EditText etDes, @NonNull EditText etSubject) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etDes = etDes;
    this.etSubject = etSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When a parent is given, it only supplies layout parameters
    // for the root, and attaching is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etDes;
      EditText etDes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so any other root view passed to bind
      // fails here with a ClassCastException.
      return new ActivityComplainBinding((LinearLayout) rootView, btnProceed, etDes, etSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
