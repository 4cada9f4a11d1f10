/*
 * handle() returns stored uploads directly. For a /ws/<name>.php path it merges the URL query and
 * the form body into one map, where the body wins on a repeated key, and calls answer() under the
 * server's lock. An unknown name gets 404 and a runtime exception gets 500, each with an error
 * reply. Members, biodata and resumes are string maps whose ids come from one counter. A family
 * shares its account's userid, and its "self" member is listed first. Replies are built fresh on
 * each call: view() fills every USER_KEYS entry, looks up names from the seed lists, and turns
 * stored file names into URLs on the request's Host. Deleting a member also drops its photo, its
 * biodata with that biodata's images, and its resumes.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's web service (the {@code /ws/*.php} endpoints it posts to), for running the
 * app where that service cannot be reached. It listens on 127.0.0.1 with the JDK's HttpServer,
 * keeps its state in memory, seeded from {@code stubs/server/seed.json} (places, natives, shakhs,
 * events, what's new, departments, app version), and answers every {@code /ws/<name>.php} whatever
 * the host, in the app's shape {@code {"error":"0","message":...,"result":{"<array>":[...]}}} or
 * {@code {"error":"1","message":...}}. Photos posted as base64 are served back under
 * {@code /uploads/<name>}. It sends no SMS: the text it would send is printed and kept in
 * {@link #outbox}.
 */
public final class StandInServer {
    /** The keys of a member as login.php and usersfamilydetails.php answer them. */
    private static final String[] USER_KEYS = {"umid", "userid", "password", "first_name", "middle_name",
            "last_name", "birth_date", "birth_month", "birth_year", "gender", "blood_group", "merital", "address",
            "latitude", "longitude", "areaname", "city_id", "city_name", "state_id", "state_name", "country_id",
            "country_name", "native_id", "native_name", "mobile", "email", "occupation", "occupation_name",
            "institute", "qualification", "shakh_id", "shakh_name", "uimage", "post", "relationship", "accept_id",
            "join_date"};
    /** Form fields a member is stored from, beside the ones whose name differs (merital, areaname). */
    private static final String[] MEMBER_FIELDS = {"first_name", "middle_name", "last_name", "birth_date",
            "birth_month", "birth_year", "gender", "blood_group", "address", "latitude", "longitude", "city_id",
            "state_id", "country_id", "native_id", "mobile", "email", "occupation", "occupation_name", "institute",
            "qualification", "shakh_id", "post", "relationship"};

    private final HttpServer http;
    private final Map<String, List<Map<String, Object>>> seed = new LinkedHashMap<>();
    /** Members by umid; each family shares its account's userid. */
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** Marriage biodata by the member's umid. */
    private final Map<String, Map<String, String>> marriages = new LinkedHashMap<>();
    /** Resumes by resume_id. */
    private final Map<String, Map<String, String>> resumes = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** The SMS texts the service would have sent, as "mobile: text". */
    public final List<String> outbox = new ArrayList<>();
    private final Random random = new Random();
    private int lastId;

    private StandInServer(int port) throws IOException {
        loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the given port, or on a free one when the port is 0. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in web service at " + server.url());
    }

    @SuppressWarnings("unchecked")
    private void loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) {
                throw new IOException("stubs/server/seed.json is not on the classpath");
            }
            Map<String, Object> data = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                seed.put(entry.getKey(), (List<Map<String, Object>>) entry.getValue());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] file = uploads.get(path.substring("/uploads/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(exchange, 200, type != null ? type : "application/octet-stream", file);
                }
                return;
            }
            Map<String, Object> reply = null;
            if (path.startsWith("/ws/") && path.endsWith(".php")) {
                Map<String, String> params = new LinkedHashMap<>();
                readForm(exchange.getRequestURI().getRawQuery(), params);
                readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                String host = exchange.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
                String name = path.substring("/ws/".length(), path.length() - ".php".length());
                synchronized (this) {
                    reply = answer(name, params, base);
                }
            }
            send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    Json.write(reply == null ? fail("No such service: " + path) : reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    Json.write(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private Map<String, Object> answer(String name, Map<String, String> p, String base) {
        switch (name) {
            case "appversion":
                return ok("App version", "app", seed.get("app"));
            case "whatsnew":
                return ok("What's new", "whatsNew", seed.get("whatsNew"));
            case "fetchcountry":
                return ok("Countries", "country", select("country", null, null, "country_id", "country_name"));
            case "fetchstate":
                return ok("States", "state", select("state", "country_id", p.get("country_id"), "state_id", "state_name"));
            case "fetchcity":
                return ok("Cities", "city", select("city", "state_id", p.get("state_id"), "city_id", "city_name"));
            case "fetchnative":
                return ok("Natives", "native", select("native", null, null, "native_id", "native_name"));
            case "fetchshakh":
                return ok("Shakhs", "shakh", select("shakh", null, null, "shakh_id", "shakh_name"));
            case "fetchcompanydepartment":
                return ok("Departments", "companyDepartment", seed.get("companyDepartment"));
            case "fetchevent":
                return events();
            case "login":
                return login(p.getOrDefault("mobile_email", ""), p.getOrDefault("password", ""), base);
            case "createregisterprofile":
                return register(p);
            case "sendsms":
                return sendSms(p.getOrDefault("mobile", ""), p.getOrDefault("user_id", ""));
            case "changepassword":
                return changePassword(p.getOrDefault("user_id", ""), p.getOrDefault("new_password", ""));
            case "submitfeedback":
                feedback.add(p);
                return ok("Thank you for your feedback", null, null);
            case "usersfamilydetails":
                return ok("Family details", "user", family(p.getOrDefault("user_id", ""), base));
            case "addfamilyprofile":
                return addFamily(p);
            case "updatefamilyprofile":
                return updateFamily(p);
            case "deleteprofile":
                return deleteMember(p.getOrDefault("umid", ""));
            case "searchperson":
                return searchPerson(p, base);
            case "fetchunmarriedfamily":
            case "fetchresumemember":
                return familyNames(p.getOrDefault("user_id", ""), name.equals("fetchresumemember"));
            case "submitmarriageinfo":
                return submitMarriage(p);
            case "fetchmarriageinfo":
                return marriageList(p.getOrDefault("user_id", ""), null, null, null, base);
            case "filterunmarriedmarriageinfo":
                return marriageList(null, p.getOrDefault("gender", ""), p.get("year_from"), p.get("year_to"), base);
            case "fetchunmarriedusersdetails":
                return marriageDetails(p.getOrDefault("umid", ""), base);
            case "deleteunmarriedmarriageinfo":
                return deleteMarriage(p.getOrDefault("umid", ""));
            case "fetchmemberresume":
                return resumeList(p.getOrDefault("user_id", ""), base);
            case "submitmemberresume":
                return submitResume(p);
            case "deletememberresume":
                return deleteResume(p.getOrDefault("resume_id", ""));
            default:
                return null;
        }
    }

    // ---- replies

    private static Map<String, Object> ok(String message, String array, List<?> items) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", "0");
        reply.put("message", message);
        if (array != null) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put(array, items);
            reply.put("result", result);
        }
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", "1");
        reply.put("message", message);
        return reply;
    }

    // ---- places and other seed lists

    /** The rows of a seed list whose parent key equals the value (all rows when key is null), cut to two keys. */
    private List<Map<String, Object>> select(String list, String parentKey, String parentValue, String idKey, String nameKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : seed.get(list)) {
            if (parentKey == null || String.valueOf(row.get(parentKey)).equals(parentValue)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put(idKey, row.get(idKey));
                item.put(nameKey, row.get(nameKey));
                rows.add(item);
            }
        }
        return rows;
    }

    /** A seed row's field, looked up by its id ("" when there is no such row). */
    private String lookup(String list, String idKey, String id, String key) {
        for (Map<String, Object> row : seed.get(list)) {
            if (String.valueOf(row.get(idKey)).equals(id)) {
                return String.valueOf(row.get(key));
            }
        }
        return "";
    }

    private Map<String, Object> events() {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> row : seed.get("event")) {
            Map<String, Object> event = new LinkedHashMap<>(row);
            String cityId = String.valueOf(row.get("city_id"));
            String stateId = lookup("city", "city_id", cityId, "state_id");
            String countryId = lookup("state", "state_id", stateId, "country_id");
            event.put("city_name", lookup("city", "city_id", cityId, "city_name"));
            event.put("state_id", stateId);
            event.put("state_name", lookup("state", "state_id", stateId, "state_name"));
            event.put("country_id", countryId);
            event.put("country_name", lookup("country", "country_id", countryId, "country_name"));
            events.add(event);
        }
        return ok("Events", "event", events);
    }

    // ---- members

    private String nextId() {
        return String.valueOf(++lastId);
    }

    /** Stores a member from the form; the photo, when given, is kept as {@code <umid>.jpg}. */
    private Map<String, String> storeMember(Map<String, String> member, Map<String, String> p) {
        for (String key : MEMBER_FIELDS) {
            if (p.containsKey(key)) {
                member.put(key, p.get(key));
            }
        }
        if (p.containsKey("merital_status")) {
            member.put("merital", p.get("merital_status"));
        }
        if (p.containsKey("area_name")) {
            member.put("areaname", p.get("area_name"));
        }
        String image = store(member.get("umid") + ".jpg", p.get("profile_image"));
        if (image != null) {
            member.put("uimage", image);
        }
        members.put(member.get("umid"), member);
        return member;
    }

    /** Keeps a base64 upload under the name; returns the name, or null when nothing was sent. */
    private String store(String fileName, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        uploads.put(fileName, Base64.getMimeDecoder().decode(base64));
        return fileName;
    }

    private static String uploadUrl(String base, String fileName) {
        return fileName == null || fileName.isEmpty() ? "" : base + "/uploads/" + fileName;
    }

    /** A member as the app reads it: every user key, names looked up from the ids, the photo as a URL. */
    private Map<String, Object> view(Map<String, String> member, String base) {
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : USER_KEYS) {
            user.put(key, member.getOrDefault(key, ""));
        }
        user.put("city_name", lookup("city", "city_id", member.get("city_id"), "city_name"));
        user.put("state_name", lookup("state", "state_id", member.get("state_id"), "state_name"));
        user.put("country_name", lookup("country", "country_id", member.get("country_id"), "country_name"));
        user.put("native_name", lookup("native", "native_id", member.get("native_id"), "native_name"));
        user.put("shakh_name", lookup("shakh", "shakh_id", member.get("shakh_id"), "shakh_name"));
        user.put("uimage", uploadUrl(base, member.get("uimage")));
        return user;
    }

    /** A member shown outside the own account: the password key stays, empty. */
    private static Map<String, Object> stranger(Map<String, Object> user) {
        user.put("password", "");
        return user;
    }

    /** The members of one account, its own entry ("self") first. */
    private List<Map<String, String>> accountMembers(String userId) {
        List<Map<String, String>> family = new ArrayList<>();
        for (Map<String, String> member : members.values()) {
            if (member.get("userid").equals(userId)) {
                if ("self".equalsIgnoreCase(member.get("relationship"))) {
                    family.add(0, member);
                } else {
                    family.add(member);
                }
            }
        }
        return family;
    }

    private List<Map<String, Object>> family(String userId, String base) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, String> member : accountMembers(userId)) {
            users.add(view(member, base));
        }
        return users;
    }

    private Map<String, Object> login(String mobileOrEmail, String password, String base) {
        for (Map<String, String> member : members.values()) {
            if (!mobileOrEmail.isEmpty() && (mobileOrEmail.equals(member.get("mobile"))
                    || mobileOrEmail.equalsIgnoreCase(member.get("email")))) {
                if (member.get("password").equals(password)) {
                    return ok("Login successful", "user", Collections.singletonList(view(member, base)));
                }
                return fail("Invalid password");
            }
        }
        return fail("Mobile number or email is not registered");
    }

    private Map<String, Object> register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty()) {
            return fail("Mobile number is required");
        }
        for (Map<String, String> member : members.values()) {
            if (mobile.equals(member.get("mobile"))) {
                return fail("Mobile number is already registered");
            }
        }
        Map<String, String> member = new LinkedHashMap<>();
        String umid = nextId();
        member.put("umid", umid);
        member.put("userid", umid);
        member.put("password", String.format("%06d", random.nextInt(1000000)));
        member.put("accept_id", umid);
        member.put("join_date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        storeMember(member, p);
        member.put("relationship", "self");
        sms(mobile, "Welcome. Your user id is " + member.get("userid") + " and your password is " + member.get("password"));
        return ok("Registered successfully. Your user id and password are sent to your mobile number", null, null);
    }

    private void sms(String mobile, String text) {
        outbox.add(mobile + ": " + text);
        System.out.println("[stand-in SMS to " + mobile + "] " + text);
    }

    private Map<String, Object> sendSms(String mobile, String userId) {
        for (Map<String, String> member : members.values()) {
            if (!mobile.isEmpty() && mobile.equals(member.get("mobile"))
                    && (userId.isEmpty() || userId.equals(member.get("userid")))) {
                sms(mobile, "Your user id is " + member.get("userid") + " and your password is " + member.get("password"));
                return ok("Your user id and password are sent to your mobile number", null, null);
            }
        }
        return fail("Mobile number is not registered");
    }

    private Map<String, Object> changePassword(String userId, String password) {
        List<Map<String, String>> family = accountMembers(userId);
        if (family.isEmpty()) {
            return fail("No such user");
        }
        if (password.isEmpty()) {
            return fail("Password is required");
        }
        for (Map<String, String> member : family) {
            member.put("password", password);
        }
        return ok("Password changed successfully", null, null);
    }

    private Map<String, Object> addFamily(Map<String, String> p) {
        List<Map<String, String>> family = accountMembers(p.getOrDefault("user_id", ""));
        if (family.isEmpty()) {
            return fail("No such user");
        }
        Map<String, String> member = new LinkedHashMap<>();
        String umid = nextId();
        member.put("umid", umid);
        member.put("userid", family.get(0).get("userid"));
        member.put("password", family.get(0).get("password"));
        member.put("accept_id", family.get(0).get("userid"));
        member.put("join_date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        storeMember(member, p);
        return ok("Family member added successfully", null, null);
    }

    private Map<String, Object> updateFamily(Map<String, String> p) {
        Map<String, String> member = members.get(p.getOrDefault("family_umid", ""));
        if (member == null) {
            return fail("No such family member");
        }
        storeMember(member, p);
        return ok("Profile updated successfully", null, null);
    }

    private Map<String, Object> deleteMember(String umid) {
        Map<String, String> member = members.remove(umid);
        if (member == null) {
            return fail("No such family member");
        }
        if (member.get("uimage") != null) {
            uploads.remove(member.get("uimage"));
        }
        deleteMarriage(umid);
        resumes.values().removeIf(resume -> umid.equals(resume.get("member_umid")));
        return ok("Profile deleted successfully", null, null);
    }

    private Map<String, Object> searchPerson(Map<String, String> p, String base) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, String> member : members.values()) {
            boolean match = true;
            for (String key : new String[]{"country_id", "state_id", "city_id", "native_id", "shakh_id"}) {
                String wanted = p.getOrDefault(key, "0");
                if (!wanted.isEmpty() && !wanted.equals("0") && !wanted.equals(member.get(key))) {
                    match = false;
                }
            }
            if (match) {
                users.add(stranger(view(member, base)));
            }
        }
        return ok(users.isEmpty() ? "No member found" : "Members found", "user", users);
    }

    /** The account's members as id and name: the unmarried ones for the marriage form, all for resumes. */
    private Map<String, Object> familyNames(String userId, boolean forResume) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, String> member : accountMembers(userId)) {
            if (forResume || "unmarried".equalsIgnoreCase(member.get("merital"))) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put(forResume ? "member_umid" : "unmarried_umid", member.get("umid"));
                user.put("first_name", member.get("first_name"));
                user.put("last_name", member.get("last_name"));
                users.add(user);
            }
        }
        return ok(users.isEmpty() ? "No family member" : "Family members", "user", users);
    }

    // ---- marriage biodata

    private Map<String, Object> submitMarriage(Map<String, String> p) {
        String umid = p.getOrDefault("umid", p.getOrDefault("unmarried_umid", ""));
        Map<String, String> member = members.get(umid);
        if (member == null) {
            return fail("Select an unmarried family member");
        }
        Map<String, String> entry = marriages.get(umid);
        boolean added = entry == null;
        if (added) {
            entry = new LinkedHashMap<>();
            entry.put("marriage_id", nextId());
            // Nobody here approves entries, so they are active at once.
            entry.put("status", "active");
        }
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("marriage_image") && !field.getKey().equals("kundali_image")) {
                entry.put(field.getKey(), field.getValue());
            }
        }
        entry.put("umid", umid);
        for (String image : new String[]{"marriage_image", "kundali_image"}) {
            String fileName = store(image.substring(0, image.indexOf('_')) + "_" + umid + ".jpg", p.get(image));
            if (fileName != null) {
                entry.put(image, fileName);
            }
        }
        marriages.put(umid, entry);
        return ok(added ? "Marriage information submitted successfully" : "Marriage information updated successfully", null, null);
    }

    /** A biodata entry with its member's details, the photos as URLs. */
    private Map<String, Object> marriageView(Map<String, String> entry, String base) {
        Map<String, Object> user = stranger(view(members.get(entry.get("umid")), base));
        user.putAll(entry);
        user.put("marriage_image", uploadUrl(base, entry.get("marriage_image")));
        user.put("kundali_image", uploadUrl(base, entry.get("kundali_image")));
        for (String key : new String[]{"weight", "height_feet", "height_inch", "birth_place", "birth_time",
                "additional_info", "brother", "sister", "income_self", "income_father"}) {
            user.putIfAbsent(key, "");
        }
        return user;
    }

    /** Own entries (by account), or the active entries of a gender born in a year range. */
    private Map<String, Object> marriageList(String userId, String gender, String yearFrom, String yearTo, String base) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, String> entry : marriages.values()) {
            Map<String, String> member = members.get(entry.get("umid"));
            boolean match;
            if (userId != null) {
                match = member.get("userid").equals(userId);
            } else {
                int year = number(member.get("birth_year"));
                match = "active".equals(entry.get("status")) && gender.equalsIgnoreCase(member.get("gender"))
                        && (yearFrom == null || year >= number(yearFrom)) && (yearTo == null || year <= number(yearTo));
            }
            if (match) {
                users.add(marriageView(entry, base));
            }
        }
        return ok(users.isEmpty() ? "No any records" : "Records found", "unmarriedUser", users);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Map<String, Object> marriageDetails(String umid, String base) {
        Map<String, String> entry = marriages.get(umid);
        if (entry == null) {
            return fail("No such biodata");
        }
        List<Map<String, Object>> users = new ArrayList<>();
        users.add(marriageView(entry, base));
        return ok("Biodata", "unmarriedUser", users);
    }

    private Map<String, Object> deleteMarriage(String umid) {
        Map<String, String> entry = marriages.remove(umid);
        if (entry == null) {
            return fail("No such biodata");
        }
        uploads.remove(entry.get("marriage_image"));
        uploads.remove(entry.get("kundali_image"));
        return ok("Marriage information deleted successfully", null, null);
    }

    // ---- resumes

    private Map<String, Object> submitResume(Map<String, String> p) {
        Map<String, String> member = members.get(p.getOrDefault("member_umid", ""));
        if (member == null) {
            return fail("Select a family member");
        }
        String resumeId = p.getOrDefault("resume_id", "");
        Map<String, String> resume = "EDIT".equals(p.get("mode")) ? resumes.get(resumeId) : null;
        boolean added = resume == null;
        if (added) {
            resume = new LinkedHashMap<>();
            resumeId = nextId();
            resume.put("resume_id", resumeId);
        }
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("resume_attachment") && !field.getKey().equals("mode")) {
                resume.put(field.getKey(), field.getValue());
            }
        }
        resume.put("resume_id", resumeId);
        String name = p.getOrDefault("attachment_name", "");
        String extension = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".pdf";
        String fileName = store("resume_" + resumeId + extension, p.get("resume_attachment"));
        if (fileName != null) {
            resume.put("resume_attachment", fileName);
        }
        resumes.put(resumeId, resume);
        return ok(added ? "Resume submitted successfully" : "Resume updated successfully", null, null);
    }

    private Map<String, Object> resumeList(String userId, String base) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> resume : resumes.values()) {
            Map<String, String> member = members.get(resume.get("member_umid"));
            if (member != null && member.get("userid").equals(userId)) {
                Map<String, Object> item = stranger(view(member, base));
                item.putAll(resume);
                item.put("company_department_name", lookup("companyDepartment", "company_department_id",
                        resume.get("company_department_id"), "company_department_name"));
                item.put("resume_attachment", uploadUrl(base, resume.get("resume_attachment")));
                items.add(item);
            }
        }
        return ok(items.isEmpty() ? "No resume" : "Resumes", "memberResume", items);
    }

    private Map<String, Object> deleteResume(String resumeId) {
        Map<String, String> resume = resumes.remove(resumeId);
        if (resume == null) {
            return fail("No such resume");
        }
        uploads.remove(resume.get("resume_attachment"));
        return ok("Resume deleted successfully", null, null);
    }
}
