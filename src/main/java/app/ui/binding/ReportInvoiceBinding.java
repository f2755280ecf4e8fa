/*
 * Binds the report_invoice layout under a RelativeLayout root. It exposes close, print and share
 * images, a Lottie animation and a text for transaction status, a value text, the invoice
 * container, a custom list view, a nested scroll view and a top RelativeLayout. Both inflate paths
 * finish in bind, which finds these ten children in a fixed order and builds the holder only once
 * each one has been found. A missing child ends the search at once, and bind throws a
 * NullPointerException naming that child's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.MyListView;

public final class ReportInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LottieAnimationView txnStatusAnim;

  @NonNull
  public final LinearLayout invoiceContainer;

  /**
   * Typed as MyListView, so if the view under listView belongs to a different class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyListView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txnStatusText;

  @NonNull
  public final TextView valueText;

  /**
   * Takes the root and the ten children in the same order bind finds them; only bind calls it.
   */
  private ReportInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView printImage, @NonNull ImageView shareImage,
      @NonNull LottieAnimationView txnStatusAnim, @NonNull LinearLayout invoiceContainer,
      @NonNull MyListView listView, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout topLayout, @NonNull TextView txnStatusText,
      @NonNull TextView valueText) {
    this.root = rootView;
    this.closeImage = closeImage;
    this.printImage = printImage;
    this.shareImage = shareImage;
    this.txnStatusAnim = txnStatusAnim;
    this.invoiceContainer = invoiceContainer;
    this.listView = listView;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.txnStatusText = txnStatusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.report_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for the error. A layout missing both imgPrint and tvValue reports
      // imgPrint, because the search stops at the first null.
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.imgTxnStatus;
      LottieAnimationView txnStatusAnim = ViewBindings.findChildViewById(rootView, id);
      if (txnStatusAnim == null) {
        break missingId;
      }

      id = R.id.invoiceCon;
      LinearLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTxnStatus;
      TextView txnStatusText = ViewBindings.findChildViewById(rootView, id);
      if (txnStatusText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ReportInvoiceBinding((RelativeLayout) rootView, closeImage, printImage, shareImage,
          txnStatusAnim, invoiceContainer, listView, scrollView, topLayout, txnStatusText,
          valueText);
    }
    // id holds the last ID tried, and that ID is the missing one, since every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
