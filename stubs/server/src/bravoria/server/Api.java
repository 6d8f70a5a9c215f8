// Stand-in backend (stubs/server): the endpoints the app calls, each
// answering from the Store's state inside {"response":{"status","message","data","errors"}}.
package bravoria.server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

final class Api {
    /** One answer: HTTP code, content type, body, extra headers. */
    static final class Resp {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Resp json(int code, JSONObject o) {
            return new Resp(code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resp html(int code, String html) {
            return new Resp(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Resp redirect(String location) {
            Resp r = new Resp(302, "text/plain", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** Thrown to answer at once: 401 without a valid token, or a failure envelope. */
    static final class Stop extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Resp resp;

        Stop(Resp resp) {
            super(null, null, false, false);
            this.resp = resp;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int RESET_MINUTES = 60;

    private final Store s;
    private final int port;

    Api(Store store, int port) {
        this.s = store;
        this.port = port;
    }

    // ---- envelope ----

    static Resp ok(String message, JSONObject data) {
        return Resp.json(200, J.o("response", J.o("status", true, "message", message == null ? "Success." : message, "data", data == null ? new JSONObject() : data)));
    }

    static Resp fail(int code, String message) {
        return Resp.json(code, J.o("response", J.o("status", false, "message", message, "data", new JSONObject(), "errors", new JSONObject())));
    }

    /** A validation failure; the message is the first field message, as the screens that only show message need. */
    static Resp invalid(Map<String, String> errors) {
        JSONObject e = new JSONObject();
        String first = null;
        for (Map.Entry<String, String> x : errors.entrySet()) {
            J.put(e, x.getKey(), x.getValue());
            if (first == null) {
                first = x.getValue();
            }
        }
        return Resp.json(422, J.o("response", J.o("status", false, "message", first, "data", new JSONObject(), "errors", e)));
    }

    static Resp invalid(String field, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(field, message);
        return invalid(m);
    }

    static Resp unauthorized() {
        return Resp.json(401, J.o("response", J.o("status", false, "message", "Unauthenticated.", "data", new JSONObject(), "errors", new JSONObject())));
    }

    // ---- request helpers ----

    String base(Req r) {
        return "http://" + (r.host != null && !r.host.isEmpty() ? r.host : "127.0.0.1:" + port);
    }

    /** The signed-in user; a missing or unknown token answers 401. */
    Store.User need(Req r) {
        Store.User u = optional(r);
        if (u == null) {
            throw new Stop(unauthorized());
        }
        return u;
    }

    /** The signed-in user or null when no token is sent; a stale token still answers 401. */
    Store.User optional(Req r) {
        String t = r.bearer();
        if (t == null) {
            return null;
        }
        Long id = s.accessTokens.get(t);
        Store.User u = id == null ? null : s.users.get(id);
        if (u == null) {
            throw new Stop(unauthorized());
        }
        return u;
    }

    /** The currency prices are shown in: the Currency header, else the user's, else the first one. */
    int viewerCurrency(Req r, Store.User u) {
        Integer id = null;
        try {
            id = r.currencyHeader == null ? null : Integer.valueOf(r.currencyHeader.trim());
        } catch (NumberFormatException ignored) {
            // fall through
        }
        if ((id == null || Store.byId(s.currencies, id) == null) && u != null) {
            id = u.currencyId;
        }
        if (id == null || Store.byId(s.currencies, id) == null) {
            id = s.currencies.isEmpty() ? 1 : s.currencies.get(0).optInt("id");
        }
        return id;
    }

    static int page(Req r) {
        Integer p = r.integer("page");
        return p == null || p < 1 ? 1 : p;
    }

    // ---- dispatch ----

    Resp dispatch(Req r) {
        try {
            return route(r);
        } catch (Stop stop) {
            return stop.resp;
        }
    }

    private Resp route(Req r) {
        List<String> seg = r.seg;
        if (seg.isEmpty()) {
            return Resp.html(200, "<html><body>Bravoria stand-in backend</body></html>");
        }
        switch (seg.get(0)) {
            case "media":
                return Media.png(r.path);
            case "files":
                return download(seg.size() > 1 ? seg.get(1) : "");
            case "pay":
                return pay(r);
            case "paymentsuccess":
                return Resp.html(200, "<html><body><h3>Payment successful</h3></body></html>");
            case "paymentfailure":
                return Resp.html(200, "<html><body><h3>Payment failed</h3></body></html>");
            case "api":
                break;
            default:
                return fail(404, "Not found.");
        }
        String name = r.after(0);
        if (name == null) {
            return fail(404, "Not found.");
        }
        boolean get = r.method.equals("GET");
        switch (name) {
            // ---- start and sign-in (public) ----
            case "check-version": return checkVersion(r);
            case "login": return login(r);
            case "social_login": return socialLogin(r);
            case "register": return register(r);
            case "verify-email": return verifyEmail(r);
            case "resend_verification_email": return resendVerification(r);
            case "forgot-password": return forgotPassword(r);
            case "reset-password": return resetPassword(r);
            // ---- reference data (public) ----
            case "get_languages": return ok(null, J.o("languages", J.arr(s.languages)));
            case "get_currencies": return ok(null, J.o("currencies", currencies()));
            case "get_countries": return countries(r);
            case "get_cities": return cities(r);
            case "main_service_categories": return categories(r);
            case "get_tags": return ok(null, J.o("tags", s.tagList(allTagIds())));
            case "get_order_reporting_titles": return ok(null, J.o("report_titles", J.arr(s.reportTitles)));
            // ---- gigs ----
            case "home": return home(r);
            case "all_gig": return allGigs(r);
            case "view_gig": return viewGig(r);
            case "save_gig": return saveGig(r);
            case "get_questionaire": return questionnaire(r);
            case "get_seller_reviews": return sellerReviews(r);
            case "add_custom_gig": return addCustomGig(r);
            // ---- profile ----
            case "get_my_profile": return ok(null, J.o("user", s.userJson(base(r), need(r))));
            case "get_user_profile": return userProfile(r);
            case "edit_my_profile": return editProfile(r);
            case "change_password": return changePassword(r);
            case "update_device_token": return updateDeviceToken(r);
            case "update_notification": return updateNotification(r);
            case "upload": return upload(r);
            case "contact_us": return contactUs(r);
            // ---- orders ----
            case "submit_order_summary": return submitOrderSummary(r);
            case "get_my_orders": return myOrders(r);
            case "order_details": return orderDetails(r);
            case "change_order_status": return changeOrderStatus(r);
            case "rate_gig": return rateGig(r);
            case "get_order_files": return orderFiles(r);
            case "submit_order_files": return submitOrderFiles(r);
            case "get_order_question_answers": return orderAnswers(r);
            case "submit_answers": return submitAnswers(r);
            case "report_message": return reportMessage(r);
            // ---- jobs ----
            case "jobs": return jobs(r, get);
            case "job_post_details": return jobDetails(r);
            default:
                return fail(404, "Not found.");
        }
    }

    // ==== start and sign-in ====

    private Resp checkVersion(Req r) {
        String min = s.app.optString("min_version", "0");
        String version = r.text("version");
        boolean android = !"ios".equalsIgnoreCase(r.text("os"));
        if (version != null && android && compareVersions(version, min) >= 0) {
            return ok("The app is up to date.", new JSONObject());
        }
        String message = "A new version of the app is available. Please update to continue.";
        return Resp.json(200, J.o("response", J.o("status", false, "message", message,
                "data", J.o("url", s.app.optString("store_url", "https://store.example/bravoria"), "message", message),
                "errors", new JSONObject())));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JSONObject signedIn(Req r, Store.User u) {
        String token = s.token();
        s.accessTokens.put(token, u.id);
        JSONObject user = s.userJson(base(r), u);
        J.put(user, "access_token", token);
        return user;
    }

    private void recordDevice(Req r, Store.User u) {
        if (r.text("device_token") != null) {
            u.deviceToken = r.text("device_token");
        }
        if (r.text("device_type") != null) {
            u.deviceOs = r.text("device_type");
        }
        if (r.text("udid") != null) {
            u.udid = r.text("udid");
        }
        if (r.text("language") != null) {
            u.language = r.text("language");
        }
    }

    private Resp login(Req r) {
        Map<String, String> e = new LinkedHashMap<>();
        String email = r.text("email");
        String password = r.p("password");
        if (email == null) {
            e.put("email", "The email field is required.");
        } else if (!EMAIL.matcher(email).matches()) {
            e.put("email", "The email must be a valid email address.");
        }
        if (password == null || password.isEmpty()) {
            e.put("password", "The password field is required.");
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.User u = s.userByEmail(email);
        Integer type = r.integer("user_type");
        if (u == null || !u.password.equals(password) || (type != null && type != u.userType)) {
            return fail(422, "These credentials do not match our records.");
        }
        if (!u.verified) {
            return Resp.json(403, J.o("response", J.o("status", false, "verification_pending", true,
                    "message", "Your email address is not verified. Please check your email for the verification link.",
                    "data", new JSONObject(), "errors", new JSONObject())));
        }
        recordDevice(r, u);
        return ok("Logged in successfully.", J.o("user", signedIn(r, u)));
    }

    private Resp socialLogin(Req r) {
        String uid = r.text("uid");
        if (uid == null) {
            return invalid("uid", "The uid field is required.");
        }
        String email = r.text("email");
        Store.User u = null;
        for (Store.User x : s.users.values()) {
            if (uid.equals(x.uid)) {
                u = x;
            }
        }
        if (u == null && email != null) {
            u = s.userByEmail(email);
        }
        Integer wantedType = r.integer("user_type");
        if (u != null && wantedType != null && wantedType != u.userType) {
            return fail(422, "This account cannot sign in to this app.");
        }
        boolean created = false;
        if (u == null) {
            u = new Store.User();
            u.id = s.newId();
            u.chatId = "chat-" + u.id;
            Integer type = r.integer("user_type");
            u.userType = type == null ? 3 : type;
            u.email = email;
            u.firstName = r.text("first_name");
            u.lastName = r.text("last_name");
            u.username = uniqueUsername(email != null ? email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')) : "user" + u.id);
            u.password = s.token();
            u.verified = true;
            u.createdAt = Store.now();
            s.users.put(u.id, u);
            created = true;
        }
        u.uid = uid;
        u.verified = true;
        recordDevice(r, u);
        return ok(created ? "Account created successfully." : "Logged in successfully.", J.o("user", signedIn(r, u)));
    }

    private String uniqueUsername(String wanted) {
        String b = wanted.replaceAll("[^A-Za-z0-9_.]", "");
        if (b.isEmpty()) {
            b = "user";
        }
        String name = b;
        for (int i = 1; s.userByUsername(name) != null; i++) {
            name = b + i;
        }
        return name;
    }

    private Resp register(Req r) {
        Map<String, String> e = new LinkedHashMap<>();
        String first = r.text("first_name");
        String last = r.text("last_name");
        String username = r.text("username");
        String email = r.text("email");
        String password = r.p("password");
        Integer countryId = r.integer("country_id");
        if (first == null) {
            e.put("first_name", "The first name field is required.");
        }
        if (last == null) {
            e.put("last_name", "The last name field is required.");
        }
        if (username == null) {
            e.put("username", "The username field is required.");
        } else if (!username.matches("[A-Za-z0-9_.]{3,30}")) {
            e.put("username", "The username may only contain letters, numbers, dots and underscores (3 to 30).");
        } else if (s.userByUsername(username) != null) {
            e.put("username", "The username has already been taken.");
        }
        if (email == null) {
            e.put("email", "The email field is required.");
        } else if (!EMAIL.matcher(email).matches()) {
            e.put("email", "The email must be a valid email address.");
        } else if (s.userByEmail(email) != null) {
            e.put("email", "The email has already been taken.");
        }
        if (password == null || password.isEmpty()) {
            e.put("password", "The password field is required.");
        } else if (password.length() < 8) {
            e.put("password", "The password must be at least 8 characters.");
        }
        if (countryId == null || s.country(countryId) == null) {
            e.put("country_id", "The selected country is invalid.");
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.User u = new Store.User();
        u.id = s.newId();
        u.chatId = "chat-" + u.id;
        Integer type = r.integer("user_type");
        u.userType = type == null ? 3 : type;
        u.firstName = first;
        u.lastName = last;
        u.username = username;
        u.email = email;
        u.password = password;
        u.countryId = countryId;
        u.verified = false;
        u.createdAt = Store.now();
        // user_languages: JSON array text, [{"language_id":3}, ...] (ids alone are taken too)
        JSONArray langs = r.text("user_languages") == null ? null : J.parseArray(r.text("user_languages"));
        if (langs != null) {
            for (int i = 0; i < langs.length(); i++) {
                JSONObject l = langs.optJSONObject(i);
                int id = l != null ? l.optInt("language_id", l.optInt("id")) : langs.optInt(i);
                if (Store.byId(s.languages, id) != null && !u.languageIds.contains(id)) {
                    u.languageIds.add(id);
                }
            }
        }
        recordDevice(r, u);
        s.users.put(u.id, u);
        sendVerification(r, u);
        return ok("Registration successful. Please check your email to verify your account.", J.o("user", s.userJson(base(r), u)));
    }

    private void sendVerification(Req r, Store.User u) {
        String token = s.token();
        s.verifyTokens.put(u.email.toLowerCase(Locale.ROOT), token);
        s.mail(u.email, "Verify your email address", base(r) + "/api/verify-email?email=" + Store.enc(u.email) + "&token=" + token);
    }

    /** The link the verification mail carries (GET, from a browser or curl). */
    private Resp verifyEmail(Req r) {
        String email = r.text("email");
        String token = r.text("token");
        String expected = email == null ? null : s.verifyTokens.get(email.toLowerCase(Locale.ROOT));
        Store.User u = s.userByEmail(email);
        if (u == null || token == null || !token.equals(expected)) {
            return Resp.html(400, "<html><body><h3>This verification link is invalid or has expired.</h3></body></html>");
        }
        u.verified = true;
        s.verifyTokens.remove(email.toLowerCase(Locale.ROOT));
        System.out.println("[stub-server] verified " + u.email);
        return Resp.html(200, "<html><body><h3>Your email address is verified. You can sign in now.</h3></body></html>");
    }

    private Resp resendVerification(Req r) {
        String email = r.text("email");
        if (email == null) {
            return invalid("email", "The email field is required.");
        }
        Store.User u = s.userByEmail(email);
        if (u == null) {
            return invalid("email", "We can't find a user with that email address.");
        }
        if (u.verified) {
            return fail(422, "This email address is already verified.");
        }
        sendVerification(r, u);
        return ok("A new verification link has been sent to your email address.", new JSONObject());
    }

    private Resp forgotPassword(Req r) {
        Map<String, String> e = new LinkedHashMap<>();
        String email = r.text("email");
        Integer type = r.integer("user_type");
        if (r.text("user_type") != null && (type == null || (type != 2 && type != 3))) {
            e.put("user_type", "The selected user type is invalid.");
        }
        Store.User u = null;
        if (email == null) {
            e.put("email", "The email field is required.");
        } else if (!EMAIL.matcher(email).matches()) {
            e.put("email", "The email must be a valid email address.");
        } else {
            u = s.userByEmail(email);
            if (u == null || (type != null && type != u.userType)) {
                e.put("email", "We can't find a user with that email address.");
            }
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        String token = s.token();
        s.resetTokens.put(u.email.toLowerCase(Locale.ROOT), new String[] {token, String.valueOf(Instant.now().plus(RESET_MINUTES, ChronoUnit.MINUTES).toEpochMilli())});
        // The app opens https://backend.example/<a>/<b>/<token>/<email> (SplashStartTimer reads path segments 2 and 3)
        s.mail(u.email, "Reset your password", "https://backend.example/password/reset/" + token + "/" + Store.enc(u.email));
        return ok("We have emailed your password reset link!", new JSONObject());
    }

    /** POST /api/reset-password: email, token, password (user_type accepted; the token names the account). */
    private Resp resetPassword(Req r) {
        String email = r.text("email");
        String token = r.text("token");
        String password = r.p("password");
        if (password == null || password.trim().length() < 8) {
            return invalid("password", password == null || password.isEmpty() ? "The password field is required." : "The password must be at least 8 characters.");
        }
        String[] entry = email == null ? null : s.resetTokens.get(email.toLowerCase(Locale.ROOT));
        Store.User u = s.userByEmail(email);
        if (u == null || entry == null || token == null || !entry[0].equals(token) || Long.parseLong(entry[1]) < System.currentTimeMillis()) {
            return fail(422, "This password reset token is invalid.");
        }
        u.password = password.trim();
        s.resetTokens.remove(email.toLowerCase(Locale.ROOT));
        s.accessTokens.values().removeIf(id -> id == u.id);
        return ok("Your password has been reset!", new JSONObject());
    }

    // ==== reference data ====

    private JSONArray currencies() {
        JSONArray a = new JSONArray();
        for (JSONObject c : s.currencies) {
            a.put(s.currency(c.optInt("id")));
        }
        return a;
    }

    private Resp countries(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject c : s.countries) {
            a.put(s.countryJson(base(r), c.optInt("id")));
        }
        return ok(null, J.o("countries", a));
    }

    /** GET /api/get_cities?country_id= (or /api/get_cities/<countryId>). */
    private Resp cities(Req r) {
        Integer id = r.integer("country_id");
        if (id == null && r.after(1) != null) {
            id = num(r.after(1));
        }
        JSONObject c = s.country(id);
        if (c == null) {
            return invalid("country_id", "The selected country is invalid.");
        }
        JSONArray a = new JSONArray();
        for (JSONObject city : Store.listOf(J.array(c, "cities"))) {
            a.put(J.o("id", city.optInt("id"), "name", J.str(city, "name")));
        }
        return ok(null, J.o("cities", a));
    }

    private Resp categories(Req r) {
        optional(r);
        Integer parent = r.integer("id");
        JSONArray a = new JSONArray();
        for (JSONObject c : s.categories) {
            if (c.optInt("parent_id") == (parent == null ? 0 : parent)) {
                a.put(s.category(base(r), c.optInt("id")));
            }
        }
        return ok(null, J.o("categories", a));
    }

    private List<Integer> allTagIds() {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject t : s.tags) {
            ids.add(t.optInt("id"));
        }
        return ids;
    }

    // ==== gigs ====

    private List<Store.Gig> listedGigs() {
        List<Store.Gig> out = new ArrayList<>();
        for (Store.Gig g : s.gigs.values()) {
            if (!g.custom) {
                out.add(g);
            }
        }
        return out;
    }

    private Resp home(Req r) {
        Store.User u = optional(r);
        String type = r.text("type");
        Integer cur = r.integer("currency_id");
        int currency = cur != null && cur != 0 && Store.byId(s.currencies, cur) != null ? cur : viewerCurrency(r, u);
        List<Store.Gig> featured = new ArrayList<>();
        for (Store.Gig g : listedGigs()) {
            if (type == null || type.equalsIgnoreCase(g.type)) {
                featured.add(g);
            }
        }
        featured.sort(Comparator.comparingDouble((Store.Gig g) -> -s.averageRating(g)).thenComparingLong(g -> -g.id));
        JSONArray gigs = new JSONArray();
        for (Store.Gig g : featured.subList(0, Math.min(10, featured.size()))) {
            gigs.put(s.gigJson(base(r), g, u, currency));
        }
        JSONArray cats = new JSONArray();
        for (JSONObject c : s.categories) {
            if (c.optInt("parent_id") == 0) {
                cats.put(s.category(base(r), c.optInt("id")));
            }
        }
        boolean complete = u == null || (u.firstName != null && u.lastName != null && u.username != null && u.countryId != null);
        return ok(null, J.o("gigs", gigs, "categories", cats, "account", J.o("profile_completed", complete)));
    }

    private Resp allGigs(Req r) {
        boolean onlySaved = "true".equalsIgnoreCase(r.text("Saved")) || "1".equals(r.text("Saved"));
        Store.User u = onlySaved ? need(r) : optional(r);
        int currency = viewerCurrency(r, u);
        String keyword = r.text("filter_by_keyword");
        String kw = keyword == null ? null : keyword.toLowerCase(Locale.ROOT);
        Long sellerId = r.integer("seller_id") == null ? null : (long) r.integer("seller_id");
        Double min = r.number("min_price");
        Double max = r.number("max_price");
        Integer deliveryValue = r.integer("delivery_time_value");
        String deliveryUnit = r.text("delivery_time_unit");
        Integer above = r.integer("above");
        Integer countryId = r.integer("country_id");
        Integer cityId = r.integer("city_id");
        Integer languageId = r.integer("seller_language_id");
        Integer categoryId = r.integer("category_id");
        Integer subCategoryId = r.integer("sub_category_id");
        Integer tag = r.integer("tags");
        String type = r.text("type");
        String sorting = r.text("sorting");
        List<Store.Gig> hits = new ArrayList<>();
        Set<Long> savedIds = u == null ? Set.of() : s.savedOf(u);
        for (Store.Gig g : listedGigs()) {
            Store.User seller = s.users.get(g.sellerId);
            if (onlySaved && !savedIds.contains(g.id)) continue;
            if (sellerId != null && g.sellerId != sellerId) continue;
            if (kw != null && !matches(g, seller, kw)) continue;
            double price = s.startingPrice(g, currency);
            if (min != null && price < min) continue;
            if (max != null && price > max) continue;
            if (deliveryValue != null) {
                long limit = Store.hours(deliveryValue, deliveryUnit);
                long fastest = s.fastestHours(g);
                if (above != null && above == 1 ? fastest < limit : fastest > limit) continue;
            }
            Integer gigCountry = g.countryId != null ? g.countryId : seller == null ? null : seller.countryId;
            if (countryId != null && countryId != 0 && !countryId.equals(gigCountry)) continue;
            if (cityId != null && cityId != 0 && !cityId.equals(g.cityId)) continue;
            if (languageId != null && (seller == null || !seller.languageIds.contains(languageId))) continue;
            if (categoryId != null && categoryId != 0 && !categoryId.equals(g.categoryId)) continue;
            if (subCategoryId != null && subCategoryId != 0 && !subCategoryId.equals(g.subCategoryId)) continue;
            if (tag != null && tag != 0 && !g.tagIds.contains(tag)) continue;
            if (type != null && !type.equalsIgnoreCase(g.type)) continue;
            hits.add(g);
        }
        if ("asc".equalsIgnoreCase(sorting) || "desc".equalsIgnoreCase(sorting)) {
            Comparator<Store.Gig> byPrice = Comparator.comparingDouble(g -> s.startingPrice(g, currency));
            hits.sort("asc".equalsIgnoreCase(sorting) ? byPrice : byPrice.reversed());
        } else {
            hits.sort(Comparator.comparing((Store.Gig g) -> g.createdAt).reversed().thenComparing(Comparator.comparingLong((Store.Gig g) -> g.id).reversed()));
        }
        JSONObject meta = new JSONObject();
        JSONArray out = new JSONArray();
        for (Store.Gig g : Store.page(hits, page(r), s.perPage(), meta)) {
            out.put(s.gigJson(base(r), g, u, currency));
        }
        return ok(null, J.o("gigs", out, "meta", meta));
    }

    private boolean matches(Store.Gig g, Store.User seller, String kw) {
        StringBuilder text = new StringBuilder();
        text.append(g.title).append(' ').append(g.description).append(' ');
        if (seller != null) {
            text.append(seller.firstName).append(' ').append(seller.lastName).append(' ').append(seller.username).append(' ');
        }
        for (Integer id : List.of(g.categoryId == null ? -1 : g.categoryId, g.subCategoryId == null ? -1 : g.subCategoryId)) {
            JSONObject c = Store.byId(s.categories, id);
            if (c != null) {
                text.append(c.optString("category")).append(' ');
            }
        }
        for (Integer id : g.tagIds) {
            JSONObject t = Store.byId(s.tags, id);
            if (t != null) {
                text.append(t.optString("name")).append(' ');
            }
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(kw);
    }

    private Store.Gig gigOr404(String idText) {
        Store.Gig g = null;
        try {
            g = idText == null ? null : s.gigs.get(Long.parseLong(idText.trim()));
        } catch (NumberFormatException ignored) {
            // not found
        }
        if (g == null) {
            throw new Stop(fail(404, "Gig not found."));
        }
        return g;
    }

    private Resp viewGig(Req r) {
        Store.User u = optional(r);
        Store.Gig g = gigOr404(r.after(1) != null ? r.after(1) : r.text("gig_id"));
        return ok(null, J.o("gig", s.gigJson(base(r), g, u, viewerCurrency(r, u))));
    }

    private Resp saveGig(Req r) {
        Store.User u = need(r);
        String id = r.text("gig_id");
        if (id == null) {
            return invalid("gig_id", "The gig id field is required.");
        }
        Store.Gig g;
        try {
            g = gigOr404(id);
        } catch (Stop stop) {
            return invalid("gig_id", "The selected gig id is invalid.");
        }
        String save = r.text("save");
        boolean on = save == null ? !s.savedOf(u).contains(g.id) : save.equals("1") || save.equalsIgnoreCase("true");
        if (on) {
            s.savedOf(u).add(g.id);
            return ok("Gig added to your saved list.", J.o("saved", true, "gig_id", g.id));
        }
        s.savedOf(u).remove(g.id);
        return ok("Gig removed from your saved list.", J.o("saved", false, "gig_id", g.id));
    }

    private Resp questionnaire(Req r) {
        optional(r);
        Store.Gig g = gigOr404(r.text("gig_id"));
        Integer packageId = r.integer("package_id");
        if (packageId != null && s.pkg(g, packageId) == null) {
            return fail(422, "The selected package is invalid.");
        }
        JSONArray q = new JSONArray();
        for (JSONObject x : g.questions) {
            q.put(J.copy(x));
        }
        return ok(q.length() == 0 ? "This gig has no questions." : null, J.o("questions", q));
    }

    private Resp sellerReviews(Req r) {
        optional(r);
        long sellerId = num(r.after(1) == null ? "" : r.after(1));
        List<JSONObject> all = new ArrayList<>();
        for (Store.Gig g : s.gigs.values()) {
            if (g.sellerId != sellerId) continue;
            for (Store.Review v : g.reviews) {
                Store.User c = s.users.get(v.clientId);
                all.add(J.o("gig_id", g.id, "rating", v.rating, "feedback", v.feedback, "created_at", v.createdAt,
                        "client", c == null ? J.o("first_name", v.name) : s.userJson(base(r), c)));
            }
        }
        all.sort(Comparator.comparing((JSONObject o) -> o.optString("created_at")).reversed());
        JSONObject meta = new JSONObject();
        return ok(null, J.o("reviews", J.arr(Store.page(all, page(r), s.perPage(), meta)), "meta", meta));
    }

    /** JSON POST from the chat's custom offer: one gig with one package, owned by the caller. */
    private Resp addCustomGig(Req r) {
        Store.User u = need(r);
        JSONObject b = r.json == null ? new JSONObject() : r.json;
        Map<String, String> e = new LinkedHashMap<>();
        double amount = b.optDouble("budget_amount", Double.NaN);
        int currency = b.optInt("budget_currency", 0);
        int deadline = b.optInt("deadline_time", 0);
        String description = J.str(b, "description");
        if (Double.isNaN(amount) || amount <= 0) e.put("budget_amount", "The budget amount must be a number greater than 0.");
        if (Store.byId(s.currencies, currency) == null) e.put("budget_currency", "The selected budget currency is invalid.");
        if (deadline <= 0) e.put("deadline_time", "The deadline time must be at least 1.");
        if (description == null || description.trim().isEmpty()) e.put("description", "The description field is required.");
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.Gig g = new Store.Gig();
        g.id = s.newId();
        g.sellerId = u.id;
        g.title = "Custom offer";
        g.description = description.trim();
        g.type = "online";
        g.custom = true;
        g.clientChatId = J.str(b, "client_chat_id");
        g.createdAt = Store.now();
        Store.Pkg p = new Store.Pkg();
        p.id = s.newId();
        p.name = "Custom offer";
        p.description = g.description;
        p.amount = J.round2(amount);
        p.currencyId = currency;
        p.deadlineTime = deadline;
        p.deadlineUnit = b.optString("deadline_unit", "days");
        g.packages.add(p);
        s.gigs.put(g.id, g);
        String message = "Custom offer created.";
        JSONObject body = J.o("message", message, "response", J.o("status", true, "message", message,
                "data", J.o("gig", s.gigJson(base(r), g, u, viewerCurrency(r, u)))));
        return Resp.json(200, body);
    }

    // ==== profile ====

    private Resp userProfile(Req r) {
        optional(r);
        String chatId = r.text("chat_id");
        String key = r.after(1);
        Store.User u = null;
        if (chatId != null) {
            u = s.userByChatId(chatId);
        }
        if (u == null && key != null) {
            u = s.userByChatId(key);
            if (u == null) {
                u = s.users.get((long) num(key));
            }
        }
        if (u == null) {
            return fail(404, "User not found.");
        }
        return ok(null, J.o("user", s.userJson(base(r), u)));
    }

    private Resp editProfile(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        String first = r.text("first_name");
        String last = r.text("last_name");
        String username = r.text("username");
        if (first == null) e.put("first_name", "The first name field is required.");
        if (last == null) e.put("last_name", "The last name field is required.");
        if (username == null) {
            e.put("username", "The username field is required.");
        } else if (!username.matches("[A-Za-z0-9_.]{3,30}")) {
            e.put("username", "The username may only contain letters, numbers, dots and underscores (3 to 30).");
        } else {
            Store.User other = s.userByUsername(username);
            if (other != null && other.id != u.id) e.put("username", "The username has already been taken.");
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        String pic = r.text("profile_pic");
        if (pic != null && !s.uploads.containsKey(pic)) {
            return Resp.json(422, J.o("response", J.o("status", false, "message", "The profile picture was not uploaded.",
                    "error", "The profile picture was not uploaded.", "data", new JSONObject(), "errors", new JSONObject())));
        }
        Integer countryId = r.integer("country_id");
        if (r.text("country_id") != null && s.country(countryId) == null) {
            return Resp.json(422, J.o("response", J.o("status", false, "message", "The selected country is invalid.",
                    "error", "The selected country is invalid.", "data", new JSONObject(), "errors", new JSONObject())));
        }
        u.firstName = first;
        u.lastName = last;
        u.username = username;
        if (pic != null) u.profilePic = "files/" + Store.enc(pic);
        if (countryId != null) u.countryId = countryId;
        return ok("Profile updated successfully.", J.o("user", s.userJson(base(r), u)));
    }

    private Resp changePassword(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        String old = r.p("old_password");
        String next = r.p("new_password");
        String confirm = r.p("new_password_confirmation");
        if (old == null || old.isEmpty()) {
            e.put("old_password", "The old password field is required.");
        } else if (!old.equals(u.password)) {
            e.put("old_password", "The old password is incorrect.");
        }
        if (next == null || next.length() < 8) {
            e.put("new_password", "The new password must be at least 8 characters.");
        } else if (!next.equals(confirm)) {
            e.put("new_password_confirmation", "The new password confirmation does not match.");
        } else if (next.equals(old)) {
            e.put("new_password", "The new password must be different from the old password.");
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        u.password = next;
        return ok("Password changed successfully.", new JSONObject());
    }

    private Resp updateDeviceToken(Req r) {
        Store.User u = need(r);
        String token = r.text("device_token");
        if (token == null) {
            return invalid("device_token", "The device token field is required.");
        }
        u.deviceToken = token;
        u.deviceOs = r.text("device_os");
        Integer currency = r.integer("currency_id");
        if (currency != null && Store.byId(s.currencies, currency) != null) {
            u.currencyId = currency;
        }
        return ok("Device token updated.", new JSONObject());
    }

    /** POST /api/update_notification: notify_me=1/0 turns the signed-in user's push notifications on or off. */
    private Resp updateNotification(Req r) {
        Store.User u = need(r);
        String value = r.text("notify_me");
        if (value == null) {
            return invalid("notify_me", "The notify me field is required.");
        }
        u.notifyMe = value.equals("1");
        return ok("Notification settings updated.", J.o("user", s.userJson(base(r), u)));
    }

    private Resp upload(Req r) {
        need(r);
        Req.Part part = r.files.get("file");
        if (part == null || part.data.length == 0) {
            return invalid("file", "The file field is required.");
        }
        String fileType = r.text("file_type");
        String mime = part.contentType == null ? Media.guessMime(part.fileName) : part.contentType;
        if ("images".equals(fileType) && !mime.startsWith("image/")) {
            return invalid("file", "The file must be an image.");
        }
        long max = s.app.optLong("max_upload_bytes", 25L * 1024 * 1024);
        if (part.data.length > max) {
            return invalid("file", "The file may not be greater than " + (max / 1024) + " kilobytes.");
        }
        Store.FileRec f = new Store.FileRec();
        f.id = s.newId();
        String safe = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        f.name = f.id + "_" + safe;
        f.originalName = part.fileName;
        f.mime = mime;
        f.data = part.data;
        f.createdAt = Store.now();
        s.uploads.put(f.name, f);
        return ok("File uploaded.", J.o("name", f.name, "url", base(r) + "/files/" + Store.enc(f.name), "mime_type", f.mime));
    }

    private Resp download(String name) {
        Store.FileRec f = s.uploads.get(name);
        if (f == null) {
            return fail(404, "File not found.");
        }
        return new Resp(200, f.mime, f.data);
    }

    private Resp contactUs(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        String subject = r.text("subject");
        String message = r.text("message");
        if (subject == null) e.put("subject", "The subject field is required.");
        if (message == null) e.put("message", "The message field is required.");
        if (!e.isEmpty()) {
            return invalid(e);
        }
        s.contactMessages.add(J.o("user_id", u.id, "subject", subject, "message", message, "created_at", Store.now()));
        System.out.println("[stub-server] contact_us from " + u.email + ": " + subject);
        return ok("Thank you for contacting us. We will get back to you soon.", new JSONObject());
    }

    // ==== orders ====

    private Store.Order orderOf(Store.User u, String idText) {
        Store.Order o = null;
        try {
            o = idText == null ? null : s.orders.get(Long.parseLong(idText.trim()));
        } catch (NumberFormatException ignored) {
            // not found
        }
        if (o == null || (o.clientId != u.id && o.sellerId != u.id)) {
            throw new Stop(fail(404, "Order not found."));
        }
        return o;
    }

    private Resp submitOrderSummary(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        Store.Gig g = null;
        Store.Pkg p = null;
        String gigId = r.text("gig_id");
        if (gigId == null) {
            e.put("gig_id", "The gig id field is required.");
        } else {
            try {
                g = gigOr404(gigId);
            } catch (Stop stop) {
                e.put("gig_id", "The selected gig id is invalid.");
            }
        }
        if (g != null && g.sellerId == u.id && !g.custom) {
            e.put("gig_id", "You cannot order your own gig.");
        }
        Integer packageId = r.integer("package_id");
        if (packageId == null) {
            e.put("package_id", "The package id field is required.");
        } else if (g != null && (p = s.pkg(g, packageId)) == null) {
            e.put("package_id", "The selected package id is invalid.");
        }
        List<Long> slotIds = new ArrayList<>();
        if (g != null) {
            List<JSONObject> free = s.freeSlots(g);
            for (String v : r.all("slot_id")) {
                long id = num(v);
                boolean ok = false;
                for (JSONObject sl : free) {
                    ok |= sl.optLong("id") == id;
                }
                if (!ok) {
                    e.put("slot_id", "The selected time slot is not available.");
                }
                slotIds.add(id);
            }
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.Order o = new Store.Order();
        o.id = s.newId();
        o.gigId = g.id;
        o.packageId = p.id;
        o.clientId = u.id;
        o.sellerId = g.sellerId;
        o.slotIds.addAll(slotIds);
        o.price = J.round2(p.amount + s.serviceCharge(p.amount));
        o.createdAt = Store.now();
        LocalDate delivery = null;
        for (JSONObject sl : g.slots) {
            if (slotIds.contains(sl.optLong("id"))) {
                LocalDate d = LocalDate.parse(sl.optString("date"), Store.DAY);
                delivery = delivery == null || d.isAfter(delivery) ? d : delivery;
            }
        }
        if (delivery == null) {
            delivery = LocalDate.now(ZoneOffset.UTC).plusDays(Math.max(1, (Store.hours(p.deadlineTime, p.deadlineUnit) + 23) / 24));
        }
        o.deliveryDate = delivery.format(Store.DELIVERY);
        boolean free = o.price <= 0;
        o.status = free ? 1 : 2;
        o.paymentStatus = free ? "free" : "pending";
        s.orders.put(o.id, o);
        JSONObject order = J.o("id", o.id, "order_id", o.id, "order_type", free ? "free" : "paid");
        if (!free) {
            J.put(order, "paypal_link", base(r) + "/pay/" + o.id + "?method=paypal");
            J.put(order, "stripe_link", base(r) + "/pay/" + o.id + "?method=stripe");
        }
        return ok(free ? "Your order has been placed." : "Your order has been created. Please complete the payment.", J.o("order", order));
    }

    /** The payment page the app opens in its WebView; its links end at /paymentsuccess or /paymentfailure. */
    private Resp pay(Req r) {
        Store.Order o = s.orders.get((long) num(r.seg.size() > 1 ? r.seg.get(1) : ""));
        if (o == null) {
            return Resp.html(404, "<html><body><h3>Order not found</h3></body></html>");
        }
        String action = r.seg.size() > 2 ? r.seg.get(2) : null;
        if ("confirm".equals(action)) {
            if (o.status == 2) {
                o.status = 1;
                o.paymentStatus = "paid";
                o.paymentMethod = r.text("method");
                System.out.println("[stub-server] order " + o.id + " paid");
            }
            return Resp.redirect(base(r) + "/paymentsuccess?order_id=" + o.id);
        }
        if ("cancel".equals(action)) {
            return Resp.redirect(base(r) + "/paymentfailure?order_id=" + o.id);
        }
        String method = r.text("method") == null ? "card" : r.text("method");
        Store.Gig g = s.gigs.get(o.gigId);
        Store.Pkg p = g == null ? null : s.pkg(g, o.packageId);
        JSONObject cur = p == null ? null : s.currency(p.currencyId);
        String price = o.price + (cur == null ? "" : " " + cur.optString("code"));
        return Resp.html(200, "<html><body><h3>Pay order " + o.id + " (" + price + ") with " + method.replaceAll("[^a-z]", "") + "</h3>"
                + "<p><a id=\"pay\" href=\"/pay/" + o.id + "/confirm?method=" + Store.enc(method) + "\">Pay now</a></p>"
                + "<p><a id=\"cancel\" href=\"/pay/" + o.id + "/cancel\">Cancel</a></p></body></html>");
    }

    private Resp myOrders(Req r) {
        Store.User u = need(r);
        Integer userType = r.integer("user_type");
        boolean asSeller = userType != null ? userType == 2 : u.userType == 2;
        String type = r.text("type");
        String search = r.text("search_param");
        String sellerChatId = r.text("seller_chat_id");
        Store.User withSeller = sellerChatId == null ? null : s.userByChatId(sellerChatId);
        int currency = viewerCurrency(r, u);
        List<Store.Order> hits = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if ((asSeller ? o.sellerId : o.clientId) != u.id) continue;
            if (sellerChatId != null && (withSeller == null || o.sellerId != withSeller.id)) continue;
            boolean closed = o.status == 4 || o.status == 5;
            if ("active".equalsIgnoreCase(type) && closed) continue;
            if ("closed".equalsIgnoreCase(type) && !closed) continue;
            if (search != null) {
                Store.Gig g = s.gigs.get(o.gigId);
                Store.User other = s.users.get(asSeller ? o.clientId : o.sellerId);
                String text = (g == null ? "" : g.title) + " " + (other == null ? "" : other.firstName + " " + other.lastName + " " + other.username) + " " + o.id;
                if (!text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            }
            hits.add(o);
        }
        hits.sort(Comparator.comparingLong((Store.Order o) -> o.id).reversed());
        JSONObject meta = new JSONObject();
        JSONArray out = new JSONArray();
        for (Store.Order o : Store.page(hits, page(r), s.perPage(), meta)) {
            out.put(s.orderJson(base(r), o, u, currency));
        }
        return ok(null, J.o("orders", out, "meta", meta));
    }

    private Resp orderDetails(Req r) {
        Store.User u = need(r);
        Store.Order o = orderOf(u, r.text("order_id") != null ? r.text("order_id") : r.after(1));
        return ok(null, J.o("order", s.orderJson(base(r), o, u, viewerCurrency(r, u))));
    }

    private Resp changeOrderStatus(Req r) {
        Store.User u = need(r);
        String action = r.text("action");
        if (r.text("order_id") == null) {
            return invalid("order_id", "The order id field is required.");
        }
        if (!"accept".equals(action) && !"decline".equals(action)) {
            return invalid("action", "The selected action is invalid.");
        }
        Store.Order o = orderOf(u, r.text("order_id"));
        if (o.clientId != u.id) {
            return fail(403, "Only the client of this order can accept or decline its delivery.");
        }
        if (o.status != 3) {
            return fail(422, "This order has no delivery to " + action + ".");
        }
        o.status = action.equals("accept") ? 4 : 1;
        return ok(action.equals("accept") ? "The delivery has been accepted and the order is completed." : "The delivery has been declined.",
                J.o("order", s.orderJson(base(r), o, u, viewerCurrency(r, u))));
    }

    private Resp rateGig(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        Double rating = r.number("rating");
        if (rating == null || rating < 1 || rating > 5) e.put("rating", "The rating must be between 1 and 5.");
        if (r.text("order_id") == null) e.put("order_id", "The order id field is required.");
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.Order o = orderOf(u, r.text("order_id"));
        if (o.clientId != u.id) {
            return fail(403, "Only the client of this order can rate it.");
        }
        if (o.status != 4) {
            return fail(422, "You can rate an order once it is completed.");
        }
        if (o.rating != null) {
            return fail(422, "You have already rated this order.");
        }
        o.rating = rating;
        o.feedback = r.text("feedback");
        Store.Gig g = s.gigs.get(o.gigId);
        if (g != null) {
            Store.Review v = new Store.Review();
            v.clientId = u.id;
            v.name = u.firstName;
            v.rating = rating;
            v.feedback = o.feedback;
            v.createdAt = Store.now();
            g.reviews.add(v);
        }
        return ok("Thank you for your rating.", new JSONObject());
    }

    private Resp orderFiles(Req r) {
        Store.User u = need(r);
        Store.Order o = orderOf(u, r.after(1) != null ? r.after(1) : r.text("order_id"));
        List<Store.FileRec> files = new ArrayList<>(o.files);
        java.util.Collections.reverse(files);
        JSONObject meta = new JSONObject();
        JSONArray out = new JSONArray();
        for (Store.FileRec f : Store.page(files, page(r), s.perPage(), meta)) {
            out.put(s.fileJson(base(r), f));
        }
        return ok(null, J.o("files", out, "meta", meta));
    }

    private Resp submitOrderFiles(Req r) {
        Store.User u = need(r);
        if (r.text("order_id") == null) {
            return invalid("order_id", "The order id field is required.");
        }
        Store.Order o = orderOf(u, r.text("order_id"));
        List<String> names = r.all("files");
        if (names.isEmpty()) {
            return invalid("files", "The files field is required.");
        }
        List<Store.FileRec> found = new ArrayList<>();
        for (String n : names) {
            Store.FileRec f = s.uploads.get(n);
            if (f == null) {
                return invalid("files", "The file " + n + " was not uploaded.");
            }
            found.add(f);
        }
        o.files.addAll(found);
        if (u.id == o.sellerId && o.status == 1) {
            o.status = 3;
        }
        return ok("Files submitted.", J.o("order", s.orderJson(base(r), o, u, viewerCurrency(r, u))));
    }

    private Resp orderAnswers(Req r) {
        Store.User u = need(r);
        Store.Order o = orderOf(u, r.after(1) != null ? r.after(1) : r.text("order_id"));
        return Resp.json(200, J.o("response", J.o("status", true, "message", o.answers.length() == 0 ? "No answers yet." : null,
                "result", J.parseArray(o.answers.toString()))));
    }

    /** JSON POST {order_id, answers[{question_type, question_id, answer_text | checked_answers[] | selected_choice}]}. */
    private Resp submitAnswers(Req r) {
        Store.User u = need(r);
        JSONObject b = r.json == null ? new JSONObject() : r.json;
        Store.Order o = orderOf(u, b.has("order_id") ? b.optString("order_id") : null);
        if (o.clientId != u.id) {
            return fail(403, "Only the client of this order can answer its questions.");
        }
        Store.Gig g = s.gigs.get(o.gigId);
        JSONArray answers = J.array(b, "answers");
        JSONArray result = new JSONArray();
        for (int i = 0; i < answers.length(); i++) {
            JSONObject a = answers.optJSONObject(i);
            if (a == null) continue;
            JSONObject q = null;
            for (JSONObject x : g == null ? List.<JSONObject>of() : g.questions) {
                if (x.optLong("id") == a.optLong("question_id")) q = x;
            }
            if (q == null) {
                return invalid("answers." + i + ".question_id", "The selected question is invalid.");
            }
            JSONArray text = new JSONArray();
            if (a.has("answer_text")) {
                text.put(a.optString("answer_text"));
            }
            JSONArray checked = a.optJSONArray("checked_answers");
            for (int k = 0; checked != null && k < checked.length(); k++) {
                text.put(checked.optString(k));
            }
            if (a.has("selected_choice") && !a.isNull("selected_choice")) {
                text.put(a.optString("selected_choice"));
            }
            boolean empty = text.length() == 0 || (text.length() == 1 && text.optString(0).trim().isEmpty());
            if (empty) {
                return invalid("answers." + i, "Please answer: " + q.optString("question"));
            }
            result.put(J.o("id", q.optLong("id"), "type", q.optString("type"), "question", q.optString("question"), "answer", text));
        }
        o.answers = result;
        return ok("Your answers have been submitted.", new JSONObject());
    }

    private Resp reportMessage(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        Integer issue = r.integer("issue_id");
        if (r.text("order_id") == null) e.put("order_id", "The order id field is required.");
        if (issue == null) {
            e.put("issue_id", "The issue id field is required.");
        } else if (Store.byId(s.reportTitles, issue) == null) {
            e.put("issue_id", "The selected issue id is invalid.");
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.Order o = orderOf(u, r.text("order_id"));
        s.reports.add(J.o("order_id", o.id, "issue_id", issue, "description", r.p("description"), "user_id", u.id, "created_at", Store.now()));
        System.out.println("[stub-server] report on order " + o.id + " by " + u.email + ": issue " + issue);
        return ok("Your report has been submitted. Our team will contact you soon.", new JSONObject());
    }

    // ==== jobs ====

    private Resp jobs(Req r, boolean get) {
        String second = r.after(1);
        if (second == null) {
            return get ? listJobs(r) : fail(405, "Method not allowed.");
        }
        if (second.equals("create")) {
            return createJob(r);
        }
        if (second.equals("change_status")) {
            return changeJobStatus(r);
        }
        if ("proposals".equals(r.after(2))) {
            Store.User u = need(r);
            Store.Job j = s.jobs.get((long) num(second));
            if (j == null || j.userId != u.id) {
                return fail(404, "Job not found.");
            }
            JSONObject meta = new JSONObject();
            JSONArray out = new JSONArray();
            for (JSONObject p : Store.page(j.proposals, page(r), s.perPage(), meta)) {
                out.put(s.proposalJson(base(r), j, p));
            }
            return ok(null, J.o("proposals", out, "meta", meta));
        }
        return fail(404, "Not found.");
    }

    private Resp listJobs(Req r) {
        Store.User u = need(r);
        String type = r.text("type");
        String status = r.text("status");
        Double min = r.number("min_price");
        Double max = r.number("max_price");
        Integer deliveryValue = r.integer("delivery_time_value");
        String deliveryUnit = r.text("delivery_time_unit");
        Integer above = r.integer("above");
        Integer countryId = r.integer("country_id");
        Integer cityId = r.integer("city_id");
        Integer languageId = r.integer("language_id");
        List<Store.Job> hits = new ArrayList<>();
        for (Store.Job j : s.jobs.values()) {
            boolean mine = j.userId == u.id;
            if ("self".equals(type) ? !mine : mine || !j.status.equals("active")) continue;
            if (status != null && !status.equalsIgnoreCase(j.status)) continue;
            if (min != null && j.amount < min) continue;
            if (max != null && j.amount > max) continue;
            if (deliveryValue != null) {
                long limit = Store.hours(deliveryValue, deliveryUnit);
                long h = Store.hours(j.deadlineTime, j.deadlineUnit);
                if (above != null && above == 1 ? h < limit : h > limit) continue;
            }
            if (countryId != null && countryId != 0 && !countryId.equals(j.countryId)) continue;
            if (cityId != null && cityId != 0 && !cityId.equals(j.cityId)) continue;
            if (languageId != null) {
                Store.User owner = s.users.get(j.userId);
                if (owner == null || !owner.languageIds.contains(languageId)) continue;
            }
            hits.add(j);
        }
        hits.sort(Comparator.comparingLong((Store.Job j) -> j.id).reversed());
        JSONObject meta = new JSONObject();
        JSONArray out = new JSONArray();
        for (Store.Job j : Store.page(hits, page(r), s.perPage(), meta)) {
            out.put(s.jobJson(base(r), j));
        }
        return ok(null, J.o("jobs", out, "meta", meta));
    }

    private Resp createJob(Req r) {
        Store.User u = need(r);
        Map<String, String> e = new LinkedHashMap<>();
        String title = r.text("title");
        String description = r.text("description");
        Double amount = r.number("amount");
        Integer currencyId = r.integer("currency_id");
        Integer deadline = r.integer("deadline_time");
        String unit = r.text("deadline_unit");
        Integer countryId = r.integer("country_id");
        Integer cityId = r.integer("city_id");
        String address = r.text("address");
        if (title == null) e.put("title", "The title field is required.");
        if (description == null) e.put("description", "The description field is required.");
        if (r.text("amount") == null) {
            e.put("amount", "The amount field is required.");
        } else if (amount == null || amount <= 0) {
            e.put("amount", "The amount must be a number greater than 0.");
        }
        if (currencyId == null) {
            e.put("currency_id", "The currency field is required.");
        } else if (Store.byId(s.currencies, currencyId) == null) {
            e.put("currency_id", "The selected currency is invalid.");
        }
        if (r.text("country_id") != null && s.country(countryId) == null) e.put("country_id", "The selected country is invalid.");
        if (r.text("city_id") != null) {
            if (countryId == null) {
                e.put("country_id", "The country field is required when city is present.");
            } else if (s.city(countryId, cityId) == null) {
                e.put("city_id", "The selected city is invalid.");
            }
        }
        if (r.text("deadline_time") == null) {
            e.put("deadline_time", "The deadline time field is required.");
        } else if (deadline == null || deadline < 1) {
            e.put("deadline_time", "The deadline time must be at least 1.");
        }
        if (unit == null) {
            e.put("deadline_unit", "The deadline unit field is required.");
        } else if (!List.of("hours", "days", "weeks", "months").contains(unit.toLowerCase(Locale.ROOT))) {
            e.put("deadline_unit", "The selected deadline unit is invalid.");
        }
        List<Integer> tagIds = new ArrayList<>();
        for (String t : r.all("tags")) {
            JSONObject tag = Store.byId(s.tags, num(t));
            if (tag == null) {
                e.put("tags", "The selected tag " + t + " is invalid.");
            } else if (!tagIds.contains(tag.optInt("id"))) {
                tagIds.add(tag.optInt("id"));
            }
        }
        if (!e.isEmpty()) {
            return invalid(e);
        }
        Store.Job j = new Store.Job();
        j.id = s.newId();
        j.userId = u.id;
        j.title = title;
        j.description = description;
        j.amount = J.round2(amount);
        j.currencyId = currencyId;
        j.deadlineTime = deadline;
        j.deadlineUnit = unit.toLowerCase(Locale.ROOT);
        j.countryId = countryId;
        j.cityId = cityId;
        j.address = address;
        j.tagIds = tagIds;
        j.createdAt = Store.now();
        s.jobs.put(j.id, j);
        return ok("Your job has been posted.", J.o("job", s.jobJson(base(r), j)));
    }

    private Resp changeJobStatus(Req r) {
        Store.User u = need(r);
        Integer status = r.integer("status");
        if (r.text("job_id") == null) {
            return invalid("job_id", "The job id field is required.");
        }
        if (status == null || (status != 0 && status != 1)) {
            return invalid("status", "The selected status is invalid.");
        }
        Store.Job j = s.jobs.get((long) num(r.text("job_id")));
        if (j == null || j.userId != u.id) {
            return fail(404, "Job not found.");
        }
        j.status = status == 0 ? "closed" : "active";
        return ok(status == 0 ? "The job has been closed." : "The job has been reopened.", J.o("job", s.jobJson(base(r), j)));
    }

    private Resp jobDetails(Req r) {
        Store.User u = need(r);
        Store.Job j = s.jobs.get((long) num(r.after(1) == null ? "" : r.after(1)));
        if (j == null || (j.userId != u.id && !j.status.equals("active"))) {
            return fail(404, "Job not found.");
        }
        return ok(null, J.o("job", s.jobJson(base(r), j)));
    }
}
