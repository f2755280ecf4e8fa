/*
 * Holds typed references to the all-services screen's RelativeLayout root and its five required
 * children, so callers can reach those views without looking up IDs themselves. Both inflate
 * overloads build the view tree from the activity_all_services layout and pass it to bind. bind
 * finds each child in a fixed order and either returns a fully populated instance or throws an
 * exception naming the first ID it could not find. Every field is final and set once in the
 * private constructor, so an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;
import com.payment.blinkpe.customfonts.MyTextView_Montserrat_Regular;

public final class ActivityAllServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final LinearLayout iconsGroup;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final MyTextView_Montserrat_Regular backText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps each
   * field non-null.
   */
  private ActivityAllServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView headerList,
      @NonNull LinearLayout iconsGroup, @NonNull RecyclerView homeList,
      @NonNull MyTextView_Montserrat_Regular backText) {
    this.root = rootView;
    this.bottomBar = bottomBar;
    this.headerList = headerList;
    this.iconsGroup = iconsGroup;
    this.homeList = homeList;
    this.backText = backText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards. The parent is still passed
    // so the inflater can build the root's LayoutParams from it. Passing attachToParent true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottombar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.headerList;
      RecyclerView headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.iconsGroup;
      LinearLayout iconsGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconsGroup == null) {
        break missingId;
      }

      id = R.id.rvHome;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      MyTextView_Montserrat_Regular backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new ActivityAllServicesBinding((RelativeLayout) rootView, bottomBar, headerList,
          iconsGroup, homeList, backText);
    }
    // id still holds the value assigned just before the failed lookup. For example, a layout
    // lacking only rvHome reports that name, not tvBack, and the remaining lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
