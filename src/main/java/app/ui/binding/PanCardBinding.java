/*
 * Gives typed access to twelve views inside the activity_pan_card layout, which has a
 * RelativeLayout root. The inflate overloads build that layout and delegate to bind. bind resolves
 * button, edit text, layout, spinner and text views by id one at a time and passes them, in the
 * same order, to the private constructor. bind throws a NullPointerException naming the first id
 * it fails to find, so construction is all-or-nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class PanCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final Button purchargeNowButton;

  @NonNull
  public final EditText noOfTokensEdit;

  @NonNull
  public final EditText vleIdEdit;

  @NonNull
  public final LinearLayout pancardDetailLayout;

  @NonNull
  public final LinearLayout pancardLayout;

  @NonNull
  public final RelativeLayout createUtiidLayout;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final Spinner stateSpinner;

  /**
   * Bound from the id textview_amount but typed EditText; if the layout declares a plain TextView
   * under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView uttidMessageText;

  private PanCardBinding(@NonNull RelativeLayout rootView, @NonNull Button createButton,
      @NonNull Button purchargeNowButton, @NonNull EditText noOfTokensEdit,
      @NonNull EditText vleIdEdit, @NonNull LinearLayout pancardDetailLayout,
      @NonNull LinearLayout pancardLayout, @NonNull RelativeLayout createUtiidLayout,
      @NonNull RelativeLayout messageLayout, @NonNull Spinner stateSpinner,
      @NonNull EditText amountEdit, @NonNull TextView messageText,
      @NonNull TextView uttidMessageText) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.purchargeNowButton = purchargeNowButton;
    this.noOfTokensEdit = noOfTokensEdit;
    this.vleIdEdit = vleIdEdit;
    this.pancardDetailLayout = pancardDetailLayout;
    this.pancardLayout = pancardLayout;
    this.createUtiidLayout = createUtiidLayout;
    this.messageLayout = messageLayout;
    this.stateSpinner = stateSpinner;
    this.amountEdit = amountEdit;
    this.messageText = messageText;
    this.uttidMessageText = uttidMessageText;
  }

  /**
   * Returns the root passed to bind, already narrowed to RelativeLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root is not yet in any
   * view hierarchy.
   */
  @NonNull
  public static PanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater never attaches on its own. Attaching is left
    // to the explicit addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: the success path returns from inside it, and
    // control reaches the code after it only through a break.
    missingId: {
      id = R.id.button_create;
      // findChildViewById is generic, so the result is cast to Button at this assignment; a view
      // of another class under this id throws ClassCastException instead of breaking out.
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.button_purcharge_now;
      Button purchargeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (purchargeNowButton == null) {
        break missingId;
      }

      id = R.id.edittext_no_of_tokens;
      EditText noOfTokensEdit = ViewBindings.findChildViewById(rootView, id);
      if (noOfTokensEdit == null) {
        break missingId;
      }

      id = R.id.edittext_vle_id;
      EditText vleIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (vleIdEdit == null) {
        break missingId;
      }

      id = R.id.ll_pancard_detail;
      LinearLayout pancardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (pancardDetailLayout == null) {
        break missingId;
      }

      id = R.id.pancard;
      LinearLayout pancardLayout = ViewBindings.findChildViewById(rootView, id);
      if (pancardLayout == null) {
        break missingId;
      }

      id = R.id.rl_create_utiid;
      RelativeLayout createUtiidLayout = ViewBindings.findChildViewById(rootView, id);
      if (createUtiidLayout == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textview_uttid_message;
      TextView uttidMessageText = ViewBindings.findChildViewById(rootView, id);
      if (uttidMessageText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast still fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new PanCardBinding((RelativeLayout) rootView, createButton, purchargeNowButton,
          noOfTokensEdit, vleIdEdit, pancardDetailLayout, pancardLayout, createUtiidLayout,
          messageLayout, stateSpinner, amountEdit, messageText, uttidMessageText);
    }
    // If spnrState is absent, for instance, id still equals R.id.spnrState here, and the message
    // is Missing required view with ID: followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
