/*
 * Binds a transaction_toolbar layout whose root is an AppCompat Toolbar, giving typed access to a
 * back ImageView and a TextView. inflate inflates the layout, optionally attaches it, and passes
 * it to bind, which finds both children by id and throws NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class TransactionToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the view with id toolbartext; the field name differs from that id only in letter
   * case.
   */
  @NonNull
  public final TextView toolbarText;

  private TransactionToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBack,
      @NonNull TextView toolbartext) {
    this.root = rootView;
    this.imgBack = imgBack;
    this.toolbarText = toolbartext;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static TransactionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent is only valid because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.transaction_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      // A view of another class under this id throws ClassCastException on assignment.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbartext;
      TextView toolbartext = ViewBindings.findChildViewById(rootView, id);
      if (toolbartext == null) {
        break missingId;
      }

      // The root must be an AppCompat Toolbar; a platform Toolbar or any other view throws
      // ClassCastException here.
      return new TransactionToolbarBinding((Toolbar) rootView, imgBack, toolbartext);
    }
    // id holds imgBack's or toolbartext's id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
