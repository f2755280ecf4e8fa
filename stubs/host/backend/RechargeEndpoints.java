/*
 * Each handler first looks up the caller with s.caller, then reads the shared data lists and
 * answers with a BackendServer.reply or fail object. getOperator, providers, getPlan and dthInfo
 * only read the data. pay changes state: it debits the caller's main wallet through s.debit and
 * adds the amount to the matched customer account's balance. tpin/getotp stores a "tpinotp" field
 * on the caller that tpin/reset checks and then removes, so a reset only succeeds after an OTP has
 * been requested.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Recharge and bill payment endpoints (host-only code). Data under the keys "recharge_operators" (id, name, url,
 * types: "mobile", "dth" or a bill position such as "2"), "recharge_series" (number prefix -> operator, circle),
 * "recharge_plans" (operator, circle ("" = every circle), category, rs, desc, validity) and "recharge_customers"
 * (DTH and bill accounts: operator, number, name, balance, monthly, status, planname). Users carry a "tpin".
 * Payments debit the caller's main wallet and go to the shared ledger.
 */
final class RechargeEndpoints {

    private final BackendServer s;

    private RechargeEndpoints(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        RechargeEndpoints e = new RechargeEndpoints(s);
        s.register("recharge/getoperator", e::getOperator);
        s.register("recharge/providers", e::providers);
        s.register("recharge/getplan", e::getPlan);
        s.register("recharge/dthinfo", e::dthInfo);
        s.register("recharge/pay", e::pay);
        s.register("tpin/getotp", e::tpinOtp);
        s.register("tpin/reset", e::tpinReset);
    }

    private JsonObject operator(String id) {
        for (JsonElement e : s.list("recharge_operators")) {
            if (BackendServer.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean hasType(JsonObject operator, String type) {
        for (JsonElement t : operator.getAsJsonArray("types")) {
            if (t.getAsString().equalsIgnoreCase(type)) return true;
        }
        return false;
    }

    private JsonObject customer(String operatorId, String number) {
        for (JsonElement e : s.list("recharge_customers")) {
            JsonObject c = e.getAsJsonObject();
            if (BackendServer.str(c, "number").equals(number)
                    && (operatorId == null || BackendServer.str(c, "operator").equals(operatorId))) return c;
        }
        return null;
    }

    /** Operator (and circle) of a mobile number by its series; for DTH the operator of the customer id. */
    private Object getOperator(BackendServer.Request r) {
        s.caller(r);
        String number = r.get("number").isEmpty() ? r.get("mobile") : r.get("number");
        JsonObject op = null;
        String circle = "";
        if (r.get("type").equalsIgnoreCase("dth")) {
            JsonObject c = customer(null, number);
            if (c != null) op = operator(BackendServer.str(c, "operator"));
        } else {
            String best = "";
            for (JsonElement e : s.list("recharge_series")) {
                JsonObject series = e.getAsJsonObject();
                String prefix = BackendServer.str(series, "prefix");
                if (number.startsWith(prefix) && prefix.length() > best.length()) {
                    best = prefix;
                    op = operator(BackendServer.str(series, "operator"));
                    circle = BackendServer.str(series, "circle");
                }
            }
        }
        if (op == null) return BackendServer.fail("Operator not found for " + number);
        JsonObject o = BackendServer.reply("TXN", "Operator fetched successfully");
        o.addProperty("providername", BackendServer.str(op, "name"));
        o.addProperty("provider_id", BackendServer.str(op, "id"));
        o.addProperty("circle", circle);
        return o;
    }

    /** Operators of a type: "mobile", "dth" or a bill position. */
    private Object providers(BackendServer.Request r) {
        s.caller(r);
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("recharge_operators")) {
            JsonObject op = e.getAsJsonObject();
            if (hasType(op, r.get("type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", BackendServer.str(op, "id"));
                item.addProperty("name", BackendServer.str(op, "name"));
                item.addProperty("url", BackendServer.str(op, "url"));
                data.add(item);
            }
        }
        JsonObject o = data.size() > 0 ? BackendServer.reply("TXN", "Operators fetched successfully")
                : BackendServer.fail("Operator not available");
        o.add("data", data);
        return o;
    }

    /** type "plan": the operator's plans for the circle, by category; type "dthinfo": the customer's account. */
    private Object getPlan(BackendServer.Request r) {
        s.caller(r);
        if (r.get("type").equalsIgnoreCase("dthinfo")) {
            JsonObject c = customer(r.get("provider_id"), r.get("number"));
            if (c == null) return BackendServer.fail("customer not found");
            JsonObject record = new JsonObject();
            record.addProperty("customer_name", BackendServer.str(c, "name"));
            record.addProperty("balance", BackendServer.str(c, "balance"));
            record.addProperty("monthly_recharge", BackendServer.str(c, "monthly"));
            record.addProperty("next_recharge_date", nextRechargeDate(c));
            record.addProperty("plan_name", BackendServer.str(c, "planname"));
            record.addProperty("status", BackendServer.str(c, "status"));
            JsonArray records = new JsonArray();
            records.add(record);
            JsonObject result = new JsonObject();
            result.add("records", records);
            JsonObject data = new JsonObject();
            data.add("result", result);
            JsonObject o = BackendServer.reply("TXN", "Customer fetched successfully");
            o.add("data", data);
            return o;
        }
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonElement e : s.list("recharge_plans")) {
            JsonObject p = e.getAsJsonObject();
            String circle = BackendServer.str(p, "circle");
            if (BackendServer.str(p, "operator").equals(r.get("operator"))
                    && (circle.isEmpty() || circle.equalsIgnoreCase(r.get("circle")))) {
                JsonObject plan = new JsonObject();
                plan.addProperty("rs", BackendServer.str(p, "rs"));
                plan.addProperty("desc", BackendServer.str(p, "desc"));
                plan.addProperty("validity", BackendServer.str(p, "validity"));
                byCategory.computeIfAbsent(BackendServer.str(p, "category"), k -> new JsonArray()).add(plan);
            }
        }
        if (byCategory.isEmpty()) return BackendServer.fail("Plan Not Available");
        JsonObject data = new JsonObject();
        byCategory.forEach(data::add);
        JsonObject o = BackendServer.reply("TXN", "Plans fetched successfully");
        o.add("data", data);
        return o;
    }

    /** DTH customer details, with the last recharge from the ledger. */
    private Object dthInfo(BackendServer.Request r) {
        s.caller(r);
        JsonObject c = customer(r.get("provider_id"), r.get("number"));
        if (c == null) return BackendServer.fail("Customer Details Not Found");
        JsonObject d = new JsonObject();
        d.addProperty("customerName", BackendServer.str(c, "name"));
        d.addProperty("Balance", BackendServer.str(c, "balance"));
        d.addProperty("MonthlyRecharge", BackendServer.str(c, "monthly"));
        d.addProperty("lastrechargeamount", BackendServer.str(c, "lastrechargeamount"));
        d.addProperty("lastrechargedate", BackendServer.str(c, "lastrechargedate"));
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (BackendServer.str(t, "number").equals(r.get("number"))
                    && BackendServer.str(t, "provider_id").equals(r.get("provider_id"))
                    && BackendServer.str(t, "status").equals("success")) {
                d.addProperty("lastrechargeamount", BackendServer.str(t, "amount"));
                d.addProperty("lastrechargedate", BackendServer.str(t, "created_at"));
            }
        }
        d.addProperty("NextRechargeDate", nextRechargeDate(c));
        d.addProperty("status", BackendServer.str(c, "status"));
        d.addProperty("planname", BackendServer.str(c, "planname"));
        JsonObject o = BackendServer.reply("TXN", "Customer details fetched successfully");
        o.add("data", d);
        return o;
    }

    /** The day the account balance runs out at the monthly rate. */
    private static String nextRechargeDate(JsonObject c) {
        double monthly = c.get("monthly").getAsDouble();
        double balance = c.get("balance").getAsDouble();
        long days = monthly <= 0 || balance <= 0 ? 0 : (long) Math.floor(balance / (monthly / 30.0));
        return LocalDate.now().plusDays(days).toString();
    }

    /**
     * Recharge or bill payment: checks the TPIN, the operator, the number and the main wallet balance, debits the
     * wallet, credits the customer's account and records the transaction. A "type" parameter (sent by the bill
     * screen) makes it a bill payment.
     */
    private Object pay(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        if (!BackendServer.tpinMatches(user, r.get("pin"))) return BackendServer.fail("Invalid TPIN");
        String operatorId = r.get("provider_id").isEmpty() ? r.get("operatorid") : r.get("provider_id");
        JsonObject op = operator(operatorId);
        if (op == null) return BackendServer.fail("Invalid operator");
        double amount = BackendServer.amount(r.get("amount"), 0);
        if (amount <= 0) return BackendServer.fail("Invalid amount");
        String number = r.get("number");
        boolean mobile = hasType(op, "mobile");
        JsonObject account = customer(operatorId, number);
        if (mobile && !number.matches("\\d{10}")) return BackendServer.fail("Invalid mobile number");
        if (!mobile && account == null) return BackendServer.fail("Invalid customer id " + number);
        if (BackendServer.balance(user, "mainwallet") < amount) {
            return BackendServer.fail("Insufficient balance in main wallet");
        }
        boolean bill = !r.get("type").isEmpty();
        String rrn = s.digits(12);
        String amountText = String.format(Locale.ENGLISH, "%.2f", amount);
        String message = (bill ? "Bill payment" : "Recharge") + " of Rs " + amountText + " for " + number
                + " (" + BackendServer.str(op, "name") + ") is successful";
        JsonObject txn = new JsonObject();
        txn.addProperty("product", bill ? "billpay" : "recharge");
        txn.addProperty("number", number);
        txn.addProperty("mobile", number);
        txn.addProperty("amount", amountText);
        txn.addProperty("charge", "0.00");
        txn.addProperty("profit", "0.00");
        txn.addProperty("status", "success");
        txn.addProperty("provider", BackendServer.str(op, "name"));
        txn.addProperty("provider_id", operatorId);
        txn.addProperty("refno", rrn);
        txn.addProperty("rtype", "debit");
        txn.addProperty("trans_type", "debit");
        txn.addProperty("via", "app");
        txn.addProperty("remark", message);
        double closing = s.debit(user, "mainwallet", amount, txn);
        if (account != null) {
            account.addProperty("balance", Math.round((account.get("balance").getAsDouble() + amount) * 100) / 100.0);
        }
        JsonObject o = BackendServer.reply("TXN", message);
        o.addProperty("txnid", BackendServer.str(txn, "txnid"));
        o.addProperty("rrn", rrn);
        o.addProperty("balance", closing);
        return o;
    }

    /** Sends a TPIN reset OTP to the caller's mobile (the "SMS" is the server log line). */
    private Object tpinOtp(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String otp = s.digits(6);
        user.addProperty("tpinotp", otp);
        String m = BackendServer.str(user, "mobile");
        BackendServer.log("SMS to " + m + ": " + otp + " is your OTP to reset the TPIN");
        return BackendServer.reply("TXN", "OTP sent to your registered mobile number XXXXXX" + m.substring(m.length() - 4));
    }

    /** Sets a new 4-digit TPIN with the OTP sent by tpin/getotp. */
    private Object tpinReset(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String otp = BackendServer.str(user, "tpinotp");
        if (otp.isEmpty() || !otp.equals(r.get("otp"))) return BackendServer.fail("Invalid OTP");
        if (!r.get("pin").matches("\\d{4}")) return BackendServer.fail("TPIN must be 4 digits");
        user.addProperty("tpin", r.get("pin"));
        user.remove("tpinotp");
        return BackendServer.reply("TXN", "TPIN changed successfully");
    }
}
