/*
 * Supplies a fixed service menu: each getter builds a fresh list of ServiceItem entries, each
 * pairing a display label with a drawable resource ID, in the order the items are added.
 * getObjectCategories calls the other getters to put five of those lists under category titles, so
 * every call yields new lists that a caller may change without affecting later calls. The class
 * holds no state and cannot be instantiated.
 */
package app.services;

import com.payment.blinkpe.R;

import java.util.ArrayList;

import models.ServiceCategory;
import models.ServiceItem;

public class ServiceCatalog {

    private ServiceCatalog() {
        // Throwing, rather than leaving the constructor empty, also stops instantiation through
        // reflection.
        throw new UnsupportedOperationException("Utility class cannot be instantiated");
    }

    public static ArrayList<ServiceItem> getServices() {
        ArrayList<ServiceItem> services = new ArrayList<>();
        services.add(new ServiceItem("AEPS2", R.drawable.aeps_new));
        services.add(new ServiceItem("DMT2", R.drawable.dmt_news));
        services.add(new ServiceItem("m-ATM", R.drawable.matm_new));
        services.add(new ServiceItem("UPI", R.drawable.upi_new));
        return services;
    }

    public static ArrayList<ServiceCategory> getObjectCategories() {
        ArrayList<ServiceCategory> services = new ArrayList<>();
        // The categories come out in the order listed here; Banking Services reuses getServices,
        // so its four items match that method's list.
        services.add(new ServiceCategory("Recharge Services", getRechargeServices()));
        services.add(new ServiceCategory("Bill Payments", getBillPayments()));
        services.add(new ServiceCategory("Financial Services", getMoreServices()));
        services.add(new ServiceCategory("Banking Services", getServices()));
        services.add(new ServiceCategory("Legal Services", getLegalServices()));
        return services;
    }

    public static ArrayList<ServiceItem> getBillPayments() {
        ArrayList<ServiceItem> billPayments = new ArrayList<>();
        billPayments.add(new ServiceItem("Electricity", R.drawable.electricity_new));
        billPayments.add(new ServiceItem("Gas", R.drawable.gas_new));
        billPayments.add(new ServiceItem("Water", R.drawable.water_new));
        billPayments.add(new ServiceItem("Broadband", R.drawable.broadband_new));
        billPayments.add(new ServiceItem("Landline", R.drawable.landline_new));
        billPayments.add(new ServiceItem("Piped Gas", R.drawable.paiped_gas_new));
        billPayments.add(new ServiceItem("Cable Tv", R.drawable.cabel_tv_new));
        billPayments.add(new ServiceItem("Hospital", R.drawable.hospital_new));
        billPayments.add(new ServiceItem("School Fees", R.drawable.school_fee_new));
        billPayments.add(new ServiceItem("Postpaid", R.drawable.postpaind_new));
        billPayments.add(new ServiceItem("Housing", R.drawable.housing_new));
        // The embedded newline splits the label over two lines wherever the text is shown as it
        // stands, as with the three labels after it.
        billPayments.add(new ServiceItem("Municipal\nTaxes", R.drawable.municiapl_tax_new));
        billPayments.add(new ServiceItem("Property\nTaxes", R.drawable.property_tax_new));
        billPayments.add(new ServiceItem("Loan\nRepayment", R.drawable.loan_repyment_new));
        // LPG Cylinder shares the gas_new drawable with the Gas entry above, so the two show the
        // same icon.
        billPayments.add(new ServiceItem("LPG\nCylinder", R.drawable.gas_new));
        return billPayments;
    }

    public static ArrayList<ServiceItem> getMoreServices() {
        ArrayList<ServiceItem> moreServices = new ArrayList<>();
        // getObjectCategories lists these three under the Financial Services title.
        moreServices.add(new ServiceItem("LIC", R.drawable.lic_new));
        moreServices.add(new ServiceItem("Credit Card", R.drawable.credit_card_new));
        moreServices.add(new ServiceItem("Digital Gold", R.drawable.gold_new));
        return moreServices;
    }

    public static ArrayList<ServiceItem> getLegalServices() {
        ArrayList<ServiceItem> legalServices = new ArrayList<>();
        // These two entries make up the Legal Services category.
        legalServices.add(new ServiceItem("Pan Card", R.drawable.pan_card_new));
        legalServices.add(new ServiceItem("NSDL Pan Card", R.drawable.nsdl_pan_card));
        return legalServices;
    }

    public static ArrayList<ServiceItem> getRechargeServices() {
        ArrayList<ServiceItem> rechargeServices = new ArrayList<>();
        // This list comes first in getObjectCategories, as the Recharge Services category.
        rechargeServices.add(new ServiceItem("Mobile", R.drawable.phone_new));
        rechargeServices.add(new ServiceItem("DTH", R.drawable.dth_new));
        rechargeServices.add(new ServiceItem("Fastag", R.drawable.fastag_new));
        rechargeServices.add(new ServiceItem("Metro", R.drawable.metro_new));
        return rechargeServices;
    }
}
