/*
 * Wraps the loader card layout. inflate builds android_loader, and bind checks that the SpinKit
 * spinner child exists before returning a holder for the CardView root and that spinner. If the
 * spinner is missing, bind throws a NullPointerException carrying the resource name of spin_kit.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.payment.blinkpe.R;

public final class AndroidLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final SpinKitView spinKit;

  private AndroidLoaderBinding(@NonNull CardView rootView, @NonNull SpinKitView spinKit) {
    this.root = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AndroidLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens solely through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.android_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidLoaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Casting the root to CardView means a layout with any other top element fails here with a
      // ClassCastException.
      return new AndroidLoaderBinding((CardView) rootView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
