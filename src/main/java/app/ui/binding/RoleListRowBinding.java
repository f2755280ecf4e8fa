/*
 * Wraps the rolw_list_row layout, whose root is itself a CheckedTextView. The binding therefore
 * holds no children and exposes that single view twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.payment.blinkpe.R;

public final class RoleListRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView root;

  /**
   * Refers to the same object as root, because bind passes rootView for both, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final CheckedTextView roleText;

  private RoleListRowBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView tvRoleText) {
    this.root = rootView;
    this.roleText = tvRoleText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static RoleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.rolw_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleListRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root must be a CheckedTextView, otherwise the cast throws
    // ClassCastException.
    CheckedTextView roleText = (CheckedTextView) rootView;
    return new RoleListRowBinding((CheckedTextView) rootView, roleText);
  }
}
