/*
 * Holds typed references to the eleven views of the view_plan layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout unattached, add it to a parent on
 * request, and pass the root to bind. bind looks up each view by id, stopping at the first one
 * that is absent and throwing a NullPointerException with its resource name. When all are found it
 * passes them to the private constructor, and the resulting final fields stay fixed for the
 * holder's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.payment.blinkpe.R;

/**
 * The type View plan binding.
 */
public final class ViewPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CoordinatorLayout, so the layout root
   * must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View disableCon;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView forPlan;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so bind is the only path to an instance and each field is set from a successful
   * lookup.
   */
  private ViewPlanBinding(@NonNull CoordinatorLayout rootView, @NonNull View disableCon,
      @NonNull EditText etSearch, @NonNull TextView forPlan, @NonNull CardView imgCard,
      @NonNull ImageView imgClose, @NonNull ImageView imgProvider, @NonNull TextView lbl,
      @NonNull RelativeLayout noData, @NonNull RecyclerView planList, @NonNull TabLayout tab,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.disableCon = disableCon;
    this.etSearch = etSearch;
    this.forPlan = forPlan;
    this.imgCard = imgCard;
    this.imgClose = imgClose;
    this.imgProvider = imgProvider;
    this.lbl = lbl;
    this.noData = noData;
    this.planList = planList;
    this.tab = tab;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view plan binding.
   *
   * @param inflater the inflater
   * @return the view plan binding
   */
  @NonNull
  public static ViewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view plan binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the view plan binding
   */
  @NonNull
  public static ViewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root rather than the parent;
    // attaching, if asked for, happens on the next step.
    View root = inflater.inflate(R.layout.view_plan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view plan binding.
   *
   * @param rootView the root view
   * @return the view plan binding
   */
  @NonNull
  public static ViewPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id still
    // holding the failing id; success returns from inside the block.
    missingId: {
      id = R.id.disableCon;
      View disableCon = ViewBindings.findChildViewById(rootView, id);
      if (disableCon == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.forPlan;
      TextView forPlan = ViewBindings.findChildViewById(rootView, id);
      if (forPlan == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Lookups follow this fixed order, so with planList and tab both absent the exception names
      // planList, the first one checked.
      id = R.id.planList;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ViewPlanBinding((CoordinatorLayout) rootView, disableCon, etSearch, forPlan,
          imgCard, imgClose, imgProvider, lbl, noData, planList, tab, tvMsg);
    }
    // Resolves the failed id to its full resource name so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
