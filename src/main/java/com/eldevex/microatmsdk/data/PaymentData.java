package com.eldevex.microatmsdk.data;

/**
 * Limits of a transaction type.
 */
public class PaymentData {
}
