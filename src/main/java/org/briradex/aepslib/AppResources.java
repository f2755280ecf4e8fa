/*
 * Copies selected entries of the generated R class into plain int fields, with one nested class
 * per resource kind. Callers can then name a layout, view id, drawable, color, style, string or
 * animation through a single holder. Nothing is computed or checked: each nested class fills its
 * fields from R when that nested class is first used, independently of the others.
 */
package org.briradex.aepslib;

/**
 * Resource ids of the library's screens, by kind. Each field is the id aapt gives the resource of
 * the same name (the values of org.briradex.aepslib.R).
 */
public class AppResources {

    /**
     * Each name must match an existing layout file exactly, because a reference to R.layout stops
     * compiling once that layout is renamed or removed.
     */
    public static class LayoutRes {
        /**
         * When R's fields are not compile-time constants, as in an Android library module, neither
         * is this copy. It then cannot be a switch case label, though an if chain on the value
         * works.
         */
        public static final int activity_aadhaar_validationbio = R.layout.activity_aadhaar_validationbio;
        public static final int activity_aadhaarpay_bankselection = R.layout.activity_aadhaarpay_bankselection;
        public static final int activity_aadharpay_recepit = R.layout.activity_aadharpay_recepit;
        public static final int activity_account_input = R.layout.activity_account_input;
        public static final int activity_airtel_aeps_be_receipt = R.layout.activity_airtel_aeps_be_receipt;
        public static final int activity_airtel_aeps_cw_receipt = R.layout.activity_airtel_aeps_cw_receipt;
        public static final int activity_airtelbalanceinquiryactivity = R.layout.activity_airtelbalanceinquiryactivity;
        public static final int activity_airtelcashwithdrawlactivity = R.layout.activity_airtelcashwithdrawlactivity;
        public static final int activity_capture_ekyc_b_iometric = R.layout.activity_capture_ekyc_b_iometric;
        public static final int activity_customer_registration = R.layout.activity_customer_registration;
        public static final int activity_icici_cash_deposite_otp = R.layout.activity_icici_cash_deposite_otp;
        public static final int change_pass_dialog2 = R.layout.change_pass_dialog2;
        /**
         * R.layout does not distinguish between an activity layout and one inflated into a Dialog,
         * so both kinds sit in this one list.
         */
        public static final int confirmation_dialog = R.layout.confirmation_dialog;
        public static final int consent_dialog = R.layout.consent_dialog;
        public static final int top_banks_view = R.layout.top_banks_view;
    }

    /**
     * View ids share one namespace across all layouts. A name declared in several layouts, such as
     * logo_appHeader, has a single value here, and findViewById returns whichever view with that
     * id the searched hierarchy holds.
     */
    public static class IdRes {
        /**
         * Entries run in name order ignoring case, which makes a missing or doubled name easy to
         * spot when adding one.
         */
        public static final int AadharNumberEditText = R.id.AadharNumberEditText;
        /**
         * A suffixed variant of a name is its own id, declared wherever its layout declares it,
         * and is unrelated to the unsuffixed one.
         */
        public static final int AadharNumberEditText_airtel = R.id.AadharNumberEditText_airtel;
        public static final int account_edit = R.id.account_edit;
        /**
         * The five addDenomination ids are separate resources and nothing groups them, so code
         * that walks them must name each field.
         */
        public static final int addDenomination1 = R.id.addDenomination1;
        public static final int addDenomination2 = R.id.addDenomination2;
        public static final int addDenomination3 = R.id.addDenomination3;
        public static final int addDenomination4 = R.id.addDenomination4;
        public static final int addDenomination5 = R.id.addDenomination5;
        public static final int AdharNumberTextView = R.id.AdharNumberTextView;
        public static final int AepsTypeLogo = R.id.AepsTypeLogo;
        public static final int AgentIdTextView = R.id.AgentIdTextView;
        public static final int ammount_edit = R.id.ammount_edit;
        public static final int BalanceTextView = R.id.BalanceTextView;
        public static final int BankLayout = R.id.BankLayout;
        public static final int BankNameTextView = R.id.BankNameTextView;
        public static final int BankNameTextView_airtel = R.id.BankNameTextView_airtel;
        public static final int BCLocationTextView = R.id.BCLocationTextView;
        public static final int BCNameTextView = R.id.BCNameTextView;
        public static final int btn_airtel_text = R.id.btn_airtel_text;
        public static final int btn_cash_submit_airtel = R.id.btn_cash_submit_airtel;
        public static final int btn_dones = R.id.btn_dones;
        public static final int btn_five = R.id.btn_five;
        public static final int btn_four = R.id.btn_four;
        public static final int btn_inquiry_submit_airtel = R.id.btn_inquiry_submit_airtel;
        public static final int btn_no = R.id.btn_no;
        /**
         * As with addDenomination, nothing guarantees a fixed step between btn_one and btn_five,
         * so a value cannot be derived from a position.
         */
        public static final int btn_one = R.id.btn_one;
        public static final int btn_proceed = R.id.btn_proceed;
        public static final int btn_scan_cashdeposite = R.id.btn_scan_cashdeposite;
        public static final int btn_submit_aadhar = R.id.btn_submit_aadhar;
        public static final int btn_three = R.id.btn_three;
        public static final int btn_two = R.id.btn_two;
        public static final int btn_valid_verify = R.id.btn_valid_verify;
        public static final int btn_verify = R.id.btn_verify;
        public static final int btn_yes = R.id.btn_yes;
        public static final int btnshare = R.id.btnshare;
        /**
         * buttonColor1 to buttonColor5 are likewise five independent ints that must each be
         * referenced by name.
         */
        public static final int buttonColor1 = R.id.buttonColor1;
        public static final int buttonColor2 = R.id.buttonColor2;
        public static final int buttonColor3 = R.id.buttonColor3;
        public static final int buttonColor4 = R.id.buttonColor4;
        public static final int buttonColor5 = R.id.buttonColor5;
        public static final int consentPermission = R.id.consentPermission;
        public static final int consentPermission_var = R.id.consentPermission_var;
        public static final int consentSubmitButton = R.id.consentSubmitButton;
        public static final int cross = R.id.cross;
        public static final int edit_amount = R.id.edit_amount;
        public static final int edit_amount_airtel = R.id.edit_amount_airtel;
        public static final int edit_mobile = R.id.edit_mobile;
        public static final int edit_mobile_verify = R.id.edit_mobile_verify;
        public static final int EditText_Aadhar_Number_var = R.id.EditText_Aadhar_Number_var;
        public static final int EditText_Mobile_Number_ver = R.id.EditText_Mobile_Number_ver;
        public static final int img_bank_logo_icon = R.id.img_bank_logo_icon;
        public static final int imgicon = R.id.imgicon;
        public static final int iv_statusImage = R.id.iv_statusImage;
        public static final int iv_topBanks = R.id.iv_topBanks;
        public static final int iv_transStatus = R.id.iv_transStatus;
        public static final int ivCrossIcon = R.id.ivCrossIcon;
        public static final int linear_Aadhaar = R.id.linear_Aadhaar;
        public static final int linear_Mobile = R.id.linear_Mobile;
        public static final int logo_appHeader = R.id.logo_appHeader;
        public static final int Next_btn_otp = R.id.Next_btn_otp;
        public static final int otp_view_one = R.id.otp_view_one;
        /**
         * paren_layout, parentLayout, ParentLayout and Parentlayoutesd are four distinct ids,
         * because resource names are case-sensitive. Using the wrong one still compiles but finds
         * a different view, or none.
         */
        public static final int paren_layout = R.id.paren_layout;
        public static final int parentLayout = R.id.parentLayout;
        public static final int ParentLayout = R.id.ParentLayout;
        public static final int ParentLayout_BE = R.id.ParentLayout_BE;
        public static final int ParentLayout_cash = R.id.ParentLayout_cash;
        public static final int ParentLayout_otp = R.id.ParentLayout_otp;
        public static final int Parentlayoutesd = R.id.Parentlayoutesd;
        public static final int ParentUpLayout = R.id.ParentUpLayout;
        public static final int RemarksTextView = R.id.RemarksTextView;
        public static final int RemBalanceTextView = R.id.RemBalanceTextView;
        public static final int RRNTextView = R.id.RRNTextView;
        public static final int screen = R.id.screen;
        public static final int scrollView = R.id.scrollView;
        public static final int share = R.id.share;
        public static final int StanNoTextView = R.id.StanNoTextView;
        public static final int StanTextView = R.id.StanTextView;
        public static final int StatusLayout = R.id.StatusLayout;
        public static final int TerminalIdTextView = R.id.TerminalIdTextView;
        public static final int text_no_verfication = R.id.text_no_verfication;
        public static final int text_resned_otp = R.id.text_resned_otp;
        /**
         * titlebar, titlebars, tittle_bar and tittlebar_top are four different ids, and each must
         * be spelled exactly as its layout declares it.
         */
        public static final int titlebar = R.id.titlebar;
        public static final int titlebars = R.id.titlebars;
        public static final int tittle_bar = R.id.tittle_bar;
        public static final int tittlebar_top = R.id.tittlebar_top;
        public static final int tv_bankcode = R.id.tv_bankcode;
        public static final int tv_bankName = R.id.tv_bankName;
        public static final int tv_bcCode = R.id.tv_bcCode;
        public static final int tv_bcEmailid = R.id.tv_bcEmailid;
        public static final int tv_bcMobileNo = R.id.tv_bcMobileNo;
        public static final int tv_custMobileNo = R.id.tv_custMobileNo;
        public static final int tv_custName = R.id.tv_custName;
        public static final int tv_customerName = R.id.tv_customerName;
        public static final int tv_customerName_depoit = R.id.tv_customerName_depoit;
        public static final int tv_success_message = R.id.tv_success_message;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_transactionStatus = R.id.tv_transactionStatus;
        public static final int TxnAmountTextView = R.id.TxnAmountTextView;
        public static final int TxnStatusTextView = R.id.TxnStatusTextView;
        public static final int txtaadhar = R.id.txtaadhar;
        public static final int txtamount = R.id.txtamount;
        public static final int txtbankname = R.id.txtbankname;
        public static final int txtCustName = R.id.txtCustName;
        public static final int txtdate = R.id.txtdate;
        public static final int txtremarks = R.id.txtremarks;
        public static final int txtrrn = R.id.txtrrn;
        public static final int txtstanno = R.id.txtstanno;
        public static final int txtsuccssorfailed = R.id.txtsuccssorfailed;
        public static final int uidaiauthcodetext = R.id.uidaiauthcodetext;
    }

    /**
     * R.drawable does not record whether a resource is a bitmap or an XML shape, so these ids
     * serve both setImageResource and setBackgroundResource.
     */
    public static class DrawableRes {
        /**
         * DashboardActivity uses this same id, through R.drawable.aeps_logo, as the Glide
         * placeholder while the agent logo loads.
         */
        public static final int aeps_logo = R.drawable.aeps_logo;
        public static final int curve_rect_gray = R.drawable.curve_rect_gray;
        public static final int edit_background = R.drawable.edit_background;
        public static final int hotel_booked_success = R.drawable.hotel_booked_success;
        public static final int ic_airtel_logo = R.drawable.ic_airtel_logo;
        public static final int ic_check_icon = R.drawable.ic_check_icon;
        public static final int icon_bank = R.drawable.icon_bank;
        public static final int icon_pend = R.drawable.icon_pend;
        public static final int icon_wrong = R.drawable.icon_wrong;
        public static final int layout_bg = R.drawable.layout_bg;
        public static final int layout_button_aadhar_pay = R.drawable.layout_button_aadhar_pay;
        public static final int layout_button_bg = R.drawable.layout_button_bg;
    }

    /**
     * These are color resource ids, not colors. They must go through a lookup such as
     * Context.getColor first, because setTextColor or setBackgroundColor would treat the id itself
     * as an ARGB value.
     */
    public static class ColorRes {
        public static final int adharpay = R.color.adharpay;
        public static final int bhartgray = R.color.bhartgray;
        public static final int bitGreen = R.color.bitGreen;
        public static final int blue1 = R.color.blue1;
        public static final int darkGreen2 = R.color.darkGreen2;
        public static final int red1 = R.color.red1;
        public static final int yellow_dark = R.color.yellow_dark;
    }

    public static class StyleRes {
        public static final int alertDialog = R.style.alertDialog;
        /**
         * Dots in a style name become underscores in R, so this is the AppCompat style
         * Base.Theme.AppCompat.Light.Dialog.Alert reached through the library's R.
         */
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
    }

    /**
     * These are string ids. getString turns them into text for the current locale, and
     * setText(int) accepts the id directly.
     */
    public static class StringRes {
        public static final int Airtel_constent_string = R.string.Airtel_constent_string;
        /**
         * In a library, a string of the same name in the consuming app wins during resource
         * merging, so app_name can resolve to the app's value.
         */
        public static final int app_name = R.string.app_name;
        public static final int icici_consentString = R.string.icici_consentString;
    }

    /**
     * Animation ids for AnimationUtils.loadAnimation or overridePendingTransition; the latter
     * takes an enter id and an exit id.
     */
    public static class AnimRes {
        public static final int bounce = R.anim.bounce;
        public static final int close1 = R.anim.close1;
        public static final int close2 = R.anim.close2;
        public static final int slide_from_right = R.anim.slide_from_right;
        public static final int slide_in = R.anim.slide_in;
        public static final int slide_out = R.anim.slide_out;
        public static final int slide_to_left = R.anim.slide_to_left;
        /**
         * Resource ids can change from one build to the next whenever resources are added or
         * removed. A value saved to preferences or sent elsewhere would not survive a rebuild, so
         * they suit runtime lookups only.
         */
        public static final int zoom_in = R.anim.zoom_in;
    }
}
