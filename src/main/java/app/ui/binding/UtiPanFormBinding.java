/*
 * Gives typed access to the thirteen children of the activity_uti_pan_form layout under a
 * RelativeLayout root. The children are a button, four TextInputEditText fields, a LinearLayout,
 * an AutoCompleteTextView, four RadioButtons, a TextView and a nested RelativeLayout. inflate
 * builds the tree and calls bind. bind checks each id in a fixed order and constructs the holder
 * only when all thirteen are present; otherwise it throws an exception naming the first one
 * absent. The top id comes from com.karumi.dexter.R, while the layout and the other ids come from
 * the app's R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and non-null once built, so callers can read any view without null
 * checks for the holder's lifetime.
 */
public final class UtiPanFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etLName;

  @NonNull
  public final TextInputEditText etMName;

  @NonNull
  public final LinearLayout inputCon;

  /**
   * The field is typed as AutoCompleteTextView, so callers work with that widget's API despite the
   * field's name.
   */
  @NonNull
  public final AutoCompleteTextView panTypeSpinner;

  /**
   * Each of the four RadioButtons is bound as a separate field; which of them form a group is set
   * by the layout, not by this holder.
   */
  @NonNull
  public final RadioButton rbElectronic;

  @NonNull
  public final RadioButton rbMr;

  @NonNull
  public final RadioButton rbMrs;

  @NonNull
  public final RadioButton rbPhyPlan;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * This nested RelativeLayout is a child found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout top;

  /**
   * Private, and the long parameter list must keep the same order as the arguments passed in bind,
   * since several neighbours share a type and a swap would still compile.
   */
  private UtiPanFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etLName, @NonNull TextInputEditText etMName,
      @NonNull LinearLayout inputCon, @NonNull AutoCompleteTextView panTypeSpinner,
      @NonNull RadioButton rbElectronic, @NonNull RadioButton rbMr, @NonNull RadioButton rbMrs,
      @NonNull RadioButton rbPhyPlan, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMName = etMName;
    this.inputCon = inputCon;
    this.panTypeSpinner = panTypeSpinner;
    this.rbElectronic = rbElectronic;
    this.rbMr = rbMr;
    this.rbMrs = rbMrs;
    this.rbPhyPlan = rbPhyPlan;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtiPanFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the form root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtiPanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is activity_uti_pan_form, whose name does not follow the class name; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_uti_pan_form, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking any of the thirteen ids fails
    // immediately.
    return bind(root);
  }

  @NonNull
  public static UtiPanFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups stop at the first null; if both etMName and rbMr were absent, only etMName
      // would be reported, because it is checked earlier.
      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      TextInputEditText etLName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMName;
      TextInputEditText etMName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMName == null) {
        break missingId;
      }

      id = R.id.inputCon;
      LinearLayout inputCon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCon == null) {
        break missingId;
      }

      id = R.id.panTypeSpinner;
      // The cast is to AutoCompleteTextView; a view of an unrelated class under this id throws
      // ClassCastException rather than breaking out.
      AutoCompleteTextView panTypeSpinner = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (panTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rbElectronic;
      RadioButton rbElectronic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbElectronic == null) {
        break missingId;
      }

      id = R.id.rbMr;
      RadioButton rbMr = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMr == null) {
        break missingId;
      }

      id = R.id.rbMrs;
      RadioButton rbMrs = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMrs == null) {
        break missingId;
      }

      id = R.id.rbPhyPlan;
      RadioButton rbPhyPlan = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPhyPlan == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // top is resolved with com.karumi.dexter.R's constant, unlike the twelve ids before it.
      id = com.karumi.dexter.R.id.top;
      RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even after all thirteen children are found.
      return new UtiPanFormBinding((RelativeLayout) rootView, btnProceed, etEmail, etFName,
          etLName, etMName, inputCon, panTypeSpinner, rbElectronic, rbMr, rbMrs, rbPhyPlan,
          toolbarTitle, top);
    }
    // For example, if only toolbarTitle is absent, the first eleven lookups pass, id is left at
    // R.id.toolbarTitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
