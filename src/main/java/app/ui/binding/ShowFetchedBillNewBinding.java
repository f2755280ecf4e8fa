/*
 * Binds a bill payment layout with a RelativeLayout root to 15 typed fields: text inputs for
 * amount, PIN, name and due date, images, a card, a divider, a button and layout sections. bind
 * searches for each view by id in a fixed order and passes the results to the private constructor,
 * which assigns each final field once. If any id is absent, the first one in that order is
 * reported through a NullPointerException. Both inflate overloads finish in bind after an optional
 * manual attach to the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.blinkpe.R;

public final class ShowFetchedBillNewBinding implements ViewBinding {
    @NonNull
    public final ImageView backIcon;

    /**
     * Declared as plain EditText, so any EditText subclass under etAmount binds here, while the
     * fields typed TextInputEditText require that exact class or a subclass.
     */
    @NonNull
    public final EditText amount;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final EditText tpin;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView cylinderImage;

    @NonNull
    public final TextInputEditText dueDate;

    /**
     * Typed as View, so whatever widget sits under div3 is accepted without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextView generatePin;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final AppCompatButton proceedButton;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView providerImage;

    @NonNull
    public final TextInputLayout usernameLayout;

    /**
     * bind passes the views positionally. The five ImageView, EditText and TextInputEditText
     * groups each contain same-typed neighbours, and a swap between them would compile but
     * misbind.
     */
    private ShowFetchedBillNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backIcon, @NonNull EditText amount,
            @NonNull LinearLayout amountLayout, @NonNull CardView card, @NonNull EditText tpin,
            @NonNull TextView title, @NonNull ImageView cylinderImage,
            @NonNull TextInputEditText dueDate, @NonNull View divider,
            @NonNull TextInputEditText name, @NonNull TextView generatePin,
            @NonNull LinearLayout inputContainer, @NonNull AppCompatButton proceedButton,
            @NonNull ImageView providerImage, @NonNull TextInputLayout usernameLayout) {
        this.root = rootView;
        this.backIcon = backIcon;
        this.amount = amount;
        this.amountLayout = amountLayout;
        this.card = card;
        this.tpin = tpin;
        this.title = title;
        this.cylinderImage = cylinderImage;
        this.dueDate = dueDate;
        this.divider = divider;
        this.name = name;
        this.generatePin = generatePin;
        this.inputContainer = inputContainer;
        this.proceedButton = proceedButton;
        this.providerImage = providerImage;
        this.usernameLayout = usernameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowFetchedBillNewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when one returns null the break leaves id on that
        // view. With etAmount and etTPin both absent, the message names etAmount.
        missingId: {
            id = R.id.btnProceed;
            // The lookup's generic result is cast at this assignment, so a view under btnProceed
            // that is not an AppCompatButton throws ClassCastException rather than producing null.
            AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, R.id.btnProceed);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.div3;
            View divider = ViewBindings.findChildViewById(rootView, R.id.div3);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etAmount;
            EditText amount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
            if (amount == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText name = ViewBindings.findChildViewById(rootView, R.id.etName);
            if (name == null) {
                break missingId;
            }

            id = R.id.etTPin;
            // The PIN field is declared as EditText, so a TextInputEditText placed under etTPin
            // also satisfies this lookup.
            EditText tpin = ViewBindings.findChildViewById(rootView, R.id.etTPin);
            if (tpin == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.icBack);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.imgCard;
            CardView card = ViewBindings.findChildViewById(rootView, R.id.imgCard);
            if (card == null) {
                break missingId;
            }

            id = R.id.imgPre;
            ImageView cylinderImage = ViewBindings.findChildViewById(rootView, R.id.imgPre);
            if (cylinderImage == null) {
                break missingId;
            }

            id = R.id.imgProvider;
            ImageView providerImage = ViewBindings.findChildViewById(rootView, R.id.imgProvider);
            if (providerImage == null) {
                break missingId;
            }

            id = R.id.inputCon;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, R.id.inputCon);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.layoutAmount;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, R.id.layoutAmount);
            if (amountLayout == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvDueDate;
            // Despite its tv prefix, the view under tvDueDate must be a TextInputEditText or the
            // assignment fails its cast.
            TextInputEditText dueDate = ViewBindings.findChildViewById(rootView, R.id.tvDueDate);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.tvGenPin;
            TextView generatePin = ViewBindings.findChildViewById(rootView, R.id.tvGenPin);
            if (generatePin == null) {
                break missingId;
            }

            id = R.id.usernameLayout;
            // The wrapper layout is bound separately from name, so changes such as error text go
            // through this field and text through name.
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, R.id.usernameLayout);
            if (usernameLayout == null) {
                break missingId;
            }

            // Reached only after all 15 lookups succeeded. A root that is not a RelativeLayout
            // fails this cast.
            return new ShowFetchedBillNewBinding((RelativeLayout) rootView, backIcon, amount,
                    amountLayout, card, tpin, title, cylinderImage, dueDate, divider, name,
                    generatePin, inputContainer, proceedButton, providerImage, usernameLayout);
        }
        // getResourceName returns package:type/entry, so a missing tvGenPin shows up as a message
        // ending in id/tvGenPin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShowFetchedBillNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowFetchedBillNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is left to the addView below,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.show_fetched_bill_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
