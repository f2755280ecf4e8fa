/*
 * Each constant copies an R.id field when the class is first loaded. Adding a constant here
 * therefore needs a view id of the same name in the library's resources, and the names keep their
 * resource spelling, such as Parentlayouts.
 */
package org.briradex.aepslib.res;

import org.briradex.aepslib.R;

/**
 * Id resource ids used through this holder; each is the id of the resource of the same name.
 */
public class IdRes {
    public static final int btn_no = R.id.btn_no;
    public static final int btn_scan_verify = R.id.btn_scan_verify;
    public static final int btn_yes = R.id.btn_yes;
    public static final int consentPermission = R.id.consentPermission;
    public static final int cross = R.id.cross;
    public static final int EditText_Aadhar_Number = R.id.EditText_Aadhar_Number;
    public static final int EditText_Mobile_Number = R.id.EditText_Mobile_Number;
    public static final int EditText_Pan_Number = R.id.EditText_Pan_Number;
    public static final int linearAadhaar = R.id.linearAadhaar;
    public static final int linearMobile = R.id.linearMobile;
    public static final int linearPan = R.id.linearPan;
    public static final int logo_appHeader = R.id.logo_appHeader;
    public static final int Parentlayouts = R.id.Parentlayouts;
}
