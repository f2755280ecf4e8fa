// Stand-in for kobjects' Base64 (org.kobjects.base64, shipped with kSOAP2), which no registry serves:
// MIME-style Base64 with a CRLF after every 76 characters.
package org.kobjects.base64;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getMimeEncoder().encodeToString(data);
    }
}
