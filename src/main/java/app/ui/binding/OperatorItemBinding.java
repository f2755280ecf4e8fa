/*
 * Binds an operator_item layout, rooted in a CardView, giving typed access to an inner
 * LinearLayout, a thumbnail ImageView and a title TextView. inflate inflates the layout,
 * optionally attaches it, and passes it to bind. bind looks the three children up by id and fails
 * with a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class OperatorItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * A LinearLayout found by the card_view id inside the root, not the root card itself; the
   * CardView is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvTitle;

  private OperatorItemBinding(@NonNull CardView rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView thumbnail, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static OperatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent is only valid because attach is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.operator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      // A view of another class under card_view throws ClassCastException here rather than
      // returning null.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new OperatorItemBinding((CardView) rootView, cardView, thumbnail, tvTitle);
    }
    // id names the first missing child in lookup order: card_view, thumbnail, then tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
