/*
 * Gives typed access to twenty views of one inflated form layout rooted at a ConstraintLayout,
 * including an EditText, a TextInputEditText, an AppCompatButton, a ProgressBar, a ScrollView and
 * many TextViews. Callers obtain it only through inflate or bind, and both end in bind. bind
 * resolves the twenty children in declaration order and builds the holder once all are present.
 * Fields are final and set once, so after bind returns every reference is non-null and tied to
 * that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

public final class UpiTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apimassage;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etAmount;

  /**
   * Declared as TextInputEditText rather than plain EditText, so the view with this id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etpin;

  @NonNull
  public final TextView idname;

  @NonNull
  public final TextView kkk;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final ProgressBar myProgress;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout secAmount;

  @NonNull
  public final LinearLayout secPType;

  @NonNull
  public final RelativeLayout topHead;

  @NonNull
  public final LinearLayout trans;

  @NonNull
  public final TextView tvProviderType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvUPI;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView upiid;

  /**
   * Private; parameter order matches the order of bind's constructor call, which matters because
   * most arguments share the TextView type and a swap would still compile.
   */
  private UpiTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apimassage,
      @NonNull AppCompatButton btnProceed, @NonNull EditText etAmount,
      @NonNull TextInputEditText etpin, @NonNull TextView idname, @NonNull TextView kkk,
      @NonNull TextView lbl, @NonNull ProgressBar myProgress, @NonNull ScrollView scrollView2,
      @NonNull RelativeLayout secAmount, @NonNull LinearLayout secPType,
      @NonNull RelativeLayout topHead, @NonNull LinearLayout trans,
      @NonNull TextView tvProviderType, @NonNull TextView tvStatus, @NonNull TextView tvTxnId,
      @NonNull TextView tvUPI, @NonNull TextView tvamount, @NonNull TextView tvname,
      @NonNull TextView upiid) {
    this.rootView = rootView;
    this.apimassage = apimassage;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.etpin = etpin;
    this.idname = idname;
    this.kkk = kkk;
    this.lbl = lbl;
    this.myProgress = myProgress;
    this.scrollView2 = scrollView2;
    this.secAmount = secAmount;
    this.secPType = secPType;
    this.topHead = topHead;
    this.trans = trans;
    this.tvProviderType = tvProviderType;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
    this.tvUPI = tvUPI;
    this.tvamount = tvamount;
    this.tvname = tvname;
    this.upiid = upiid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the XML root produce no layout params, since the
    // inflater has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind always receives the layout's own
    // root; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_upitrasnfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break instead of
    // nesting twenty ifs; control leaves it normally only by the return at its end.
    missingId: {
      id = R.id.apimassage;
      // findChildViewById is generic, and the result is cast to the local's declared type on
      // assignment, so a widget of an incompatible class under this id throws ClassCastException
      // here rather than giving null.
      TextView apimassage = ViewBindings.findChildViewById(rootView, id);
      if (apimassage == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etpin;
      TextInputEditText etpin = ViewBindings.findChildViewById(rootView, id);
      if (etpin == null) {
        break missingId;
      }

      id = R.id.idname;
      TextView idname = ViewBindings.findChildViewById(rootView, id);
      if (idname == null) {
        break missingId;
      }

      id = R.id.kkk;
      TextView kkk = ViewBindings.findChildViewById(rootView, id);
      if (kkk == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.myProgress;
      ProgressBar myProgress = ViewBindings.findChildViewById(rootView, id);
      if (myProgress == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.secAmount;
      RelativeLayout secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      id = R.id.secPType;
      LinearLayout secPType = ViewBindings.findChildViewById(rootView, id);
      if (secPType == null) {
        break missingId;
      }

      id = R.id.topHead;
      RelativeLayout topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      id = R.id.trans;
      LinearLayout trans = ViewBindings.findChildViewById(rootView, id);
      if (trans == null) {
        break missingId;
      }

      id = R.id.tvProviderType;
      TextView tvProviderType = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvUPI;
      TextView tvUPI = ViewBindings.findChildViewById(rootView, id);
      if (tvUPI == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.upiid;
      TextView upiid = ViewBindings.findChildViewById(rootView, id);
      if (upiid == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; a mix-up among the
      // TextViews would compile and silently bind the wrong views.
      return new UpiTransferBinding((ConstraintLayout) rootView, apimassage, btnProceed, etAmount,
          etpin, idname, kkk, lbl, myProgress, scrollView2, secAmount, secPType, topHead, trans,
          tvProviderType, tvStatus, tvTxnId, tvUPI, tvamount, tvname, upiid);
    }
    // id names the failed lookup: with apimassage through kkk present and lbl missing, the message
    // reports lbl's full resource name, not any later missing view; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
