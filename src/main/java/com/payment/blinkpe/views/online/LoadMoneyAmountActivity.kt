/*
 * Lets a user enter an amount and request an online money load. On a tap, the amount is checked, a
 * parameter map is built from stored preferences and the field, and the request is posted through
 * AepsRequestTask. That task calls back into onResponse or onError. A success reply opens
 * LoadOnlineMoneyActivity with the returned payment_url; any other reply shows its description or
 * message in a dialog.
 */
package com.payment.blinkpe.views.online

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityLoadMoneyAmountBinding
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.payment.aeps2.network.AepsRequestTask
import com.payment.blinkpe.MainActivityMintra
import com.payment.blinkpe.app.NetworkUtils
import com.payment.blinkpe.utill.AppLogger
import com.payment.blinkpe.utill.PreferenceUtils
import com.payment.blinkpe.utill.ResponseHelper
import org.json.JSONObject

class LoadMoneyAmountActivity : AppCompatActivity(),
    AepsRequestTask.ResponseListener {

    private lateinit var binding: ActivityLoadMoneyAmountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadMoneyAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnProceed.setOnClickListener {
            if (validateAmount()) {
                // the app token is kept out of the log
                AppLogger.log("Parms: " + buildRequestParams().filterKeys { it != "apptoken" })
                // buildRequestParams is called again here, so the map that is sent is a fresh one,
                // separate from the filtered copy that was logged.
                sendFundRequest(
                    "https://partners.example/api/android/fundrequest",
                    true,
                    buildRequestParams()
                )
            }
        }
    }

    override fun onResponse(message: String?) {
        AppLogger.log(message)
        try {
            val jSONObject = JSONObject(message)
            if (ResponseHelper.isSuccessResponse(message)) {
                // The URL is read from data.results.payment_url; if any level is missing, a
                // JSONException is thrown and handled by the catch below.
                val payment_url = jSONObject.getJSONObject("data")
                    .getJSONObject("results")
                    .getString("payment_url")

                startActivity(
                    Intent(this, LoadOnlineMoneyActivity::class.java)
                        .putExtra("payment_url", payment_url)
                )

            } else if (jSONObject.has("description")) {
                // description is checked before message, so a reply that carries both shows
                // description. A failed reply with neither key shows nothing.
                showMessage(jSONObject.getString("description"))
            } else if (jSONObject.has("message")) {
                showMessage(jSONObject.getString("message"))
            }
        } catch (e: Exception) {
            // Malformed JSON and missing keys end here; they are logged and the user gets a
            // dialog.
            AppLogger.log("Exception : ${e.message}")
            showMessage("Unable to process the request. Please try again.")

        }
    }

    /**
     * Errors are only logged here; the user sees no dialog or toast.
     */
    override fun onError(error: String?) {
        AppLogger.log("Error : $error")
    }

    private fun showMessage(message: String) {
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun validateAmount(): Boolean {
        // Only emptiness is checked, so any non-empty text, for example "abc" or "0", passes and
        // is sent unchanged as the amount.
        return if (binding.etAmount.text.toString().isEmpty()) {
            binding.etAmount.error = "Please enter amount"
            binding.etAmount.requestFocus()
            false
        } else {
            true
        }
    }

    private fun sendFundRequest(
        url: String,
        isShowDialog: Boolean,
        params: Map<String, String>
    ) {
        // Without a network, no request is made and a long toast is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            AepsRequestTask(
                this,
                this,
                url,
                1,
                params
            ).execute()
        } else {
            Toast.makeText(
                this,
                "Network connection error",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun buildRequestParams(): Map<String, String> {
        // Every value is a String. The user fields come from PreferenceUtils as stored, and the
        // amount is the raw text of the field.
        return hashMapOf<String, String>().apply {
            put("user_id", PreferenceUtils.getValue(this@LoadMoneyAmountActivity, PreferenceUtils.USER_ID))
            put("apptoken", PreferenceUtils.getValue(this@LoadMoneyAmountActivity, PreferenceUtils.APP_TOKEN))
            put("mobile", PreferenceUtils.getValue(this@LoadMoneyAmountActivity, PreferenceUtils.USER_CONTACT))
            put("type", "autorequest")
            put("amount", binding.etAmount.text.toString())
        }
    }

    private fun showSuccessDialog(message: String) {
        SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).apply {
            setTitleText("Success")
            setContentText(message)
            setConfirmText("OK")
            setCancelable(false)
            // The dialog cannot be cancelled, so OK is the way out; OK starts MainActivityMintra
            // and then dismisses the dialog.
            setConfirmClickListener { sDialog ->
                startActivity(Intent(applicationContext, MainActivityMintra::class.java))
                sDialog.dismiss()
            }
        }.show()
    }

}
