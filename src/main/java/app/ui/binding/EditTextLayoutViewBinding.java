/*
 * Holds typed references to the views of the edit_text_layout_view layout, whose root is a
 * MaterialCardView holding an EditText, an ImageView and a LinearLayout. inflate builds the tree
 * and passes it to bind, or bind is called on an existing tree. Only three children are looked up;
 * the fourth reference is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

public final class EditTextLayoutViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the same object as rootView, so nameCard and getRoot() return one view.
   */
  @NonNull
  public final MaterialCardView nameCard;

  private EditTextLayoutViewBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText editText, @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull MaterialCardView nameCard) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.container = container;
    this.nameCard = nameCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new view rather than the parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.edit_text_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id; for example, a tree with
    // tvEdit but no tvLbl produces an exception naming tvLbl.
    missingId: {
      id = R.id.tvEdit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      // The field named icon is filled from the tvLbl id and must be an ImageView.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.viewCon;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so no id check is made. A root that is not a
      // MaterialCardView throws ClassCastException here, after the three children were found.
      MaterialCardView nameCard = (MaterialCardView) rootView;

      return new EditTextLayoutViewBinding((MaterialCardView) rootView, editText, icon, container,
          nameCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
