/*
 * Binds the views of the dmt_account_search layout, a RelativeLayout root holding an animation, a
 * proceed button, a device card, several text input layouts and edit texts, a container, a resend
 * text and three text views, to public final fields. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then call bind. bind looks the children up one by
 * one in a fixed order and builds the binding only if every one is found. If one is missing it
 * throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.blinkpe.R;

/** ViewBinding for {@code res/layout/dmt_account_search.xml}. */
public final class DmtAccountSearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. It is the view passed to bind, obtained by
     * a cast rather than by an id lookup.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatButton proceedButton;

    @NonNull
    public final CardView deviceCard;

    /**
     * Holds the TextInputLayout with id etAadhaar. aadhaarNumberInput holds the edit text with id
     * etAadhaarNo.
     */
    @NonNull
    public final TextInputLayout aadhaarLayout;

    @NonNull
    public final TextInputEditText aadhaarNumberInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText mobileInput;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText otpInput;

    @NonNull
    public final TextInputEditText pinCodeInput;

    /**
     * Holds the LinearLayout with id inputCon.
     */
    @NonNull
    public final LinearLayout inputContainer;

    /**
     * The TextInputLayouts with ids lNameCon, lPinCode, nameCon and otpCon are held, in that
     * order, by lastNameLayout, pinCodeLayout, nameLayout and otpLayout.
     */
    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout pinCodeLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout otpLayout;

    @NonNull
    public final AppCompatTextView resendText;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Holds the RelativeLayout with id top. Its id constant is taken from a library's R class; see
     * bind.
     */
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView bankDetailText;

    @NonNull
    public final TextView deviceText;

    /**
     * Views arrive in the order bind passes them. Many parameters share a type: six
     * TextInputEditText, five TextInputLayout, three TextView and two RelativeLayout. A swapped
     * pair therefore still compiles and silently binds a field to the wrong view.
     */
    private DmtAccountSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView anim, @NonNull AppCompatButton btnProceed,
            @NonNull CardView cardDevice,
            @NonNull TextInputLayout etAadhaar,
            @NonNull TextInputEditText etAadhaarNo,
            @NonNull TextInputEditText etLastName,
            @NonNull TextInputEditText etMobile,
            @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etOTP,
            @NonNull TextInputEditText etPinCodeDMT,
            @NonNull LinearLayout inputCon, @NonNull TextInputLayout lNameCon,
            @NonNull TextInputLayout lPinCode,
            @NonNull TextInputLayout nameCon,
            @NonNull TextInputLayout otpCon,
            @NonNull AppCompatTextView resendTxt, @NonNull TextView toolbarTitle,
            @NonNull RelativeLayout top,
            @NonNull TextView tvBankDetail,
            @NonNull TextView tvDevice) {
        rootLayout = rootView;
        animation = anim;
        proceedButton = btnProceed;
        deviceCard = cardDevice;
        aadhaarLayout = etAadhaar;
        aadhaarNumberInput = etAadhaarNo;
        lastNameInput = etLastName;
        mobileInput = etMobile;
        nameInput = etName;
        otpInput = etOTP;
        pinCodeInput = etPinCodeDMT;
        inputContainer = inputCon;
        lastNameLayout = lNameCon;
        pinCodeLayout = lPinCode;
        nameLayout = nameCon;
        otpLayout = otpCon;
        resendText = resendTxt;
        // The qualifier is needed because the parameter toolbarTitle shadows the field of the same
        // name.
        this.toolbarTitle = toolbarTitle;
        topLayout = top;
        bankDetailText = tvBankDetail;
        deviceText = tvDevice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view bind received, the top of the bound hierarchy.
        return rootLayout;
    }

    @NonNull
    public static DmtAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given. LayoutInflater then has nothing to resolve the root's layout_*
        // attributes against, and the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DmtAccountSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. parent only supplies layout params here.
        View root = inflater.inflate(R.layout.dmt_account_search, parent, false);
        if (attachToParent) {
            // Attaching is done separately. With attachToParent true, parent must be non-null, or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DmtAccountSearchBinding bind(@NonNull View rootView) {
        // Holds the resource id of the lookup in progress. It is set before each lookup so that,
        // after a break, it names the view that was not found.
        int id;
        // A missing view breaks out of this labeled block to the error path below, skipping the
        // constructor. The block itself ends in return, so it can never fall through.
        missingId: {
            id = R.id.anim;
            // findChildViewById returns null when no view carries the id. Its generic result is
            // cast to the declared type, so a view of another class under this id throws
            // ClassCastException instead. Lookups stop at the first null: if both btnProceed and
            // tvDevice were absent, only btnProceed is reported.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, R.id.anim);
            if (anim == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, R.id.btnProceed);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.cardDevice;
            CardView cardDevice = ViewBindings.findChildViewById(rootView, R.id.cardDevice);
            if (cardDevice == null) {
                break missingId;
            }

            id = R.id.etAadhaar;
            TextInputLayout etAadhaar = ViewBindings.findChildViewById(rootView, R.id.etAadhaar);
            if (etAadhaar == null) {
                break missingId;
            }

            id = R.id.etAadhaarNo;
            TextInputEditText etAadhaarNo = ViewBindings.findChildViewById(rootView, R.id.etAadhaarNo);
            if (etAadhaarNo == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, R.id.etLastName);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etMobile;
            TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, R.id.etMobile);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, R.id.etName);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etOTP;
            TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, R.id.etOTP);
            if (etOTP == null) {
                break missingId;
            }

            id = R.id.etPinCodeDMT;
            TextInputEditText etPinCodeDMT = ViewBindings.findChildViewById(rootView, R.id.etPinCodeDMT);
            if (etPinCodeDMT == null) {
                break missingId;
            }

            id = R.id.inputCon;
            LinearLayout inputCon = ViewBindings.findChildViewById(rootView, R.id.inputCon);
            if (inputCon == null) {
                break missingId;
            }

            id = R.id.lNameCon;
            TextInputLayout lNameCon = ViewBindings.findChildViewById(rootView, R.id.lNameCon);
            if (lNameCon == null) {
                break missingId;
            }

            id = R.id.lPinCode;
            TextInputLayout lPinCode = ViewBindings.findChildViewById(rootView, R.id.lPinCode);
            if (lPinCode == null) {
                break missingId;
            }

            id = R.id.nameCon;
            TextInputLayout nameCon = ViewBindings.findChildViewById(rootView, R.id.nameCon);
            if (nameCon == null) {
                break missingId;
            }

            id = R.id.otpCon;
            TextInputLayout otpCon = ViewBindings.findChildViewById(rootView, R.id.otpCon);
            if (otpCon == null) {
                break missingId;
            }

            id = R.id.resendTxt;
            AppCompatTextView resendTxt = ViewBindings.findChildViewById(rootView, R.id.resendTxt);
            if (resendTxt == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Here id and the lookup both use the same library R constant, so a failure is still
            // reported under that id's name.
            id = com.karumi.dexter.R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.top);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvBankDetail;
            TextView tvBankDetail = ViewBindings.findChildViewById(rootView, R.id.tvBankDetail);
            if (tvBankDetail == null) {
                break missingId;
            }

            id = R.id.tvDevice;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, R.id.tvDevice);
            if (tvDevice == null) {
                break missingId;
            }

            // Runs only after all twenty lookups succeed. The cast requires the layout root to be
            // a RelativeLayout; any other root throws ClassCastException here.
            return new DmtAccountSearchBinding((RelativeLayout) rootView, anim, btnProceed, cardDevice, etAadhaar, etAadhaarNo, etLastName, etMobile, etName, etOTP, etPinCodeDMT, inputCon, lNameCon, lPinCode, nameCon, otpCon, resendTxt, toolbarTitle, top, tvBankDetail, tvDevice);
        }

        // getResourceName turns the numeric id into its package:type/entry name. If anim were
        // missing, the name would end in id/anim.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, thrown from bind
        // and so from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
