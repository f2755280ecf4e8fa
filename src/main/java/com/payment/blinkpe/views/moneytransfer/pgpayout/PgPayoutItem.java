package com.payment.blinkpe.views.moneytransfer.pgpayout;

/**
 * Gson model for one row of a PG payout list; no field is read yet.
 */
public class PgPayoutItem {
}
