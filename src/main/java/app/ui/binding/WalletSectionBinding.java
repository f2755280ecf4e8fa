/*
 * Binds the activity_wallet_section layout, a RelativeLayout root, to fifteen typed child views:
 * three containers, a progress indicator, four images, a label, a carousel, two cards, a top
 * section, a ViewPager2 and the wallet container. Both inflate overloads build the tree and pass
 * it to bind, which looks the fifteen ids up one at a time in field order. The first id that
 * yields no view stops the search and is reported by resource name in a NullPointerException. When
 * all are found, a binding holding every reference is returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import you.thiago.carouselview.CarouselView;

public final class WalletSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout div1;

  @NonNull
  public final LinearLayout div2;

  @NonNull
  public final LinearLayout div3;

  @NonNull
  public final LinearProgressIndicator dotIndicator;

  @NonNull
  public final ImageView imgAeps;

  @NonNull
  public final ImageView imgAllReport;

  @NonNull
  public final ImageView imgMatm;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView lbl1;

  /**
   * Typed as the library CarouselView, not a RecyclerView. bind casts the rvSlider view to that
   * class, so the layout must use it.
   */
  @NonNull
  public final CarouselView rvSlider;

  @NonNull
  public final CardView sec3;

  @NonNull
  public final MaterialCardView slideCon;

  /**
   * Holds the view found under an id taken from the com.karumi.dexter R class rather than the
   * app's own R; see bind.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout walletSec;

  /**
   * Private, so instances exist only after bind has found every child, which is why all fifteen
   * fields are non-null.
   */
  private WalletSectionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout div1,
      @NonNull LinearLayout div2, @NonNull LinearLayout div3,
      @NonNull LinearProgressIndicator dotIndicator, @NonNull ImageView imgAeps,
      @NonNull ImageView imgAllReport, @NonNull ImageView imgMatm, @NonNull ImageView imgWallet,
      @NonNull TextView lbl1, @NonNull CarouselView rvSlider, @NonNull CardView sec3,
      @NonNull MaterialCardView slideCon, @NonNull RelativeLayout top,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout walletSec) {
    this.rootView = rootView;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.dotIndicator = dotIndicator;
    this.imgAeps = imgAeps;
    this.imgAllReport = imgAllReport;
    this.imgMatm = imgMatm;
    this.imgWallet = imgWallet;
    this.lbl1 = lbl1;
    this.rvSlider = rvSlider;
    this.sec3 = sec3;
    this.slideCon = slideCon;
    this.top = top;
    this.viewPager = viewPager;
    this.walletSec = walletSec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_wallet_section, whose name does not follow this class name,
    // so keep both in step if the layout is renamed.
    View root = inflater.inflate(R.layout.activity_wallet_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // The order here decides only which id is reported when several are missing: div1 is checked
      // first and walletSec last.
      id = R.id.div1;
      LinearLayout div1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      LinearLayout div2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      LinearLayout div3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      LinearProgressIndicator dotIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.imgAeps;
      ImageView imgAeps = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAeps == null) {
        break missingId;
      }

      id = R.id.imgAllReport;
      ImageView imgAllReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllReport == null) {
        break missingId;
      }

      id = R.id.imgMatm;
      ImageView imgMatm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMatm == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.lbl1;
      TextView lbl1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.rvSlider;
      CarouselView rvSlider = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      id = R.id.sec3;
      CardView sec3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sec3 == null) {
        break missingId;
      }

      id = R.id.slideCon;
      MaterialCardView slideCon = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (slideCon == null) {
        break missingId;
      }

      // Unlike every other lookup, this id constant comes from the com.karumi.dexter library's R
      // class, and the cast then requires the matching view to be a RelativeLayout.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.walletSec;
      LinearLayout walletSec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (walletSec == null) {
        break missingId;
      }

      // The fifteen found views are passed in the constructor's parameter order, which matches the
      // lookup order. rootView is cast to RelativeLayout, and a different root type fails with a
      // ClassCastException.
      return new WalletSectionBinding((RelativeLayout) rootView, div1, div2, div3, dotIndicator,
          imgAeps, imgAllReport, imgMatm, imgWallet, lbl1, rvSlider, sec3, slideCon, top, viewPager,
          walletSec);
    }
    // Reached only through a break. For example, if viewPager is absent, the thirteen earlier
    // lookups have succeeded, id holds the viewPager id, and walletSec is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
