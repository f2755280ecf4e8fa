/*
 * Gives typed access to the views of one inflated options layout rooted at a RelativeLayout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up all five children by id
 * and only then calls the private constructor, so a caller either gets a holder with every field
 * set or an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;
import com.payment.blinkpe.customfonts.MyTextView_Roboto_Regular;

public final class AppLockOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView_Roboto_Regular lbl;

  @NonNull
  public final MyTextView_Roboto_Regular lbl1;

  @NonNull
  public final RelativeLayout secChangePin;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final LinearLayout toolbarCon;

  private AppLockOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView_Roboto_Regular lbl, @NonNull MyTextView_Roboto_Regular lbl1,
      @NonNull RelativeLayout secChangePin, @NonNull SwitchCompat switchBtn,
      @NonNull LinearLayout toolbarCon) {
    this.rootView = rootView;
    this.lbl = lbl;
    this.lbl1 = lbl1;
    this.secChangePin = secChangePin;
    this.switchBtn = switchBtn;
    this.toolbarCon = toolbarCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLockOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // since the inflater has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind always gets the layout's own root
    // rather than the parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_lock_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lbl;
      // findChildViewById is generic, so its result is cast to the declared local type here; a
      // widget of an incompatible class under this id fails with ClassCastException instead of
      // returning null.
      MyTextView_Roboto_Regular lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lbl1;
      MyTextView_Roboto_Regular lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.secChangePin;
      RelativeLayout secChangePin = ViewBindings.findChildViewById(rootView, id);
      if (secChangePin == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbarCon;
      LinearLayout toolbarCon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCon == null) {
        break missingId;
      }

      return new AppLockOptionsBinding((RelativeLayout) rootView, lbl, lbl1, secChangePin, switchBtn,
          toolbarCon);
    }
    // id still holds the lookup that failed: if lbl and lbl1 resolve but secChangePin does not,
    // the message names secChangePin in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
