package backend;

import static backend.BackendServer.balance;
import static backend.BackendServer.credit;
import static backend.BackendServer.fail;
import static backend.BackendServer.reply;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wallet top-up, service fees and payment gateways (host-only code). Besides the app's endpoints it answers for the
 * gateways' own servers, which the Paytm/Razorpay SDK stand-ins and the UPI-app responder call when a test makes them
 * pay: that is how the server knows a payment was made. Orders live in "pgorders" (data key "paymentgateways" holds
 * the merchant settings); an order credits the wallet, pays a service fee or a sign-up fee (SignupEndpoints) once,
 * and only after its gateway reported it paid.
 */
final class WalletEndpoints {

    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();

    WalletEndpoints(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        WalletEndpoints w = new WalletEndpoints(s);
        s.register("payservicecharge", w::payServiceCharge);
        s.register("paytminitiate", w::paytmInitiate);
        s.register("paytmprocessupi", w::paytmProcessUpi);
        s.register("rajorpayinitiate", w::razorpayInitiate);
        s.register("loadwallet", w::loadWallet);
        s.register("paytmservicechargeupdate", w::serviceChargeUpdate);
        s.register("fundrequest", w::fundRequest);
        // the gateways' side
        s.register("theia/api/v1/processTransaction", w::paytmProcessTransaction);
        s.register("upi/pay", w::upiPay);
        s.register("v1/payments/create/checkout", w::razorpayCheckout);
        s.register("pg/checkout", w::onlineCheckoutPage);
    }

    // ---- service fees ----

    /** Pays a service fee from the main wallet (type "wallet"). */
    private Object payServiceCharge(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        if (!"wallet".equalsIgnoreCase(r.get("type"))) return fail("Invalid payment type");
        JsonObject fee = serviceFee(r.get("serviceid"));
        if (fee == null) return fail("Invalid service");
        if (user.getAsJsonArray("paidservices").contains(fee.get("service_id"))) {
            return fail(str(fee, "service_name") + " is already active");
        }
        double amount = fee.get("amount").getAsDouble();
        if (balance(user, "mainwallet") < amount) return fail("Insufficient wallet balance");
        double closing = credit(user, "mainwallet", -amount);
        user.getAsJsonArray("paidservices").add(fee.get("service_id"));
        JsonObject txn = entry("servicefee", "debit", "mainwallet", amount, "success", closing);
        txn.addProperty("number", str(fee, "service_id"));
        txn.addProperty("provider", str(fee, "service_name"));
        txn.addProperty("remark", "Service fee paid from wallet");
        s.record(user, txn);
        JsonObject o = reply("TXN", str(fee, "service_name") + " activated successfully, " + rupees(amount)
                + " debited from your wallet");
        o.addProperty("balance", closing);
        return o;
    }

    /** Pays a service fee with a Paytm order the gateway reported paid. */
    private Object serviceChargeUpdate(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject fee = serviceFee(r.get("serviceid"));
        if (fee == null) return fail("Invalid service");
        if (user.getAsJsonArray("paidservices").contains(fee.get("service_id"))) {
            return fail(str(fee, "service_name") + " is already active");
        }
        JsonObject order = paidOrder(user, r);
        if (order.get("amount").getAsDouble() != fee.get("amount").getAsDouble()) {
            return fail("The payment does not match the service fee");
        }
        order.addProperty("usedfor", "servicefee");
        user.getAsJsonArray("paidservices").add(fee.get("service_id"));
        JsonObject txn = entry("servicefee", "payment", "", order.get("amount").getAsDouble(), "success",
                balance(user, "mainwallet"));
        txn.addProperty("number", str(order, "orderid"));
        txn.addProperty("refno", str(order, "gatewaytxnid"));
        txn.addProperty("provider", str(order, "gateway"));
        txn.addProperty("remark", str(fee, "service_name") + " fee paid online");
        s.record(user, txn);
        return reply("TXN", str(fee, "service_name") + " activated successfully");
    }

    // ---- orders ----

    private Object paytmInitiate(BackendServer.Request r) {
        JsonObject user = payer(r);
        double amount = amount(r.get("amount"));
        if (amount <= 0) return fail("Invalid amount");
        JsonObject order = newOrder(user, "paytm", "PTM" + digits(14), amount);
        order.addProperty("txntoken", hex(32));
        JsonObject o = reply("TXN", "Order created");
        o.addProperty("orderid", str(order, "orderid"));
        o.addProperty("txntoken", str(order, "txntoken"));
        o.addProperty("mid", str(settings("paytm"), "mid"));
        return o;
    }

    /** The UPI deeplink of a Paytm order, for the phone's UPI apps. */
    private Object paytmProcessUpi(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject order = order(r.get("orderid"));
        if (order == null || !"paytm".equals(str(order, "gateway")) || !str(order, "user_id").equals(str(user, "id"))
                || !str(order, "txntoken").equals(r.get("txntoken"))) {
            return fail("Invalid order");
        }
        JsonObject o = reply("TXN", "UPI intent created");
        o.addProperty("deeplink", "upi://pay?pa=" + str(settings("paytm"), "upivpa")
                + "&pn=" + str(s.data.getAsJsonObject("company"), "companyname")
                + "&tr=" + str(order, "orderid") + "&am=" + String.format(Locale.ENGLISH, "%.2f", order.get("amount").getAsDouble())
                + "&cu=INR&tn=Wallet%20load");
        return o;
    }

    private Object razorpayInitiate(BackendServer.Request r) {
        JsonObject user = payer(r);
        double paise = amount(r.get("amount"));
        if (paise <= 0 || paise != Math.floor(paise)) return fail("Invalid amount");
        JsonObject order = newOrder(user, "razorpay", "order_" + alnum(14), paise / 100);
        JsonObject rz = settings("razorpay");
        JsonObject d = new JsonObject();
        d.addProperty("livekey", str(rz, "keyid"));
        d.addProperty("teestingkey", str(rz, "keyid"));
        d.addProperty("order", str(order, "orderid"));
        JsonObject o = reply("TXN", "Order created");
        o.add("data", d);
        return o;
    }

    /** Credits the main wallet with a gateway payment (Paytm page, UPI app or Razorpay). */
    private Object loadWallet(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject order = paidOrder(user, r);
        double amount = order.get("amount").getAsDouble();
        if (amount(r.get("amount")) != amount) return fail("The amount does not match the payment");
        order.addProperty("usedfor", "loadwallet");
        double closing = credit(user, "mainwallet", amount);
        JsonObject txn = entry("loadwallet", "credit", "mainwallet", amount, "success", closing);
        txn.addProperty("number", str(order, "orderid"));
        txn.addProperty("refno", str(order, "gatewaytxnid"));
        txn.addProperty("provider", str(order, "gateway"));
        txn.addProperty("remark", "Wallet loaded online");
        s.record(user, txn);
        JsonObject o = reply("TXN", rupees(amount) + " added to your wallet");
        o.addProperty("balance", closing);
        return o;
    }

    /** The caller, or null for a guest: no user_id is sent for a sign-up fee, paid before there is an account. */
    private JsonObject payer(BackendServer.Request r) {
        return r.get("user_id").isEmpty() ? null : s.caller(r);
    }

    /**
     * The caller's order (a guest's when user is null) named by "txnid", paid at its gateway under "transactionid"
     * (and, for Razorpay, with the gateway's signature) and not used yet; otherwise refuses.
     */
    JsonObject paidOrder(JsonObject user, BackendServer.Request r) {
        JsonObject order = order(r.get("txnid"));
        if (order == null || !str(order, "user_id").equals(user == null ? "" : str(user, "id"))) throw refuse("Invalid order");
        if (!"paid".equals(str(order, "status"))) throw refuse("Payment not received for this order");
        if (!str(order, "usedfor").isEmpty()) throw refuse("This payment has already been used");
        if (!str(order, "gatewaytxnid").equals(r.get("transactionid"))) throw refuse("Invalid transaction id");
        if ("razorpay".equals(str(order, "gateway"))
                && !razorpaySignature(str(order, "orderid"), str(order, "gatewaytxnid")).equals(r.get("signature"))) {
            throw refuse("Invalid payment signature");
        }
        return order;
    }

    // ---- fund requests ----

    private Object fundRequest(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String type = r.get("type").toLowerCase(Locale.ROOT);
        double amount = amount(r.get("amount"));
        if (amount <= 0) return fail("Please enter a valid amount");
        switch (type) {
            case "autorequest":
                return onlineTopUp(user, amount);
            case "request":
                return walletFundRequest(user, r, amount);
            case "aepswallet": case "aepsbank": case "matmwallet": case "matmbank":
                return settlement(user, r, type, amount);
            default:
                return fail("Invalid request type");
        }
    }

    /** Online top-up: an order paid on the gateway's web page. */
    private Object onlineTopUp(JsonObject user, double amount) {
        JsonObject order = newOrder(user, "online", "ONL" + digits(14), amount);
        JsonObject txn = entry("fundrequest", "autorequest", "mainwallet", amount, "pending", balance(user, "mainwallet"));
        txn.addProperty("number", str(order, "orderid"));
        txn.addProperty("paymode", "online");
        txn.addProperty("remark", "Online top-up awaiting payment");
        s.record(user, txn);
        JsonObject results = new JsonObject();
        results.addProperty("orderid", str(order, "orderid"));
        results.addProperty("payment_url", str(settings("online"), "checkouturl") + "?order=" + str(order, "orderid"));
        JsonObject d = new JsonObject();
        d.add("results", results);
        JsonObject o = reply("TXN", "Payment link created");
        o.add("data", d);
        return o;
    }

    /** Main wallet fund request for a bank deposit; credited by the company after approval. */
    private Object walletFundRequest(JsonObject user, BackendServer.Request r, double amount) {
        checkPin(user, r.get("pin"));
        for (String k : new String[]{"fundbank", "paymode", "paydate", "ref_no"}) {
            if (r.get(k).isEmpty()) return fail("Please fill all the details");
        }
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if ("fundrequest".equals(str(t, "product")) && r.get("ref_no").equalsIgnoreCase(str(t, "ref_no"))
                    && !"rejected".equals(str(t, "status"))) {
                return fail("This reference number is already used");
            }
        }
        JsonObject txn = entry("fundrequest", "request", "mainwallet", amount, "pending", balance(user, "mainwallet"));
        txn.addProperty("fundbank_id", r.get("fundbank"));
        txn.addProperty("paymode", r.get("paymode"));
        txn.addProperty("paydate", r.get("paydate"));
        txn.addProperty("ref_no", r.get("ref_no"));
        txn.addProperty("remark", "");
        s.record(user, txn);
        return reply("TXN", "Fund request of " + rupees(amount) + " submitted, it will be credited after approval");
    }

    /** Moves AEPS or micro ATM wallet money to the main wallet (at once) or to the bank (pending payout). */
    private Object settlement(JsonObject user, BackendServer.Request r, String type, double amount) {
        checkPin(user, r.get("pin"));
        boolean aeps = type.startsWith("aeps");
        String wallet = aeps ? "aepsbalance" : "microatmbalance";
        String product = aeps ? "aepsfundrequest" : "matmfundrequest";
        String name = aeps ? "AEPS" : "Micro ATM";
        if (balance(user, wallet) < amount) return fail("Insufficient " + name + " wallet balance");
        if (type.endsWith("bank") && (r.get("account").isEmpty() || r.get("ifsc").isEmpty())) {
            return fail("Please enter the bank account details");
        }
        double closing = credit(user, wallet, -amount);
        JsonObject debit = entry(product, type.endsWith("bank") ? "bank" : "wallet", wallet, amount,
                type.endsWith("bank") ? "pending" : "success", closing);
        if (type.endsWith("bank")) {
            debit.addProperty("number", r.get("account"));
            debit.addProperty("provider", r.get("bank"));
            debit.addProperty("ifsc", r.get("ifsc"));
            debit.addProperty("paymode", r.get("mode"));
            debit.addProperty("remark", "Payout to bank account");
            s.record(user, debit);
            return reply("TXN", rupees(amount) + " payout to your bank account requested");
        }
        debit.addProperty("remark", "Moved to main wallet");
        s.record(user, debit);
        double main = credit(user, "mainwallet", amount);
        JsonObject in = entry(product, "credit", "mainwallet", amount, "success", main);
        in.addProperty("remark", "From " + name + " wallet");
        s.record(user, in);
        return reply("TXN", rupees(amount) + " moved from " + name + " wallet to main wallet");
    }

    // ---- the gateways' side (called by the SDK stand-ins / UPI-app responder when a test makes them pay) ----

    /** Paytm: processes (pays) an order at the gateway; answers the fields the SDK hands to the app. */
    private Object paytmProcessTransaction(BackendServer.Request r) {
        JsonObject order = order(r.get("orderId"));
        JsonObject o = new JsonObject();
        o.addProperty("ORDERID", r.get("orderId"));
        o.addProperty("MID", r.get("mid"));
        if (order == null || !"paytm".equals(str(order, "gateway")) || !str(order, "txntoken").equals(r.get("txnToken"))
                || !str(settings("paytm"), "mid").equals(r.get("mid")) || !"created".equals(str(order, "status"))) {
            o.addProperty("STATUS", "TXN_FAILURE");
            o.addProperty("RESPCODE", "501");
            o.addProperty("RESPMSG", "Invalid order or token");
            return o;
        }
        // Unlike Paytm, where the payer must authenticate the payment (card OTP, net banking login
        // or UPI PIN) before it succeeds, this stub marks the order paid as soon as the order id,
        // token and merchant id match, with no payer step.
        markPaid(order, digits(20), r.get("paymentMode"));
        o.addProperty("STATUS", "TXN_SUCCESS");
        o.addProperty("RESPCODE", "01");
        o.addProperty("RESPMSG", "Txn Success");
        o.addProperty("TXNID", str(order, "gatewaytxnid"));
        o.addProperty("BANKTXNID", digits(12));
        o.addProperty("TXNAMOUNT", String.format(Locale.ENGLISH, "%.2f", order.get("amount").getAsDouble()));
        o.addProperty("TXNDATE", str(order, "paidat"));
        o.addProperty("PAYMENTMODE", str(order, "paymentmode"));
        o.addProperty("GATEWAYNAME", str(order, "paymentmode"));
        o.addProperty("BANKNAME", "");
        o.addProperty("CHECKSUMHASH", hmac(str(order, "orderid") + "|" + str(order, "gatewaytxnid"),
                str(order, "txntoken")));
        return o;
    }

    /** A UPI app paying a collect deeplink (payee address pa, reference tr, amount am). */
    private Object upiPay(BackendServer.Request r) {
        JsonObject order = order(r.get("tr"));
        JsonObject o = new JsonObject();
        o.addProperty("txnRef", r.get("tr"));
        if (order == null || !"created".equals(str(order, "status")) || !str(settings("paytm"), "upivpa").equals(r.get("pa"))
                || amount(r.get("am")) != order.get("amount").getAsDouble()) {
            o.addProperty("Status", "FAILURE");
            o.addProperty("responseCode", "U16");
            o.addProperty("txnId", "");
            return o;
        }
        // Unlike a real UPI payment, which the payer approves with a UPI PIN from a bank account,
        // this stub pays the order once the reference, payee address and amount match, with no
        // payer account or PIN.
        markPaid(order, "UPI" + digits(12), "UPI");
        o.addProperty("Status", "SUCCESS");
        o.addProperty("responseCode", "00");
        o.addProperty("txnId", str(order, "gatewaytxnid"));
        o.addProperty("ApprovalRefNo", digits(6));
        return o;
    }

    /** Razorpay: captures a checkout payment for an order; answers the ids and the signature. */
    private Object razorpayCheckout(BackendServer.Request r) {
        JsonObject order = order(r.get("order_id"));
        if (order == null || !"razorpay".equals(str(order, "gateway")) || !str(settings("razorpay"), "keyid").equals(r.get("key_id"))
                || amount(r.get("amount")) != Math.round(order.get("amount").getAsDouble() * 100)
                || !"created".equals(str(order, "status"))) {
            throw new BackendServer.HttpStatus(400, fail("The order or the amount is invalid"));
        }
        // Unlike Razorpay, where the payer authorizes a checkout payment (card OTP, UPI approval
        // or bank login) before it succeeds, this stub marks the order paid on this single call
        // once the key id and the amount in paise match, with no payer step and no secret.
        markPaid(order, "pay_" + alnum(14), r.get("method"));
        JsonObject o = new JsonObject();
        o.addProperty("razorpay_payment_id", str(order, "gatewaytxnid"));
        o.addProperty("razorpay_order_id", str(order, "orderid"));
        o.addProperty("razorpay_signature", razorpaySignature(str(order, "orderid"), str(order, "gatewaytxnid")));
        return o;
    }

    /** The online gateway's page for a top-up order. */
    private Object onlineCheckoutPage(BackendServer.Request r) {
        JsonObject order = order(r.get("order"));
        if (order == null || !"online".equals(str(order, "gateway"))) return "Invalid payment link";
        return str(s.data.getAsJsonObject("company"), "companyname") + " wallet top-up\nOrder " + str(order, "orderid")
                + "\nAmount " + rupees(order.get("amount").getAsDouble()) + "\nStatus " + str(order, "status");
    }

    // ---- helpers ----

    private JsonObject settings(String gateway) {
        return s.data.getAsJsonObject("paymentgateways").getAsJsonObject(gateway);
    }

    private JsonObject serviceFee(String serviceId) {
        for (JsonElement f : s.data.getAsJsonArray("servicefees")) {
            if (str(f.getAsJsonObject(), "service_id").equals(serviceId)) return f.getAsJsonObject();
        }
        return null;
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : s.list("pgorders")) {
            if (str(e.getAsJsonObject(), "orderid").equals(orderId) && !orderId.isEmpty()) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newOrder(JsonObject user, String gateway, String orderId, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("gateway", gateway);
        order.add("user_id", new JsonPrimitive(user == null ? "" : str(user, "id")));
        order.addProperty("amount", amount);
        order.addProperty("status", "created");
        order.addProperty("gatewaytxnid", "");
        order.addProperty("usedfor", "");
        order.addProperty("createdat", BackendServer.now());
        s.list("pgorders").add(order);
        return order;
    }

    private static void markPaid(JsonObject order, String gatewayTxnId, String mode) {
        order.addProperty("status", "paid");
        order.addProperty("gatewaytxnid", gatewayTxnId);
        order.addProperty("paymentmode", mode.isEmpty() ? "UPI" : mode.toUpperCase(Locale.ROOT));
        order.addProperty("paidat", BackendServer.now());
    }

    private static JsonObject entry(String product, String type, String wallet, double amount, String status, double closing) {
        JsonObject t = new JsonObject();
        t.addProperty("product", product);
        t.addProperty("type", type);
        t.addProperty("wallet", wallet);
        t.addProperty("amount", amount);
        t.addProperty("status", status);
        t.addProperty("balance", closing);
        return t;
    }

    private static void checkPin(JsonObject user, String pin) {
        if (str(user, "tpin").isEmpty()) throw refuse("Please generate your TPIN first");
        if (!BackendServer.tpinMatches(user, pin)) throw refuse("Invalid TPIN");
    }

    private static BackendServer.HttpStatus refuse(String message) {
        return new BackendServer.HttpStatus(200, fail(message));
    }

    private String razorpaySignature(String orderId, String paymentId) {
        return hmac(orderId + "|" + paymentId, str(settings("razorpay"), "keysecret"));
    }

    private static String hmac(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double amount(String text) {
        return BackendServer.amount(text, -1);
    }

    private static String rupees(double amount) {
        return "\u20B9" + String.format(Locale.ENGLISH, "%.2f", amount);
    }

    private String pick(String chars, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private String digits(int n) {
        return pick("0123456789", n);
    }

    private String hex(int n) {
        return pick("0123456789abcdef", n);
    }

    private String alnum(int n) {
        return pick("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", n);
    }
}
