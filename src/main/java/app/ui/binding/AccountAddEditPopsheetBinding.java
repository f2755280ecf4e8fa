/*
 * Holds typed references to the views of the account_add_edit_popsheet layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both inflate paths end in bind, which looks up each required
 * child by id and throws a NullPointerException naming the first id it cannot find. Every field is
 * final and set once in the private constructor, so a binding stays tied to the single view tree
 * it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class AccountAddEditPopsheetBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose override narrows the return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnAdd;

    @NonNull
    public final CardView con1;

    @NonNull
    public final View div;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etIfsc;

    @NonNull
    public final EditText etOTP;

    @NonNull
    public final ImageView imgCrossIcon;

    /**
     * Typed as TextView, not ImageView. The lookup in bind assigns the found view to a TextView,
     * so changing this element in the layout to a non-TextView would fail with a
     * ClassCastException there.
     */
    @NonNull
    public final TextView imgTraveller;

    @NonNull
    public final RadioButton rbFirst;

    @NonNull
    public final RadioButton rbSecond;

    @NonNull
    public final RelativeLayout secToolbar;

    @NonNull
    public final TextView tvOtp;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private AccountAddEditPopsheetBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAdd,
            @NonNull CardView con1, @NonNull View div, @NonNull EditText etAccount, @NonNull EditText etBankName,
            @NonNull EditText etIfsc, @NonNull EditText etOTP, @NonNull ImageView imgCrossIcon, @NonNull TextView imgTraveller,
            @NonNull RadioButton rbFirst, @NonNull RadioButton rbSecond, @NonNull RelativeLayout secToolbar,
            @NonNull TextView tvOtp) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.con1 = con1;
        this.div = div;
        this.etAccount = etAccount;
        this.etBankName = etBankName;
        this.etIfsc = etIfsc;
        this.etOTP = etOTP;
        this.imgCrossIcon = imgCrossIcon;
        this.imgTraveller = imgTraveller;
        this.rbFirst = rbFirst;
        this.rbSecond = rbSecond;
        this.secToolbar = secToolbar;
        this.tvOtp = tvOtp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountAddEditPopsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container. Use the
        // three-argument form when the view will be placed in a known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountAddEditPopsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false even when the caller asks to attach. The parent then
        // only supplies layout params, and inflate returns the layout's own root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.account_add_edit_popsheet, parent, false);
        // When attachToRoot is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountAddEditPopsheetBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message reports.
        int id;
        missingId: {
            // Each lookup sets id before searching, and the first null breaks out, so later views
            // are never looked up. Example: if etIfsc is absent, btnAdd through etBankName are
            // found, id equals R.id.etIfsc at the break, and the exception names etIfsc.
            id = R.id.btnAdd;
            AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.con1;
            CardView con1 = ViewBindings.findChildViewById(rootView, id);
            if (con1 == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.etAccount;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etBankName;
            EditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.etIfsc;
            EditText etIfsc = ViewBindings.findChildViewById(rootView, id);
            if (etIfsc == null) {
                break missingId;
            }

            id = R.id.etOTP;
            EditText etOTP = ViewBindings.findChildViewById(rootView, id);
            if (etOTP == null) {
                break missingId;
            }

            id = R.id.imgCrossIcon;
            ImageView imgCrossIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCrossIcon == null) {
                break missingId;
            }

            id = R.id.imgTraveller;
            TextView imgTraveller = ViewBindings.findChildViewById(rootView, id);
            if (imgTraveller == null) {
                break missingId;
            }

            id = R.id.rbFirst;
            RadioButton rbFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbFirst == null) {
                break missingId;
            }

            id = R.id.rbSecond;
            RadioButton rbSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbSecond == null) {
                break missingId;
            }

            id = R.id.secToolbar;
            RelativeLayout secToolbar = ViewBindings.findChildViewById(rootView, id);
            if (secToolbar == null) {
                break missingId;
            }

            id = R.id.tvOtp;
            TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvOtp == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new AccountAddEditPopsheetBinding((RelativeLayout) rootView, btnAdd, con1, div,
                    etAccount, etBankName, etIfsc, etOTP, imgCrossIcon, imgTraveller, rbFirst,
                    rbSecond, secToolbar, tvOtp);
        }
        // getResourceName turns the integer id into its full package, type and entry name so the
        // message is readable. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
