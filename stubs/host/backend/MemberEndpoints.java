package backend;

import static backend.BackendServer.balance;
import static backend.BackendServer.credit;
import static backend.BackendServer.fail;
import static backend.BackendServer.reply;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Manage Members (host-only code): a caller's members are the users whose parent_id is the caller. Lists the members
 * of a role, adds one under the caller, moves money from the caller's main wallet to a member's. ReportEndpoints lists
 * a member's statements to its parent ("agentid").
 */
final class MemberEndpoints {

    private MemberEndpoints() {
    }

    static void register(BackendServer s) {
        s.register("member/list", r -> list(s, r));
        s.register("member/add", r -> add(s, r));
        s.register("member/fundtransfer", r -> transfer(s, r));
    }

    /** The caller's member with this id, or null. */
    static JsonObject member(BackendServer s, JsonObject caller, String id) {
        JsonObject m = s.userById(id);
        return m != null && str(m, "parent_id").equals(str(caller, "id")) ? m : null;
    }

    /** Whether the user u is the caller's member of the role slug. */
    private static boolean memberOfRole(JsonObject caller, JsonObject u, String slug) {
        return str(u, "parent_id").equals(str(caller, "id")) && str(u.getAsJsonObject("role"), "slug").equalsIgnoreCase(slug);
    }

    /** One of the caller's members of this role slug (whose role and scheme a new member takes), or null when the caller has none. */
    private static JsonObject memberRole(BackendServer s, JsonObject caller, String slug) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (memberOfRole(caller, e.getAsJsonObject(), slug)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The caller's members of the role "type": id, status and the form's fields. */
    private static Object list(BackendServer s, BackendServer.Request r) {
        JsonObject caller = s.caller(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (memberOfRole(caller, u, r.get("type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(u, "id"));
                item.addProperty("status", str(u, "status"));
                for (String k : BackendServer.USER_FORM) item.addProperty(k, str(u, k));
                list.add(item);
            }
        }
        JsonObject o = list.size() > 0 ? reply("TXN", list.size() + " member(s) found") : fail("No member found");
        o.add("data", list);
        return o;
    }

    /** A new member under the caller, of a role the caller's members have; a mobile number can be registered once. */
    private static Object add(BackendServer s, BackendServer.Request r) {
        JsonObject caller = s.caller(r);
        JsonObject sibling = memberRole(s, caller, r.get("role"));
        if (sibling == null) return fail("You can not add a member of role " + r.get("role"));
        for (String k : BackendServer.USER_FORM) {
            if (r.get(k).isEmpty()) return fail("The " + k + " field is required");
        }
        if (s.userByMobile(r.get("mobile")) != null) {
            return fail("The mobile number " + r.get("mobile") + " is already registered");
        }
        String password = s.digits(6);
        JsonObject m = s.newUser(r, sibling, caller.get("id"), password);
        BackendServer.log("SMS to " + r.get("mobile") + ": your password is " + password);
        return reply("TXN", r.get("name") + " added as your member, id " + str(m, "id"));
    }

    /** Moves "amount" from the caller's main wallet to the main wallet of the member "id"; both record it. */
    private static Object transfer(BackendServer s, BackendServer.Request r) {
        JsonObject caller = s.caller(r);
        JsonObject m = member(s, caller, r.get("id"));
        if (m == null) return fail("Member not found");
        double amount = BackendServer.amount(r.get("amount"), 0);
        if (amount <= 0) return fail("Please enter a valid amount");
        if (balance(caller, "mainwallet") < amount) return fail("Insufficient wallet balance");
        s.debit(caller, "mainwallet", amount, entry(m, "debit", amount, r.get("remark")));
        JsonObject in = entry(caller, "credit", amount, r.get("remark"));
        in.addProperty("balance", credit(m, "mainwallet", amount));
        s.record(m, in);
        return reply("TXN", String.format("₹%.2f transferred to %s", amount, str(m, "name")));
    }

    /** A main-wallet ledger row of a transfer with the other party as number and provider. */
    private static JsonObject entry(JsonObject other, String transType, double amount, String remark) {
        JsonObject t = new JsonObject();
        t.addProperty("product", "fundtransfer");
        t.addProperty("wallet", "mainwallet");
        t.addProperty("trans_type", transType);
        t.addProperty("amount", amount);
        t.addProperty("status", "success");
        t.addProperty("via", "app");
        t.addProperty("number", str(other, "mobile"));
        t.addProperty("provider", str(other, "name"));
        t.addProperty("remark", remark);
        return t;
    }
}
