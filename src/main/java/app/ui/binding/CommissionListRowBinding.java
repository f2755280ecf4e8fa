/*
 * Wraps the commition_list_row layout, whose root is a CardView, in a binding that exposes its
 * bank image and operator text as fields. Either inflate method builds the view tree and hands it
 * to bind, which finds both children, checks that each is present and builds the instance through
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommissionListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final TextView tvOperator;

  private CommissionListRowBinding(@NonNull CardView rootView, @NonNull ImageView bankImg,
      @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.bankImg = bankImg;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the inflated card rather than parent; parent
    // supplies only layout parameters.
    View root = inflater.inflate(R.layout.commition_list_row, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bankImg;
      ImageView bankImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a CardView fails this cast.
      return new CommissionListRowBinding((CardView) rootView, bankImg, tvOperator);
    }
    // id still holds the lookup that failed, so a missing tvOperator yields a message ending in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
