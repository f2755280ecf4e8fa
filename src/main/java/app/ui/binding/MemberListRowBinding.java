/*
 * Binds the adapter_member_list_row layout, a CardView holding two report buttons, two image views
 * and five text views, to one object of final fields. inflate creates the layout and passes it to
 * bind. bind fetches each child in field order, breaks out at the first absent one, and otherwise
 * passes all of them to the private constructor. The root card is exposed twice, through getRoot
 * and through the cardView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAepsReport;

  @NonNull
  public final ImageView btnRec;

  @NonNull
  public final AppCompatButton btnWalletReport;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private MemberListRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAepsReport,
      @NonNull ImageView btnRec, @NonNull AppCompatButton btnWalletReport,
      @NonNull CardView cardView, @NonNull ImageView imgSend, @NonNull TextView tvCity,
      @NonNull TextView tvEmail, @NonNull TextView tvId, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAepsReport = btnAepsReport;
    this.btnRec = btnRec;
    this.btnWalletReport = btnWalletReport;
    this.cardView = cardView;
    this.imgSend = imgSend;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point, so the inflater returns the row itself; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.adapter_member_list_row, parent, false);
    // Calling this with attachToParent true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAepsReport;
      AppCompatButton btnAepsReport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAepsReport == null) {
        break missingId;
      }

      id = R.id.btnRec;
      ImageView btnRec = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.btnWalletReport;
      AppCompatButton btnWalletReport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWalletReport == null) {
        break missingId;
      }

      // The card gets no lookup or null check because the root itself is cast. id keeps its
      // previous value, and this step can fail only with ClassCastException when the root is not a
      // CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.imgSend;
      ImageView imgSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All nine looked-up children are present here, and rootView and cardView are passed as the
      // same reference.
      return new MemberListRowBinding((CardView) rootView, btnAepsReport, btnRec, btnWalletReport,
          cardView, imgSend, tvCity, tvEmail, tvId, tvMobile, tvName);
    }
    // After a break, id names the first missing child; for example, if tvEmail is absent the
    // message ends with its resource name, even when tvId and the views after it are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
