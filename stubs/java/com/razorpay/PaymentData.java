// Stand-in for the Razorpay Checkout SDK (com.razorpay:checkout; its classes are not served usable):
// the payment's ids and signature as the gateway returned them.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }

    public String getSignature() {
        return data.optString("razorpay_signature", null);
    }
}
