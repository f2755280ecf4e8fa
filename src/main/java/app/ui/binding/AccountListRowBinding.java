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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

/**
 * The type Account list row binding.
 */
public final class AccountListRowBinding implements ViewBinding {
  /**
   * Root of accont_list_row. The bind method casts the given view to CardView, so the layout's
   * root must stay a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIFSC;

  private AccountListRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnUpdate,
      @NonNull ImageView imgBank, @NonNull TextView tvAccount, @NonNull TextView tvBank,
      @NonNull TextView tvIFSC) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgBank = imgBank;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvIFSC = tvIFSC;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate account list row binding.
   *
   * @param inflater the inflater
   * @return the account list row binding
   */
  @NonNull
  public static AccountListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate account list row binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the account list row binding
   */
  @NonNull
  public static AccountListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens separately below so
    // bind receives the row's own root.
    View root = inflater.inflate(R.layout.accont_list_row, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind account list row binding.
   *
   * @param rootView the root view
   * @return the account list row binding
   */
  @NonNull
  public static AccountListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found.
    // Finding all five returns from inside the block.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIFSC;
      TextView tvIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSC == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a CardView.
      return new AccountListRowBinding((CardView) rootView, btnUpdate, imgBank, tvAccount, tvBank,
          tvIFSC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
