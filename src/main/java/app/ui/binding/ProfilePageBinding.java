/*
 * Binds the activity_profile_page_new layout, which holds seventeen required child views: a card,
 * three linear sections, twelve text views and a nested RelativeLayout. inflate builds the
 * hierarchy and passes its root to bind. bind resolves every child in a fixed order and only then
 * calls the private constructor, so every public field of any instance is non-null. A layout
 * missing any of these IDs cannot be bound at all, and the exception names the first absent ID in
 * lookup order.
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

import com.google.android.material.card.MaterialCardView;
import com.payment.blinkpe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfilePageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * menuQuickLink, secCall and secMsg are LinearLayout containers rather than text views; their
     * casts in bind depend on the layout declaring them that way.
     */
    @NonNull
    public final LinearLayout menuQuickLink;

    @NonNull
    public final LinearLayout secCall;

    @NonNull
    public final LinearLayout secMsg;

    @NonNull
    public final TextView tvAadhaarCard;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFirstCardTitle;

    @NonNull
    public final TextView tvKYC;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvPanCard;

    @NonNull
    public final TextView tvParentContact;

    @NonNull
    public final TextView tvParentName;

    @NonNull
    public final TextView tvParentRole;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final RelativeLayout viewBg;

    /**
     * All seventeen child parameters must arrive in the same order as the constructor call in
     * bind. Because twelve of them are TextView, a swapped pair still compiles and would, for
     * example, bind the tvEmail view to the tvMobile field.
     */
    private ProfilePageBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout menuQuickLink,
            @NonNull LinearLayout secCall, @NonNull LinearLayout secMsg,
            @NonNull TextView tvAadhaarCard, @NonNull TextView tvEmail,
            @NonNull TextView tvFirstCardTitle, @NonNull TextView tvKYC,
            @NonNull TextView tvMobile, @NonNull TextView tvPanCard,
            @NonNull TextView tvParentContact, @NonNull TextView tvParentName,
            @NonNull TextView tvParentRole, @NonNull TextView tvShopName,
            @NonNull TextView tvUserId, @NonNull TextView tvUserName,
            @NonNull RelativeLayout viewBg) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.menuQuickLink = menuQuickLink;
        this.secCall = secCall;
        this.secMsg = secMsg;
        this.tvAadhaarCard = tvAadhaarCard;
        this.tvEmail = tvEmail;
        this.tvFirstCardTitle = tvFirstCardTitle;
        this.tvKYC = tvKYC;
        this.tvMobile = tvMobile;
        this.tvPanCard = tvPanCard;
        this.tvParentContact = tvParentContact;
        this.tvParentName = tvParentName;
        this.tvParentRole = tvParentRole;
        this.tvShopName = tvShopName;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent here. If attachToParent is true, the root is added
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_profile_page_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookup order matters only for error reporting. If both tvKYC and viewBg were absent,
            // id would still hold R.id.tvKYC when the block is left, so only tvKYC is named.
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.menuQuickLink;
            LinearLayout menuQuickLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuQuickLink == null) {
                break missingId;
            }

            id = R.id.secCall;
            LinearLayout secCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secCall == null) {
                break missingId;
            }

            id = R.id.secMsg;
            LinearLayout secMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secMsg == null) {
                break missingId;
            }

            // From here on the lookups are cast to TextView. A view with one of these IDs but
            // another type would throw ClassCastException instead of reaching the missing-view
            // message.
            id = R.id.tvAadhaarCard;
            TextView tvAadhaarCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAadhaarCard == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFirstCardTitle;
            TextView tvFirstCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFirstCardTitle == null) {
                break missingId;
            }

            id = R.id.tvKYC;
            TextView tvKYC = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKYC == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvPanCard;
            TextView tvPanCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPanCard == null) {
                break missingId;
            }

            id = R.id.tvParentContact;
            TextView tvParentContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentContact == null) {
                break missingId;
            }

            id = R.id.tvParentName;
            TextView tvParentName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentName == null) {
                break missingId;
            }

            id = R.id.tvParentRole;
            TextView tvParentRole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentRole == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor call below means all seventeen
            // children were found.
            id = R.id.viewBg;
            RelativeLayout viewBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout. The arguments follow the
            // constructor's parameter order exactly.
            return new ProfilePageBinding((RelativeLayout) rootView, cardView, menuQuickLink,
                    secCall, secMsg, tvAadhaarCard, tvEmail, tvFirstCardTitle, tvKYC, tvMobile,
                    tvPanCard, tvParentContact, tvParentName, tvParentRole, tvShopName, tvUserId,
                    tvUserName, viewBg);
        }
        // Reached only through a break, with id holding the first ID that was not found.
        // getResourceName turns that ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
