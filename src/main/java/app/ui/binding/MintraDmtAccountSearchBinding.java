/*
 * Binds an account search form with a RelativeLayout root to 11 typed fields: a Lottie animation,
 * four Material text inputs, a proceed button, text views and layout sections. bind looks up each
 * view by id in a fixed order, and the first null result stops the search and throws with that
 * id's resource name. The private constructor only stores the found views, and both inflate
 * overloads inflate detached, optionally attach, then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.blinkpe.R;

public final class MintraDmtAccountSearchBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView anim;

    @NonNull
    public final TextView bankDetail;

    /**
     * This field is found under the id inputCon. Failure messages name ids rather than fields, so
     * map a reported id back to its field through bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final TextInputEditText etPincode;

    /**
     * This button is found under the id btnProceed.
     */
    @NonNull
    public final AppCompatButton proceedButton;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout secDetails;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Every parameter is already non-null when bind calls this constructor, because bind returns
     * early through the exception for any missing view. A swap between the two TextView or the
     * four TextInputEditText arguments would compile and misbind.
     */
    private MintraDmtAccountSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView anim, @NonNull TextView bankDetail,
            @NonNull LinearLayout container,
            @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
            @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPincode,
            @NonNull AppCompatButton proceedButton, @NonNull LinearLayout secDetails,
            @NonNull RelativeLayout top, @NonNull TextView toolbarTitle) {
        this.root = rootView;
        this.anim = anim;
        this.bankDetail = bankDetail;
        this.container = container;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobile = etMobile;
        this.etPincode = etPincode;
        this.proceedButton = proceedButton;
        this.secDetails = secDetails;
        this.top = top;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MintraDmtAccountSearchBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched for, so after a break it names the missing one. If
        // etMobile and etPincode were both missing, only etMobile, checked first, would appear in
        // the message.
        missingId: {
            id = R.id.anim;
            // The generic result is cast at this assignment, so a view under anim of another class
            // throws ClassCastException instead of breaking out.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, R.id.anim);
            if (anim == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, R.id.btnProceed);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, R.id.etFirstName);
            if (etFirstName == null) {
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

            id = R.id.etPincode;
            TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, R.id.etPincode);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.inputCon;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.inputCon);
            if (container == null) {
                break missingId;
            }

            id = R.id.secDetails;
            LinearLayout secDetails = ViewBindings.findChildViewById(rootView, R.id.secDetails);
            if (secDetails == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.top);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvBankDetail;
            TextView bankDetail = ViewBindings.findChildViewById(rootView, R.id.tvBankDetail);
            if (bankDetail == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, which getRoot relies on
            // for its return type.
            return new MintraDmtAccountSearchBinding((RelativeLayout) rootView, anim, bankDetail,
                    container, etFirstName, etLastName, etMobile, etPincode, proceedButton,
                    secDetails, top, toolbarTitle);
        }
        // This line is reached only through a break, so id always holds a real resource id that
        // was searched for and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MintraDmtAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root receives no parent-derived layout params and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MintraDmtAccountSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment happens through addView, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.mintra_dmt_account_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
