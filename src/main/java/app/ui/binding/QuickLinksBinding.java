/*
 * Holds typed references to the ListView and Toolbar of the activity_quick_links layout, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind, or bind is called on an
 * existing tree. bind throws on the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class QuickLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView operatorList;

  @NonNull
  public final Toolbar toolbar;

  private QuickLinksBinding(@NonNull LinearLayout rootView, @NonNull ListView operatorList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.operatorList = operatorList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new view rather than the parent, and a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_quick_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing id; for example, a tree with
    // operatorList but no toolbar yields a message naming toolbar.
    missingId: {
      id = R.id.operatorList;
      ListView operatorList = ViewBindings.findChildViewById(rootView, id);
      if (operatorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QuickLinksBinding((LinearLayout) rootView, operatorList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
