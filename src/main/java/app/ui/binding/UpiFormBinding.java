/*
 * Wraps the inflated form layout, a RelativeLayout root holding as final fields a proceed button,
 * a card, a divider, four text inputs, an image, two LinearLayouts, three text views, a nested
 * RelativeLayout and a TextInputLayout. Both inflate overloads end in bind, which finds all
 * fifteen children by id in declaration order and calls the private constructor only when none is
 * missing. Unlike the card-rooted rows, the card here is a child located by id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpiFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain View, so bind accepts any view carrying this id.
   */
  @NonNull
  public final View div3;

  /**
   * A plain EditText, unlike the three TextInputEditText fields below; code reading them can treat
   * all four as EditText.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etUpi;

  @NonNull
  public final ImageView imgAllReport;

  @NonNull
  public final LinearLayout inputCon;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final TextView serviceType;

  /**
   * In this binding the toolbar is a TextView; the cast in bind fails unless the layout's view is
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBankDetail;

  @NonNull
  public final TextInputLayout upiLayout;

  private UpiFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull CardView cardView, @NonNull View div3, @NonNull EditText etAmount,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etUpi, @NonNull ImageView imgAllReport,
      @NonNull LinearLayout inputCon, @NonNull LinearLayout layoutAmount,
      @NonNull TextView serviceType, @NonNull TextView toolbar, @NonNull RelativeLayout top,
      @NonNull TextView tvBankDetail, @NonNull TextInputLayout upiLayout) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.div3 = div3;
    this.etAmount = etAmount;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etUpi = etUpi;
    this.imgAllReport = imgAllReport;
    this.inputCon = inputCon;
    this.layoutAmount = layoutAmount;
    this.serviceType = serviceType;
    this.toolbar = toolbar;
    this.top = top;
    this.tvBankDetail = tvBankDetail;
    this.upiLayout = upiLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's parent-dependent layout attributes; callers
    // that add the view to a container themselves use this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced false so the parent only supplies LayoutParams; the explicit
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upi_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves the missing view's id for the
    // message; e.g. if etName is absent the message ends with id/etName, and the views from etUpi
    // onward are never searched.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.div3;
      // No cast is needed because the field is a plain View; only absence can make this step fail.
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etUpi;
      TextInputEditText etUpi = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etUpi == null) {
        break missingId;
      }

      id = R.id.imgAllReport;
      ImageView imgAllReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllReport == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.serviceType;
      TextView serviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from a different R class than the rest; its value must equal the id in the
      // inflated layout for the lookup to find the view.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBankDetail;
      TextView tvBankDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetail == null) {
        break missingId;
      }

      id = R.id.upiLayout;
      TextInputLayout upiLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; several arguments share a
      // type, so a swap would still compile and bind the wrong views.
      return new UpiFormBinding((RelativeLayout) rootView, btnProceed, cardView, div3, etAmount,
          etMobile, etName, etUpi, imgAllReport, inputCon, layoutAmount, serviceType, toolbar, top,
          tvBankDetail, upiLayout);
    }
    // getResourceName gives the full package:type/entry name, so the exception identifies the view
    // by its layout id, e.g. id/upiLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
