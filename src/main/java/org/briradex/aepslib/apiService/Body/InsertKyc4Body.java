package org.briradex.aepslib.apiService.Body;

/**
 * Request body type of an ApiService endpoint that no screen calls yet.
 */
public class InsertKyc4Body {
}
