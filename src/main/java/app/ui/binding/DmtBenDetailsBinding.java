/*
 * Binds the dmt_ben_details layout, rooted in a RelativeLayout, giving typed access to a
 * RecyclerView, an AppCompatButton, a CardView, three plain View instances and four text views.
 * inflate inflates the layout, optionally attaches it to a parent and passes it to bind. bind
 * resolves the ten children by id in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The instance only stores references; nothing here sets content,
 * listeners or an adapter.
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

public final class DmtBenDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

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
  public final View topBg;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  private DmtBenDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView benList,
      @NonNull AppCompatButton btnAddBen, @NonNull CardView cardProfile, @NonNull View div,
      @NonNull View div1, @NonNull View topBg, @NonNull TextView tvContact, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvName) {
    this.root = rootView;
    this.benList = benList;
    this.btnAddBen = btnAddBen;
    this.cardProfile = cardProfile;
    this.div = div;
    this.div1 = div1;
    this.topBg = topBg;
    this.tvContact = tvContact;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DmtBenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent is only valid because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtBenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dmt_ben_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtBenDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.benList;
      // findChildViewById is generic, so a non-RecyclerView under this id throws
      // ClassCastException at this assignment.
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
      // Declared as View, so this lookup can fail only by the id being absent, never by type.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new DmtBenDetailsBinding((RelativeLayout) rootView, benList, btnAddBen, cardProfile,
          div, div1, topBg, tvContact, tvMax, tvMin, tvName);
    }
    // id holds the failed lookup, so if tvMax is present but tvMin is absent, the message names
    // tvMin. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
