/*
 * Gathers the generated R ids the SDK uses into static constants grouped by kind: the one layout,
 * its text and progress views, and the message strings.
 */
package com.eldevex.microatmsdk;

/**
 * Resource ids of the SDK screens, dialogs and messages.
 */
public class AppResourceIds {

    public static class LayoutRes {
        /**
         * PostDataActivity also uses this layout for its processing screen.
         */
        public static final int microatm_keyinjection_screen = R.layout.microatm_keyinjection_screen;
    }

    public static class IdRes {
        public static final int progress_bar = R.id.progress_bar;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_status_update = R.id.tv_status_update;
        public static final int tv_version = R.id.tv_version;
    }

    public static class StringIds {
        public static final int alert_dialog_title = R.string.alert_dialog_title;
        /**
         * PostDataActivity shows this when the transaction call gives no stream or a reply that
         * does not parse.
         */
        public static final int response_null = R.string.response_null;
        public static final int user_cancel = R.string.user_cancel;
        public static final int timeout = R.string.timeout;
        public static final int need_insert_iccard = R.string.need_insert_iccard;
    }

    public static class Strings {
        public static final int app_name = R.string.app_name;
        public static final int bad_req = R.string.bad_req;
        public static final int device_connectivity = R.string.device_connectivity;
        public static final int internal_error = R.string.internal_error;
        public static final int network_error = R.string.network_error;
        public static final int server_issue = R.string.server_issue;
        /**
         * Same resource as StringIds.timeout, reachable from both groups.
         */
        public static final int timeout = R.string.timeout;
    }
}
