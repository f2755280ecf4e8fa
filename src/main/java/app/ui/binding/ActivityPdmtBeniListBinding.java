/*
 * Holds typed references to the views of the activity_pdmt_benilist layout so callers need not
 * look each one up by id. Either inflate overload inflates that layout and hands its root to bind,
 * which looks up twelve child views by id in a fixed order. Only when every lookup succeeds does
 * bind build the holder through the private constructor, whose fields are all final. A missing
 * view ends bind with a NullPointerException naming that view's resource, so a partly filled
 * holder is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/**
 * The type Activity pdmt beni list binding.
 */
public final class ActivityPdmtBeniListBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; bind casts it to RelativeLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView benList;

  @NonNull
  public final AppCompatButton btnAddBen;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   */
  private ActivityPdmtBeniListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView benList, @NonNull AppCompatButton btnAddBen,
      @NonNull CardView cardProfile, @NonNull View div, @NonNull View div1,
      @NonNull RelativeLayout noData, @NonNull View topBg, @NonNull TextView tvContact,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvMsg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.benList = benList;
    this.btnAddBen = btnAddBen;
    this.cardProfile = cardProfile;
    this.div = div;
    this.div1 = div1;
    this.noData = noData;
    this.topBg = topBg;
    this.tvContact = tvContact;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity pdmt beni list binding.
   *
   * @param inflater the inflater
   * @return the activity pdmt beni list binding
   */
  @NonNull
  public static ActivityPdmtBeniListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity pdmt beni list binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the activity pdmt beni list binding
   */
  @NonNull
  public static ActivityPdmtBeniListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate with attach true
    // returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_pdmt_benilist, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity pdmt beni list binding.
   *
   * @param rootView the root view
   * @return the activity pdmt beni list binding
   */
  @NonNull
  public static ActivityPdmtBeniListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; if all succeed, the return inside the block is reached and the code after it never
    // runs.
    missingId: {
      id = R.id.benList;
      RecyclerView benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.btnAddBen;
      AppCompatButton btnAddBen = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBen == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so the first missing view decides the message: if both
      // tvMax and tvMsg are absent, the exception names tvMax.
      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdmtBeniListBinding((RelativeLayout) rootView, benList, btnAddBen,
          cardProfile, div, div1, noData, topBg, tvContact, tvMax, tvMin, tvMsg, tvName);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
