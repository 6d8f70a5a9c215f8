// Stand-in backend (stubs/server): the in-memory state, loaded from the one seed file, and the JSON
// shapes the app's parsers read (users, currencies, categories, packages, gigs, orders, jobs and
// page meta).
package bravoria.server;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds all its state once, in the constructor, from one seed JSON document. Main and sub
 * categories are flattened into one list linked by parent_id, then clients (user type 3) are
 * seeded, then sellers (type 2) with their gigs, packages, slots and reviews, and last the
 * clients' jobs. Seed ids are kept and raise the counter that newId increments, so later records
 * are numbered after the seed ids met so far. Look-ups scan the lists and maps in insertion order.
 * The shape methods build JSON from that state, converting prices through the currency rates,
 * adding the service charge, averaging review ratings and leaving out slots booked by any order
 * whose status is not 5.
 */
final class Store {
    /** System property naming the seed file; unset: stubs/server/seed.json under the working directory. */
    static final String SEED_PROPERTY = "bravoria.seed";

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DELIVERY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static final class User {
        long id;
        String chatId;
        String firstName;
        String lastName;
        String username;
        String email;
        String password;
        String mobile;
        String about;
        String language = "en";
        String profilePic;
        int userType;
        Integer countryId;
        Integer currencyId;
        boolean verified;
        boolean notifyMe = true;
        List<Integer> languageIds = new ArrayList<>();
        String uid;
        String deviceToken;
        String deviceOs;
        String udid;
        String createdAt;
    }

    static final class Pkg {
        long id;
        String name;
        String description;
        int deadlineTime;
        String deadlineUnit;
        double amount;
        int currencyId;
        List<String> features = new ArrayList<>();
    }

    static final class Review {
        long clientId;
        String name;
        double rating;
        String feedback;
        String createdAt;
    }

    static final class Gig {
        long id;
        long sellerId;
        String title;
        String description;
        String thumbnail;
        String type;
        Integer categoryId;
        Integer subCategoryId;
        Integer countryId;
        Integer cityId;
        List<Integer> tagIds = new ArrayList<>();
        String createdAt;
        List<Pkg> packages = new ArrayList<>();
        /** {id, date yyyy-MM-dd, start_time, end_time} */
        List<JSONObject> slots = new ArrayList<>();
        /** {id, type text|radio|multi, question, options[{id,text}]} */
        List<JSONObject> questions = new ArrayList<>();
        JSONArray media = new JSONArray();
        List<Review> reviews = new ArrayList<>();
        boolean custom;
        String clientChatId;
    }

    static final class FileRec {
        long id;
        String name;
        String originalName;
        String mime;
        byte[] data;
        String createdAt;
    }

    static final class Order {
        long id;
        long gigId;
        long packageId;
        long clientId;
        long sellerId;
        List<Long> slotIds = new ArrayList<>();
        int status;
        String paymentStatus;
        String paymentMethod;
        double price;
        String createdAt;
        String deliveryDate;
        Double rating;
        String feedback;
        List<FileRec> files = new ArrayList<>();
        /** response.result entries of get_order_question_answers */
        JSONArray answers = new JSONArray();
    }

    static final class Job {
        long id;
        long userId;
        String title;
        String description;
        String address;
        double amount;
        int currencyId;
        Integer countryId;
        Integer cityId;
        int deadlineTime;
        String deadlineUnit;
        List<Integer> tagIds = new ArrayList<>();
        String status = "active";
        String createdAt;
        /** the seed's proposals: {id, seller_id, description, amount, currency_id, deadline_time, deadline_unit, created_at} */
        List<JSONObject> proposals = new ArrayList<>();
    }

    // ---- reference data from the seed ----
    final JSONObject app;
    final List<JSONObject> currencies = new ArrayList<>();
    final List<JSONObject> languages = new ArrayList<>();
    final List<JSONObject> countries = new ArrayList<>();
    final List<JSONObject> categories = new ArrayList<>();
    final List<JSONObject> tags = new ArrayList<>();
    final List<JSONObject> reportTitles = new ArrayList<>();

    // ---- state ----
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Gig> gigs = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Job> jobs = new LinkedHashMap<>();
    final Map<String, FileRec> uploads = new LinkedHashMap<>();
    final Map<String, Long> accessTokens = new LinkedHashMap<>();
    final Map<Long, Set<Long>> saved = new LinkedHashMap<>();
    /** email (lower case) -> token, for the verification and reset links */
    final Map<String, String> verifyTokens = new LinkedHashMap<>();
    final Map<String, String[]> resetTokens = new LinkedHashMap<>();
    final List<JSONObject> contactMessages = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    /** every "mail" the server sent: {to, subject, link} */
    final List<JSONObject> mails = new ArrayList<>();

    private long nextId = 100000;
    private final SecureRandom random = new SecureRandom();

    static Path defaultSeedPath() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        return Paths.get("stubs", "server", "seed.json");
    }

    Store(Path seedFile) throws IOException {
        JSONObject seed = J.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        if (seed == null) {
            throw new IOException("seed file is not a JSON object: " + seedFile.toAbsolutePath());
        }
        app = seed.optJSONObject("app") == null ? new JSONObject() : seed.optJSONObject("app");
        addAll(currencies, J.array(seed, "currencies"));
        addAll(languages, J.array(seed, "languages"));
        addAll(countries, J.array(seed, "countries"));
        addAll(tags, J.array(seed, "tags"));
        addAll(reportTitles, J.array(seed, "report_titles"));
        JSONArray cats = J.array(seed, "categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject main = cats.optJSONObject(i);
            if (main == null) {
                continue;
            }
            categories.add(J.o("id", main.optInt("id"), "category", J.str(main, "category"), "parent_id", 0, "icon", J.str(main, "icon")));
            JSONArray subs = J.array(main, "sub_categories");
            for (int k = 0; k < subs.length(); k++) {
                JSONObject sub = subs.optJSONObject(k);
                if (sub != null) {
                    categories.add(J.o("id", sub.optInt("id"), "category", J.str(sub, "category"), "parent_id", main.optInt("id"), "icon", J.str(sub, "icon")));
                }
            }
        }
        JSONArray clients = J.array(seed, "clients");
        for (int i = 0; i < clients.length(); i++) {
            seedUser(clients.optJSONObject(i), 3);
        }
        JSONArray sellers = J.array(seed, "sellers");
        for (int i = 0; i < sellers.length(); i++) {
            JSONObject s = sellers.optJSONObject(i);
            User u = seedUser(s, 2);
            if (u == null) {
                continue;
            }
            JSONArray gs = J.array(s, "gigs");
            for (int k = 0; k < gs.length(); k++) {
                seedGig(u, gs.optJSONObject(k));
            }
        }
        // the clients' posted jobs come last: their proposals name seeded sellers
        for (int i = 0; i < clients.length(); i++) {
            JSONObject c = clients.optJSONObject(i);
            JSONArray js = J.array(c, "jobs");
            for (int k = 0; k < js.length(); k++) {
                seedJob(c.optLong("id"), js.optJSONObject(k));
            }
        }
    }

    private void seedJob(long userId, JSONObject s) {
        if (s == null) {
            return;
        }
        Job j = new Job();
        j.id = s.has("id") ? seen(s.optLong("id")) : newId();
        j.userId = userId;
        j.title = J.str(s, "title");
        j.description = J.str(s, "description");
        j.address = J.str(s, "address");
        j.amount = s.optDouble("amount", 0);
        j.currencyId = s.optInt("currency_id", 1);
        j.countryId = s.has("country_id") ? s.optInt("country_id") : null;
        j.cityId = s.has("city_id") ? s.optInt("city_id") : null;
        j.deadlineTime = s.optInt("deadline_time", 1);
        j.deadlineUnit = s.optString("deadline_unit", "days");
        JSONArray t = J.array(s, "tags");
        for (int i = 0; i < t.length(); i++) {
            j.tagIds.add(t.optInt(i));
        }
        j.createdAt = s.optString("created_at", now());
        addAll(j.proposals, J.array(s, "proposals"));
        jobs.put(j.id, j);
    }

    private static void addAll(List<JSONObject> into, JSONArray a) {
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) {
                into.add(o);
            }
        }
    }

    private User seedUser(JSONObject s, int type) {
        if (s == null) {
            return null;
        }
        User u = new User();
        u.id = s.has("id") ? seen(s.optLong("id")) : newId();
        u.userType = s.optInt("user_type", type);
        u.chatId = s.optString("chat_id", "chat-" + u.id);
        u.firstName = J.str(s, "first_name");
        u.lastName = J.str(s, "last_name");
        u.username = J.str(s, "username");
        u.email = J.str(s, "email");
        u.password = s.optString("password", "secret123");
        u.mobile = J.str(s, "mobile");
        u.about = J.str(s, "about");
        u.language = s.optString("language", "en");
        u.profilePic = J.str(s, "profile_pic");
        u.countryId = s.has("country_id") ? s.optInt("country_id") : null;
        u.currencyId = s.has("currency_id") ? s.optInt("currency_id") : null;
        u.verified = s.optBoolean("verified", true);
        u.notifyMe = s.optBoolean("notify_me", true);
        JSONArray langs = J.array(s, "languages");
        for (int i = 0; i < langs.length(); i++) {
            u.languageIds.add(langs.optInt(i));
        }
        u.createdAt = s.optString("created_at", now());
        users.put(u.id, u);
        return u;
    }

    private void seedGig(User seller, JSONObject s) {
        if (s == null) {
            return;
        }
        Gig g = new Gig();
        g.id = s.has("id") ? seen(s.optLong("id")) : newId();
        g.sellerId = seller.id;
        g.title = J.str(s, "title");
        g.description = J.str(s, "description");
        g.thumbnail = J.str(s, "thumbnail");
        g.type = s.optString("type", "online");
        g.categoryId = s.has("category_id") ? s.optInt("category_id") : null;
        g.subCategoryId = s.has("sub_category_id") ? s.optInt("sub_category_id") : null;
        g.countryId = s.has("country_id") ? s.optInt("country_id") : null;
        g.cityId = s.has("city_id") ? s.optInt("city_id") : null;
        JSONArray t = J.array(s, "tags");
        for (int i = 0; i < t.length(); i++) {
            g.tagIds.add(t.optInt(i));
        }
        g.createdAt = s.optString("created_at", now());
        JSONArray ps = J.array(s, "packages");
        for (int i = 0; i < ps.length(); i++) {
            JSONObject p = ps.optJSONObject(i);
            if (p == null) {
                continue;
            }
            Pkg k = new Pkg();
            k.id = p.has("id") ? seen(p.optLong("id")) : newId();
            k.name = J.str(p, "name");
            k.description = J.str(p, "description");
            k.deadlineTime = p.optInt("deadline_time", 1);
            k.deadlineUnit = p.optString("deadline_unit", "days");
            k.amount = p.optDouble("amount", 0);
            k.currencyId = p.optInt("currency_id", 1);
            JSONArray f = J.array(p, "features");
            for (int j = 0; j < f.length(); j++) {
                k.features.add(f.optString(j));
            }
            g.packages.add(k);
        }
        JSONArray slots = J.array(s, "time_slots");
        for (int i = 0; i < slots.length(); i++) {
            JSONObject sl = slots.optJSONObject(i);
            if (sl == null) {
                continue;
            }
            // "in_days" keeps the seed's slots in the future: the date is counted from today
            String date = sl.has("in_days") ? LocalDate.now(ZoneOffset.UTC).plusDays(sl.optInt("in_days")).format(DAY) : sl.optString("date");
            g.slots.add(J.o("id", sl.has("id") ? seen(sl.optLong("id")) : newId(), "date", date, "start_time", sl.optString("start_time"), "end_time", sl.optString("end_time")));
        }
        JSONArray qs = J.array(s, "questions");
        for (int i = 0; i < qs.length(); i++) {
            JSONObject q = qs.optJSONObject(i);
            if (q != null) {
                g.questions.add(q);
            }
        }
        g.media = J.array(s, "media");
        JSONArray rs = J.array(s, "reviews");
        for (int i = 0; i < rs.length(); i++) {
            JSONObject r = rs.optJSONObject(i);
            if (r == null) {
                continue;
            }
            Review v = new Review();
            v.name = J.str(r, "name");
            v.rating = r.optDouble("rating", 5);
            v.feedback = J.str(r, "feedback");
            v.createdAt = r.optString("created_at", now());
            g.reviews.add(v);
        }
        gigs.put(g.id, g);
    }

    // ---- ids, tokens, time ----

    long newId() {
        return ++nextId;
    }

    /** Keeps new ids above every id the seed names. */
    private long seen(long id) {
        nextId = Math.max(nextId, id);
        return id;
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return STAMP.format(Instant.now().truncatedTo(ChronoUnit.MILLIS));
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    // ---- look-ups ----

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User userByUsername(String username) {
        for (User u : users.values()) {
            if (u.username != null && u.username.equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    User userByChatId(String chatId) {
        for (User u : users.values()) {
            if (u.chatId != null && u.chatId.equals(chatId)) {
                return u;
            }
        }
        return null;
    }

    static JSONObject byId(List<JSONObject> list, Integer id) {
        if (id == null) {
            return null;
        }
        for (JSONObject o : list) {
            if (o.optInt("id") == id) {
                return o;
            }
        }
        return null;
    }

    JSONObject country(Integer id) {
        return byId(countries, id);
    }

    JSONObject city(Integer countryId, Integer cityId) {
        if (cityId == null) {
            return null;
        }
        for (JSONObject c : countries) {
            if (countryId != null && c.optInt("id") != countryId) {
                continue;
            }
            JSONObject city = byId(listOf(J.array(c, "cities")), cityId);
            if (city != null) {
                return city;
            }
        }
        return null;
    }

    static List<JSONObject> listOf(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        addAll(out, a);
        return out;
    }

    Pkg pkg(Gig g, long packageId) {
        for (Pkg p : g.packages) {
            if (p.id == packageId) {
                return p;
            }
        }
        return null;
    }

    boolean isSaved(User viewer, Gig g) {
        return viewer != null && saved.getOrDefault(viewer.id, Set.of()).contains(g.id);
    }

    Set<Long> savedOf(User u) {
        return saved.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    /** Slots of the gig not taken by an order that is not cancelled. */
    List<JSONObject> freeSlots(Gig g) {
        Set<Long> taken = new HashSet<>();
        for (Order o : orders.values()) {
            if (o.gigId == g.id && o.status != 5) {
                taken.addAll(o.slotIds);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : g.slots) {
            if (!taken.contains(s.optLong("id"))) {
                out.add(s);
            }
        }
        return out;
    }

    // ---- money ----

    double rate(int currencyId) {
        JSONObject c = byId(currencies, currencyId);
        double r = c == null ? 1 : c.optDouble("rate", 1);
        return r <= 0 ? 1 : r;
    }

    double convert(double amount, int from, int to) {
        return J.round2(amount / rate(from) * rate(to));
    }

    double serviceCharge(double amount) {
        return J.round2(amount * app.optDouble("service_charge_percent", 0) / 100.0);
    }

    /** The lowest package price of the gig in the viewer's currency. */
    double startingPrice(Gig g, int viewerCurrency) {
        double min = Double.MAX_VALUE;
        for (Pkg p : g.packages) {
            min = Math.min(min, convert(p.amount, p.currencyId, viewerCurrency));
        }
        return g.packages.isEmpty() ? 0 : min;
    }

    /** The shortest package delivery of the gig, in hours. */
    long fastestHours(Gig g) {
        long min = Long.MAX_VALUE;
        for (Pkg p : g.packages) {
            min = Math.min(min, hours(p.deadlineTime, p.deadlineUnit));
        }
        return g.packages.isEmpty() ? 0 : min;
    }

    static long hours(long value, String unit) {
        String u = unit == null ? "days" : unit.toLowerCase(Locale.ROOT);
        if (u.startsWith("hour")) {
            return value;
        }
        if (u.startsWith("week")) {
            return value * 24 * 7;
        }
        if (u.startsWith("month")) {
            return value * 24 * 30;
        }
        return value * 24;
    }

    double averageRating(Gig g) {
        if (g.reviews.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Review r : g.reviews) {
            sum += r.rating;
        }
        return Math.round(sum / g.reviews.size() * 10.0) / 10.0;
    }

    double sellerRating(User seller) {
        double sum = 0;
        int n = 0;
        for (Gig g : gigs.values()) {
            if (g.sellerId == seller.id) {
                for (Review r : g.reviews) {
                    sum += r.rating;
                    n++;
                }
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10.0) / 10.0;
    }

    // ---- shapes ----

    /** An absolute URL for a seed path ("media/x.png") or an uploaded name; full URLs stay. */
    static String url(String base, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    JSONObject currency(Integer id) {
        JSONObject c = byId(currencies, id);
        return c == null ? null : J.o("id", c.optInt("id"), "name", J.str(c, "name"), "symbol", J.str(c, "symbol"), "code", J.str(c, "code"));
    }

    JSONObject countryJson(String base, Integer id) {
        JSONObject c = country(id);
        return c == null ? null : J.o("id", c.optInt("id"), "name", J.str(c, "name"), "flag", url(base, J.str(c, "flag")), "iso_code", J.str(c, "iso_code"));
    }

    JSONObject cityJson(Integer countryId, Integer cityId) {
        JSONObject c = city(countryId, cityId);
        return c == null ? null : J.o("id", c.optInt("id"), "name", J.str(c, "name"));
    }

    JSONObject category(String base, Integer id) {
        JSONObject c = byId(categories, id);
        return c == null ? null : J.o("id", c.optInt("id"), "category", J.str(c, "category"), "parent_id", c.optInt("parent_id"), "icon", url(base, J.str(c, "icon")));
    }

    JSONArray tagList(List<Integer> ids) {
        JSONArray a = new JSONArray();
        for (Integer id : ids) {
            JSONObject t = byId(tags, id);
            if (t != null) {
                a.put(J.o("id", t.optInt("id"), "name", J.str(t, "name")));
            }
        }
        return a;
    }

    JSONObject userJson(String base, User u) {
        JSONArray langs = new JSONArray();
        for (Integer id : u.languageIds) {
            JSONObject l = byId(languages, id);
            if (l != null) {
                langs.put(J.o("id", l.optInt("id"), "code", J.str(l, "code"), "name", J.str(l, "name"), "type", J.str(l, "type")));
            }
        }
        String rating = u.userType == 2 ? String.valueOf(sellerRating(u)) : null;
        return J.o(
                "id", u.id,
                "chat_id", u.chatId,
                "seller_chat_id", u.userType == 2 ? u.chatId : null,
                "first_name", u.firstName,
                "last_name", u.lastName,
                "username", u.username,
                "mobile", u.mobile,
                "email", u.email,
                "user_type", u.userType,
                "about", u.about,
                "language", u.language,
                "is_blocked", false,
                "profile_pic", url(base, u.profilePic),
                "rating", rating,
                "average_rating", rating,
                "notify_me", u.notifyMe,
                "country", countryJson(base, u.countryId),
                "currency", currency(u.currencyId),
                "user_languages", langs,
                "media", new JSONArray(),
                "created_at", u.createdAt);
    }

    JSONObject pkgJson(Pkg p, int viewerCurrency) {
        JSONArray features = new JSONArray();
        for (String f : p.features) {
            features.put(J.o("title", f));
        }
        double charge = serviceCharge(p.amount);
        return J.o(
                "id", p.id,
                "name", p.name,
                "description", p.description,
                "deadline_time", p.deadlineTime,
                "deadline_unit", p.deadlineUnit,
                "amount", p.amount,
                "service_charge_amount", charge,
                "total_amount", J.round2(p.amount + charge),
                "features", features,
                "currency", currency(p.currencyId),
                "user_currency_price", convert(p.amount, p.currencyId, viewerCurrency),
                "user_currency", J.o("currency", currency(viewerCurrency)));
    }

    JSONObject gigJson(String base, Gig g, User viewer, int viewerCurrency) {
        JSONArray packages = new JSONArray();
        for (Pkg p : g.packages) {
            packages.put(pkgJson(p, viewerCurrency));
        }
        JSONArray media = new JSONArray();
        for (int i = 0; i < g.media.length(); i++) {
            JSONObject m = J.copy(g.media.optJSONObject(i));
            if (m != null) {
                J.put(m, "file_path", url(base, J.str(m, "file_path")));
                J.put(m, "thumbnail_path", url(base, J.str(m, "thumbnail_path")));
                media.put(m);
            }
        }
        JSONArray questions = new JSONArray();
        for (JSONObject q : g.questions) {
            questions.put(J.copy(q));
        }
        User seller = users.get(g.sellerId);
        Integer countryId = g.countryId != null ? g.countryId : seller == null ? null : seller.countryId;
        JSONObject sub = category(base, g.subCategoryId);
        return J.o(
                "id", g.id,
                "title", g.title,
                "description", g.description,
                "thumbnail", url(base, g.thumbnail),
                "type", g.type,
                "saved", isSaved(viewer, g),
                "converted_amount", startingPrice(g, viewerCurrency),
                "reviews_total", g.reviews.size(),
                "reviews_average", averageRating(g),
                "created_at", g.createdAt,
                "deleted", false,
                "seller", seller == null ? null : userJson(base, seller),
                "category", category(base, g.categoryId),
                // the app's parser reads the sub category from sub_category.category (DataHelpers.parseProduct)
                "sub_category", sub == null ? null : J.o("id", g.subCategoryId, "category", sub),
                "packages", packages,
                "questions", questions,
                "tags", tagList(g.tagIds),
                "time_slots", J.arr(freeSlots(g)),
                "media", media,
                "country", countryJson(base, countryId),
                "city", cityJson(countryId, g.cityId));
    }

    static String statusName(int status) {
        switch (status) {
            case 1: return "In progress";
            case 2: return "Pending payment";
            case 3: return "Delivered";
            case 4: return "Completed";
            case 5: return "Cancelled";
            default: return "Unknown";
        }
    }

    JSONObject orderJson(String base, Order o, User viewer, int viewerCurrency) {
        Gig g = gigs.get(o.gigId);
        Pkg p = g == null ? null : pkg(g, o.packageId);
        User seller = users.get(o.sellerId);
        User client = users.get(o.clientId);
        return J.o(
                "id", o.id,
                "price", o.price,
                "status", J.o("id", o.status, "name", statusName(o.status)),
                "payment_status", o.paymentStatus,
                "package", p == null ? null : pkgJson(p, viewerCurrency),
                "gig", g == null ? null : gigJson(base, g, viewer, viewerCurrency),
                "seller", seller == null ? null : userJson(base, seller),
                "client", client == null ? null : userJson(base, client),
                "delivery_date", o.deliveryDate,
                "created_at", o.createdAt,
                "rating", o.rating == null ? J.NULL : o.rating,
                "feedback", o.feedback);
    }

    JSONObject fileJson(String base, FileRec f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.') + 1) : "";
        return J.o(
                "id", f.id,
                "mime_type", f.mime,
                "file_name", f.originalName,
                "file_path", base + "/files/" + enc(f.name),
                "thumbnail_path", base + "/files/" + enc(f.name),
                "file_size", f.data.length,
                "extension", ext,
                "created_at", f.createdAt);
    }

    JSONObject jobJson(String base, Job j) {
        String type = j.cityId != null || j.address != null ? "onsite" : "online";
        return J.o(
                "id", j.id,
                "title", j.title,
                "description", j.description,
                "type", type,
                "amount", j.amount,
                "address", j.address,
                "city", cityJson(j.countryId, j.cityId),
                "country", countryJson(base, j.countryId),
                "currency", currency(j.currencyId),
                "status", j.status,
                "user_id", j.userId,
                "created_at", listStamp(j.createdAt),
                "deadline_time", j.deadlineTime,
                "deadline_unit", j.deadlineUnit,
                "tags", tagList(j.tagIds));
    }

    /** A proposal as the proposals screen reads it: the job's title, the seller's user and photo, its own currency. */
    JSONObject proposalJson(String base, Job j, JSONObject p) {
        User seller = users.get(p.optLong("seller_id"));
        return J.o(
                "id", p.optLong("id"),
                "title", j.title,
                "description", J.str(p, "description"),
                "amount", p.optDouble("amount", 0),
                "currency", currency(p.optInt("currency_id", j.currencyId)),
                "deadline_time", p.optInt("deadline_time", 1),
                "deadline_unit", p.optString("deadline_unit", "days"),
                "profile_pic", seller == null ? null : url(base, seller.profilePic),
                "seller", seller == null ? null : userJson(base, seller),
                "created_at", listStamp(p.optString("created_at", now())));
    }

    /** Jobs and their proposals carry "yyyy-MM-dd HH:mm:ss" UTC, the form the proposals screen reads. */
    static String listStamp(String iso) {
        return iso.substring(0, 19).replace('T', ' ');
    }

    /** The page (1-based) of a list, and the META the app reads. */
    static <T> List<T> page(List<T> all, int page, int perPage, JSONObject metaOut) {
        int total = all.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int p = Math.max(1, page);
        int from = (p - 1) * perPage;
        int to = Math.min(total, from + perPage);
        List<T> items = from < total ? all.subList(from, to) : new ArrayList<>();
        J.put(metaOut, "current_page", p);
        J.put(metaOut, "from", items.isEmpty() ? J.NULL : from + 1);
        J.put(metaOut, "last_page", lastPage);
        J.put(metaOut, "per_page", perPage);
        J.put(metaOut, "to", items.isEmpty() ? J.NULL : to);
        J.put(metaOut, "total", total);
        return items;
    }

    int perPage() {
        return app.optInt("per_page", 10);
    }

    /** Records a mail and prints it, as the real backend would send it. */
    void mail(String to, String subject, String link) {
        mails.add(J.o("to", to, "subject", subject, "link", link));
        System.out.println("[stub-server] mail to " + to + ": " + subject + ": " + link);
    }
}
