/*
 * Binds the activity_pdmttransaction layout, rooted in a RelativeLayout, to final typed fields for
 * twenty-four child views. These include text inputs, two radio groups, several radio buttons and
 * a set of containers and labels. Both inflate overloads build the tree and pass its root to bind,
 * which resolves every child in declaration order. bind then either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. No field can be reassigned,
 * so a new binding is needed for each inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

public final class PdmtTransactionBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatButton btnSendOtp;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View div3;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etOtp;

    @NonNull
    public final EditText etTPin;

    @NonNull
    public final LinearLayout inputCon;

    @NonNull
    public final LinearLayout layoutAmount;

    /**
     * lbl3 and lbl4 are typed as plain View, although their names suggest labels. Setting text on
     * them needs a cast to whatever class the layout actually uses.
     */
    @NonNull
    public final View lbl3;

    @NonNull
    public final View lbl4;

    @NonNull
    public final LinearLayout linearAmount;

    @NonNull
    public final LinearLayout linearOTP;

    @NonNull
    public final LinearLayout linearTpin;

    @NonNull
    public final TextView mTvWalletBalance;

    /**
     * A pair of radio buttons that is separate from radiobuttonImps and radiobuttonNeft. Which
     * RadioGroup, if any, each button sits in is set by the layout, not by this class.
     */
    @NonNull
    public final RadioButton pdmtImps;

    @NonNull
    public final RadioButton pdmtNEFT;

    /**
     * radioGroup and radioTransactions are two distinct groups. A RadioGroup keeps single
     * selection only among its own child buttons, so choices in one do not clear the other.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioGroup radioTransactions;

    /**
     * Looked up with the layout id radiobutton_imps. The field name is the camel-case form of that
     * id, so search the layout for the underscore spelling.
     */
    @NonNull
    public final RadioButton radiobuttonImps;

    @NonNull
    public final RadioButton radiobuttonNeft;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvGenPin;

    /**
     * Private so that only bind can create instances, after confirming all twenty-four views
     * exist. The arguments follow the same order as the fields and the lookups.
     */
    private PdmtTransactionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnProceed,
            @NonNull AppCompatButton btnSendOtp, @NonNull View div3, @NonNull EditText etAmount,
            @NonNull EditText etOtp, @NonNull EditText etTPin, @NonNull LinearLayout inputCon,
            @NonNull LinearLayout layoutAmount, @NonNull View lbl3, @NonNull View lbl4, @NonNull LinearLayout linearAmount,
            @NonNull LinearLayout linearOTP, @NonNull LinearLayout linearTpin, @NonNull TextView mTvWalletBalance,
            @NonNull RadioButton pdmtImps, @NonNull RadioButton pdmtNEFT, @NonNull RadioGroup radioGroup,
            @NonNull RadioGroup radioTransactions, @NonNull RadioButton radiobuttonImps,
            @NonNull RadioButton radiobuttonNeft, @NonNull TextView toolbarTitle, @NonNull RelativeLayout top,
            @NonNull TextView tvDetail, @NonNull TextView tvGenPin) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.btnSendOtp = btnSendOtp;
        this.div3 = div3;
        this.etAmount = etAmount;
        this.etOtp = etOtp;
        this.etTPin = etTPin;
        this.inputCon = inputCon;
        this.layoutAmount = layoutAmount;
        this.lbl3 = lbl3;
        this.lbl4 = lbl4;
        this.linearAmount = linearAmount;
        this.linearOTP = linearOTP;
        this.linearTpin = linearTpin;
        this.mTvWalletBalance = mTvWalletBalance;
        this.pdmtImps = pdmtImps;
        this.pdmtNEFT = pdmtNEFT;
        this.radioGroup = radioGroup;
        this.radioTransactions = radioTransactions;
        this.radiobuttonImps = radiobuttonImps;
        this.radiobuttonNeft = radiobuttonNeft;
        this.toolbarTitle = toolbarTitle;
        this.top = top;
        this.tvDetail = tvDetail;
        this.tvGenPin = tvGenPin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdmtTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false. The root is therefore left unattached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdmtTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root for
        // bind rather than the parent. When a parent is given, it still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.activity_pdmttransaction, parent, false);
        // A true attachToRoot requires a non-null parent, since addView is called on it directly.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdmtTransactionBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. Because it is declared outside the labeled block,
        // the failing id remains available after a break.
        int id;
        missingId: {
            // Each step assigns id, searches rootView's descendants, and breaks on null. Example:
            // with btnProceed present but btnSendOtp missing, the loop stops at the second step
            // and the error names btnSendOtp. The remaining twenty-two views are not checked.
            id = R.id.btnProceed;
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btnSendOtp;
            AppCompatButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnSendOtp == null) {
                break missingId;
            }

            id = R.id.div3;
            View div3 = ViewBindings.findChildViewById(rootView, id);
            if (div3 == null) {
                break missingId;
            }

            id = R.id.etAmount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etOtp;
            EditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.etTPin;
            EditText etTPin = ViewBindings.findChildViewById(rootView, id);
            if (etTPin == null) {
                break missingId;
            }

            id = R.id.inputCon;
            LinearLayout inputCon = ViewBindings.findChildViewById(rootView, id);
            if (inputCon == null) {
                break missingId;
            }

            id = R.id.layoutAmount;
            LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmount == null) {
                break missingId;
            }

            id = R.id.lbl3;
            View lbl3 = ViewBindings.findChildViewById(rootView, id);
            if (lbl3 == null) {
                break missingId;
            }

            id = R.id.lbl4;
            View lbl4 = ViewBindings.findChildViewById(rootView, id);
            if (lbl4 == null) {
                break missingId;
            }

            id = R.id.linearAmount;
            LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
            if (linearAmount == null) {
                break missingId;
            }

            id = R.id.linearOTP;
            LinearLayout linearOTP = ViewBindings.findChildViewById(rootView, id);
            if (linearOTP == null) {
                break missingId;
            }

            id = R.id.linearTpin;
            LinearLayout linearTpin = ViewBindings.findChildViewById(rootView, id);
            if (linearTpin == null) {
                break missingId;
            }

            id = R.id.mTvWalletBalance;
            TextView mTvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (mTvWalletBalance == null) {
                break missingId;
            }

            id = R.id.pdmtImps;
            RadioButton pdmtImps = ViewBindings.findChildViewById(rootView, id);
            if (pdmtImps == null) {
                break missingId;
            }

            id = R.id.pdmtNEFT;
            RadioButton pdmtNEFT = ViewBindings.findChildViewById(rootView, id);
            if (pdmtNEFT == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioTransactions;
            RadioGroup radioTransactions = ViewBindings.findChildViewById(rootView, id);
            if (radioTransactions == null) {
                break missingId;
            }

            id = R.id.radiobutton_imps;
            RadioButton radiobuttonImps = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonImps == null) {
                break missingId;
            }

            // Looked up with the layout id radiobutton_neft, stored in the camel-case field
            // radiobuttonNeft.
            id = R.id.radiobutton_neft;
            RadioButton radiobuttonNeft = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonNeft == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvGenPin;
            TextView tvGenPin = ViewBindings.findChildViewById(rootView, id);
            if (tvGenPin == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast requires the root to
            // be a RelativeLayout and throws ClassCastException otherwise.
            return new PdmtTransactionBinding((RelativeLayout) rootView, btnProceed, btnSendOtp,
                    div3, etAmount, etOtp, etTPin, inputCon, layoutAmount, lbl3, lbl4, linearAmount,
                    linearOTP, linearTpin, mTvWalletBalance, pdmtImps, pdmtNEFT, radioGroup,
                    radioTransactions, radiobuttonImps, radiobuttonNeft, toolbarTitle, top,
                    tvDetail, tvGenPin);
        }
        // Resolves the failing integer id to its full resource name for the message. An id unknown
        // to these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
