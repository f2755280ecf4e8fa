/*
 * Gives typed access to the search_with_list_activity layout. The view tree comes either from
 * inflate or from a view handed to bind. bind finds eight child views by ID and only then calls
 * the private constructor; if one is absent, it throws, naming that ID. The root must be a
 * RelativeLayout, and every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchWithListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget class under the ID dropDiv is accepted.
   */
  @NonNull
  public final View dropDiv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private so that instances come only from bind, after all eight views have been found.
   */
  private SearchWithListBinding(@NonNull RelativeLayout rootView, @NonNull View dropDiv,
      @NonNull EditText etSearch, @NonNull ImageView icBack, @NonNull RecyclerView listView,
      @NonNull ProgressBar loader, @NonNull RelativeLayout noData, @NonNull RelativeLayout topView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dropDiv = dropDiv;
    this.etSearch = etSearch;
    this.icBack = icBack;
    this.listView = listView;
    this.loader = loader;
    this.noData = noData;
    this.topView = topView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is search_with_list_activity. Passing parent with false lets the parent
    // shape layout parameters, and the add happens below only on request; attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.search_with_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWithListBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one ends the lookup with an error.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just tried.
    // Lookups stop at the first gap, so if both etSearch and tvMsg were missing, only etSearch is
    // reported.
    missingId: {
      id = R.id.dropDiv;
      // No cast here, so this lookup can fail only by finding nothing, never by a class mismatch.
      View dropDiv = ViewBindings.findChildViewById(rootView, id);
      if (dropDiv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast also requires the passed view
      // itself to be a RelativeLayout.
      return new SearchWithListBinding((RelativeLayout) rootView, dropDiv, etSearch, icBack,
          listView, loader, noData, topView, tvMsg);
    }
    // getResourceName gives the package:type/entry form, so a missing loader yields a message
    // ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
