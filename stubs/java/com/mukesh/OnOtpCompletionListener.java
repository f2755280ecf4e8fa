// Stand-in for the OtpView library (com.github.mukeshsolanki:android-otpview-pinview), which no
// registry serves: the listener told when every OTP box is filled.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
