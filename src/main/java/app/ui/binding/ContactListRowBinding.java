/*
 * Holds typed references to the views of one list row: a CardView, three TextViews and the
 * RelativeLayout containing them. The inflate overloads create the row from its layout and
 * delegate to bind. bind resolves the four children in declaration order and builds the object
 * only when all are present; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  private ContactListRowBinding(@NonNull RelativeLayout root, @NonNull CardView imgCard,
      @NonNull TextView tv, @NonNull TextView tvContact, @NonNull TextView tvName) {
    this.root = root;
    this.imgCard = imgCard;
    this.tv = tv;
    this.tvContact = tvContact;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the row's root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.android_contact_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Trace: if imgCard and tv resolve but tvContact does not, the break leaves id at
    // R.id.tvContact and the tvName lookup never runs.
    missingId: {
      id = R.id.imgCard;
      CardView imgCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ContactListRowBinding((RelativeLayout) rootView, imgCard, tv, tvContact, tvName);
    }
    // getResourceName gives a name of the form package:id/entry, so the case above reports an
    // entry of tvContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
