/*
 * Answers money transfer, UPI and PAN requests from the shared in-memory data, and each handler
 * that touches money first resolves the caller's session through the server's caller check.
 * Transfer calls go through one dispatcher. It checks the sender's 10-digit mobile, lets a
 * registration through only for an unknown sender, and for every other "type" requires an existing
 * sender of the same product. The monthly used limit is summed from successful ledger entries with
 * the same product and sender mobile whose created_at begins with the current yyyy-MM month.
 * Because of that, registering, verifying and transferring all depend on the ledger that the
 * debits fill. A transfer above "splitamount" is paid in parts, and each part is debited and
 * recorded as its own entry, so one request can add several ledger lines.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Money transfer, UPI and PAN endpoints of the backend replacement (host-only code). Senders, their beneficiaries,
 * the banks' account holders, the known UPI ids and the limits live under the data keys "dmtSenders", "dmtBanks",
 * "dmtBankAccounts", "upiIds" and "dmtConfig". Every transfer debits the caller's main wallet and is recorded in the
 * shared ledger (products "payout" for dmt/transaction, "dmt" for m2money/dmt, "upi", "utipancard" and "nsdlpancard";
 * the NSDL application fee is the data key "nsdlpanfee").
 */
final class DmtEndpoints {

    private final BackendServer s;

    private DmtEndpoints(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        DmtEndpoints d = new DmtEndpoints(s);
        s.register("dmt/transaction", r -> d.moneyTransfer(r, "payout"));
        s.register("m2money/dmt", r -> d.moneyTransfer(r, "dmt"));
        s.register("upivalidate", d::upiValidate);
        s.register("dmt/upitransfer", d::upiTransfer);
        s.register("pancard/transaction", d::pancard);
        s.register("pancard/nsdl", d::nsdlPancard);
    }

    // ---- money transfer (one protocol for both products, chosen by "type") ----

    private Object moneyTransfer(BackendServer.Request r, String product) {
        JsonObject user = s.caller(r);
        if (!r.get("mobile").matches("[0-9]{10}")) {
            return BackendServer.fail("Please enter a valid 10 digit sender mobile number");
        }
        JsonObject sender = sender(product, r.get("mobile"));
        if (r.get("type").equals("registration")) {
            return registration(r, product, sender);
        }
        if (sender == null) {
            return BackendServer.reply("RNF", "Sender " + r.get("mobile") + " is not registered, please register the sender");
        }
        switch (r.get("type")) {
            case "verification":
                return senderDetails(sender, product, "Sender details fetched");
            case "beneverify":
                return beneVerify(r);
            case "addbeneficiary":
                return addBeneficiary(r, sender);
            case "transfer":
                return transfer(r, user, sender, product);
            default:
                return BackendServer.fail("Unknown request type " + r.get("type"));
        }
    }

    private JsonObject sender(String product, String mobile) {
        for (JsonElement e : s.list("dmtSenders")) {
            JsonObject o = e.getAsJsonObject();
            if (BackendServer.str(o, "product").equals(product) && BackendServer.str(o, "mobile").equals(mobile)) return o;
        }
        return null;
    }

    /** The sender, the month's limits (from the ledger) and the beneficiaries. */
    private JsonObject senderDetails(JsonObject sender, String product, String message) {
        double total = config("monthlylimit");
        double used = usedThisMonth(product, BackendServer.str(sender, "mobile"));
        JsonObject d = new JsonObject();
        d.addProperty("name", BackendServer.str(sender, "name"));
        d.addProperty("mobile", BackendServer.str(sender, "mobile"));
        d.addProperty("pincode", BackendServer.str(sender, "pincode"));
        d.addProperty("totallimit", total);
        d.addProperty("usedlimit", used);
        d.addProperty("availablelimit", Math.max(0, total - used));
        JsonObject o = BackendServer.reply("TXN", message);
        o.add("data", d);
        o.add("beneficiaries", sender.getAsJsonArray("beneficiaries").deepCopy());
        return o;
    }

    private double usedThisMonth(String product, String mobile) {
        String month = LocalDate.now().toString().substring(0, 7);
        double used = 0;
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (product.equals(BackendServer.str(t, "product")) && mobile.equals(BackendServer.str(t, "mobile"))
                    && "success".equals(BackendServer.str(t, "status")) && BackendServer.str(t, "created_at").startsWith(month)) {
                used += t.get("amount").getAsDouble();
            }
        }
        return used;
    }

    private Object registration(BackendServer.Request r, String product, JsonObject existing) {
        if (existing != null) return BackendServer.fail("Sender is already registered");
        if (r.get("fname").isEmpty() || r.get("lname").isEmpty()) return BackendServer.fail("Please enter the sender's name");
        if (!r.get("pincode").matches("[0-9]{6}")) return BackendServer.fail("Please enter a valid 6 digit pin code");
        JsonObject sender = new JsonObject();
        sender.addProperty("product", product);
        sender.addProperty("mobile", r.get("mobile"));
        sender.addProperty("name", r.get("fname") + " " + r.get("lname"));
        sender.addProperty("pincode", r.get("pincode"));
        sender.add("beneficiaries", new JsonArray());
        s.list("dmtSenders").add(sender);
        return senderDetails(sender, product, "Sender registered successfully");
    }

    /** The bank of an IFSC code (by its first four letters), or null. */
    private JsonObject bank(String ifsc) {
        if (!ifsc.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return null;
        for (JsonElement e : s.list("dmtBanks")) {
            if (BackendServer.str(e.getAsJsonObject(), "ifsc").equalsIgnoreCase(ifsc.substring(0, 4))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Account holder's name as the bank knows it. */
    private Object beneVerify(BackendServer.Request r) {
        JsonObject bank = bank(r.get("beneifsc"));
        if (bank == null) return BackendServer.fail("Invalid IFSC code");
        for (JsonElement e : s.list("dmtBankAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (BackendServer.str(a, "account").equals(r.get("beneaccount"))
                    && BackendServer.str(a, "ifsc").equalsIgnoreCase(r.get("beneifsc"))) {
                JsonObject o = BackendServer.reply("TXN", "Account verified: " + BackendServer.str(a, "name"));
                o.addProperty("benename", BackendServer.str(a, "name"));
                o.addProperty("benebank", BackendServer.str(bank, "name"));
                return o;
            }
        }
        return BackendServer.fail("Account details could not be verified, please check the account number and IFSC");
    }

    private Object addBeneficiary(BackendServer.Request r, JsonObject sender) {
        JsonObject bank = bank(r.get("beneifsc"));
        if (r.get("benename").isEmpty()) return BackendServer.fail("Please enter the beneficiary name");
        if (!r.get("beneaccount").matches("[0-9]{9,18}")) return BackendServer.fail("Please enter a valid account number");
        if (bank == null) return BackendServer.fail("Invalid IFSC code");
        if (!r.get("benemobile").matches("[0-9]{10}")) return BackendServer.fail("Please enter a valid beneficiary mobile number");
        JsonArray list = sender.getAsJsonArray("beneficiaries");
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject();
            if (BackendServer.str(b, "beneaccount").equals(r.get("beneaccount"))
                    && BackendServer.str(b, "beneifsc").equalsIgnoreCase(r.get("beneifsc"))) {
                return BackendServer.fail("This beneficiary is already added");
            }
        }
        int id = 0;
        for (JsonElement e : s.list("dmtSenders")) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("beneficiaries")) {
                id = Math.max(id, b.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", id + 1);
        b.addProperty("benename", r.get("benename"));
        b.addProperty("beneaccount", r.get("beneaccount"));
        b.addProperty("beneifsc", r.get("beneifsc").toUpperCase());
        b.addProperty("benebank", BackendServer.str(bank, "name"));
        b.addProperty("benebankid", BackendServer.str(bank, "id"));
        b.addProperty("benemobile", r.get("benemobile"));
        list.add(b);
        return BackendServer.reply("TXN", "Beneficiary added successfully");
    }

    /**
     * Checks beneficiary, TPIN, amount limits, the sender's monthly limit and the wallet, then pays in parts of at
     * most "splitamount", each debited and recorded on its own. A refusal names its reason in one failed part.
     */
    private Object transfer(BackendServer.Request r, JsonObject user, JsonObject sender, String product) {
        String amountText = r.get("amount");
        JsonObject bene = null;
        for (JsonElement e : sender.getAsJsonArray("beneficiaries")) {
            if (BackendServer.str(e.getAsJsonObject(), "id").equals(r.get("beneid"))) bene = e.getAsJsonObject();
        }
        if (bene == null) return refused(amountText, "Beneficiary not found for this sender");
        if (!BackendServer.tpinMatches(user, r.get("pin"))) return refused(amountText, "Invalid TPIN");
        double amount = BackendServer.amount(amountText, Double.NaN);
        if (Double.isNaN(amount)) return refused(amountText, "Invalid amount");
        if (amount < config("minamount") || amount > config("maxamount")) {
            return refused(amountText, "Amount should be between " + (long) config("minamount") + " and " + (long) config("maxamount"));
        }
        double available = config("monthlylimit") - usedThisMonth(product, BackendServer.str(sender, "mobile"));
        if (amount > available) return refused(amountText, "Sender's monthly limit exceeded, available limit " + available);
        if (BackendServer.balance(user, "mainwallet") < amount) return refused(amountText, "Insufficient wallet balance");

        JsonArray parts = new JsonArray();
        double closing = 0;
        for (double left = amount; left > 0.004; ) {
            double part = Math.min(left, config("splitamount"));
            left = Math.round((left - part) * 100) / 100.0;
            String rrn = s.digits(12);
            JsonObject t = entry(product, part);
            t.addProperty("number", BackendServer.str(bene, "beneaccount"));
            t.addProperty("mobile", BackendServer.str(sender, "mobile"));
            t.addProperty("provider", BackendServer.str(bene, "benebank"));
            t.addProperty("option1", BackendServer.str(bene, "benename"));
            t.addProperty("option2", BackendServer.str(bene, "beneifsc"));
            t.addProperty("option3", BackendServer.str(bene, "benebank"));
            t.addProperty("payid", "PAY" + s.digits(10));
            t.addProperty("refno", rrn);
            t.addProperty("remark", "Transfer to " + BackendServer.str(bene, "benename") + " from " + BackendServer.str(sender, "name"));
            closing = s.debit(user, "mainwallet", part, t);

            JsonObject result = new JsonObject();
            if (product.equals("payout")) {
                result.addProperty("orderId", BackendServer.str(t, "txnid"));
                result.addProperty("payid", BackendServer.str(t, "payid"));
            }
            result.addProperty("status", "success");
            result.addProperty("message", "Transaction successful");
            result.addProperty("rrn", rrn);
            JsonObject entry = new JsonObject();
            entry.addProperty("amount", part);
            entry.add("data", result);
            parts.add(entry);
        }
        JsonObject o = BackendServer.reply("TXN", "Transaction successful");
        o.add("data", parts);
        o.addProperty("balance", closing);
        return o;
    }

    private static JsonObject refused(String amount, String message) {
        JsonObject result = BackendServer.reply("ERR", message);
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", amount);
        entry.add("data", result);
        JsonArray parts = new JsonArray();
        parts.add(entry);
        JsonObject o = BackendServer.fail(message);
        o.add("data", parts);
        return o;
    }

    // ---- UPI ----

    private JsonObject upiId(String id) {
        for (JsonElement e : s.list("upiIds")) {
            if (BackendServer.str(e.getAsJsonObject(), "upiid").equalsIgnoreCase(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A known UPI id answers "verified" with its holder's name; others get HTTP 400 with a message. */
    private Object upiValidate(BackendServer.Request r) {
        s.caller(r);
        JsonObject upi = upiId(r.get("upiid"));
        if (upi == null) {
            throw new BackendServer.HttpStatus(400, BackendServer.fail("UPI id " + r.get("upiid") + " could not be verified"));
        }
        JsonObject o = BackendServer.reply("verified", "UPI id verified");
        o.addProperty("name", BackendServer.str(upi, "name"));
        return o;
    }

    private Object upiTransfer(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject upi = upiId(r.get("upiid"));
        if (upi == null) {
            throw new BackendServer.HttpStatus(400, BackendServer.fail("UPI id " + r.get("upiid") + " could not be verified"));
        }
        double amount = BackendServer.amount(r.get("amount"), Double.NaN);
        if (Double.isNaN(amount)) return BackendServer.fail("Invalid amount");
        if (amount < config("upiminamount") || amount > config("upimaxamount")) {
            return BackendServer.fail("Amount should be between " + (long) config("upiminamount") + " and " + (long) config("upimaxamount"));
        }
        if (!BackendServer.tpinMatches(user, r.get("pin"))) return BackendServer.fail("Invalid TPIN");
        if (BackendServer.balance(user, "mainwallet") < amount) return BackendServer.fail("Insufficient wallet balance");

        JsonObject t = entry("upi", amount);
        t.addProperty("number", BackendServer.str(upi, "upiid"));
        t.addProperty("option1", BackendServer.str(upi, "name"));
        t.addProperty("refno", s.digits(12));
        t.addProperty("remark", "UPI transfer to " + BackendServer.str(upi, "name"));
        double closing = s.debit(user, "mainwallet", amount, t);

        JsonObject o = BackendServer.reply("TXN", "Transaction Successful");
        o.addProperty("name", BackendServer.str(upi, "name"));
        o.addProperty("txnid", BackendServer.str(t, "txnid"));
        o.addProperty("rrn", BackendServer.str(t, "refno"));
        o.addProperty("amount", amount);
        o.addProperty("balance", closing);
        return o;
    }

    // ---- UTI PAN ----

    /** type "token": buys coupon tokens at the user's token rate for their VLE id; type "utiid": asks for a VLE id. */
    private Object pancard(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String utiid = BackendServer.str(user, "utiid");
        if (r.get("type").equals("utiid")) {
            if (r.get("state").isEmpty() || r.get("state").equals("0")) return BackendServer.fail("Please select a state");
            if (utiid.equalsIgnoreCase("pending")) return BackendServer.fail("Your UTI id request is already pending");
            if (!utiid.isEmpty() && !utiid.equalsIgnoreCase("no")) return BackendServer.fail("Your UTI id is already created");
            user.addProperty("utiid", "pending");
            user.addProperty("utistate", r.get("state"));
            return BackendServer.reply("TXN", "UTI id request submitted, the id will be shared after approval");
        }
        if (!r.get("type").equals("token")) return BackendServer.fail("Unknown request type " + r.get("type"));

        JsonObject o;
        int tokens = 0;
        try {
            tokens = Integer.parseInt(r.get("tokens"));
        } catch (NumberFormatException ignored) {
        }
        double rate = user.has("tokenamount") ? user.get("tokenamount").getAsDouble() : 0;
        if (utiid.isEmpty() || utiid.equalsIgnoreCase("no") || utiid.equalsIgnoreCase("pending")
                || !utiid.equalsIgnoreCase(r.get("vleid"))) {
            o = BackendServer.fail("Invalid VLE id");
        } else if (tokens < 1) {
            o = BackendServer.fail("Please enter the number of tokens");
        } else if (rate <= 0) {
            o = BackendServer.fail("Token rate is not set for your account");
        } else if (BackendServer.balance(user, "mainwallet") < tokens * rate) {
            o = BackendServer.fail("Insufficient wallet balance");
        } else {
            double cost = tokens * rate;
            JsonObject t = entry("utipancard", cost);
            t.addProperty("number", utiid);
            t.addProperty("option1", tokens);
            t.addProperty("refno", s.digits(12));
            t.addProperty("remark", tokens + " PAN coupon tokens at " + rate);
            double closing = s.debit(user, "mainwallet", cost, t);
            o = BackendServer.reply("TXN", tokens + " token(s) purchased successfully");
            o.addProperty("txnid", BackendServer.str(t, "txnid"));
            o.addProperty("rrn", BackendServer.str(t, "refno"));
            o.addProperty("balance", closing);
            return o;
        }
        // The app opens its invoice from txnid and rrn, so a refusal carries them empty
        o.addProperty("txnid", "");
        o.addProperty("rrn", "");
        return o;
    }

    // ---- NSDL PAN ----

    /** A PAN application (a new PAN or a correction): checks the form, takes the NSDL fee and answers the reference. */
    private Object nsdlPancard(BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String title = r.get("title"), mode = r.get("mode"), type = r.get("pantype");
        if (!title.equals("Mr") && !title.equals("Mrs")) return BackendServer.fail("Please select a title");
        if (r.get("firstname").isEmpty() || r.get("lastname").isEmpty()) return BackendServer.fail("Please enter the first and last name");
        if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return BackendServer.fail("Please enter a valid email");
        if (type.isEmpty()) return BackendServer.fail("Please select the PAN type");
        if (!mode.equals("electronic") && !mode.equals("physical")) return BackendServer.fail("Please select electronic or physical PAN");
        double fee = s.data.get("nsdlpanfee").getAsDouble();
        if (BackendServer.balance(user, "mainwallet") < fee) return BackendServer.fail("Insufficient wallet balance");

        String name = (title + " " + r.get("firstname") + " " + r.get("middlename")).trim() + " " + r.get("lastname");
        JsonObject t = entry("nsdlpancard", fee);
        t.addProperty("number", "NSDL" + s.digits(10));
        t.addProperty("option1", name);
        t.addProperty("option2", type);
        t.addProperty("option3", mode);
        t.addProperty("email", r.get("email"));
        t.addProperty("remark", type + " (" + mode + ") application for " + name);
        double closing = s.debit(user, "mainwallet", fee, t);
        JsonObject o = BackendServer.reply("TXN", "PAN application " + BackendServer.str(t, "number") + " submitted for " + name);
        o.addProperty("txnid", BackendServer.str(t, "txnid"));
        o.addProperty("refno", BackendServer.str(t, "number"));
        o.addProperty("name", name);
        o.addProperty("pantype", type);
        o.addProperty("amount", fee);
        o.addProperty("txnstatus", "pending verification");
        o.addProperty("balance", closing);
        return o;
    }

    // ---- helpers ----

    private double config(String key) {
        return s.data.getAsJsonObject("dmtConfig").get(key).getAsDouble();
    }

    /** A successful debit of the main wallet from the app, for the ledger; the caller adds its details. */
    private static JsonObject entry(String product, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("product", product);
        t.addProperty("trans_type", "debit");
        t.addProperty("rtype", "main");
        t.addProperty("via", "app");
        t.addProperty("amount", amount);
        t.addProperty("charge", 0);
        t.addProperty("status", "success");
        return t;
    }
}
