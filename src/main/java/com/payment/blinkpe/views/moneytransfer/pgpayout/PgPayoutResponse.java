package com.payment.blinkpe.views.moneytransfer.pgpayout;

/**
 * Gson model for one PG payout reply row; no field is read yet.
 */
public class PgPayoutResponse {
}
