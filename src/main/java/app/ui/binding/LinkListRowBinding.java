/*
 * Holds the views of one row in the link_list_row layout: an open button and two text views inside
 * a LinearLayout root. The inflate overloads build the row, optionally attach it to a parent and
 * hand it to bind. bind looks up the button, the link text and the name text in that order, and
 * throws on the first one that is missing. Passing a parent with attachToParent false gives the
 * row LayoutParams from that parent while leaving the attaching to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class LinkListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton openButton;

  @NonNull
  public final TextView linkView;

  @NonNull
  public final TextView nameView;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private LinkListRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton openButton,
      @NonNull TextView linkView, @NonNull TextView nameView) {
    this.root = rootView;
    this.openButton = openButton;
    this.linkView = linkView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinkListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.link_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnOpen;
      AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new LinkListRowBinding((LinearLayout) rootView, openButton, linkView, nameView);
    }
    // id is overwritten before each lookup, so a row missing both tvLink and tvName reports only
    // tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
