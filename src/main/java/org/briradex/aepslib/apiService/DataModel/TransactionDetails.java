package org.briradex.aepslib.apiService.DataModel;

/**
 * Reply model of an ApiService endpoint that no screen calls yet; no field of it is read.
 */
public class TransactionDetails {
}
