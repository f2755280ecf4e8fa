/*
 * Collects typed references to the sixteen views of a form layout rooted in a LinearLayout. These
 * are number and amount fields, operator, plan and label texts, a RecyclerView with its container,
 * a ProgressBar, two icons and a proceed button. Creation runs inflate, then bind, then the
 * private constructor. bind checks every lookup before anything is constructed, so a caller gets
 * either a fully populated object or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeNumberFirstBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final RelativeLayout etNumberInput;

  @NonNull
  public final ImageView imgContactBook;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final RelativeLayout recentView;

  @NonNull
  public final RelativeLayout secAmount;

  @NonNull
  public final LinearLayout secOperator;

  @NonNull
  public final TextView tvGenPin;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPlans;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Parameter order must match the argument list in bind; with five TextViews, three
   * RelativeLayouts and two each of EditText and ImageView, a reordering there would still compile
   * but wire the wrong views.
   */
  private RechargeNumberFirstBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnProceed, @NonNull EditText etAmount,
      @NonNull EditText etNumber, @NonNull RelativeLayout etNumberInput,
      @NonNull ImageView imgContactBook, @NonNull ImageView imgCross, @NonNull TextView lbl,
      @NonNull ProgressBar loader, @NonNull RecyclerView recentList,
      @NonNull RelativeLayout recentView, @NonNull RelativeLayout secAmount,
      @NonNull LinearLayout secOperator, @NonNull TextView tvGenPin,
      @NonNull TextView tvOperator, @NonNull TextView tvPlans, @NonNull TextView tvShowAll) {
    this.root = root;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.etNumberInput = etNumberInput;
    this.imgContactBook = imgContactBook;
    this.imgCross = imgCross;
    this.lbl = lbl;
    this.loader = loader;
    this.recentList = recentList;
    this.recentView = recentView;
    this.secAmount = secAmount;
    this.secOperator = secOperator;
    this.tvGenPin = tvGenPin;
    this.tvOperator = tvOperator;
    this.tvPlans = tvPlans;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeNumberFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no parent to
    // resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeNumberFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, because with true the inflater would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.frag_mobile_recharge_number_first, parent, false);
    // When true, parent must be non-null; the one-argument overload always passes false and so
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeNumberFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All sixteen lookups share one exit: any break skips the constructor call and falls through
    // to the throw after the block, with id naming the view that failed.
    missingId: {
      id = R.id.btnProceed;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the missing-view exception.
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etNumberInput;
      RelativeLayout etNumberInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.imgContactBook;
      ImageView imgContactBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContactBook == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recentList;
      RecyclerView recentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.recentView;
      RelativeLayout recentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recentView == null) {
        break missingId;
      }

      id = R.id.secAmount;
      RelativeLayout secAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      id = R.id.secOperator;
      LinearLayout secOperator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secOperator == null) {
        break missingId;
      }

      id = R.id.tvGenPin;
      TextView tvGenPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenPin == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      // Reaching this lookup means the fifteen above succeeded; a layout lacking only tvShowAll
      // fails here, after every other view was found.
      id = R.id.tvShowAll;
      TextView tvShowAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups passed.
      return new RechargeNumberFirstBinding((LinearLayout) rootView, btnProceed, etAmount, etNumber,
          etNumberInput, imgContactBook, imgCross, lbl, loader, recentList, recentView, secAmount,
          secOperator, tvGenPin, tvOperator, tvPlans, tvShowAll);
    }
    // Reached only through a break, since the block's sole normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
