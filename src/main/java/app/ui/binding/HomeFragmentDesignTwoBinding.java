/*
 * Binds a home layout with a LinearLayout root to 19 typed fields: images, text views, a list, a
 * carousel, a custom text view and a set of LinearLayout and RelativeLayout sections. bind
 * resolves each view by id in one fixed sequence and passes them all to the private constructor,
 * which fills final fields once. Both inflate overloads end in bind, so the first id missing from
 * the inflated layout aborts with an exception that names it, and a partly filled binding is never
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.MarqueeTextView;

import you.thiago.carouselview.CarouselView;

public final class HomeFragmentDesignTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout aeps;

    @NonNull
    public final ImageView bell;

    @NonNull
    public final LinearLayout cms;

    @NonNull
    public final TextView count;

    @NonNull
    public final LinearLayout dmt;

    @NonNull
    public final LinearLayout dth;

    @NonNull
    public final LinearLayout electricity;

    @NonNull
    public final LinearLayout fastTag;

    @NonNull
    public final RecyclerView homeList;

    @NonNull
    public final TextView logo;

    @NonNull
    public final LinearLayout mDmt;

    @NonNull
    public final LinearLayout matm;

    @NonNull
    public final LinearLayout mobile;

    @NonNull
    public final MarqueeTextView marquee;

    @NonNull
    public final LinearLayout news;

    @NonNull
    public final RelativeLayout notification;

    @NonNull
    public final ImageView qr;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CarouselView slider;

    @NonNull
    public final RelativeLayout topHead;

    /**
     * Arguments are positional and many share the LinearLayout type, so swapping two of them in
     * the call from bind would still compile while wiring a field to the wrong view. The parameter
     * order follows the field list, not the lookup order in bind.
     */
    private HomeFragmentDesignTwoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aeps, @NonNull ImageView bell, @NonNull LinearLayout cms,
            @NonNull TextView count, @NonNull LinearLayout dmt, @NonNull LinearLayout dth,
            @NonNull LinearLayout electricity, @NonNull LinearLayout fastTag,
            @NonNull RecyclerView homeList, @NonNull TextView logo,
            @NonNull LinearLayout mDmt, @NonNull LinearLayout matm, @NonNull LinearLayout mobile,
            @NonNull MarqueeTextView marquee, @NonNull LinearLayout news,
            @NonNull RelativeLayout notification, @NonNull ImageView qr, @NonNull CarouselView slider,
            @NonNull RelativeLayout topHead) {
        this.root = rootView;
        this.aeps = aeps;
        this.bell = bell;
        this.cms = cms;
        this.count = count;
        this.dmt = dmt;
        this.dth = dth;
        this.electricity = electricity;
        this.fastTag = fastTag;
        this.homeList = homeList;
        this.logo = logo;
        this.mDmt = mDmt;
        this.matm = matm;
        this.mobile = mobile;
        this.marquee = marquee;
        this.news = news;
        this.notification = notification;
        this.qr = qr;
        this.slider = slider;
        this.topHead = topHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same view that was handed to bind, so after inflate with attachToParent true
        // it is the child that was added to the parent.
        return root;
    }

    @NonNull
    public static HomeFragmentDesignTwoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id pointing at the view that
        // was not found. Of 19 lookups, only the first missing one is reported; the rest are not
        // attempted.
        missingId: {
            id = R.id.imgBell;
            // The lookup's generic return is cast at this assignment, so a view that exists under
            // imgBell but is not an ImageView throws ClassCastException here rather than yielding
            // null.
            ImageView bell = ViewBindings.findChildViewById(rootView, R.id.imgBell);
            if (bell == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            // A TextView is required under the id imgLogo, and the field logo holds it; the id
            // decides the lookup, the type decides the cast.
            TextView logo = ViewBindings.findChildViewById(rootView, R.id.imgLogo);
            if (logo == null) {
                break missingId;
            }

            id = R.id.imgQr;
            ImageView qr = ViewBindings.findChildViewById(rootView, R.id.imgQr);
            if (qr == null) {
                break missingId;
            }

            id = R.id.linearAeps;
            LinearLayout aeps = ViewBindings.findChildViewById(rootView, R.id.linearAeps);
            if (aeps == null) {
                break missingId;
            }

            id = R.id.linearCMS;
            LinearLayout cms = ViewBindings.findChildViewById(rootView, R.id.linearCMS);
            if (cms == null) {
                break missingId;
            }

            id = R.id.linearDTH;
            LinearLayout dth = ViewBindings.findChildViewById(rootView, R.id.linearDTH);
            if (dth == null) {
                break missingId;
            }

            id = R.id.linearDmt;
            LinearLayout dmt = ViewBindings.findChildViewById(rootView, R.id.linearDmt);
            if (dmt == null) {
                break missingId;
            }

            id = R.id.linearElectricity;
            LinearLayout electricity = ViewBindings.findChildViewById(rootView, R.id.linearElectricity);
            if (electricity == null) {
                break missingId;
            }

            id = R.id.linearFastTag;
            LinearLayout fastTag = ViewBindings.findChildViewById(rootView, R.id.linearFastTag);
            if (fastTag == null) {
                break missingId;
            }

            id = R.id.linearMDmt;
            LinearLayout mDmt = ViewBindings.findChildViewById(rootView, R.id.linearMDmt);
            if (mDmt == null) {
                break missingId;
            }

            id = R.id.linearMatm;
            LinearLayout matm = ViewBindings.findChildViewById(rootView, R.id.linearMatm);
            if (matm == null) {
                break missingId;
            }

            id = R.id.linearMobile;
            LinearLayout mobile = ViewBindings.findChildViewById(rootView, R.id.linearMobile);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.rvHome;
            RecyclerView homeList = ViewBindings.findChildViewById(rootView, R.id.rvHome);
            if (homeList == null) {
                break missingId;
            }

            id = R.id.rvSlider;
            // The view under rvSlider must be a CarouselView from the carousel library; any other
            // class fails the cast at this assignment.
            CarouselView slider = ViewBindings.findChildViewById(rootView, R.id.rvSlider);
            if (slider == null) {
                break missingId;
            }

            id = R.id.secNews;
            LinearLayout news = ViewBindings.findChildViewById(rootView, R.id.secNews);
            if (news == null) {
                break missingId;
            }

            id = R.id.secNoti;
            RelativeLayout notification = ViewBindings.findChildViewById(rootView, R.id.secNoti);
            if (notification == null) {
                break missingId;
            }

            id = R.id.topHead;
            RelativeLayout topHead = ViewBindings.findChildViewById(rootView, R.id.topHead);
            if (topHead == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView count = ViewBindings.findChildViewById(rootView, R.id.tvCount);
            if (count == null) {
                break missingId;
            }

            id = R.id.tvMarquee;
            // The view under tvMarquee must be a MarqueeTextView or a subclass, so a plain
            // TextView under this id fails here.
            MarqueeTextView marquee = ViewBindings.findChildViewById(rootView, R.id.tvMarquee);
            if (marquee == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded, so every field is non-null as its
            // annotation states. A root that is not a LinearLayout fails this cast.
            return new HomeFragmentDesignTwoBinding((LinearLayout) rootView, aeps, bell, cms,
                    count, dmt, dth, electricity, fastTag, homeList, logo, mDmt, matm, mobile,
                    marquee, news, notification, qr, slider, topHead);
        }
        // getResourceName gives the full package:type/entry form, for example a message ending in
        // id/tvMarquee when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeFragmentDesignTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentDesignTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Adding the view here keeps a single
        // attach path, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.home_fragment_design_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
