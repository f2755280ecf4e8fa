/*
 * Gives typed access to the login_design_two layout, whose root must be a LinearLayout. inflate
 * builds the tree and passes it to bind. bind finds fifteen child views by ID in declaration
 * order, stops at the first one missing and throws. Only when all fifteen are found does it call
 * the private constructor, so every public field of a returned instance is non-null. Callers reach
 * the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginDesignTwoBinding implements ViewBinding {
    /**
     * Returned by getRoot; kept private so callers reach the root only through that method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final ConstraintLayout clSocial;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUser;

    @NonNull
    public final ImageView imgPass;

    /**
     * The four AppCompatImageView fields require the inflated objects to be AppCompatImageView
     * instances, which bind checks by casting.
     */
    @NonNull
    public final AppCompatImageView ivFacebook;

    @NonNull
    public final AppCompatImageView ivInsta;

    @NonNull
    public final AppCompatImageView ivLinkdin;

    @NonNull
    public final AppCompatImageView ivYoutube;

    /**
     * A LinearLayout child found under the ID secPolicy, separate from the LinearLayout root.
     */
    @NonNull
    public final LinearLayout secPolicy;

    @NonNull
    public final AppCompatTextView tvFollow;

    @NonNull
    public final TextView tvForgot;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvSignup;

    /**
     * Private so that instances come only from bind once every lookup has succeeded; the parameter
     * order must match the argument order of bind's final call.
     */
    private LoginDesignTwoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
            @NonNull CheckBox check, @NonNull ConstraintLayout clSocial,
            @NonNull EditText etPassword, @NonNull EditText etUser, @NonNull ImageView imgPass,
            @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivInsta,
            @NonNull AppCompatImageView ivLinkdin, @NonNull AppCompatImageView ivYoutube,
            @NonNull LinearLayout secPolicy, @NonNull AppCompatTextView tvFollow,
            @NonNull TextView tvForgot, @NonNull TextView tvLink, @NonNull TextView tvSignup) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.check = check;
        this.clSocial = clSocial;
        this.etPassword = etPassword;
        this.etUser = etUser;
        this.imgPass = imgPass;
        this.ivFacebook = ivFacebook;
        this.ivInsta = ivInsta;
        this.ivLinkdin = ivLinkdin;
        this.ivYoutube = ivYoutube;
        this.secPolicy = secPolicy;
        this.tvFollow = tvFollow;
        this.tvForgot = tvForgot;
        this.tvLink = tvLink;
        this.tvSignup = tvSignup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginDesignTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place getRoot() into a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginDesignTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent provide layout parameters without adding the
        // root yet; the add happens below only when asked.
        View root = inflater.inflate(R.layout.login_design_two, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDesignTwoBinding bind(@NonNull View rootView) {
        // Look up every required child view; the first missing one ends the lookup with an error.
        int id;
        // Each failed lookup breaks to the code after this labelled block, leaving id set to the
        // ID just tried, which becomes the error message. Since the lookups stop at the first gap,
        // a layout lacking both check and tvSignup reports only check.
        missingId: {
            id = R.id.btnLogin;
            AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.check;
            CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.clSocial;
            ConstraintLayout clSocial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSocial == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etUser;
            EditText etUser = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUser == null) {
                break missingId;
            }

            id = R.id.imgPass;
            ImageView imgPass = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPass == null) {
                break missingId;
            }

            id = R.id.ivFacebook;
            // If the view under ivFacebook is a plain ImageView rather than an AppCompatImageView,
            // this cast throws ClassCastException instead of the missing-view error below.
            AppCompatImageView ivFacebook = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.ivInsta;
            AppCompatImageView ivInsta = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsta == null) {
                break missingId;
            }

            id = R.id.ivLinkdin;
            AppCompatImageView ivLinkdin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLinkdin == null) {
                break missingId;
            }

            id = R.id.ivYoutube;
            AppCompatImageView ivYoutube = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }

            id = R.id.secPolicy;
            LinearLayout secPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secPolicy == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            AppCompatTextView tvFollow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvForgot;
            TextView tvForgot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForgot == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvSignup;
            TextView tvSignup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignup == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups returned a view; casting the root also needs
            // the passed view to be a LinearLayout.
            return new LoginDesignTwoBinding((LinearLayout) rootView, btnLogin, check, clSocial,
                    etPassword, etUser, imgPass, ivFacebook, ivInsta, ivLinkdin, ivYoutube,
                    secPolicy, tvFollow, tvForgot, tvLink, tvSignup);
        }
        // getResourceName yields the package:type/entry form, so a missing etUser produces a
        // message ending in id/etUser.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
