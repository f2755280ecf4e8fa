/*
 * Holds typed references to the views of the invoice layout: close, print, share and user images,
 * three RecyclerViews, a NestedScrollView, nested linear and relative layouts, and message,
 * remitter and total texts. inflate builds R.layout.dmt_report_invoice and hands it to bind. bind
 * resolves fourteen required children in a fixed order before calling the private constructor. The
 * root must be a RelativeLayout, and the first missing child aborts bind with an exception naming
 * its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class DmtReportInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout invoiceContainer;

  /**
   * The three RecyclerViews are handed over bare; nothing here sets an adapter or layout manager,
   * so the caller must do that before any rows appear.
   */
  @NonNull
  public final RecyclerView rvAccountData;

  @NonNull
  public final RecyclerView rvBenData;

  @NonNull
  public final RecyclerView rvInvoiceData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secTransactionData;

  /**
   * A RelativeLayout below the root and a different object from rootView, because bind only
   * searches descendants.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemitterDetails;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, once every view is known to be non-null.
   */
  private DmtReportInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPrint, @NonNull ImageView imgShare, @NonNull ImageView imgUser,
      @NonNull LinearLayout invoiceContainer, @NonNull RecyclerView rvAccountData,
      @NonNull RecyclerView rvBenData, @NonNull RecyclerView rvInvoiceData,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout secTransactionData,
      @NonNull RelativeLayout top, @NonNull TextView tvMessage,
      @NonNull TextView tvRemitterDetails, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPrint = imgPrint;
    this.imgShare = imgShare;
    this.imgUser = imgUser;
    this.invoiceContainer = invoiceContainer;
    this.rvAccountData = rvAccountData;
    this.rvBenData = rvBenData;
    this.rvInvoiceData = rvInvoiceData;
    this.scrollView = scrollView;
    this.secTransactionData = secTransactionData;
    this.top = top;
    this.tvMessage = tvMessage;
    this.tvRemitterDetails = tvRemitterDetails;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtReportInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached; callers must attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the view is added with
    // addView instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dmt_report_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtReportInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break out of this block carries the last assigned id to the error code that follows it.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The resource entry is invoiceCon; only the field uses the longer name invoiceContainer.
      id = R.id.invoiceCon;
      LinearLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.rvAccountData;
      RecyclerView rvAccountData = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountData == null) {
        break missingId;
      }

      id = R.id.rvBenData;
      RecyclerView rvBenData = ViewBindings.findChildViewById(rootView, id);
      if (rvBenData == null) {
        break missingId;
      }

      id = R.id.rvInvoiceData;
      RecyclerView rvInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceData == null) {
        break missingId;
      }

      // This ID and the one for top come from com.karumi.dexter.R, not the R imported above; the
      // search matches whatever integer that field holds.
      id = com.karumi.dexter.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secTransactionData;
      LinearLayout secTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (secTransactionData == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The resource entry is spelled tvRemiterDetails, unlike the field tvRemitterDetails; the
      // lookup needs the resource spelling.
      id = R.id.tvRemiterDetails;
      TextView tvRemitterDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRemitterDetails == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the RelativeLayout cast of the root
      // is checked last, here.
      return new DmtReportInvoiceBinding((RelativeLayout) rootView, imgClose, imgPrint, imgShare,
          imgUser, invoiceContainer, rvAccountData, rvBenData, rvInvoiceData, scrollView,
          secTransactionData, top, tvMessage, tvRemitterDetails, tvTotal);
    }
    // Resolves the failing ID to its resource name for the message; only the first missing view is
    // reported, so restoring it may expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
