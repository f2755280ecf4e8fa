/*
 * Answers the AEPS library's partner calls from JSON state kept under "aepslib" in server.data,
 * changing that state in place so that agents, customer accounts, issued OTPs, tokens, deposits
 * and eKYC requests carry over from one call to the next. register binds each handler under the
 * bare path and under the AEPS/ and aeps/ prefixes. A handler finds the agent by BC id, plus the
 * secret and salt keys when they are sent, and checks any fingerprint through pidError, which
 * opens the PID block with AepsEndpoints.openPid and marks its Hmac as used. The multi-step flows
 * only pass in order: Airtel goes OTP, verify OTP, biometric, then bank list or transaction with
 * the access token; a deposit goes generate OTP, validate OTP, deposit; eKYC goes send OTP (resent
 * as often as needed), validate OTP, biometric. Money moves through post on the customer's account
 * and record on the agent's aepsbalance and the shared ledger.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.w3c.dom.Element;

/**
 * The AEPS library's partner API (org.briradex.aepslib ApiService; host-only code): the agent configuration
 * (getcpdetailsSDK, LatLong), the Airtel flow (OTP, verify OTP, biometric login, bank list, balance enquiry, cash
 * withdrawal), the ICICI flows (mini statement, Aadhaar Pay, customers by mobile and registration, bank list, cash
 * deposit with OTP, eKYC with OTP and biometric, Aadhaar validation), the Kotak flow for agents whose configuration
 * has "iskotaklive" (balance enquiry with the statement rows, cash withdrawal). The library's base URLs end in /AEPS/ or
 * /aeps/ (or are the hub's baseUrl), so every path is registered bare and under both prefixes.
 * State: "aepslib" in the backend data: "agents" (a BC per app user: bc_id, keys, amount limits), "banks",
 * "customers" (Aadhaar holders with their mobile and bank accounts, each with its statement) and what the
 * endpoints keep: issued OTPs and tokens, deposits, eKYC requests, used PID blocks, and "sms" (every text sent,
 * also printed to the log as "[backend] SMS to ...", where a run finds its OTPs; -Dblinkpe.backend.otp fixes them).
 * A PID block must decrypt with its session key, match its Hmac, hold a finger, be fresh and not used before.
 * Money moves: a withdrawal (Airtel, Kotak) or Aadhaar Pay debits the customer's account and credits the agent's "aepsbalance";
 * a deposit credits the account and debits the agent's "aepsbalance"; each goes to the shared ledger.
 */
public final class AepsLibEndpoints {

    private static final Duration OTP_VALIDITY = Duration.ofMinutes(5);
    private static final DateTimeFormatter RECEIPT_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private final BackendServer server;

    private AepsLibEndpoints(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        AepsLibEndpoints e = new AepsLibEndpoints(s);
        e.add(s, "getcpdetailsSDK", e::agentConfiguration);
        e.add(s, "LatLong", e::latLong);
        e.add(s, "AirtelAepsOtp", e::airtelOtp);
        e.add(s, "AirtelAepsVerifyOtp", e::airtelVerifyOtp);
        e.add(s, "AirtelAepsBiometric", e::airtelBiometric);
        e.add(s, "AirtelAepsGetbanks", e::airtelBanks);
        e.add(s, "AirtelAepsInitiateTransactionNFBE", r -> e.airtelTransaction(r, "BE"));
        e.add(s, "AirtelAepsInitiateTransactionFinancial", r -> e.airtelTransaction(r, "CW"));
        e.add(s, "gateway2ministatement", e::miniStatement);
        e.add(s, "CustomersDetailsbyMobile", e::customerByMobile);
        e.add(s, "CustRegistration", e::customerRegistration);
        e.add(s, "AEPSBankList", e::bankList);
        e.add(s, "gateway2aadharpay", e::aadhaarPay);
        e.add(s, "gateway2GenerateOTP", e::depositOtp);
        e.add(s, "gateway2ValidateOTP", e::depositValidateOtp);
        e.add(s, "gateway2cashdeposit_OTP", e::deposit);
        e.add(s, "gateway2ekycsendOTP", e::ekycSendOtp);
        e.add(s, "gateway2ekycvalidateOTP", e::ekycValidateOtp);
        e.add(s, "gateway2ekycresendOTP", e::ekycResendOtp);
        e.add(s, "gateway2ekycBioMetric", e::ekycBiometric);
        e.add(s, "validateaadharbio", e::validateAadhaar);
        e.add(s, "gateway3balanceenquiry", e::kotakBalance);
        e.add(s, "gateway3cashwithdrawal", e::kotakWithdrawal);
    }

    private void add(BackendServer s, String path, BackendServer.Handler h) {
        s.register(path, h);
        s.register("AEPS/" + path, h);
        s.register("aeps/" + path, h);
    }

    /** The last text the backend sent to a mobile number ("" if none), as the phone would show it. */
    public static String lastSms(BackendServer s, String mobile) {
        JsonArray all = new AepsLibEndpoints(s).list("sms");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (BackendServer.str(m, "to").equals(mobile)) return BackendServer.str(m, "text");
        }
        return "";
    }

    /** The balance of a customer's bank account, by account number. */
    public static double accountBalance(BackendServer s, String account) {
        for (JsonElement c : new AepsLibEndpoints(s).lib().getAsJsonArray("customers")) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("accounts")) {
                if (BackendServer.str(a.getAsJsonObject(), "account").equals(account)) {
                    return a.getAsJsonObject().get("balance").getAsDouble();
                }
            }
        }
        throw new IllegalArgumentException("no account " + account);
    }

    // ---- state ----

    private JsonObject lib() {
        return server.data.getAsJsonObject("aepslib");
    }

    private JsonArray list(String key) {
        if (!lib().has(key)) lib().add(key, new JsonArray());
        return lib().getAsJsonArray(key);
    }

    private JsonObject find(String list, String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonElement e : list(list)) {
            if (BackendServer.str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(JsonObject agent) {
        JsonObject user = server.userById(BackendServer.str(agent, "user_id"));
        if (user == null) throw new IllegalStateException("agent without user");
        return user;
    }

    /** The agent by BC id, when the secret and salt keys are its own (null keys: not checked). */
    private JsonObject agent(String bcId, String secretKey, String saltKey) {
        JsonObject agent = find("agents", "bc_id", bcId);
        if (agent == null) return null;
        if (secretKey != null && !secretKey.equals(BackendServer.str(agent, "secretkey"))) return null;
        if (saltKey != null && !saltKey.equals(BackendServer.str(agent, "saltkey"))) return null;
        return agent;
    }

    private JsonObject agentByHeaders(BackendServer.Request r, String bcId) {
        return agent(bcId, String.valueOf(r.headers.get("secretkey")), String.valueOf(r.headers.get("saltkey")));
    }

    private JsonObject customerByAadhaar(String aadhaar) {
        return find("customers", "aadhaar", aadhaar);
    }

    private static JsonObject account(JsonObject customer, String iin) {
        if (customer == null || !customer.has("accounts")) return null;
        for (JsonElement a : customer.getAsJsonArray("accounts")) {
            if (BackendServer.str(a.getAsJsonObject(), "iin").equals(iin)) return a.getAsJsonObject();
        }
        return null;
    }

    private JsonObject bank(String iin) {
        return find("banks", "iin", iin);
    }

    private static double amount(String text) {
        return BackendServer.amount(text, -1);
    }

    /** Refusal text when the amount is outside the agent's limits, else null. */
    private static String limitError(JsonObject agent, double amount) {
        double min = amount(BackendServer.str(agent, "miniamt"));
        double max = amount(BackendServer.str(agent, "maxamt"));
        if (amount < min || amount > max) {
            return "Amount should be between \u20b9" + BackendServer.str(agent, "miniamt") + " and \u20b9"
                    + BackendServer.str(agent, "maxamt") + " for this agent";
        }
        return null;
    }

    /** Debits (negative) or credits an account and adds the statement line; returns the new balance. */
    private static double post(JsonObject account, double amount, String narration) {
        double balance = Math.round((account.get("balance").getAsDouble() + amount) * 100) / 100.0;
        account.addProperty("balance", balance);
        JsonObject line = new JsonObject();
        line.addProperty("date", LocalDate.now().toString());
        line.addProperty("narration", narration);
        line.addProperty("amount", Math.abs(amount));
        line.addProperty("type", amount < 0 ? "D" : "C");
        account.getAsJsonArray("statement").add(line);
        return balance;
    }

    /** Moves the agent's side of a transaction and records it in the shared ledger. */
    private JsonObject record(JsonObject agent, String aepsType, double amount, boolean agentCredit, String customerMobile,
                              String number, String bankName, String rrn, String remark) {
        JsonObject user = user(agent);
        double closing = BackendServer.credit(user, "aepsbalance", agentCredit ? amount : -amount);
        JsonObject txn = new JsonObject();
        txn.addProperty("product", "aeps");
        txn.addProperty("aepstype", aepsType);
        txn.addProperty("rtype", "main");
        txn.addProperty("amount", amount);
        txn.addProperty("charge", 0);
        txn.addProperty("status", "success");
        txn.addProperty("transtype", agentCredit ? "credit" : "debit");
        txn.addProperty("type", agentCredit ? "credit" : "debit");
        txn.addProperty("mobile", customerMobile);
        txn.addProperty("number", number);
        txn.addProperty("provider", bankName);
        txn.addProperty("refno", rrn);
        txn.addProperty("balance", closing);
        txn.addProperty("via", "app");
        txn.addProperty("remark", remark);
        return server.record(user, txn);
    }

    private void sms(String mobile, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("to", mobile);
        m.addProperty("text", text);
        m.addProperty("sent_at", BackendServer.now());
        list("sms").add(m);
        // No message leaves the backend here, unlike a live SMS gateway, which would deliver it to
        // the phone: the text is only appended to "sms" and printed to the log, so a run reads its
        // OTP back through lastSms or that log line.
        BackendServer.log("SMS to " + mobile + ": " + text);
    }

    /** An OTP of n digits; -Dblinkpe.backend.otp=DIGITS fixes the OTPs texted (their first n digits) for scripted runs. */
    private String otp(int n) {
        String fixed = System.getProperty("blinkpe.backend.otp", "");
        return fixed.matches("[0-9]{" + n + ",}") ? fixed.substring(0, n) : server.digits(n);
    }

    private static boolean expired(JsonObject o, Duration validity) {
        return System.currentTimeMillis() - o.get("issued_at").getAsLong() > validity.toMillis();
    }

    private static String mask(String digits) {
        return digits.length() < 4 ? digits : "XXXXXXXX" + digits.substring(digits.length() - 4);
    }

    private static String maskMobile(String mobile) {
        return mobile.length() < 4 ? mobile : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    private static String now() {
        return LocalDateTime.now().format(RECEIPT_TIME);
    }

    /** Reason a PID block is refused, or null when it is good (then it is marked used). */
    private String pidError(String data, String skey, String hmac, boolean ekyc) {
        if (data.isEmpty() || skey.isEmpty() || hmac.isEmpty()) return "Biometric data missing, please scan the finger";
        if (find("pids", "hmac", hmac) != null) return "Biometric data already used, please scan the finger again";
        Element pidBlock;
        try {
            // openPid takes the Skey value, once Base64-decoded, as the AES key itself, whereas in
            // a real Aadhaar PID capture the session key is encrypted for UIDAI and only UIDAI
            // opens it; any client that knows the format can therefore build a PID block this
            // backend accepts.
            pidBlock = AepsEndpoints.openPid("Biometric data", skey, data, hmac);
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        if (ekyc && pidBlock.getAttribute("wadh").isEmpty()) return "Biometric data was not captured for eKYC";
        JsonObject used = new JsonObject();
        used.addProperty("hmac", hmac);
        used.addProperty("pid_ts", pidBlock.getAttribute("ts"));
        list("pids").add(used);
        return null;
    }

    // ---- replies ----

    /** {"StatusCode", "Message"} list replies (configuration, customers). */
    private static JsonArray listReply(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("Message", message);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** {"statuscode", "message", "description", "Data"} replies. */
    private static JsonObject reply(String code, String message, JsonObject... data) {
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", code);
        o.addProperty("message", message);
        o.addProperty("description", message);
        JsonArray list = new JsonArray();
        for (JsonObject d : data) list.add(d);
        o.add("Data", list);
        return o;
    }

    /** The receipt fields of an ICICI reply. */
    private JsonObject receipt(JsonObject agent, String iin, String custNo, String aadhaar, String status,
                               String bankStatus, String bankMessage, String balance) {
        JsonObject user = user(agent);
        JsonObject d = new JsonObject();
        d.addProperty("iin", iin);
        d.addProperty("stan_no", server.digits(6));
        d.addProperty("rrn", server.digits(12));
        d.addProperty("txn_status", status);
        d.addProperty("bankstatuscode", bankStatus);
        d.addProperty("bankmessage", bankMessage);
        d.addProperty("balance_details", balance);
        d.addProperty("custno", custNo);
        d.addProperty("bccode", BackendServer.str(agent, "bc_id"));
        d.addProperty("bcmobile", BackendServer.str(user, "mobile"));
        d.addProperty("bcemail", BackendServer.str(user, "email"));
        d.addProperty("bcloc", BackendServer.str(agent, "location"));
        d.addProperty("bcname", BackendServer.str(agent, "bcname"));
        d.addProperty("dt", now());
        d.addProperty("terminalid", BackendServer.str(agent, "terminalid"));
        d.addProperty("customeraadharno", aadhaar.isEmpty() ? "" : mask(aadhaar));
        return d;
    }

    // ---- agent configuration ----

    /** getcpdetailsSDK: userid and appToken of the app's session; the agent's BC details, keys and limits. */
    private Object agentConfiguration(BackendServer.Request r) {
        JsonObject user = server.session(r.get("userid"), r.get("appToken"));
        if (user == null) {
            return listReply("002", "Session expired, please login again");
        }
        JsonObject agent = find("agents", "user_id", BackendServer.str(user, "id"));
        if (agent == null || !"active".equalsIgnoreCase(BackendServer.str(user, "status"))) {
            return listReply("001", "AEPS service is not activated for this user");
        }
        JsonArray a = listReply("000", "Agent details fetched successfully");
        JsonObject o = a.get(0).getAsJsonObject();
        o.addProperty("UserId", BackendServer.str(user, "id"));
        o.addProperty("bc_id", BackendServer.str(agent, "bc_id"));
        o.addProperty("PhoneBc", BackendServer.str(user, "mobile"));
        o.addProperty("EmailidBc", BackendServer.str(user, "email"));
        o.addProperty("miniamt", BackendServer.str(agent, "miniamt"));
        o.addProperty("maxamt", BackendServer.str(agent, "maxamt"));
        o.addProperty("androidlogourl", BackendServer.str(agent, "androidlogourl"));
        o.addProperty("secretkey", BackendServer.str(agent, "secretkey"));
        o.addProperty("saltkey", BackendServer.str(agent, "saltkey"));
        o.addProperty("isicicilive", "1");
        o.addProperty("iskotaklive", kotakLive(agent));
        return a;
    }

    /** LatLong: bcId, userid and the agent's position; answers with the service limits and switches. */
    private Object latLong(BackendServer.Request r) {
        JsonObject agent = agent(r.get("bcId"), null, null);
        if (agent == null || !BackendServer.str(agent, "user_id").equals(r.get("userid"))) {
            return listReply("001", "Agent not found");
        }
        agent.addProperty("latitude", r.get("latitude"));
        agent.addProperty("longitude", r.get("longitude"));
        JsonArray a = listReply("000", "Location updated");
        JsonObject o = a.get(0).getAsJsonObject();
        o.addProperty("miniamount", BackendServer.str(agent, "miniamt"));
        o.addProperty("maxamount", BackendServer.str(agent, "maxamt"));
        for (String service : new String[]{"BE", "MS", "CW", "CD", "AP"}) o.addProperty(service, "1");
        o.addProperty("checkekyc", BackendServer.str(agent, "ekyc"));
        o.addProperty("shopname", BackendServer.str(agent, "bcname"));
        return a;
    }

    // ---- Airtel ----

    /** AirtelAepsOtp (SecretKey/SaltKey headers): bcId, bcMobile; texts an OTP to the BC mobile. */
    private Object airtelOtp(BackendServer.Request r) {
        JsonObject agent = agentByHeaders(r, r.get("bcId"));
        if (agent == null) return reply("001", "Invalid BC credentials");
        String mobile = BackendServer.str(user(agent), "mobile");
        if (!mobile.equals(r.get("bcMobile"))) return reply("001", "Mobile number is not registered for this BC");
        JsonObject challenge = new JsonObject();
        challenge.addProperty("bc_id", BackendServer.str(agent, "bc_id"));
        challenge.addProperty("stage", "otp");
        challenge.addProperty("verificationtoken", server.newToken());
        challenge.addProperty("otp", otp(6));
        challenge.addProperty("issued_at", System.currentTimeMillis());
        list("airtelchallenges").add(challenge);
        sms(mobile, BackendServer.str(challenge, "otp") + " is your OTP for Airtel AEPS login. Valid for 5 minutes.");
        JsonObject d = new JsonObject();
        d.addProperty("verificationtoken", BackendServer.str(challenge, "verificationtoken"));
        d.addProperty("expiresin", String.valueOf(OTP_VALIDITY.getSeconds()));
        d.addProperty("authchallengeuri", "AirtelAepsVerifyOtp");
        return reply("000", "OTP sent to " + maskMobile(mobile), d);
    }

    /** AirtelAepsVerifyOtp: the OTP of a verification token (once); gives the token for the biometric step. */
    private Object airtelVerifyOtp(BackendServer.Request r) {
        JsonObject agent = agentByHeaders(r, r.get("bcId"));
        if (agent == null) return reply("001", "Invalid BC credentials");
        JsonObject challenge = find("airtelchallenges", "verificationtoken", r.get("verificationToken"));
        if (challenge == null || !"otp".equals(BackendServer.str(challenge, "stage"))
                || !BackendServer.str(challenge, "bc_id").equals(BackendServer.str(agent, "bc_id"))
                || expired(challenge, OTP_VALIDITY)) {
            return reply("001", "OTP expired, please resend the OTP");
        }
        if (!BackendServer.str(challenge, "otp").equals(r.get("otp"))) {
            return reply("001", "Invalid OTP, please enter the OTP sent to " + maskMobile(r.get("bcMobile")));
        }
        challenge.addProperty("stage", "biometric");
        challenge.addProperty("verificationtoken", server.newToken());
        challenge.addProperty("issued_at", System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.addProperty("verificationtoken", BackendServer.str(challenge, "verificationtoken"));
        d.addProperty("expiresin", String.valueOf(OTP_VALIDITY.getSeconds()));
        d.addProperty("authchallengeuri", "AirtelAepsBiometric");
        return reply("000", "OTP verified", d);
    }

    /** AirtelAepsBiometric: the BC's own Aadhaar and fingerprint; gives the access token of the session. */
    private Object airtelBiometric(BackendServer.Request r) {
        JsonObject agent = agentByHeaders(r, r.get("bcId"));
        if (agent == null) return reply("001", "Invalid BC credentials");
        JsonObject challenge = find("airtelchallenges", "verificationtoken", r.get("verificationToken"));
        if (challenge == null || !"biometric".equals(BackendServer.str(challenge, "stage"))
                || !BackendServer.str(challenge, "bc_id").equals(BackendServer.str(agent, "bc_id"))
                || expired(challenge, OTP_VALIDITY)) {
            return reply("001", "Verification expired, please login again");
        }
        if (!r.get("aadhaarId").equals(BackendServer.str(user(agent), "aadharcard"))) {
            return reply("001", "Aadhaar number does not match the BC's registered Aadhaar");
        }
        JsonObject pid = r.json.has("pidBlock") ? r.json.getAsJsonObject("pidBlock") : new JsonObject();
        String error = pidError(BackendServer.str(pid, "pid"), BackendServer.str(pid, "skey"), BackendServer.str(pid, "hmac"), false);
        if (error != null) return reply("001", error);
        challenge.addProperty("stage", "done");
        JsonObject session = new JsonObject();
        session.addProperty("bc_id", BackendServer.str(agent, "bc_id"));
        session.addProperty("accesstoken", server.newToken());
        session.addProperty("issued_at", System.currentTimeMillis());
        list("airtelsessions").add(session);
        JsonObject d = new JsonObject();
        d.addProperty("accesstoken", BackendServer.str(session, "accesstoken"));
        d.addProperty("expiresin", "1800");
        return reply("000", "BC authenticated", d);
    }

    private JsonObject airtelSession(JsonObject agent, String accessToken) {
        JsonObject session = find("airtelsessions", "accesstoken", accessToken);
        if (session == null || !BackendServer.str(session, "bc_id").equals(BackendServer.str(agent, "bc_id"))
                || expired(session, Duration.ofMinutes(30))) {
            return null;
        }
        return session;
    }

    /** AirtelAepsGetbanks: bcId, accesstoken; the banks list. */
    private Object airtelBanks(BackendServer.Request r) {
        JsonObject agent = agentByHeaders(r, r.get("bcId"));
        if (agent == null || airtelSession(agent, r.get("accesstoken")) == null) {
            return reply("001", "Session expired, please login again");
        }
        JsonObject o = reply("000", "Bank list fetched");
        for (JsonElement b : list("banks")) {
            JsonObject bank = new JsonObject();
            for (String k : new String[]{"bankname", "enabled", "iin"}) bank.add(k, b.getAsJsonObject().get(k));
            o.getAsJsonArray("Data").add(bank);
        }
        return o;
    }

    /**
     * AirtelAepsInitiateTransactionNFBE (BE) and ...Financial (CW): headers SecretKey, SaltKey, UdfParams (JSON with
     * bcId), accessToken; body tranType, amount, agentDetails, customerDetails (customerMobileNo, aadhaarId,
     * customerBankIin, pidBlock). Refusals come with an empty Data list; bank declines with a failed Data record.
     */
    private Object airtelTransaction(BackendServer.Request r, String tranType) {
        JsonObject udf;
        try {
            udf = JsonParser.parseString(String.valueOf(r.headers.get("udfparams"))).getAsJsonObject();
        } catch (RuntimeException e) {
            udf = new JsonObject();
        }
        JsonObject agent = agentByHeaders(r, BackendServer.str(udf, "bcId"));
        if (agent == null) return reply("999", "Invalid BC credentials");
        if (airtelSession(agent, String.valueOf(r.headers.get("accesstoken"))) == null) {
            return reply("999", "Session expired, please login again");
        }
        if (!tranType.equals(r.get("tranType"))) return reply("999", "Invalid transaction type");
        JsonObject customer = r.json.has("customerDetails") ? r.json.getAsJsonObject("customerDetails") : new JsonObject();
        double amount = "CW".equals(tranType) ? amount(r.get("amount")) : 0;
        if ("CW".equals(tranType)) {
            String error = limitError(agent, amount);
            if (error != null) return reply("999", error);
        }
        JsonObject pid = customer.has("pidBlock") ? customer.getAsJsonObject("pidBlock") : new JsonObject();
        String error = pidError(BackendServer.str(pid, "pid"), BackendServer.str(pid, "skey"), BackendServer.str(pid, "hmac"), false);
        if (error != null) return reply("999", error);

        String aadhaar = BackendServer.str(customer, "aadhaarId");
        String iin = BackendServer.str(customer, "customerBankIin");
        JsonObject bank = bank(iin);
        JsonObject holder = customerByAadhaar(aadhaar);
        JsonObject account = account(holder, iin);
        JsonObject d = new JsonObject();
        d.addProperty("trantype", tranType);
        d.addProperty("terminalid", BackendServer.str(agent, "terminalid"));
        d.addProperty("aadhaarid", mask(aadhaar));
        d.addProperty("customername", holder == null ? "" : BackendServer.str(holder, "name"));
        d.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        d.addProperty("stan", server.digits(6));
        d.addProperty("rrn", server.digits(12));
        d.addProperty("bcname", BackendServer.str(agent, "bcname"));
        d.addProperty("bclocation", BackendServer.str(agent, "location"));
        d.addProperty("txndate", now());
        String code;
        String description;
        if (bank == null || !"True".equals(BackendServer.str(bank, "enabled"))) {
            code = "91";
            description = "Issuer bank is not available";
        } else if (account == null) {
            code = "U3";
            description = "Aadhaar number is not linked with " + BackendServer.str(bank, "bankname");
        } else if (holder.get("biolock").getAsBoolean()) {
            code = "330";
            description = "Biometric locked by the Aadhaar holder";
        } else if (account.get("balance").getAsDouble() < amount) {
            code = "51";
            description = "Insufficient funds in the customer's account";
        } else {
            code = "00";
            description = "Transaction successful";
        }
        d.addProperty("code", code);
        d.addProperty("description", description);
        if (!"00".equals(code)) {
            d.addProperty("status", "FAILED");
            d.addProperty("availablebalance", "");
            JsonObject o = reply("001", "Transaction failed", d);
            o.addProperty("stanno", BackendServer.str(d, "stan"));
            o.addProperty("bankcode", code);
            o.addProperty("bankstatus", "FAILED");
            return o;
        }
        double balance = account.get("balance").getAsDouble();
        if ("CW".equals(tranType)) {
            balance = post(account, -amount, "AEPS-CW-" + BackendServer.str(agent, "terminalid"));
            record(agent, "CW", amount, true, BackendServer.str(customer, "customerMobileNo"), mask(aadhaar),
                    BackendServer.str(bank, "bankname"), BackendServer.str(d, "rrn"), "Airtel AEPS cash withdrawal");
        }
        d.addProperty("availablebalance", String.format(Locale.US, "%.2f", balance));
        d.addProperty("uidaiauthcode", server.newToken().substring(0, 16).toUpperCase(Locale.US));
        d.addProperty("status", "SUCCESS");
        JsonObject o = reply("000", "Success", d);
        o.addProperty("stanno", BackendServer.str(d, "stan"));
        o.addProperty("bankcode", code);
        o.addProperty("bankstatus", "SUCCESS");
        o.addProperty("description", description);
        return o;
    }

    // ---- ICICI ----

    /** The agent of an ICICI body (bcId or bcid, saltkey, secretkey when sent). */
    private JsonObject iciciAgent(BackendServer.Request r) {
        String bcId = r.params.containsKey("bcId") ? r.get("bcId") : r.get("bcid");
        return agent(bcId, r.params.containsKey("secretkey") ? r.get("secretkey") : null,
                r.params.containsKey("saltkey") ? r.get("saltkey") : null);
    }

    /**
     * The refusal of a fingerprint request on the customer's account at the IIN (a bad PID block, an Aadhaar not
     * linked with that bank, a biometric lock), or null.
     */
    private String scanError(BackendServer.Request r, JsonObject holder, JsonObject account) {
        String error = pidError(r.get("fingerdata"), r.get("skey"), r.get("hmac"), false);
        if (error != null) return error;
        if (account == null) return "Aadhaar number is not linked with " + r.get("bnknme");
        if (holder.get("biolock").getAsBoolean()) return "Biometric locked by the Aadhaar holder";
        return null;
    }

    /** gateway2ministatement: the customer's account at the IIN by Aadhaar and fingerprint. */
    private Object miniStatement(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        if (agent == null) return reply("001", "Invalid BC credentials");
        JsonObject holder = customerByAadhaar(r.get("aadhar"));
        JsonObject account = account(holder, r.get("IIN"));
        String error = scanError(r, holder, account);
        if (error != null) return reply("001", error);
        JsonArray lines = account.getAsJsonArray("statement");
        StringBuilder statement = new StringBuilder("[MINI-STATEMENT");
        for (int i = Math.max(0, lines.size() - 10); i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            LocalDate date = LocalDate.parse(BackendServer.str(l, "date"));
            statement.append(',').append(date.format(DateTimeFormatter.ofPattern("dd/MM")))
                    .append(' ').append(BackendServer.str(l, "narration").replace(' ', '-'))
                    .append(' ').append(String.format(Locale.US, "%.2f", l.get("amount").getAsDouble()))
                    .append(' ').append("D".equals(BackendServer.str(l, "type")) ? "Dr" : "Cr");
        }
        String balance = String.format(Locale.US, "%.2f", account.get("balance").getAsDouble());
        statement.append(",BAL-").append(balance).append(']');
        JsonObject d = receipt(agent, r.get("IIN"), r.get("custno"), r.get("aadhar"), "SUCCESS", "10000",
                "Mini statement fetched successfully", balance);
        d.addProperty("ministatment", statement.toString());
        d.addProperty("uidai_code", server.newToken().substring(0, 16).toUpperCase(Locale.US));
        return reply("000", "Mini statement fetched successfully", d);
    }

    /** CustomersDetailsbyMobile: 001 with the name of a registered customer, 002 for an unknown mobile. */
    private Object customerByMobile(BackendServer.Request r) {
        if (iciciAgent(r) == null) return listReply("003", "Invalid BC credentials");
        JsonObject customer = find("customers", "mobile", r.get("custno"));
        if (customer == null) return listReply("002", "Customer not registered, please register the customer");
        JsonArray a = listReply("001", "Customer found");
        a.get(0).getAsJsonObject().addProperty("CustName", BackendServer.str(customer, "name"));
        return a;
    }

    /** CustRegistration: custno (10 digits, not yet registered) and custname. */
    private Object customerRegistration(BackendServer.Request r) {
        if (iciciAgent(r) == null) return listReply("003", "Invalid BC credentials");
        String mobile = r.get("custno");
        if (!mobile.matches("[6-9][0-9]{9}")) return listReply("003", "Invalid mobile number");
        if (r.get("custname").isEmpty()) return listReply("003", "Please enter customer name");
        if (find("customers", "mobile", mobile) != null) return listReply("003", "Customer already registered");
        JsonObject customer = new JsonObject();
        customer.addProperty("name", r.get("custname"));
        customer.addProperty("mobile", mobile);
        customer.addProperty("aadhaar", "");
        customer.addProperty("biolock", false);
        customer.add("accounts", new JsonArray());
        list("customers").add(customer);
        JsonArray a = listReply("001", "Customer registered successfully");
        a.get(0).getAsJsonObject().addProperty("CustName", r.get("custname"));
        return a;
    }

    /** AEPSBankList (GET): the enabled banks. */
    private Object bankList(BackendServer.Request r) {
        JsonArray a = new JsonArray();
        for (JsonElement b : list("banks")) {
            JsonObject bank = b.getAsJsonObject();
            if (!"True".equals(BackendServer.str(bank, "enabled"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"bankname", "iin", "url"}) o.add(k, bank.get(k));
            a.add(o);
        }
        return a;
    }

    /** gateway2aadharpay: pays the agent from the customer's account (Aadhaar, IIN, fingerprint). */
    private Object aadhaarPay(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        if (agent == null || !BackendServer.str(agent, "user_id").equals(r.get("userid"))) {
            return reply("001", "Invalid BC credentials");
        }
        double amount = amount(r.get("amount"));
        String error = limitError(agent, amount);
        if (error == null) error = pidError(r.get("fingerdata"), r.get("skey"), r.get("hmac"), false);
        if (error != null) return reply("001", error);
        String iin = r.get("IIN");
        JsonObject holder = customerByAadhaar(r.get("aadhar"));
        JsonObject account = account(holder, iin);
        String bankStatus;
        String bankMessage;
        if (account == null) {
            bankStatus = "10014";
            bankMessage = "Aadhaar number is not linked with " + r.get("bnknme");
        } else if (holder.get("biolock").getAsBoolean()) {
            bankStatus = "10330";
            bankMessage = "Biometric locked by the Aadhaar holder";
        } else if (account.get("balance").getAsDouble() < amount) {
            bankStatus = "10051";
            bankMessage = "Insufficient funds in the customer's account";
        } else {
            double balance = post(account, -amount, "AADHAARPAY-" + BackendServer.str(agent, "terminalid"));
            JsonObject d = receipt(agent, iin, r.get("custno"), r.get("aadhar"), "SUCCESS", "10000",
                    "Payment successful", String.format(Locale.US, "%.2f", balance));
            d.addProperty("txnamount", String.format(Locale.US, "%.2f", amount));
            record(agent, "AP", amount, true, r.get("custno"), mask(r.get("aadhar")), r.get("bnknme"),
                    BackendServer.str(d, "rrn"), "Aadhaar Pay");
            return reply("000", "Transaction successful", d);
        }
        JsonObject d = receipt(agent, iin, r.get("custno"), r.get("aadhar"), "FAILED", bankStatus, bankMessage, "");
        d.addProperty("txnamount", String.format(Locale.US, "%.2f", amount));
        return reply("006", "Transaction failed", d);
    }

    // ---- Kotak ----

    private static boolean kotakLive(JsonObject agent) {
        return agent.has("iskotaklive") && agent.get("iskotaklive").getAsBoolean();
    }

    /** The agent of a Kotak body (bcId, saltkey, secretkey, userid), when Kotak is live for it. */
    private JsonObject kotakAgent(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        return agent != null && kotakLive(agent) && BackendServer.str(agent, "user_id").equals(r.get("userid")) ? agent : null;
    }

    /** gateway3balanceenquiry: the balance of the customer's account at the IIN and its last ten statement rows. */
    private Object kotakBalance(BackendServer.Request r) {
        JsonObject agent = kotakAgent(r);
        if (agent == null) return reply("001", "Kotak AEPS is not active for this BC");
        JsonObject holder = customerByAadhaar(r.get("aadhar"));
        JsonObject account = account(holder, r.get("IIN"));
        String error = scanError(r, holder, account);
        if (error != null) return reply("001", error);
        JsonArray lines = account.getAsJsonArray("statement");
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, lines.size() - 10); i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("date", LocalDate.parse(BackendServer.str(l, "date")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            row.addProperty("narration", BackendServer.str(l, "narration"));
            row.addProperty("amount", String.format(Locale.US, "%.2f", l.get("amount").getAsDouble()));
            row.addProperty("txnType", BackendServer.str(l, "type"));
            rows.add(row);
        }
        JsonObject d = receipt(agent, r.get("IIN"), r.get("custno"), r.get("aadhar"), "SUCCESS", "00",
                "Balance enquiry successful", String.format(Locale.US, "%.2f", account.get("balance").getAsDouble()));
        d.addProperty("customername", BackendServer.str(holder, "name"));
        d.addProperty("ministatement", rows.toString());
        return reply("000", "Balance fetched successfully", d);
    }

    /** gateway3cashwithdrawal: pays amount out of the customer's account at the IIN to the agent's AEPS wallet. */
    private Object kotakWithdrawal(BackendServer.Request r) {
        JsonObject agent = kotakAgent(r);
        if (agent == null) return reply("001", "Kotak AEPS is not active for this BC");
        double amount = amount(r.get("amount"));
        JsonObject holder = customerByAadhaar(r.get("aadhar"));
        JsonObject account = account(holder, r.get("IIN"));
        String error = limitError(agent, amount);
        if (error == null) error = scanError(r, holder, account);
        if (error != null) return reply("001", error);
        if (account.get("balance").getAsDouble() < amount) return reply("001", "Insufficient funds in the customer's account");
        double balance = post(account, -amount, "AEPS-CW-" + BackendServer.str(agent, "terminalid"));
        JsonObject d = receipt(agent, r.get("IIN"), r.get("custno"), r.get("aadhar"), "SUCCESS", "00",
                "Cash withdrawal successful", String.format(Locale.US, "%.2f", balance));
        d.addProperty("txnamount", String.format(Locale.US, "%.2f", amount));
        d.addProperty("customername", BackendServer.str(holder, "name"));
        record(agent, "CW", amount, true, r.get("custno"), mask(r.get("aadhar")), r.get("bnknme"),
                BackendServer.str(d, "rrn"), "Kotak AEPS cash withdrawal");
        return reply("000", "Transaction successful", d);
    }

    /** gateway2GenerateOTP: a deposit of amount to accountNumber at iin; texts an OTP to the account's mobile. */
    private Object depositOtp(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        if (agent == null) return reply("001", "Invalid BC credentials");
        double amount = amount(r.get("amount"));
        String error = limitError(agent, amount);
        if (error != null) return reply("001", error);
        JsonObject holder = null;
        JsonObject account = null;
        for (JsonElement c : list("customers")) {
            JsonObject a = account(c.getAsJsonObject(), r.get("iin"));
            if (a != null && BackendServer.str(a, "account").equals(r.get("accountNumber"))) {
                holder = c.getAsJsonObject();
                account = a;
            }
        }
        if (account == null) return reply("001", "Account number not found");
        if (!BackendServer.str(holder, "mobile").equals(r.get("mobileNumber"))) {
            return reply("001", "Mobile number is not registered with this account");
        }
        JsonObject deposit = new JsonObject();
        deposit.addProperty("bc_id", BackendServer.str(agent, "bc_id"));
        deposit.addProperty("cdpkid", server.digits(8));
        deposit.addProperty("fingpaytransactionid", "CD" + server.digits(10));
        deposit.addProperty("merchanttranid", server.digits(12));
        deposit.addProperty("account", BackendServer.str(account, "account"));
        deposit.addProperty("iin", r.get("iin"));
        deposit.addProperty("amount", amount);
        deposit.addProperty("mobile", r.get("mobileNumber"));
        deposit.addProperty("otp", otp(6));
        deposit.addProperty("state", "otp");
        deposit.addProperty("issued_at", System.currentTimeMillis());
        list("deposits").add(deposit);
        sms(r.get("mobileNumber"), BackendServer.str(deposit, "otp") + " is the OTP to deposit Rs "
                + String.format(Locale.US, "%.2f", amount) + " in account " + mask(BackendServer.str(account, "account")) + ".");
        JsonObject d = depositRecord(deposit, holder);
        d.addProperty("responsemessage", "OTP sent");
        return reply("000", "OTP sent to " + maskMobile(r.get("mobileNumber")), d);
    }

    private JsonObject depositRecord(JsonObject deposit, JsonObject holder) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"fingpaytransactionid", "cdpkid", "merchanttranid"}) d.add(k, deposit.get(k));
        d.addProperty("bankrrn", BackendServer.str(deposit, "bankrrn"));
        d.addProperty("fprrn", BackendServer.str(deposit, "bankrrn"));
        d.addProperty("stan", BackendServer.str(deposit, "merchanttranid").substring(6));
        d.addProperty("responsecode", "00");
        d.addProperty("accountnumber", mask(BackendServer.str(deposit, "account")));
        d.addProperty("mobilenumber", BackendServer.str(deposit, "mobile"));
        d.addProperty("beneficiaryname", BackendServer.str(holder, "name"));
        d.addProperty("transactiontimestamp", now());
        return d;
    }

    private JsonObject holderOf(JsonObject deposit) {
        for (JsonElement c : list("customers")) {
            JsonObject a = account(c.getAsJsonObject(), BackendServer.str(deposit, "iin"));
            if (a != null && BackendServer.str(a, "account").equals(BackendServer.str(deposit, "account"))) return c.getAsJsonObject();
        }
        throw new IllegalStateException("deposit without account");
    }

    /** gateway2ValidateOTP: the deposit's OTP, accepted once; gives the beneficiary name and bank RRN. */
    private Object depositValidateOtp(BackendServer.Request r) {
        JsonObject deposit = find("deposits", "cdpkid", r.get("cdPkId"));
        if (deposit == null || !BackendServer.str(deposit, "bc_id").equals(r.get("bcid"))
                || !BackendServer.str(deposit, "fingpaytransactionid").equals(r.get("eldevexTransactionId"))) {
            return reply("001", "Transaction not found");
        }
        if (!"otp".equals(BackendServer.str(deposit, "state"))) return reply("001", "OTP already used");
        if (expired(deposit, OTP_VALIDITY)) return reply("001", "OTP expired, please start again");
        if (!BackendServer.str(deposit, "otp").equals(r.get("otp"))) return reply("001", "Invalid OTP");
        deposit.addProperty("state", "validated");
        deposit.addProperty("bankrrn", server.digits(12));
        JsonObject d = depositRecord(deposit, holderOf(deposit));
        d.addProperty("responsemessage", "OTP verified");
        return reply("000", "OTP verified", d);
    }

    /** gateway2cashdeposit_OTP: credits a validated deposit to the account and debits the agent's AEPS wallet. */
    private Object deposit(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        if (agent == null) return reply("001", "Invalid BC credentials");
        JsonObject deposit = find("deposits", "cdpkid", r.get("cdpkid"));
        if (deposit == null || !BackendServer.str(deposit, "bc_id").equals(BackendServer.str(agent, "bc_id"))
                || !BackendServer.str(deposit, "fingpaytransactionid").equals(r.get("fingpayid"))) {
            return reply("001", "Transaction not found");
        }
        if (!"validated".equals(BackendServer.str(deposit, "state"))
                || !BackendServer.str(deposit, "bankrrn").equals(r.get("rrn"))) {
            return reply("001", "OTP not verified for this deposit");
        }
        double amount = deposit.get("amount").getAsDouble();
        JsonObject user = user(agent);
        if (BackendServer.balance(user, "aepsbalance") < amount) {
            return reply("001", "Insufficient balance in the agent's AEPS wallet");
        }
        JsonObject holder = holderOf(deposit);
        JsonObject account = account(holder, BackendServer.str(deposit, "iin"));
        double balance = post(account, amount, "CASH-DEP-" + BackendServer.str(agent, "terminalid"));
        deposit.addProperty("state", "done");
        JsonObject d = receipt(agent, BackendServer.str(deposit, "iin"), BackendServer.str(deposit, "mobile"), "", "SUCCESS",
                "10000", "Cash deposited successfully", String.format(Locale.US, "%.2f", balance));
        d.addProperty("rrn", BackendServer.str(deposit, "bankrrn"));
        record(agent, "CD", amount, false, BackendServer.str(deposit, "mobile"), mask(BackendServer.str(deposit, "account")),
                "ICICI Bank", BackendServer.str(deposit, "bankrrn"), "Cash deposit to " + BackendServer.str(holder, "name"));
        return reply("000", "Cash deposited successfully", d);
    }

    // ---- eKYC ----

    /** gateway2ekycsendOTP: the agent's own Aadhaar, PAN and mobile; texts a 7-digit OTP. */
    private Object ekycSendOtp(BackendServer.Request r) {
        JsonObject agent = iciciAgent(r);
        if (agent == null) return reply("001", "Invalid BC credentials");
        JsonObject user = user(agent);
        if ("done".equals(BackendServer.str(agent, "ekyc"))) return reply("001", "eKYC already completed");
        if (!r.get("aadharnumber").equals(BackendServer.str(user, "aadharcard"))
                || !r.get("pannumber").equalsIgnoreCase(BackendServer.str(user, "pancard"))) {
            return reply("001", "Aadhaar and PAN do not match the agent's records");
        }
        if (!r.get("mobilenumber").equals(BackendServer.str(user, "mobile"))) {
            return reply("001", "Mobile number is not linked with the agent");
        }
        JsonObject ekyc = new JsonObject();
        ekyc.addProperty("bc_id", BackendServer.str(agent, "bc_id"));
        ekyc.addProperty("primaryKeyId", server.digits(6));
        ekyc.addProperty("encodeFPTxnId", "EKYC" + server.newToken().substring(0, 12).toUpperCase(Locale.US));
        ekyc.addProperty("aadhaar", r.get("aadharnumber"));
        ekyc.addProperty("mobile", r.get("mobilenumber"));
        ekyc.addProperty("state", "otp");
        list("ekyc").add(ekyc);
        sendEkycOtp(ekyc);
        JsonObject d = new JsonObject();
        d.add("primaryKeyId", ekyc.get("primaryKeyId"));
        d.add("encodeFPTxnId", ekyc.get("encodeFPTxnId"));
        return reply("000", "OTP sent to " + maskMobile(r.get("mobilenumber")), d);
    }

    private void sendEkycOtp(JsonObject ekyc) {
        ekyc.addProperty("otp", otp(7));
        ekyc.addProperty("issued_at", System.currentTimeMillis());
        sms(BackendServer.str(ekyc, "mobile"), BackendServer.str(ekyc, "otp") + " is your OTP for AEPS eKYC.");
    }

    private JsonObject ekyc(BackendServer.Request r) {
        JsonObject ekyc = find("ekyc", "encodeFPTxnId", r.get("encodeFPTxnId"));
        if (ekyc == null || !BackendServer.str(ekyc, "primaryKeyId").equals(r.get("primaryKeyId"))
                || !BackendServer.str(ekyc, "bc_id").equals(r.get("bcid"))) {
            return null;
        }
        return ekyc;
    }

    /** gateway2ekycvalidateOTP: the OTP of an eKYC request, accepted once. */
    private Object ekycValidateOtp(BackendServer.Request r) {
        JsonObject ekyc = ekyc(r);
        if (ekyc == null) return reply("001", "eKYC request not found");
        if (!"otp".equals(BackendServer.str(ekyc, "state"))) return reply("001", "OTP already used");
        if (expired(ekyc, OTP_VALIDITY)) return reply("001", "OTP expired, please resend the OTP");
        if (!BackendServer.str(ekyc, "otp").equals(r.get("otp"))) return reply("001", "Invalid OTP");
        ekyc.addProperty("state", "validated");
        JsonObject d = new JsonObject();
        d.addProperty("message", "OTP verified");
        return reply("000", "OTP verified", d);
    }

    /** gateway2ekycresendOTP: a new OTP for an eKYC request not yet validated ("data" list, lower case). */
    private Object ekycResendOtp(BackendServer.Request r) {
        JsonObject ekyc = ekyc(r);
        String code = "000";
        String message;
        if (ekyc == null) {
            code = "001";
            message = "eKYC request not found";
        } else if (!"otp".equals(BackendServer.str(ekyc, "state"))) {
            code = "001";
            message = "OTP already verified";
        } else {
            sendEkycOtp(ekyc);
            message = "OTP resent to " + maskMobile(BackendServer.str(ekyc, "mobile"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", code);
        o.addProperty("message", message);
        JsonObject d = new JsonObject();
        d.addProperty("message", message);
        JsonArray data = new JsonArray();
        data.add(d);
        o.add("data", data);
        return o;
    }

    /** gateway2ekycBioMetric: the fingerprint (captured with the eKYC wadh) of a validated eKYC request. */
    private Object ekycBiometric(BackendServer.Request r) {
        JsonObject ekyc = ekyc(r);
        if (ekyc == null) return reply("002", "eKYC request not found");
        if (!"validated".equals(BackendServer.str(ekyc, "state"))) return reply("002", "Please verify the OTP first");
        if (!BackendServer.str(ekyc, "aadhaar").equals(r.get("aadhar"))) return reply("002", "Aadhaar number does not match");
        String error = pidError(r.get("piddata"), r.get("skey"), r.get("hmac"), true);
        if (error != null) return reply("002", error);
        ekyc.addProperty("state", "done");
        JsonObject agent = agent(r.get("bcid"), null, null);
        agent.addProperty("ekyc", "done");
        return reply("000", "eKYC completed successfully for " + BackendServer.str(user(agent), "name"));
    }

    // ---- Aadhaar validation ----

    /**
     * validateaadharbio: 000 when the Aadhaar holder authenticates, 001 when it does but the mobile is not the
     * holder's, 002 when the Aadhaar is unknown or biometrics are locked.
     */
    private Object validateAadhaar(BackendServer.Request r) {
        JsonObject agent = agent(r.get("bcId"), null, null);
        if (agent == null || !BackendServer.str(agent, "user_id").equals(r.get("userid"))) {
            return reply("002", "Invalid BC credentials");
        }
        String error = pidError(r.get("fingerdata"), r.get("skey"), r.get("hmac"), false);
        if (error != null) return reply("002", error);
        String aadhaar = r.get("aadhar");
        JsonObject holder = customerByAadhaar(aadhaar);
        if (holder == null) return reply("002", "Aadhaar number " + mask(aadhaar) + " not found");
        if (holder.get("biolock").getAsBoolean()) return reply("002", "Biometric locked by the Aadhaar holder");
        if (!BackendServer.str(holder, "mobile").equals(r.get("phone1"))) {
            return reply("001", "Aadhaar " + mask(aadhaar) + " verified; mobile number is not linked with it");
        }
        return reply("000", "Aadhaar " + mask(aadhaar) + " verified for " + BackendServer.str(holder, "name"));
    }
}
