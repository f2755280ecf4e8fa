package com.payment.aeps2;

import com.payment.blinkpe.R;

/**
 * Resource ids of the AEPS module's screens and rows, by kind. Each field is the id aapt gives
 * the resource of the same name.
 */
public class AppResources {

    public static class LayoutRes {
        public static final int activity_aadharnumber = R.layout.activity_aadharnumber;
        public static final int m_invoice_row_layout = R.layout.m_invoice_row_layout;
        public static final int m_statement_row_layout = R.layout.m_statement_row_layout;
    }

    public static class IdRes {
        public static final int lbl_scanner_name = R.id.lbl_scanner_name;
        public static final int et_aadhar_number = R.id.et_aadhar_number;
        public static final int checkBox_aadhaar = R.id.checkBox_aadhaar;
        public static final int lbl_change_scanner = R.id.lbl_change_scanner;
        public static final int btn_scan_finger = R.id.btn_scan_finger;
        public static final int tvValue = R.id.tvValue;
        public static final int title = R.id.title;
        public static final int type = R.id.type;
    }
}
