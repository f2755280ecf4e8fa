/*
 * Holds typed references to the views of the activity_home_two layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind also accepts a view that
 * was inflated elsewhere. bind resolves ten child ids in a fixed order and calls the private
 * constructor only after every one is found, so each public field is non-null once an instance
 * exists. A missing view becomes a NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityHomeTwoBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot, which returns it typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator circle;

  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final LinearLayout iconsGroup;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvPayServicesList;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final MaterialCardView slideCon;

  @NonNull
  public final LinearLayout toolbarCon;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked and does no validation of its own.
   */
  private ActivityHomeTwoBinding(@NonNull RelativeLayout rootView, @NonNull CircleIndicator circle,
      @NonNull RecyclerView headerList, @NonNull LinearLayout iconsGroup,
      @NonNull ImageView imgMenu, @NonNull RecyclerView rvHome,
      @NonNull RecyclerView rvPayServicesList, @NonNull RecyclerView rvReport,
      @NonNull MaterialCardView slideCon, @NonNull LinearLayout toolbarCon,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circle = circle;
    this.headerList = headerList;
    this.iconsGroup = iconsGroup;
    this.imgMenu = imgMenu;
    this.rvHome = rvHome;
    this.rvPayServicesList = rvPayServicesList;
    this.rvReport = rvReport;
    this.slideCon = slideCon;
    this.toolbarCon = toolbarCon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // deferred. When attachToParent is true the parent must be non-null, because addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTwoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle;
      // findChildViewById searches below rootView. The lookups run in this order, so if both
      // rvHome and viewPager are absent, the reported id is rvHome's.
      CircleIndicator circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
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

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.rvHome;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.rvPayServicesList;
      RecyclerView rvPayServicesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayServicesList == null) {
        break missingId;
      }

      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.slideCon;
      MaterialCardView slideCon = ViewBindings.findChildViewById(rootView, id);
      if (slideCon == null) {
        break missingId;
      }

      id = R.id.toolbarCon;
      LinearLayout toolbarCon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityHomeTwoBinding((RelativeLayout) rootView, circle, headerList, iconsGroup,
          imgMenu, rvHome, rvPayServicesList, rvReport, slideCon, toolbarCon, viewPager);
    }
    // Reached only through a break. id then holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
