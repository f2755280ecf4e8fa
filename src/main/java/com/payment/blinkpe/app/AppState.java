package com.payment.blinkpe.app;

import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.RoleItem;

/**
 * In-memory state shared between screens for the life of the process: agreement flags, invoice
 * and PDF rows handed to the invoice screens, role list and list selections.
 */
public class AppState {

    // Banner urls shown until the slider reply has been cached.
    public static String[] DEFAULT_BANNERS = new String[]{};
    public static boolean SHOW_WELCOME = true;

    public static String TERMS_ACCEPTED = "no";
    public static String agreementStatus = "no";

    // Date shown on screens and invoices.
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    // Date and time sent as "txndate" with payments.
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat txnDateFormat = DATE_FORMAT;

    // Rows for ReportInvoice.
    public static List<KeyValueItem> invoiceItems = new ArrayList<>();

    // Rows for PdfManager2.
    public static InvoiceKeyValueGroups pdfData;

    // Set when a report filter changes, so the report reloads on resume.
    public static boolean refreshReports = false;
    public static boolean filterApplied = false;

    public static List<RoleItem> roleItems = new ArrayList<>();

    public static int selectedPosition = 0;
    public static int selectedTab = 0;
}
