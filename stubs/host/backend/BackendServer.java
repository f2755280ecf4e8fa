package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Backend replacement for the app's https://<host>.example/api/android/... calls (host-only code, not part of the app).
 * Plain JDK HttpServer + Gson. State comes from stubs/backend-data.json (or -Dblinkpe.backend.data=FILE), lives in
 * memory and is changed by requests; every reply is computed from the request and that state.
 * An endpoint is the path after "/api/android/" (any host/prefix before it is ignored); add one with
 * {@code endpoints.put("name", this::handler)}. Parameters: query string, form-urlencoded body, or a JSON object body.
 */
public final class BackendServer {

    /** One endpoint. Returns a JsonElement (sent as JSON) or a String (sent as text). */
    interface Handler {
        Object handle(Request r);
    }

    /** A binary reply (a file) with the response headers that describe it. */
    static final class FileReply {
        final byte[] bytes;
        final Map<String, String> headers;

        FileReply(byte[] bytes, Map<String, String> headers) {
            this.bytes = bytes;
            this.headers = headers;
        }
    }

    /** Thrown by a handler to answer with another HTTP status. */
    static final class HttpStatus extends RuntimeException {
        final int code;
        final Object body;

        HttpStatus(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    static final class Request {
        final String method, endpoint;
        final Map<String, String> params = new LinkedHashMap<>();
        /** Files of a multipart request by part name (params holds the file name under the same name). */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        String body = "";

        Request(String method, String endpoint) {
            this.method = method;
            this.endpoint = endpoint;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> endpoints = new LinkedHashMap<>();
    final JsonObject data;
    private final HttpServer server;

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        endpoints.put("auth", this::auth);
        endpoints.put("getbalance", this::getBalance);
        endpoints.put("slider", this::slider);
        endpoints.put("pcms/initiate", this::pcmsInitiate);
        endpoints.put("userchild", this::userChild);
        // Each area of the app registers its endpoints from its own class here, e.g. RechargeEndpoints.register(this).
        AepsEndpoints.register(this);
        DmtEndpoints.register(this);
        MatmEndpoints.register(this);
        WalletEndpoints.register(this);
        RechargeEndpoints.register(this);
        ReportEndpoints.register(this);
        HomeEndpoints.register(this);
        MemberEndpoints.register(this);
        SignupEndpoints.register(this);
        AepsLibEndpoints.register(this);
        FirmwareEndpoints.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with fresh state from the data file. */
    public static BackendServer start(int port) throws IOException {
        Path file = Paths.get(System.getProperty("blinkpe.backend.data", "stubs/backend-data.json"));
        JsonObject data;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        BackendServer s = new BackendServer(data, port);
        s.server.start();
        return s;
    }

    /** Adds an endpoint (the path after /api/android/, or the whole path for other APIs). */
    void register(String endpoint, Handler handler) {
        endpoints.put(endpoint, handler);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Backend running at " + s.getBaseUrl());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Request r = parse(ex);
            Handler h = endpoints.get(r.endpoint);
            if (h == null && r.endpoint.endsWith(".png") && data.toString().contains(r.endpoint)) {
                h = BackendServer::placeholderImage;
            }
            if (h == null) {
                code = 404;
                reply = fail("Unknown endpoint " + r.endpoint);
            } else {
                synchronized (this) {
                    reply = h.handle(r);
                }
            }
            log(r.endpoint + " -> " + code + " " + brief(reply));
        } catch (HttpStatus e) {
            code = e.code;
            reply = e.body;
            log(ex.getRequestURI().getPath() + " -> " + code + " " + brief(reply));
        } catch (RuntimeException e) {
            code = 500;
            reply = fail("Server error: " + e);
            e.printStackTrace();
        }
        byte[] body;
        if (reply instanceof FileReply) {
            body = ((FileReply) reply).bytes;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ((FileReply) reply).headers.forEach(ex.getResponseHeaders()::set);
        } else {
            boolean text = reply instanceof String;
            body = (text ? (String) reply : GSON.toJson((JsonElement) reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int i = path.indexOf("/api/android/");
        String endpoint = i >= 0 ? path.substring(i + "/api/android/".length()) : path.substring(1);
        while (endpoint.endsWith("/")) endpoint = endpoint.substring(0, endpoint.length() - 1);
        Request r = new Request(ex.getRequestMethod(), endpoint);
        putForm(r.params, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        r.body = body;
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            putMultipart(r, raw, type);
        } else if (body.trim().startsWith("{")) {
            r.json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (!type.toLowerCase().contains("json")) {
            putForm(r.params, body);
        }
        return r;
    }

    private static void putForm(Map<String, String> into, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Parts of a multipart/form-data body: text parts go to params, file parts to files. */
    private static void putMultipart(Request r, byte[] raw, String type) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.params.put(name.group(1), file.group(1));
                r.files.put(name.group(1), bytes);
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static void log(String line) {
        if (!Boolean.getBoolean("blinkpe.backend.quiet")) System.err.println("[backend] " + line);
    }

    /** An image that the data file names (banners, logo): one placeholder picture, stubs/placeholder-image.png. */
    private static FileReply placeholderImage(Request r) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "image/png");
        try {
            return new FileReply(Files.readAllBytes(Paths.get("stubs/placeholder-image.png")), headers);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String brief(Object reply) {
        if (reply instanceof JsonObject) {
            JsonObject o = (JsonObject) reply;
            return o.has("status") ? o.get("status").getAsString() : "";
        }
        if (reply instanceof FileReply) return "file";
        return String.valueOf(reply).length() > 40 ? "text" : String.valueOf(reply);
    }

    // ---- shared helpers for handlers ----

    static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        return reply("ERR", message);
    }

    /** The user with this id, or null. */
    JsonObject userById(String id) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    /** The fields of the sign-up pages and of Manage Members' add form, all required, stored on a new user. */
    static final String[] USER_FORM = {"name", "mobile", "email", "shopname", "pancard", "aadharcard", "address",
            "city", "state", "pincode"};

    /**
     * Adds an active user with the USER_FORM fields from the request, the role and scheme of "like" (a user or a
     * sign-up role), empty wallets and no paid services, who signs in with the password and no OTP.
     */
    JsonObject newUser(Request r, JsonObject like, JsonElement parentId, String password) {
        JsonArray users = data.getAsJsonArray("users");
        int id = 0;
        for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("id", ++id);
        for (String k : USER_FORM) u.addProperty(k, r.get(k));
        u.addProperty("password", password);
        u.addProperty("otprequired", false);
        u.add("role", like.get("role").deepCopy());
        u.add("parent_id", parentId);
        u.add("scheme_id", like.get("scheme_id"));
        u.addProperty("status", "active");
        for (String k : new String[]{"gstin", "account", "bank", "ifsc", "tpin"}) u.addProperty(k, "");
        u.addProperty("kyc", "pending");
        u.addProperty("refercode", r.get("name").split("\\s+")[0].toUpperCase(Locale.ENGLISH) + id);
        u.addProperty("paysprint2fa", "no");
        u.addProperty("isfaepsauth", "no");
        u.addProperty("utiid", "no");
        u.add("tokenamount", data.getAsJsonObject("signup").get("tokenamount"));
        JsonObject wallets = new JsonObject();
        for (String w : new String[]{"mainwallet", "aepsbalance", "microatmbalance", "nsdlwallet", "lockedamount"}) {
            wallets.addProperty(w, 0);
        }
        u.add("wallets", wallets);
        u.add("paidservices", new JsonArray());
        users.add(u);
        return u;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return u.getAsJsonObject();
        }
        return null;
    }

    /**
     * The caller, by the user_id and apptoken the app sends with every call (the token must be the one issued at the
     * user's last login). Refuses with an HTTP 200 "ERR" reply otherwise.
     */
    JsonObject caller(Request r) {
        JsonObject user = session(r.get("user_id"), r.get("apptoken"));
        if (user == null) {
            throw new HttpStatus(200, fail("Session expired, please login again"));
        }
        return user;
    }

    /** The user with this id when token is the apptoken issued at the user's last login, else null. */
    JsonObject session(String userId, String token) {
        JsonObject user = userById(userId);
        String issued = user == null ? "" : str(user, "apptoken");
        return issued.isEmpty() || !issued.equals(token) ? null : user;
    }

    /** Whether pin is the user's TPIN (a user without a TPIN matches none). */
    static boolean tpinMatches(JsonObject user, String pin) {
        String tpin = str(user, "tpin");
        return !tpin.isEmpty() && tpin.equals(pin);
    }

    /** The number in text, or otherwise when it is not one. */
    static double amount(String text, double otherwise) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A wallet balance of the user ("mainwallet", "aepsbalance", ...). */
    static double balance(JsonObject user, String wallet) {
        return user.getAsJsonObject("wallets").get(wallet).getAsDouble();
    }

    /** Adds amount (negative to debit) to a wallet, rounded to paise; returns the new balance. */
    static double credit(JsonObject user, String wallet, double amount) {
        double b = Math.round((balance(user, wallet) + amount) * 100) / 100.0;
        user.getAsJsonObject("wallets").addProperty(wallet, b);
        return b;
    }

    /**
     * Records a transaction of the user in the shared ledger ("transactions" in the data), which the report
     * endpoints list: gives it an id, a txnid, the user id and the time, and returns it. The caller fills the rest
     * (product, amount, status, number, provider, balance, ...).
     */
    JsonObject record(JsonObject user, JsonObject txn) {
        JsonArray all = list("transactions");
        txn.addProperty("id", all.size() + 1);
        if (!txn.has("txnid")) txn.addProperty("txnid", "TXN" + (100000 + all.size() + 1));
        txn.addProperty("user_id", user.get("id").getAsInt());
        txn.addProperty("created_at", now());
        all.add(txn);
        return txn;
    }

    /** Debits amount from the user's wallet, sets the wallet and closing balance on txn and records it; returns that balance. */
    double debit(JsonObject user, String wallet, double amount, JsonObject txn) {
        double closing = credit(user, wallet, -amount);
        if (!txn.has("wallet")) txn.addProperty("wallet", wallet);
        txn.addProperty("balance", closing);
        record(user, txn);
        return closing;
    }

    /** The array under key in the data (an empty one is added when the data has none). */
    JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The time now as the data file writes it (yyyy-MM-dd HH:mm:ss). */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** n random digits, the first not 0 (references, OTPs). */
    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append((char) ('1' + random.nextInt(9)));
        while (sb.length() < n) sb.append((char) ('0' + random.nextInt(10)));
        return sb.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 32 random hex digits (tokens). */
    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        return sb.toString();
    }

    // ---- endpoints ----

    /** Login: mobile+password, then the OTP for users that need one; issues a new apptoken. */
    private Object auth(Request r) {
        JsonObject user = userByMobile(r.get("mobile"));
        if (user == null || !str(user, "password").equals(r.params.getOrDefault("password", ""))) {
            return fail("Invalid mobile number or password");
        }
        if (!"active".equalsIgnoreCase(str(user, "status"))) {
            return fail("Your account is not active, please contact support");
        }
        if (user.get("otprequired").getAsBoolean()) {
            String otp = r.get("otp");
            if (otp.isEmpty()) {
                String m = str(user, "mobile");
                return reply("otp", "Please enter the OTP sent to your mobile number XXXXXX" + m.substring(m.length() - 4));
            }
            if (!otp.equals(str(user, "otp"))) {
                return reply("otp", "Invalid OTP, please try again");
            }
        }
        user.addProperty("apptoken", newToken());
        JsonObject o = reply("TXN", "Login successful");
        o.add("userdata", userData(user));
        return o;
    }

    private JsonObject userData(JsonObject user) {
        JsonObject company = data.getAsJsonObject("company");
        JsonObject u = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            switch (e.getKey()) {
                case "password": case "otp": case "otprequired": case "wallets": case "paidservices": case "tpin": case "tpinotp":
                    break;
                default:
                    u.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("wallets").entrySet()) {
            u.add(e.getKey(), e.getValue());
        }
        u.addProperty("role_id", user.getAsJsonObject("role").get("id").getAsInt());
        u.addProperty("otpverify", user.get("otprequired").getAsBoolean() ? "yes" : "no");
        u.addProperty("supportemail", str(company, "supportemail"));
        u.addProperty("supportnumber", str(company, "supportnumber"));
        u.addProperty("news", str(company, "news"));
        JsonObject parent = userById(str(user, "parent_id"));
        if (parent != null) {
            u.addProperty("parentname", str(parent, "name"));
            u.addProperty("parentemail", str(parent, "email"));
            u.addProperty("parentmobile", str(parent, "mobile"));
            u.addProperty("parentaddress", str(parent, "address"));
            u.addProperty("parentrole", parent.getAsJsonObject("role").get("name").getAsString());
        }
        u.add("slides", data.getAsJsonArray("slides").deepCopy());
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "companyname", "website", "logo"}) c.add(k, company.get(k));
        u.add("company", c);
        return u;
    }

    /** Wallet balances, AEPS flags and the service fees (status "no" = the user has not paid for the service). */
    private Object getBalance(Request r) {
        JsonObject user = caller(r);
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("wallets").entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        d.addProperty("paysprint2fa", str(user, "paysprint2fa"));
        JsonObject o = reply("TXN", "Balance fetched successfully");
        o.add("data", d);
        o.addProperty("isfaepsauth", str(user, "isfaepsauth"));
        o.addProperty("refercode", str(user, "refercode"));
        JsonArray paid = user.getAsJsonArray("paidservices");
        JsonArray fees = new JsonArray();
        for (JsonElement f : data.getAsJsonArray("servicefees")) {
            JsonObject fee = f.getAsJsonObject().deepCopy();
            fee.addProperty("status", paid.contains(fee.get("service_id")) ? "yes" : "no");
            fees.add(fee);
        }
        o.add("servicefees", fees);
        return o;
    }

    /** Home banners. */
    private Object slider(Request r) {
        JsonObject o = reply("TXN", "Banners fetched successfully");
        o.add("banners", data.getAsJsonArray("slides").deepCopy());
        return o;
    }

    /** Cash management (PCMS) login link for the caller. */
    private Object pcmsInitiate(Request r) {
        JsonObject user = caller(r);
        JsonObject o = reply("TXN", "PCMS initiated");
        o.addProperty("url", str(data.getAsJsonObject("company"), "pcmsurl") + "?agent=" + str(user, "id")
                + "&ref=" + newToken().substring(0, 12));
        return o;
    }

    /** The roles of the caller's downline members (RoleItem: name, type = role slug). */
    private Object userChild(Request r) {
        JsonObject user = caller(r);
        Map<String, JsonObject> roles = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject child = e.getAsJsonObject();
            if (str(child, "parent_id").equals(str(user, "id"))) {
                JsonObject role = child.getAsJsonObject("role");
                JsonObject item = new JsonObject();
                item.addProperty("name", str(role, "name"));
                item.addProperty("type", str(role, "slug"));
                roles.put(str(role, "slug"), item);
            }
        }
        JsonArray list = new JsonArray();
        roles.values().forEach(list::add);
        JsonObject o = list.size() > 0 ? reply("TXN", "Member roles fetched") : fail("No member found");
        o.add("data", list);
        return o;
    }
}
