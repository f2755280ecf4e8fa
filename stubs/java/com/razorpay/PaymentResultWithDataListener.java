// Stand-in for the Razorpay Checkout SDK (com.razorpay:checkout; its classes are not served usable):
// the result listener an activity implements.
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
