package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Endpoints of the home screen's profile menu (host-only code). Data: "servicelinks" in the data file. */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
        s.register("service/link", r -> serviceLinks(s, r));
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
}
