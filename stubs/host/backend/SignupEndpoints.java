package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.reply;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Sign-up (host-only code): the roles one can open an account for, with their fees ("signup" in the data file), and
 * the registration. A role with a fee is registered only with a guest order that its gateway reported paid
 * (WalletEndpoints); the new user signs in with the mobile number as the password.
 */
final class SignupEndpoints {

    private SignupEndpoints() {
    }

    static void register(BackendServer s) {
        s.register("signup/roles", r -> roles(s));
        s.register("signup/register", r -> register(s, r));
    }

    /** The roles as UserTypeItem rows: usertype and fees. */
    private static Object roles(BackendServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonObject("signup").getAsJsonArray("roles")) {
            JsonObject item = new JsonObject();
            item.add("usertype", e.getAsJsonObject().get("usertype"));
            item.add("fees", e.getAsJsonObject().get("fees"));
            list.add(item);
        }
        JsonObject o = reply("TXN", list.size() + " roles");
        o.add("data", list);
        return o;
    }

    /**
     * A new active user of the role "slug", under the user whose referral code is "reference" (else the company); a
     * mobile number can be registered once, a role's fee paid once.
     */
    private static Object register(BackendServer s, BackendServer.Request r) {
        JsonObject signup = s.data.getAsJsonObject("signup");
        JsonObject role = null;
        for (JsonElement e : signup.getAsJsonArray("roles")) {
            if (str(e.getAsJsonObject(), "usertype").equalsIgnoreCase(r.get("slug"))) role = e.getAsJsonObject();
        }
        if (role == null) return fail("Please select a valid role");
        for (String k : BackendServer.USER_FORM) {
            if (r.get(k).isEmpty()) return fail("The " + k + " field is required");
        }
        if (!r.get("mobile").matches("\\d{10}")) return fail("Please enter a valid mobile number");
        if (s.userByMobile(r.get("mobile")) != null) {
            return fail("The mobile number " + r.get("mobile") + " is already registered");
        }
        String reference = r.get("reference");
        JsonArray users = s.data.getAsJsonArray("users");
        JsonObject parent = null;
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (!reference.isEmpty() && str(user, "refercode").equalsIgnoreCase(reference)) parent = user;
        }
        if (parent == null && !reference.isEmpty()) return fail("Invalid referral code " + reference);
        double fee = BackendServer.amount(str(role, "fees"), 0);
        if (fee > 0) {
            String rupees = String.format(Locale.ENGLISH, "₹%.2f", fee);
            if (r.get("txnid").isEmpty()) return fail("Please pay the registration fee of " + rupees + " first");
            JsonObject order = new WalletEndpoints(s).paidOrder(null, r);
            if (order.get("amount").getAsDouble() != fee) return fail("The payment does not match the " + rupees + " fee");
            order.addProperty("usedfor", "signup");
        }
        s.newUser(r, role, parent == null ? signup.get("parent_id") : parent.get("id"), r.get("mobile"));
        return reply("TXN", "Welcome " + r.get("name") + ", your " + str(role, "usertype")
                + " account is open. Sign in with your mobile number as the password");
    }
}
