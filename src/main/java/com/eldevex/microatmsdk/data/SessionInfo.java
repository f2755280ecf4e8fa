package com.eldevex.microatmsdk.data;

/**
 * Session of a request.
 */
public class SessionInfo {
}
