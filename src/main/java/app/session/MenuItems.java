/*
 * Builds the fixed menu lists that screens feed into their grids and tabs. Each static method
 * returns a new ArrayList of ActivityListModel entries in display order, pairing a title with a
 * drawable and, for service tiles, an id string and a service slug. The methods share no state, so
 * every call yields a fresh list that the caller may change. Only billPaymentServices and
 * profileMenu need a Context: the first to resolve localized titles, the second to read the stored
 * user type.
 */
package app.session;

import android.content.Context;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.PreferenceUtils;

import models.ActivityListModel;

import java.util.ArrayList;

public class MenuItems {

    /**
     * Recharge and utility shortcut tiles, built with the two-argument title-and-icon form of the
     * model. "View More" is the final entry, so insert new tiles before it to keep it in that
     * position.
     */
    public static ArrayList<ActivityListModel> mobileRechargeItems() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("Mobile", R.drawable.icon_money));
        items.add(new ActivityListModel("DTH", R.drawable.ic_dth));
        items.add(new ActivityListModel("Electricity", R.drawable.ic_electric));
        items.add(new ActivityListModel("Gas Bill", R.drawable.ic_gas));
        items.add(new ActivityListModel("Landline", R.drawable.ic_landline));
        items.add(new ActivityListModel("Broadband", R.drawable.ic_broadband));
        items.add(new ActivityListModel("Water", R.drawable.ic_water));
        items.add(new ActivityListModel("View More", R.drawable.more_icon));
        return items;
    }

    /**
     * Bill payment grid tiles, built with the four-argument form: icon, title, an id string and
     * the "billpayment_service" slug that every entry here carries. Some titles come from string
     * resources through context.getString and so follow the device locale; others are literals
     * (LPG Gas, Cable Tv, Postpaid Recharge) and do not. The id strings are not in sorted order,
     * so list order, not the id, decides each tile's position.
     */
    public static ArrayList<ActivityListModel> billPaymentServices(Context context) {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel(R.drawable.lpg_gas, "LPG Gas", "3","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.television_cabel, "Cable Tv", "11","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.router_device, context.getString(R.string.broadband_bills), "5", "billpayment_service"));
        items.add(new ActivityListModel(R.drawable.telephone_new, context.getString(R.string.landline_bills), "4","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.water_bill, context.getString(R.string.water_bills), "6", "billpayment_service"));
        items.add(new ActivityListModel(R.drawable.mortgage_new, context.getString(R.string.loan), "10","billpayment_service"));
        // The embedded newline breaks the label before "Recharge", as "Add Money\nOnline" does on
        // the home grid.
        items.add(new ActivityListModel(R.drawable.mobile_phone_new, "Postpaid\nRecharge", "15","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.borrowing_new, context.getString(R.string.loan_repayment), "7","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.life_insurance_new, context.getString(R.string.life_insurance), "8","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.healthcare_new, context.getString(R.string.health_insurance), "12","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.scholarship_new, context.getString(R.string.education_fees), "13","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.waste_water, context.getString(R.string.minciple_taxes), "14","billpayment_service"));
        items.add(new ActivityListModel(R.drawable.building_new, context.getString(R.string.housing_society), "16","billpayment_service"));
        return items;
    }

    /**
     * The home screen's other services, above the bill payment grid. HomeFragment.onItemClick opens
     * each by its title, so the titles must stay as they are there. Only UPI carries a service fee
     * slug.
     */
    public static ArrayList<ActivityListModel> homeServices() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        // The id is an empty string here; the four-argument form is used so that the "upi_service"
        // slug travels with the tile.
        items.add(new ActivityListModel(R.drawable.upi_new, "UPI", "", "upi_service"));
        items.add(new ActivityListModel("Aeps", R.drawable.aeps_new));
        items.add(new ActivityListModel("Aeps2", R.drawable.aeps_new));
        items.add(new ActivityListModel("M2 Aeps", R.drawable.aeps_new));
        items.add(new ActivityListModel("MATM", R.drawable.matm_new));
        items.add(new ActivityListModel("DMT", R.drawable.dmt_news));
        items.add(new ActivityListModel("Uti", R.drawable.pan_card_new));
        items.add(new ActivityListModel("NSDL", R.drawable.nsdl_pan_card));
        items.add(new ActivityListModel("Add Money\nOnline", R.drawable.wallet_add_top));
        items.add(new ActivityListModel("Cash Collect", R.drawable.icon_money));
        items.add(new ActivityListModel("Bus", R.drawable.metro_new));
        items.add(new ActivityListModel("Rail", R.drawable.metro_new));
        return items;
    }

    /**
     * Transaction type entries with short upper-case codes as titles. AEPS and FAEPS share the
     * thumb icon, so callers that must tell them apart have to use the title or the position.
     */
    public static ArrayList<ActivityListModel> transactionTypes() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("AEPS", R.drawable.icon_thumb));
        items.add(new ActivityListModel("FAEPS", R.drawable.icon_thumb));
        items.add(new ActivityListModel("MATM", R.drawable.icon_micro_atm));
        items.add(new ActivityListModel("DMT", R.drawable.icon_bank));
        items.add(new ActivityListModel("DTH", R.drawable.icon_money));
        items.add(new ActivityListModel("PHONE", R.drawable.icon_mobile));
        return items;
    }

    /**
     * Report category shortcuts, with "All Reports" as the final entry after the four per-service
     * categories.
     */
    public static ArrayList<ActivityListModel> reportCategories() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("AEPS", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("Recharge", R.drawable.recharge_statement_icon));
        items.add(new ActivityListModel("Bill Pay", R.drawable.bill_report_icon));
        items.add(new ActivityListModel("DMT", R.drawable.dmt_report_icon));
        items.add(new ActivityListModel("All Reports", R.drawable.ic_folder));
        return items;
    }
    /**
     * Flat list of nine report screens. Its titles differ from getReportItem's; for example, "AEPS
     * Fund Request" and "UPI Transactions" appear only here. The two lists are therefore not
     * interchangeable, and a handler written for one list's positions does not fit the other.
     */
    public static ArrayList<ActivityListModel> transactionReports() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("AEPS Transaction", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("AEPS Fund Request", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("Aeps Wallet Statement", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("Main Wallet", R.drawable.ic_wallet_report));
        items.add(new ActivityListModel("Wallet Fund Request", R.drawable.ic_wallet_report));
        items.add(new ActivityListModel("Recharge Statement", R.drawable.recharge_statement_icon));
        items.add(new ActivityListModel("Billpay Statement", R.drawable.bill_report_icon));
        items.add(new ActivityListModel("Money Transfer Statement", R.drawable.dmt_report_icon));
        items.add(new ActivityListModel("UPI Transactions", R.drawable.dmt_report_icon));
        return items;
    }

    /**
     * The horizontal statement tabs of AllReports. Its click handler switches on these positions,
     * so keep the order.
     */
    public static ArrayList<ActivityListModel> getReportItem() {
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("AEPS Transaction", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("Aadhaar Pay", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("AEPS Wallet Statement", R.drawable.aeps_report_icon));
        items.add(new ActivityListModel("Main Wallet Statement", R.drawable.ic_wallet_report));
        items.add(new ActivityListModel("Recharge Statement", R.drawable.recharge_statement_icon));
        items.add(new ActivityListModel("Bill Payment Statement", R.drawable.bill_report_icon));
        items.add(new ActivityListModel("DMT Statement", R.drawable.dmt_report_icon));
        items.add(new ActivityListModel("UtiPan Transactions", R.drawable.ic_folder));
        items.add(new ActivityListModel("MATM Transactions", R.drawable.icon_micro_atm));
        return items;
    }

    /**
     * Profile screen menu: five fixed entries, plus a sixth that depends on the stored user type.
     */
    public static  ArrayList<ActivityListModel>profileMenu(Context con){
        ArrayList<ActivityListModel> items = new ArrayList<>();
        items.add(new ActivityListModel("Profile", R.drawable.ic_user));
        items.add(new ActivityListModel("Manage Wallet", R.drawable.wallet_add_top));
        items.add(new ActivityListModel("Bank Account", R.drawable.ic_settings_user));
        items.add(new ActivityListModel("Quick Links", R.drawable.icon_web));
        items.add(new ActivityListModel("Privacy Policy", R.drawable.ic_settings));
        // The comparison ignores case, so "Retailer" or "RETAILER" also hides Manage Members, and
        // every other user type gets it as the last entry. The call is made on the stored value
        // itself, so USER_TYPE must already be saved when this menu is built.
        if(!PreferenceUtils.getPref(con,PreferenceUtils.USER_TYPE).equalsIgnoreCase("retailer")){
            items.add(new ActivityListModel("Manage Members", R.drawable.add_member_group));
        }
        return items;
     }
}
