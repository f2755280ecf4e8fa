/*
 * Binds the otp_validate_view layout and exposes two buttons, a CardView, an OtpTextView from an
 * external library and a title text view. Both inflate overloads produce a detached root and
 * delegate to bind. bind resolves the five children in order and either returns a fully populated
 * binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * View binding for the otp_validate_view layout.
 */
public final class OtpValidateBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the given view to RelativeLayout, so another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatButton btnResend;

    @NonNull
    public final CardView otpCard;

    /**
     * The field otpView corresponds to the layout id otp_view, which is the constant bind uses for
     * this lookup.
     */
    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has confirmed that all five children are
     * present.
     */
    private OtpValidateBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnProceed,
            @NonNull AppCompatButton btnResend,
            @NonNull CardView otpCard,
            @NonNull OtpTextView otpView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.btnResend = btnResend;
        this.otpCard = otpCard;
        this.otpView = otpView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OtpValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the root and not the parent is returned and bound.
        // Attaching happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.otp_validate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpValidateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnProceed;
            AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnProceed);
            if (btnProceed != null) {
                id = R.id.btnResend;
                AppCompatButton btnResend = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnResend);
                if (btnResend != null) {
                    id = R.id.otpCard;
                    CardView otpCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.otpCard);
                    if (otpCard != null) {
                        id = R.id.otp_view;
                        OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(rootView, R.id.otp_view);
                        if (otpView != null) {
                            // title's id is taken from a different R class than the others. The
                            // lookup succeeds only if that constant equals the id on the title
                            // view in this layout.
                            id = com.karumi.dexter.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.title);
                            if (title != null) {
                                return new OtpValidateBinding((RelativeLayout) rootView, btnProceed, btnResend,
                                        otpCard, otpView, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, with otpCard missing, id is
        // R.id.otpCard, and otp_view and title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
