package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the home screen's profile menu and its commission chart (host-only code). Data: "servicelinks" and
 * "commission" in the data file.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
        s.register("service/link", r -> serviceLinks(s, r));
        s.register("getcommission", r -> commission(s, r));
    }

    /** The quick links for the caller's role, as {"links": {"links": [{id, name, value}]}}. */
    private static Object serviceLinks(BackendServer s, BackendServer.Request r) {
        JsonObject user = s.caller(r);
        String role = BackendServer.str(user.getAsJsonObject("role"), "slug");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("servicelinks")) {
            JsonObject link = e.getAsJsonObject();
            if (link.getAsJsonArray("roles").toString().contains("\"" + role + "\"")) {
                JsonObject item = new JsonObject();
                item.add("id", link.get("id"));
                item.add("name", link.get("name"));
                item.add("value", link.get("value"));
                list.add(item);
            }
        }
        JsonObject links = new JsonObject();
        links.add("links", list);
        JsonObject o = BackendServer.reply("TXN", list.size() + " links");
        o.add("links", links);
        return o;
    }

    /**
     * The commission chart of the caller's scheme: without "type" the service types; with one, the caller's rates for
     * it as CommissionRecord rows ({provider: {name}, type, value}), the provider named from the operators.
     */
    private static Object commission(BackendServer s, BackendServer.Request r) {
        JsonObject user = s.caller(r);
        JsonObject chart = s.data.getAsJsonObject("commission");
        if (r.get("type").isEmpty()) {
            JsonObject o = BackendServer.reply("TXN", "Service types");
            o.add("data", chart.getAsJsonArray("services").deepCopy());
            return o;
        }
        JsonObject scheme = chart.getAsJsonObject("schemes").getAsJsonObject(BackendServer.str(user, "scheme_id"));
        JsonArray list = new JsonArray();
        JsonArray rates = scheme == null ? null : scheme.getAsJsonArray(r.get("type"));
        for (JsonElement e : rates == null ? new JsonArray() : rates) {
            JsonObject rate = e.getAsJsonObject(), provider = new JsonObject(), item = new JsonObject();
            for (JsonElement op : s.data.getAsJsonArray("recharge_operators")) {
                JsonObject operator = op.getAsJsonObject();
                if (operator.get("id").equals(rate.get("provider_id"))) provider.add("name", operator.get("name"));
            }
            item.add("provider", provider);
            item.add("type", rate.get("type"));
            item.add("value", rate.get("value"));
            list.add(item);
        }
        JsonObject o = BackendServer.reply("TXN", list.size() + " rates");
        o.add("data", list);
        return o;
    }
}
