/*
 * Maps the commition_data_row layout to a binding with three images, three text views, a details
 * container and the card section. bind checks the required children in declaration order and
 * reports the first absent one by resource name in a NullPointerException. The root RelativeLayout
 * does double duty: it is returned by getRoot and also stored as secCard, so both names refer to
 * the same view and a change made through one shows through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommitionDataRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLogo;

  /**
   * This is the same object as rootView, not a separate child; see bind.
   */
  @NonNull
  public final RelativeLayout secCard;

  @NonNull
  public final LinearLayout secDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private CommitionDataRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgDelete, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout secCard, @NonNull LinearLayout secDetails, @NonNull TextView tvDate,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgDelete = imgDelete;
    this.imgLogo = imgLogo;
    this.secCard = secCard;
    this.secDetails = secDetails;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitionDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitionDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the flag below decides attaching. With the flag
    // set, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.commition_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitionDataRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root view itself is the secCard view.
      RelativeLayout secCard = (RelativeLayout) rootView;

      // secCard needs no lookup, so id still holds the imgLogo id here and changes only when the
      // next child is searched. A missing secDetails therefore reports its own id.
      id = R.id.secDetails;
      LinearLayout secDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secDetails == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as secCard, both cast to
      // RelativeLayout. A root of another type already fails with a ClassCastException at the
      // earlier secCard cast.
      return new CommitionDataRowBinding((RelativeLayout) rootView, imgCover, imgDelete, imgLogo,
          secCard, secDetails, tvDate, tvDes, tvTitle);
    }
    // Reached only by a break, so id names the child whose lookup returned null. For example, a
    // layout without tvDes yields a message ending in tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
