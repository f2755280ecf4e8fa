package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Report endpoints (host-only code): the statements list the caller's rows of the shared ledger ("transactions" in the data, written by
 * {@link BackendServer#record}), plus the status check and complaints of one row.
 *
 * <p>Ledger row fields read here (record them with every money movement or request):
 * <ul>
 * <li>{@code product}: recharge, billpay, dmt, aeps, iaeps, aadharpay, matm, upi, utipancard, fundrequest (main wallet
 *     fund request), aepsfundrequest, matmfundrequest, or any other (walletload, servicefee, ...: those show in the
 *     wallet statements only);</li>
 * <li>{@code wallet}: the wallet the amount moved in (mainwallet, aepsbalance, microatmbalance); empty when no wallet
 *     moved (a failed payment, a fund request not yet approved);</li>
 * <li>{@code trans_type}: credit or debit (for that wallet); {@code amount}, {@code charge}, {@code profit} (commission),
 *     {@code gst}, {@code tds}: numbers;</li>
 * <li>{@code balance}: the wallet's closing balance after the movement, which is, as the app's ledger view computes it,
 *     amount + charge - profit for dmt and amount - (profit - gst - tds) for the others;</li>
 * <li>{@code status}: success, pending, failed, refunded, reversed (fund requests: pending, approved, rejected);</li>
 * <li>{@code number} (mobile, consumer or account number), {@code mobile} (customer mobile), {@code provider}
 *     (operator or bank name), {@code provider_id}, {@code refno} (operator/bank reference, RRN), {@code remark},
 *     {@code description}, {@code via};</li>
 * <li>AEPS/MATM: {@code aadhar}, {@code bank}, {@code aepstype} (CW, BE, MS, ...), {@code type}; DMT: {@code option1}
 *     (beneficiary name), {@code option2} (account), {@code option3} (bank), {@code option4} (IFSC);</li>
 * <li>fund requests: {@code fundbank_id}, {@code paymode}, {@code ref_no}, {@code paydate} (main wallet); {@code bank},
 *     {@code account}, {@code ifsc}, {@code pay_type} (AEPS/MATM settlement).</li>
 * </ul>
 * {@code id}, {@code txnid}, {@code user_id} and {@code created_at} are set by record().
 */
final class ReportEndpoints {

    static final int PAGE_SIZE = 10;

    /** Statement type (as the app sends it, lower case) -> ledger products it lists. */
    private static final Map<String, String> PRODUCTS = new HashMap<>();
    /** Wallet statement type -> wallet whose movements it lists. */
    private static final Map<String, String> WALLETS = new HashMap<>();

    static {
        PRODUCTS.put("aepsstatement", "aeps");
        PRODUCTS.put("iaepsstatement", "iaeps");
        PRODUCTS.put("apstatement", "aadharpay");
        PRODUCTS.put("matmstatement", "matm");
        PRODUCTS.put("upitxn", "upi");
        PRODUCTS.put("rechargestatement", "recharge");
        PRODUCTS.put("billpaystatement", "billpay");
        PRODUCTS.put("pdmtstatement", "dmt");
        PRODUCTS.put("utipancardstatement", "utipancard");
        PRODUCTS.put("fundrequest", "fundrequest");
        PRODUCTS.put("aepsfundrequest", "aepsfundrequest");
        PRODUCTS.put("matmfundrequest", "matmfundrequest");
        WALLETS.put("accountstatement", "mainwallet");
        WALLETS.put("awalletstatement", "aepsbalance");
        WALLETS.put("matmwalletstatement", "microatmbalance");
    }

    private ReportEndpoints() {
    }

    static void register(BackendServer s) {
        s.register("transaction", r -> statement(s, r));
        s.register("transaction/status", r -> status(s, r));
        s.register("transaction/complain", r -> complain(s, r));
    }

    private static double num(JsonObject o, String key) {
        return BackendServer.amount(BackendServer.str(o, key), 0);
    }

    private static boolean mine(JsonObject txn, JsonObject user) {
        return BackendServer.str(txn, "user_id").equals(BackendServer.str(user, "id"));
    }

    /** One page of the caller's (or its member's) rows of a statement, newest first; filters fromdate/todate (yyyy-MM-dd), status, searchtext. */
    private static Object statement(BackendServer s, BackendServer.Request r) {
        JsonObject user = s.caller(r);
        // A parent may list a member's statement ("agentid").
        if (!r.get("agentid").isEmpty()) {
            user = MemberEndpoints.member(s, user, r.get("agentid"));
            if (user == null) return BackendServer.fail("You can only view the statements of your own members");
        }
        String type = r.get("type").toLowerCase(Locale.ROOT);
        String product = PRODUCTS.get(type);
        String wallet = WALLETS.get(type);
        if (product == null && wallet == null) {
            return BackendServer.fail("Invalid report type " + r.get("type"));
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.get("start")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        String from = r.get("fromdate"), to = r.get("todate"), status = r.get("status");
        String search = r.get("searchtext").toLowerCase(Locale.ROOT);

        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = s.list("transactions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject txn = all.get(i).getAsJsonObject();
            if (!mine(txn, user)) continue;
            if (product != null ? !product.equalsIgnoreCase(BackendServer.str(txn, "product"))
                    : !wallet.equals(BackendServer.str(txn, "wallet"))) continue;
            String day = BackendServer.str(txn, "created_at");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(BackendServer.str(txn, "status"))) continue;
            if (!search.isEmpty() && !matches(txn, search)) continue;
            rows.add(txn);
        }
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(row(rows.get(i), user, wallet != null));
        }
        JsonObject o = BackendServer.reply("TXN", rows.isEmpty() ? "No record found" : "Transactions fetched successfully");
        o.add("data", data);
        o.addProperty("pages", pages);
        return o;
    }

    private static boolean matches(JsonObject txn, String search) {
        for (String k : new String[]{"id", "txnid", "number", "mobile", "refno", "ref_no", "provider", "aadhar", "account"}) {
            if (BackendServer.str(txn, k).toLowerCase(Locale.ROOT).contains(search)) return true;
        }
        return false;
    }

    /** A ledger row in the field names of the app's report models (transactions.*). */
    private static JsonObject row(JsonObject txn, JsonObject user, boolean walletStatement) {
        JsonObject o = txn.deepCopy();
        for (String k : new String[]{"amount", "charge", "profit", "gst", "tds", "balance"}) {
            o.addProperty(k, num(txn, k));
        }
        for (String k : new String[]{"status", "product", "trans_type", "number", "mobile", "provider", "remark"}) {
            o.addProperty(k, BackendServer.str(txn, k));
        }
        String transType = BackendServer.str(txn, "trans_type");
        o.addProperty("transtype", transType);
        o.addProperty("rtype", transType);
        o.addProperty("providername", BackendServer.str(txn, "provider"));
        o.addProperty("username", BackendServer.str(user, "name"));
        if (!o.has("refno")) o.addProperty("refno", BackendServer.str(txn, "ref_no"));
        if (!o.has("ref_no")) o.addProperty("ref_no", BackendServer.str(txn, "refno"));
        if (!o.has("option3")) o.addProperty("option3", BackendServer.str(txn, "bank"));
        if (!o.has("actual_amount")) o.addProperty("actual_amount", num(txn, "amount"));
        if (!o.has("paydate")) o.addProperty("paydate", BackendServer.str(txn, "created_at"));
        if (!o.has("type")) o.addProperty("type", BackendServer.str(txn, "product"));
        String details = BackendServer.str(txn, "description");
        o.addProperty("sendername", details.isEmpty()
                ? (BackendServer.str(txn, "provider") + " " + BackendServer.str(txn, "number")).trim() : details);

        // Opening and closing balance of the wallet; the app's ledger row shows "balance" as the opening one.
        double amount = num(txn, "amount"), net = "dmt".equalsIgnoreCase(BackendServer.str(txn, "product"))
                ? amount + num(txn, "charge") - num(txn, "profit")
                : amount - (num(txn, "profit") - num(txn, "gst") - num(txn, "tds"));
        double closing = num(txn, "balance");
        double opening = "credit".equalsIgnoreCase(transType) ? closing - net
                : "debit".equalsIgnoreCase(transType) ? closing + net : closing;
        opening = Math.round(opening * 100) / 100.0;
        o.addProperty("openingbal", opening);
        o.addProperty("closingbal", closing);
        if (walletStatement) o.addProperty("balance", opening);
        return o;
    }

    private static JsonObject find(BackendServer s, JsonObject user, String id, String txnid) {
        for (JsonElement e : s.list("transactions")) {
            JsonObject txn = e.getAsJsonObject();
            if (!mine(txn, user)) continue;
            if (!id.isEmpty() && !"null".equals(id) ? BackendServer.str(txn, "id").equals(id)
                    : !txnid.isEmpty() && BackendServer.str(txn, "txnid").equalsIgnoreCase(txnid)) {
                return txn;
            }
        }
        return null;
    }

    /** The current status of one of the caller's transactions, by id or else by txnid. */
    private static Object status(BackendServer s, BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject txn = find(s, user, r.get("id"), r.get("txnid"));
        if (txn == null) return BackendServer.fail("Transaction not found");
        String st = BackendServer.str(txn, "status");
        JsonObject o = BackendServer.reply("TXN", "Transaction " + BackendServer.str(txn, "txnid") + " is " + st);
        o.addProperty("txnstatus", st);
        o.addProperty("txnid", BackendServer.str(txn, "txnid"));
        o.addProperty("refno", BackendServer.str(txn, "refno"));
        o.addProperty("amount", num(txn, "amount"));
        o.addProperty("product", BackendServer.str(txn, "product"));
        return o;
    }

    /** A complaint about one of the caller's transactions; one open complaint per transaction. */
    private static Object complain(BackendServer s, BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject txn = find(s, user, r.get("id"), r.get("txnid"));
        if (txn == null) return BackendServer.fail("Transaction not found");
        if (r.get("subject").isEmpty() || r.get("description").isEmpty()) {
            return BackendServer.fail("Subject and description are required");
        }
        JsonArray complaints = s.list("complaints");
        for (JsonElement e : complaints) {
            JsonObject c = e.getAsJsonObject();
            if (BackendServer.str(c, "transaction_id").equals(BackendServer.str(txn, "id"))
                    && "pending".equals(BackendServer.str(c, "status"))) {
                return BackendServer.fail("A complaint for this transaction is already pending");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", complaints.size() + 1);
        c.addProperty("user_id", user.get("id").getAsInt());
        c.addProperty("transaction_id", txn.get("id").getAsInt());
        c.addProperty("product", r.get("product").isEmpty() ? BackendServer.str(txn, "product") : r.get("product"));
        c.addProperty("subject", r.get("subject"));
        c.addProperty("description", r.get("description"));
        c.addProperty("txnstatus", BackendServer.str(txn, "status"));
        c.addProperty("status", "pending");
        c.addProperty("created_at", BackendServer.now());
        complaints.add(c);
        JsonObject o = BackendServer.reply("TXN", "Complaint registered, reference CMP" + (1000 + complaints.size()));
        o.addProperty("complaintid", complaints.size());
        return o;
    }
}
