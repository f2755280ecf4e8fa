/*
 * Provides typed access to the service_list layout: a ConstraintLayout root holding a RecyclerView
 * of services and a heading text view. bind resolves the RecyclerView first and the text view
 * second. It returns a binding only when both exist and otherwise throws a NullPointerException
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final AppCompatTextView serviceName;

  private ServiceListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvServices,
      @NonNull AppCompatTextView serviceName) {
    this.rootView = rootView;
    this.rvServices = rvServices;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build root layout parameters suited to it. Attaching is
    // left to the check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.rvServices;
      RecyclerView rvServices = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.serviceName;
      // The cast is to AppCompatTextView, so the view with this id must be of that class or a
      // subclass; any other TextView fails with a ClassCastException.
      AppCompatTextView serviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      return new ServiceListBinding((ConstraintLayout) rootView, rvServices, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
