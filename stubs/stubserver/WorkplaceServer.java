/*
 * Stand-in for the workplace back end the app talks to: the "service-workplace-profile" and
 * "service-workplace-content" APIs below the app's default base URL (https://api.backend.example/api),
 * including the room-booking provider ("robin") calls that back end relays. Plain JDK HTTP server on
 * loopback; state in memory, seeded from /stubserver/seed.json on the class path and changed by the
 * calls. The app reaches it through its stored base URL: PreferencesHelper.setBaseUrl(server.baseUrl()).
 *
 * Tokens: login gives an access token (Authorization: "<tokenType> <accessToken>") valid for an hour
 * and a refresh token; an unknown or expired access token is a 401 that POST member/token fixes. The
 * robin login gives the room token that every room call carries as robin_session_token (else 403).
 * Errors answer {"status_code", "message", "clientMessage"} (the app reads message or clientMessage).
 * Room times are "yyyy-MM-dd'T'HH:mm:ssZ" in the property's zone; event and visit times are UTC
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; token expiry is ISO-8601 UTC.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class WorkplaceServer {

    private static final String P = "/service-workplace-profile/v1";
    private static final String C = "/service-workplace-content/v1";
    private static final Duration TOKEN_LIFE = Duration.ofHours(1);
    private static final DateTimeFormatter ROOM_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).withZone(ZoneOffset.UTC);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // State (guarded by this)
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> properties = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();
    private final Map<String, Map<String, Instant>> rsvps = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> robinTokens = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private JsonObject content;
    private int nextId = 9001;

    private static final class Session {
        final String memberId;
        final String access;
        final String refresh;
        Instant expiresAt;
        Session(String memberId, String access, String refresh, Instant expiresAt) {
            this.memberId = memberId; this.access = access; this.refresh = refresh; this.expiresAt = expiresAt;
        }
    }

    private static final class Booking {
        String id; int roomId; String memberId; Instant start; Instant end; String title; String description;
    }

    private static final class Visit {
        String id; String memberId; String propertyId; Instant start; Instant end; Instant created;
        boolean shortNotice; List<Guest> guests = new ArrayList<>();
    }

    private static final class Guest {
        String visitId; String firstName; String lastName; String email; String mobile;
    }

    /** An answer other than 200: status plus the error body the app parses. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private WorkplaceServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "workplace-server"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // Started from a daemon thread so that its dispatcher thread is a daemon too: a caller that never
        // stops the server does not keep the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server on loopback at the given port (0 = any free port). */
    public static WorkplaceServer start(int port) throws IOException {
        return new WorkplaceServer(port);
    }

    /** The base URL to store in the app's preferences, e.g. http://127.0.0.1:8080/api. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** For tests: every access token issued so far becomes expired (a 401 until refreshed). */
    public synchronized void expireTokens() {
        Instant past = Instant.now().minusSeconds(1);
        for (Session s : accessTokens.values()) s.expiresAt = past;
    }

    /** Runs the server on its own: optional argument = port (default 8080). Runs until killed. */
    public static void main(String[] args) throws Exception {
        WorkplaceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    private void seed() throws IOException {
        JsonObject seed;
        try (InputStream in = WorkplaceServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("/stubserver/seed.json not on the class path");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement e : seed.getAsJsonArray("properties")) properties.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("rooms")) rooms.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("members")) members.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("events")) events.put(str(e, "eventId"), e.getAsJsonObject());
        content = seed.getAsJsonObject("content");
        // Seeded bookings are placed relative to now: startSlot counts half hours from the current one.
        Instant slot = Instant.now().truncatedTo(ChronoUnit.HOURS)
                .plus(Instant.now().atZone(ZoneOffset.UTC).getMinute() >= 30 ? 30 : 0, ChronoUnit.MINUTES);
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Booking b = new Booking();
            b.id = String.valueOf(nextId++);
            b.roomId = o.get("roomId").getAsInt();
            b.memberId = str(o, "memberId");
            b.start = slot.plus(30L * o.get("startSlot").getAsInt(), ChronoUnit.MINUTES);
            b.end = b.start.plus(o.get("minutes").getAsInt(), ChronoUnit.MINUTES);
            b.title = str(o, "title");
            b.description = str(o, "description");
            bookings.add(b);
        }
        // Seeded visits: inDays from today in the property's zone, from startHour to endHour.
        for (JsonElement e : seed.getAsJsonArray("visits")) {
            JsonObject o = e.getAsJsonObject();
            Visit v = new Visit();
            v.id = String.valueOf(nextId++);
            v.memberId = str(o, "memberId");
            v.propertyId = str(members.get(v.memberId), "propertyId");
            ZoneId zone = zone(v.propertyId);
            LocalDate day = LocalDate.now(zone).plusDays(o.get("inDays").getAsInt());
            v.start = day.atTime(o.get("startHour").getAsInt(), 0).atZone(zone).toInstant();
            v.end = day.atTime(o.get("endHour").getAsInt(), 0).atZone(zone).toInstant();
            v.created = v.start.minus(Duration.ofDays(2));
            for (JsonElement g : o.getAsJsonArray("guests")) {
                Guest guest = new Guest();
                guest.visitId = String.valueOf(nextId++);
                guest.firstName = str(g, "firstName");
                guest.lastName = str(g, "lastName");
                guest.email = str(g, "email");
                guest.mobile = str(g, "mobile");
                v.guests.add(guest);
            }
            visits.add(v);
        }
        for (JsonElement e : seed.getAsJsonArray("rsvps")) {
            rsvps.computeIfAbsent(str(e, "memberId"), k -> new LinkedHashMap<>())
                    .put(str(e, "eventId"), Instant.now().minus(Duration.ofDays(1)));
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private interface Handler { JsonElement handle(Request r); }

    private static final class Route {
        final String method; final Pattern pattern; final Handler handler;
        Route(String method, String path, Handler handler) {
            this.method = method; this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z]+}", "([^/]+)")); this.handler = handler;
        }
    }

    private final class Request {
        final HttpExchange ex; final String[] params; final Map<String, String> query; final Map<String, String> form;
        final byte[] body; Session session;
        Request(HttpExchange ex, String[] params, byte[] body) {
            this.ex = ex; this.params = params; this.body = body;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("multipart/") ? new HashMap<>()
                    : parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String p(int i) { return params[i]; }
        String f(String k) { return form.get(k); }
        String q(String k) { return query.get(k); }
        /** The member behind a valid, unexpired access token, or 401. */
        JsonObject member() {
            if (session == null) {
                String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                Session s = token == null ? null : accessTokens.get(token);
                if (s == null) throw new Fail(401, "Unknown access token");
                if (!Instant.now().isBefore(s.expiresAt)) throw new Fail(401, "Access token expired");
                session = s;
            }
            return members.get(session.memberId);
        }
        /** The member behind the room token sent as robin_session_token (query or form), or 403. */
        JsonObject robinMember() {
            member();
            String token = q("robin_session_token") != null ? q("robin_session_token") : f("robin_session_token");
            String memberId = token == null ? null : robinTokens.get(token);
            if (memberId == null) throw new Fail(403, "Room session token missing or unknown; sign in again to book rooms.");
            return members.get(memberId);
        }
    }

    private final List<Route> routes = List.of(
            new Route("POST", P + "/member/authenticate", this::login),
            new Route("POST", P + "/meetings/robin/authenticate", this::robinLogin),
            new Route("POST", P + "/member/token", this::refresh),
            new Route("POST", P + "/member/logout", this::logout),
            new Route("GET", P + "/member/profile/{userId}", this::getProfile),
            new Route("PUT", P + "/member/profile/{userId}", this::putProfile),
            new Route("GET", P + "/member/photo/{userId}", this::getPhoto),
            new Route("POST", P + "/member/photo/{userId}", this::uploadPhoto),
            new Route("PUT", P + "/device/{userId}", this::registerDevice),
            new Route("GET", P + "/flags/{userId}", this::flags),
            new Route("GET", C + "/content", this::content),
            new Route("GET", C + "/location/{workplaceId}", this::location),
            new Route("GET", C + "/questionnaire/COVID-19/userhasrespondedtoday/{emailId}", this::dailyScreener),
            new Route("GET", P + "/events/feed/{workplaceId}", this::eventFeed),
            new Route("GET", P + "/events/users/{userId}/user-events", this::userEvents),
            new Route("POST", P + "/events/{eventId}/rsvp", this::rsvp),
            new Route("GET", P + "/meetings/member/{userId}/guests", this::pastGuests),
            new Route("POST", P + "/meetings/create/{userId}", this::createVisit),
            new Route("PUT", P + "/meetings/member/{userId}/visit", this::updateVisit),
            new Route("DELETE", P + "/meetings/member/{userId}/visit", this::cancelVisit),
            new Route("GET", P + "/meetings/member/{userId}", this::upcomingGuests),
            new Route("DELETE", P + "/meetings/member/{userId}/guests", this::cancelGuest),
            new Route("GET", P + "/meetings/space/free-now/{workplaceId}", this::freeNow),
            new Route("POST", P + "/meetings/space/book/{roomId}", this::book),
            new Route("PATCH", P + "/meetings/space/end-booking/{eventId}", this::endBooking),
            new Route("PATCH", P + "/meetings/space/booked/{eventId}", this::updateBooking),
            new Route("DELETE", P + "/meetings/space/cancel-booking/{eventId}", this::cancelBooking),
            new Route("GET", P + "/meetings/upcoming/events/{userId}", this::upcomingMeetings),
            new Route("GET", P + "/meetings/space/booked/space/{roomId}", this::roomBookings),
            new Route("GET", P + "/meetings/space/booked/location/{propertyId}", this::locationBookings),
            new Route("GET", P + "/workplace/property", this::propertyList),
            new Route("GET", P + "/property-capacity", this::guestCapacity),
            new Route("GET", P + "/property-member", this::guestValidation));

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/api/files/")) {
                serveFile(ex, path.substring("/api/files/".length()));
                return;
            }
            int status = 200;
            JsonElement answer;
            try {
                answer = dispatch(ex, path.startsWith("/api/") ? path.substring(4) : path, body);
            } catch (Fail f) {
                status = f.status;
                answer = error(f.status, f.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                answer = error(400, "Bad request: " + e);
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonElement dispatch(HttpExchange ex, String path, byte[] body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            return route.handler.handle(new Request(ex, params, body));
        }
        throw new Fail(pathKnown ? 405 : 404, "No such call: " + ex.getRequestMethod() + " " + path);
    }

    private static JsonObject error(int status, String message) {
        return obj("status_code", status, "message", message, "clientMessage", message);
    }

    // ------------------------------------------------------------------ session calls

    /*
     * POST member/authenticate, form email, password, device -> LoginResponse:
     * {tokenType, accessToken, refreshToken, idToken, expiresAt, userId, robinUserId, email, sfdcContactId,
     *  sfdcAccountId, sfdcWorkplacePropertyId, workplaceMembershipType, propertyName, defaultTimeZone,
     *  visitorRegistrationLeadTime, workplacePrimaryWorksuiteFloor}. Wrong email or password: 401.
     */
    private JsonElement login(Request r) {
        JsonObject m = checkPassword(r.f("email"), r.f("password"));
        Session s = newSession(str(m, "id"), token("rt"));
        JsonObject a = tokens(s);
        a.addProperty("userId", str(m, "id"));
        a.addProperty("robinUserId", str(m, "robinUserId"));
        a.addProperty("email", str(m, "email"));
        a.addProperty("sfdcContactId", str(m, "salesforceId"));
        a.addProperty("sfdcAccountId", str(m, "salesforceCompanyId"));
        a.addProperty("sfdcWorkplacePropertyId", str(m, "propertyId"));
        a.addProperty("workplaceMembershipType", str(m, "membershipType"));
        a.addProperty("propertyName", str(properties.get(str(m, "propertyId")), "name"));
        a.addProperty("defaultTimeZone", str(m, "timeZone"));
        a.add("visitorRegistrationLeadTime", m.get("visitorRegistrationLeadTime"));
        a.addProperty("workplacePrimaryWorksuiteFloor", str(m, "floor"));
        return a;
    }

    /* POST meetings/robin/authenticate, form email, password -> RobinResponse {data: {robinAccessToken, robinUserId}}; 401 if wrong. */
    private JsonElement robinLogin(Request r) {
        JsonObject m = checkPassword(r.f("email"), r.f("password"));
        String token = token("rb");
        robinTokens.put(token, str(m, "id"));
        return obj("data", obj("robinAccessToken", token, "robinUserId", m.get("robinUserId").getAsInt()));
    }

    /*
     * POST member/token, form refreshToken (the Authorization sent may be expired) -> RefreshTokenResponse
     * {tokenType, accessToken, refreshToken, idToken, expiresAt}: a new access token; the refresh token stays
     * the same until logout. Unknown refresh token: 401.
     */
    private JsonElement refresh(Request r) {
        String memberId = refreshTokens.get(String.valueOf(r.f("refreshToken")));
        if (memberId == null) throw new Fail(401, "Unknown refresh token");
        return tokens(newSession(memberId, r.f("refreshToken")));
    }

    /* POST member/logout, headers Authorization and accessToken -> LogoutResponse {status_code: "200", message}; the session's tokens end. */
    private JsonElement logout(Request r) {
        for (String t : new String[]{bearer(r.ex.getRequestHeaders().getFirst("Authorization")), r.ex.getRequestHeaders().getFirst("accessToken")}) {
            Session s = t == null ? null : accessTokens.get(t);
            if (s == null) continue;
            refreshTokens.remove(s.refresh);
            accessTokens.values().removeIf(other -> other.refresh.equals(s.refresh));
        }
        return obj("status_code", "200", "message", "Signed out");
    }

    private JsonObject checkPassword(String email, String password) {
        for (JsonObject m : members.values()) {
            if (str(m, "email").equalsIgnoreCase(String.valueOf(email)) && str(m, "password").equals(password)) return m;
        }
        throw new Fail(401, "Invalid email or password");
    }

    private Session newSession(String memberId, String refreshToken) {
        Session s = new Session(memberId, token("at"), refreshToken, Instant.now().plus(TOKEN_LIFE).truncatedTo(ChronoUnit.SECONDS));
        accessTokens.put(s.access, s);
        refreshTokens.put(s.refresh, memberId);
        return s;
    }

    private static JsonObject tokens(Session s) {
        return obj("tokenType", "Bearer", "accessToken", s.access, "refreshToken", s.refresh,
                "idToken", "id." + s.memberId + "." + s.access.substring(3, 11), "expiresAt", s.expiresAt.toString());
    }

    // ------------------------------------------------------------------ member calls

    /*
     * GET member/profile/{userId} -> Profile {userId, status, salutation, robinUserId, firstName, lastName, suffix,
     *  email, title, phone, mobile, companyName, homeWorkplaceLocation, sfdcContactId, sfdcAccountId,
     *  lastModifiedDate, workplacePrimaryWorksuiteFloor, defaultTimeZone, propertyStatus, isFrozen ("true"/"false"),
     *  cohort, visitorRegistrationLeadTime (int)}
     */
    private JsonElement getProfile(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        JsonObject property = properties.get(str(m, "propertyId"));
        return obj("userId", str(m, "id"), "status", str(m, "status"), "salutation", str(m, "salutation"),
                "robinUserId", str(m, "robinUserId"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"),
                "suffix", str(m, "suffix"), "email", str(m, "email"), "title", str(m, "title"), "phone", str(m, "phone"),
                "mobile", str(m, "mobile"), "companyName", str(m, "companyName"),
                "homeWorkplaceLocation", str(property, "name"), "sfdcContactId", str(m, "salesforceId"),
                "sfdcAccountId", str(m, "salesforceCompanyId"), "lastModifiedDate", str(m, "lastModifiedDate"),
                "workplacePrimaryWorksuiteFloor", str(m, "floor"), "defaultTimeZone", str(m, "timeZone"),
                "propertyStatus", str(property, "status"), "isFrozen", str(m, "isFrozen"), "cohort", str(m, "cohort"),
                "visitorRegistrationLeadTime", m.get("visitorRegistrationLeadTime"));
    }

    /* PUT member/profile/{userId}, form firstName, lastName, mobile (any present are stored) -> Message {message} */
    private JsonElement putProfile(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        for (String k : new String[]{"firstName", "lastName", "mobile", "phone", "title", "salutation", "suffix"}) {
            if (r.f(k) != null) m.addProperty(k, r.f(k));
        }
        m.addProperty("lastModifiedDate", UTC_TIME.format(Instant.now()));
        return obj("message", "Profile updated");
    }

    /* GET member/photo/{userId} -> ProfilePhoto {profilePhotoUrl} (absolute URL served below /api/files/, or null) */
    private JsonElement getPhoto(Request r) {
        r.member();
        return obj("profilePhotoUrl", photoUrl(member(r.p(0))));
    }

    /*
     * POST member/photo/{userId}, multipart with part(s) "photo" (the part with a file name holds the image)
     * -> UploadProfilePhoto {message, profilePhotoUrl}
     */
    private JsonElement uploadPhoto(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        byte[] image = multipartFile(r.body, "photo");
        if (image == null) throw new Fail(400, "No photo file in the upload");
        String name = "photos/" + str(m, "id") + "-" + (nextId++) + ".jpg";
        photos.put(name, image);
        m.addProperty("photo", name);
        return obj("message", "Photo uploaded", "profilePhotoUrl", photoUrl(m));
    }

    /* PUT device/{userId}, form deviceId, appId, notificationsAllowed, platform -> {userId, deviceId, appId, notificationsAllowed, platform} */
    private JsonElement registerDevice(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        JsonObject device = obj("userId", str(m, "id"), "deviceId", r.f("deviceId"), "appId", r.f("appId"),
                "notificationsAllowed", Boolean.parseBoolean(r.f("notificationsAllowed")), "platform", r.f("platform"));
        m.add("device", device);
        return device;
    }

    /* GET flags/{userId} -> LaunchDarklyFlagResponse: [ {"initialize": .., "new-rooms-displayed": .., ...} ] (one object of the member's flags) */
    private JsonElement flags(Request r) {
        r.member();
        JsonArray a = new JsonArray();
        a.add(member(r.p(0)).getAsJsonObject("flags").deepCopy());
        return a;
    }

    /* GET content -> FrozenResponse {frozen: {message, heading, url}} */
    private JsonElement content(Request r) {
        r.member();
        return content.deepCopy();
    }

    /*
     * GET location/{workplaceId} -> WorkplaceInfoResponse {workplaceLocation, workplaceCompleteLocation,
     *  workplaceManagerPhoto, workplaceManagerFirstName, workplaceManagerLastName, workplaceManagerJobTitle,
     *  workplaceManagerEmail, workplaceInformation: [{title, content}], closure: {heading, message, url}}
     */
    private JsonElement location(Request r) {
        r.member();
        JsonObject p = property(r.p(0));
        JsonObject info = p.getAsJsonObject("info");
        JsonObject manager = info.getAsJsonObject("manager");
        return obj("workplaceLocation", str(p, "name"), "workplaceCompleteLocation", str(info, "completeLocation"),
                "workplaceManagerPhoto", url(str(manager, "photo")), "workplaceManagerFirstName", str(manager, "firstName"),
                "workplaceManagerLastName", str(manager, "lastName"), "workplaceManagerJobTitle", str(manager, "jobTitle"),
                "workplaceManagerEmail", str(manager, "email"), "workplaceInformation", info.get("topics").deepCopy(),
                "closure", info.get("closure").deepCopy());
    }

    /*
     * GET questionnaire/COVID-19/userhasrespondedtoday/{emailId} -> DailyScreenerResponse {userHasRespondedToday,
     * evaluation, submissionDate}; the member is found by the email in the path, else the signed-in member.
     */
    private JsonElement dailyScreener(Request r) {
        JsonObject m = r.member();
        for (JsonObject other : members.values()) if (str(other, "email").equalsIgnoreCase(r.p(0))) m = other;
        JsonObject s = m.getAsJsonObject("screener");
        boolean today = s.get("respondedDaysAgo").getAsInt() == 0;
        return obj("userHasRespondedToday", today, "evaluation", today ? str(s, "evaluation") : null,
                "submissionDate", today ? UTC_TIME.format(Instant.now().truncatedTo(ChronoUnit.DAYS).plus(Duration.ofHours(13))) : null);
    }

    // ------------------------------------------------------------------ events

    /*
     * GET events/feed/{workplaceId} -> EventListResponse {data: [Repo]} with Repo {eventId, title, description,
     *  address, image, eventStart, eventEnd (UTC ".SSS'Z'"), timeZone, isRsvpAvailable ("true"/"false"),
     *  targetUrl, targetUrlLabel, eventSource, isFeatured}; events of that property not yet ended, by start.
     */
    private JsonElement eventFeed(Request r) {
        r.member();
        JsonArray data = new JsonArray();
        for (JsonObject e : sortedEvents()) {
            if (!str(e, "propertyId").equals(r.p(0)) || !eventEnd(e).isAfter(Instant.now())) continue;
            data.add(obj("eventId", str(e, "eventId"), "title", str(e, "title"), "description", str(e, "description"),
                    "address", str(e, "address"), "image", url(str(e, "image")), "eventStart", UTC_TIME.format(eventStart(e)),
                    "eventEnd", UTC_TIME.format(eventEnd(e)), "timeZone", str(e, "timeZone"),
                    "isRsvpAvailable", String.valueOf(e.get("isRsvpAvailable").getAsBoolean()), "targetUrl", str(e, "targetUrl"),
                    "targetUrlLabel", str(e, "targetUrlLabel"), "eventSource", str(e, "eventSource"), "isFeatured", e.get("isFeatured")));
        }
        return obj("data", data);
    }

    /*
     * GET events/users/{userId}/user-events -> AllRSVPEvents {totalResults, events: [{dateRsvped, isAttending: true,
     *  event: {eventId, title, description, address, image, eventStart, eventEnd, timeZone, isFeatured,
     *  isRsvpAvailable (bool), targetUrl, eventSource, tags}}]}: the member's RSVPs to events not yet ended.
     */
    private JsonElement userEvents(Request r) {
        r.member();
        Map<String, Instant> mine = rsvps.getOrDefault(member(r.p(0)).get("id").getAsString(), Map.of());
        JsonArray list = new JsonArray();
        for (JsonObject e : sortedEvents()) {
            Instant when = mine.get(str(e, "eventId"));
            if (when == null || !eventEnd(e).isAfter(Instant.now())) continue;
            list.add(obj("dateRsvped", UTC_TIME.format(when), "isAttending", true, "event",
                    obj("eventId", str(e, "eventId"), "title", str(e, "title"), "description", str(e, "description"),
                            "address", str(e, "address"), "image", url(str(e, "image")), "eventStart", UTC_TIME.format(eventStart(e)),
                            "eventEnd", UTC_TIME.format(eventEnd(e)), "timeZone", str(e, "timeZone"), "isFeatured", e.get("isFeatured"),
                            "isRsvpAvailable", e.get("isRsvpAvailable"), "targetUrl", str(e, "targetUrl"),
                            "eventSource", str(e, "eventSource"), "tags", e.get("tags").deepCopy())));
        }
        return obj("totalResults", list.size(), "events", list);
    }

    /* POST events/{eventId}/rsvp, form firstName, lastName, email, isAttending ("true"/"false") -> {eventId, email, isAttending, dateRsvped} */
    private JsonElement rsvp(Request r) {
        JsonObject m = r.member();
        JsonObject e = events.get(r.p(0));
        if (e == null) throw new Fail(404, "No such event");
        if (!e.get("isRsvpAvailable").getAsBoolean()) throw new Fail(400, "This event takes no RSVPs");
        boolean attending = Boolean.parseBoolean(r.f("isAttending"));
        Map<String, Instant> mine = rsvps.computeIfAbsent(str(m, "id"), k -> new LinkedHashMap<>());
        if (attending) mine.putIfAbsent(r.p(0), Instant.now()); else mine.remove(r.p(0));
        return obj("eventId", r.p(0), "email", str(m, "email"), "isAttending", attending,
                "dateRsvped", attending ? UTC_TIME.format(mine.get(r.p(0))) : null);
    }

    private List<JsonObject> sortedEvents() {
        List<JsonObject> list = new ArrayList<>(events.values());
        list.sort(Comparator.comparing(this::eventStart));
        return list;
    }

    /** Seeded events are placed relative to today in their zone: inDays, startHour, hours. */
    private Instant eventStart(JsonObject e) {
        ZoneId zone = ZoneId.of(str(e, "timeZone"));
        return LocalDate.now(zone).plusDays(e.get("inDays").getAsInt()).atTime(e.get("startHour").getAsInt(), 0).atZone(zone).toInstant();
    }

    private Instant eventEnd(JsonObject e) {
        return eventStart(e).plus(Duration.ofHours(e.get("hours").getAsInt()));
    }

    // ------------------------------------------------------------------ visits (guests)

    /*
     * POST meetings/create/{userId}, form startAt, endAt, visitors[i][email|firstName|lastName|mobile]
     * -> {id, message, startAt, endAt, visitors: [{visitId, firstName, lastName, email, phone}]}.
     * More guests than the day's remaining capacity at the member's property: 400.
     */
    private JsonElement createVisit(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        Visit v = new Visit();
        v.id = String.valueOf(nextId++);
        v.memberId = str(m, "id");
        v.propertyId = str(m, "propertyId");
        v.created = Instant.now();
        fillVisit(v, r, m);
        visits.add(v);
        return visitAnswer(v, "Visit registered");
    }

    /* PUT meetings/member/{userId}/visit, form meetingId, startAt, endAt, visitors[i][...] -> as create, message "Visit updated" */
    private JsonElement updateVisit(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        Visit v = visit(m, r.f("meetingId"));
        Visit changed = new Visit();
        changed.id = v.id; changed.memberId = v.memberId; changed.propertyId = v.propertyId; changed.created = Instant.now();
        visits.remove(v);
        try {
            fillVisit(changed, r, m);
        } catch (RuntimeException e) {
            visits.add(v);
            throw e;
        }
        // Guests already on the visit keep their visit ids.
        for (Guest g : changed.guests) {
            for (Guest old : v.guests) if (old.email != null && old.email.equalsIgnoreCase(g.email)) g.visitId = old.visitId;
        }
        visits.add(changed);
        return visitAnswer(changed, "Visit updated");
    }

    /* DELETE meetings/member/{userId}/visit, form meetingId -> UpcomingGuestsList (as GET meetings/member/{userId}) after removal */
    private JsonElement cancelVisit(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        visits.remove(visit(m, r.f("meetingId")));
        return upcomingGuestList(m);
    }

    /* DELETE meetings/member/{userId}/guests, form visitId -> UpcomingGuestsList after removing that guest (an emptied visit goes too) */
    private JsonElement cancelGuest(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        for (Visit v : visits) {
            if (!v.memberId.equals(str(m, "id"))) continue;
            if (v.guests.removeIf(g -> g.visitId.equals(r.f("visitId")))) {
                if (v.guests.isEmpty()) visits.remove(v);
                return upcomingGuestList(m);
            }
        }
        throw new Fail(404, "No such guest");
    }

    /*
     * GET meetings/member/{userId} -> UpcomingGuestsList {totalResults, meetings: [Meeting]} with Meeting {id,
     *  dateStart, dateEnd (UTC ".SSS'Z'"), isShortNoticeRegistration ("true"/"false"), visitors: [{visitId,
     *  firstName, lastName, email, phone, status}]}: the member's visits not yet ended, by start.
     */
    private JsonElement upcomingGuests(Request r) {
        r.member();
        return upcomingGuestList(member(r.p(0)));
    }

    /*
     * GET meetings/member/{userId}/guests -> RegisterGuestList {guests: [{id, guestFirstName, guestLastName,
     *  guestEmail}]}: everyone the member has invited (past or upcoming), once per email, latest visit first.
     */
    private JsonElement pastGuests(Request r) {
        r.member();
        JsonObject m = member(r.p(0));
        List<Visit> mine = new ArrayList<>();
        for (Visit v : visits) if (v.memberId.equals(str(m, "id"))) mine.add(v);
        mine.sort(Comparator.comparing((Visit v) -> v.start).reversed());
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (Visit v : mine) {
            for (Guest g : v.guests) {
                String key = g.email != null && !g.email.isEmpty() ? g.email.toLowerCase(Locale.US) : g.firstName + " " + g.lastName;
                seen.putIfAbsent(key, obj("id", g.visitId, "guestFirstName", g.firstName, "guestLastName", g.lastName, "guestEmail", g.email));
            }
        }
        JsonArray guests = new JsonArray();
        seen.values().forEach(guests::add);
        return obj("guests", guests);
    }

    /*
     * GET property-capacity?propertyId&startDate ("MMM d, yyyy", "yyyy-MM-dd" or an ISO date-time) -> GuestCapacityInfo
     * {propertyId, maximumCapacity, remainingRegisteredGuestCount}: that day's capacity less the guests registered.
     */
    private JsonElement guestCapacity(Request r) {
        r.member();
        String propertyId = r.q("propertyId");
        property(propertyId);
        LocalDate day = parseDay(r.q("startDate"), zone(propertyId));
        int max = capacity(propertyId, day);
        return obj("propertyId", propertyId, "maximumCapacity", max, "remainingRegisteredGuestCount", max - guestsOn(propertyId, day));
    }

    /* GET property-member?propertyId&email -> GuestValidation {isMember, guestEmail, propertyId} */
    private JsonElement guestValidation(Request r) {
        r.member();
        boolean isMember = false;
        for (JsonObject m : members.values()) isMember |= str(m, "email").equalsIgnoreCase(String.valueOf(r.q("email")));
        return obj("isMember", isMember, "guestEmail", r.q("email"), "propertyId", r.q("propertyId"));
    }

    private void fillVisit(Visit v, Request r, JsonObject m) {
        v.start = parseTime(r.f("startAt"));
        v.end = parseTime(r.f("endAt"));
        if (!v.end.isAfter(v.start)) throw new Fail(400, "The visit must end after it starts.");
        for (int i = 0; r.f("visitors[" + i + "][firstName]") != null || r.f("visitors[" + i + "][email]") != null; i++) {
            Guest g = new Guest();
            g.visitId = String.valueOf(nextId++);
            g.firstName = r.f("visitors[" + i + "][firstName]");
            g.lastName = r.f("visitors[" + i + "][lastName]");
            g.email = r.f("visitors[" + i + "][email]");
            g.mobile = r.f("visitors[" + i + "][mobile]");
            v.guests.add(g);
        }
        if (v.guests.isEmpty()) throw new Fail(400, "Add at least one guest.");
        LocalDate day = v.start.atZone(zone(v.propertyId)).toLocalDate();
        int remaining = capacity(v.propertyId, day) - guestsOn(v.propertyId, day);
        if (remaining <= 0) throw new Fail(400, "We are at the maximum guest capacity. Please select another day.");
        if (v.guests.size() > remaining) {
            throw new Fail(400, "You'll have to remove " + (v.guests.size() - remaining) + " of your guests or try selecting a different date.");
        }
        int lead = m.get("visitorRegistrationLeadTime").getAsInt();
        v.shortNotice = Duration.between(v.created, v.start).toMinutes() < lead;
    }

    private JsonObject visitAnswer(Visit v, String message) {
        return obj("id", v.id, "message", message, "startAt", UTC_TIME.format(v.start), "endAt", UTC_TIME.format(v.end), "visitors", guestsJson(v));
    }

    private JsonObject upcomingGuestList(JsonObject m) {
        List<Visit> mine = new ArrayList<>();
        for (Visit v : visits) if (v.memberId.equals(str(m, "id")) && v.end.isAfter(Instant.now())) mine.add(v);
        mine.sort(Comparator.comparing(v -> v.start));
        JsonArray meetings = new JsonArray();
        for (Visit v : mine) {
            meetings.add(obj("id", v.id, "dateStart", UTC_TIME.format(v.start), "dateEnd", UTC_TIME.format(v.end),
                    "isShortNoticeRegistration", String.valueOf(v.shortNotice), "visitors", guestsJson(v)));
        }
        return obj("totalResults", meetings.size(), "meetings", meetings);
    }

    private static JsonArray guestsJson(Visit v) {
        JsonArray a = new JsonArray();
        for (Guest g : v.guests) {
            a.add(obj("visitId", g.visitId, "firstName", g.firstName, "lastName", g.lastName, "email", g.email,
                    "phone", g.mobile, "status", "registered"));
        }
        return a;
    }

    private Visit visit(JsonObject m, String meetingId) {
        for (Visit v : visits) if (v.id.equals(meetingId) && v.memberId.equals(str(m, "id"))) return v;
        throw new Fail(404, "No such visit");
    }

    private int capacity(String propertyId, LocalDate day) {
        JsonObject c = properties.get(propertyId).getAsJsonObject("guestCapacity");
        JsonElement e = c.get(day.getDayOfWeek().name());
        return (e != null ? e : c.get("default")).getAsInt();
    }

    private int guestsOn(String propertyId, LocalDate day) {
        int n = 0;
        for (Visit v : visits) {
            if (v.propertyId.equals(propertyId) && v.start.atZone(zone(propertyId)).toLocalDate().equals(day)) n += v.guests.size();
        }
        return n;
    }

    // ------------------------------------------------------------------ rooms

    /*
     * GET meetings/space/free-now/{workplaceId}?robin_session_token -> FreeSpaceResponse: [FreeSpace] with FreeSpace
     *  {robinSpaceId, spaceName, description, capacity, image, robinFloorNumber, robinFloorName, robinFloorId,
     *  robinBuildingId, type, unitPrice, eventId (booking now running or null), bookedUntil (its end, ISO UTC, or null),
     *  End: {date_time, time_zone} (end of the free or busy stretch: next change or end of day),
     *  busyAt: [{from, to, events: [{id, series_id, recurrence_id, uid, space_id, start: {date_time, time_zone},
     *  end: {..}, started_at, ended_at}], booking_policy_conflicts: []}] (today's bookings not yet ended, by start)}
     */
    private JsonElement freeNow(Request r) {
        r.robinMember();
        JsonObject p = property(r.p(0));
        ZoneId zone = zone(r.p(0));
        Instant now = Instant.now();
        Instant endOfDay = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant();
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms.values()) {
            if (!str(room, "propertyId").equals(str(p, "id"))) continue;
            JsonObject floor = floor(room);
            List<Booking> today = new ArrayList<>();
            for (Booking b : bookingsOf(room)) if (b.end.isAfter(now) && b.start.isBefore(endOfDay)) today.add(b);
            Booking running = today.isEmpty() || today.get(0).start.isAfter(now) ? null : today.get(0);
            Instant stretchEnd = running != null ? running.end : today.isEmpty() ? endOfDay : today.get(0).start;
            JsonArray busy = new JsonArray();
            for (Booking b : today) {
                JsonObject ev = obj("id", b.id, "series_id", null, "recurrence_id", null, "uid", b.id + "@workplace",
                        "space_id", b.roomId, "start", obj("date_time", roomTime(b.start, zone), "time_zone", zone.getId()),
                        "end", obj("date_time", roomTime(b.end, zone), "time_zone", zone.getId()),
                        "started_at", roomTime(b.start, zone), "ended_at", roomTime(b.end, zone));
                JsonArray evs = new JsonArray();
                evs.add(ev);
                busy.add(obj("from", roomTime(b.start, zone), "to", roomTime(b.end, zone), "events", evs,
                        "booking_policy_conflicts", new JsonArray()));
            }
            list.add(obj("robinSpaceId", room.get("id"), "spaceName", str(room, "name"), "description", str(room, "description"),
                    "capacity", room.get("capacity"), "image", url(room.getAsJsonArray("images").get(0).getAsString()),
                    "robinFloorNumber", str(floor, "number"), "robinFloorName", str(floor, "name"), "robinFloorId", floor.get("id"),
                    "robinBuildingId", p.get("buildingId"), "type", str(room, "type"), "unitPrice", room.get("unitPrice"),
                    "eventId", running == null ? null : running.id,
                    "bookedUntil", running == null ? null : running.end.toString(),
                    "End", obj("date_time", roomTime(stretchEnd, zone), "time_zone", zone.getId()),
                    "busyAt", busy));
        }
        return list;
    }

    /*
     * POST meetings/space/book/{roomId}, form email, meet_datetime_from, meet_datetime_to, robin_session_token [, title]
     * -> BookingResponse / NewBookingResponse {id, spaceId, roomName, title, email, startDateTime, endDateTime,
     *  timeZone, unitPrice, image, address, levelName, levelNumber, capacity, locationId}.
     * Overlap with another booking: 409; end not after start: 400.
     */
    private JsonElement book(Request r) {
        JsonObject m = r.robinMember();
        JsonObject room = room(r.p(0));
        Booking b = new Booking();
        b.id = String.valueOf(nextId++);
        b.roomId = room.get("id").getAsInt();
        b.memberId = str(m, "id");
        b.start = parseTime(r.f("meet_datetime_from"));
        b.end = parseTime(r.f("meet_datetime_to"));
        String title = r.f("title");
        b.title = title == null || title.isEmpty() ? str(m, "firstName") + "'s meeting" : title;
        checkFree(b, null);
        bookings.add(b);
        return bookingAnswer(b, null);
    }

    /* PATCH meetings/space/end-booking/{eventId}, form meet_datetime_to, robin_session_token -> {id, message, endDateTime}; an end at or before the start removes the booking. */
    private JsonElement endBooking(Request r) {
        JsonObject m = r.robinMember();
        Booking b = ownBooking(m, r.p(0));
        Instant end = parseTime(r.f("meet_datetime_to"));
        if (end.isBefore(b.end)) b.end = end;
        if (!b.end.isAfter(b.start)) bookings.remove(b);
        return obj("id", b.id, "message", "Booking ended", "endDateTime", roomTime(b.end, zone(str(room(String.valueOf(b.roomId)), "propertyId"))));
    }

    /*
     * PATCH meetings/space/booked/{eventId}, form email, meet_datetime_from, meet_datetime_to, timeZone, title,
     *  robin_session_token -> UpdateMeetingsResponse: the NewBookingResponse fields plus message "Booking updated".
     *  Overlap: 409.
     */
    private JsonElement updateBooking(Request r) {
        JsonObject m = r.robinMember();
        Booking b = ownBooking(m, r.p(0));
        Booking changed = new Booking();
        changed.id = b.id; changed.roomId = b.roomId; changed.memberId = b.memberId; changed.description = b.description;
        changed.start = parseTime(r.f("meet_datetime_from"));
        changed.end = parseTime(r.f("meet_datetime_to"));
        changed.title = r.f("title") == null || r.f("title").isEmpty() ? b.title : r.f("title");
        checkFree(changed, b);
        bookings.set(bookings.indexOf(b), changed);
        return bookingAnswer(changed, "Booking updated");
    }

    /*
     * DELETE meetings/space/cancel-booking/{eventId}, form robin_session_token -> UpdateMeetingsResponse /
     *  UpcomingMeetingsResponse: {id, message "Booking cancelled", totalResults, data: [UpcomingMeetings]}
     *  (the member's bookings not yet ended, after the removal).
     */
    private JsonElement cancelBooking(Request r) {
        JsonObject m = r.robinMember();
        Booking b = ownBooking(m, r.p(0));
        bookings.remove(b);
        JsonObject a = upcomingMeetingList(m, Instant.now(), Instant.MAX);
        a.addProperty("id", b.id);
        a.addProperty("message", "Booking cancelled");
        return a;
    }

    /*
     * GET meetings/upcoming/events/{userId}?robin_session_token&startDateTime&endDateTime -> UpcomingMeetingsResponse
     *  {totalResults, data: [UpcomingMeetings]} with UpcomingMeetings {eventId, spaceId (int), spaceName,
     *  robinFloorName, title, description, creatorId (robin user id), start, end ("yyyy-MM-dd'T'HH:mm:ssZ"), timeZone}:
     *  the member's bookings overlapping the range (default: from now), by start.
     */
    private JsonElement upcomingMeetings(Request r) {
        r.robinMember();
        Instant from = r.q("startDateTime") == null ? Instant.now() : parseTime(r.q("startDateTime"));
        Instant to = r.q("endDateTime") == null ? Instant.MAX : parseTime(r.q("endDateTime"));
        return upcomingMeetingList(member(r.p(0)), from, to);
    }

    /*
     * GET meetings/space/booked/space/{roomId}?robin_session_token&meet_datetime_from&meet_datetime_to&include_metadata
     * -> NewRoomBookingData {id, name, type, description, capacity, unitPrice, levelNumber, levelName, images, amenities:
     *  [{name, type}], locationId, settings: {maxBookingDuration, maxAdvanceBookingDate, restrictToWorkingHours,
     *  recurringBookingsAllowed}, bookings: [{id, creatorId, creatorEmail, title, description, start: {dateTime,
     *  timeZone}, end: {..}}]} (bookings overlapping the range)
     */
    private JsonElement roomBookings(Request r) {
        r.robinMember();
        return spaceJson(room(r.p(0)), parseTime(r.q("meet_datetime_from")), parseTime(r.q("meet_datetime_to")));
    }

    /*
     * GET meetings/space/booked/location/{propertyId}?(same query) -> AllRoomsData {id, name, address, city, description,
     *  image, timeZone, workingHours: [{day (0 = Sunday), timeFrames: [{start "HH:mm", end}]}], spaces: [Space as in
     *  booked/space]}
     */
    private JsonElement locationBookings(Request r) {
        r.robinMember();
        JsonObject p = property(r.p(0));
        Instant from = parseTime(r.q("meet_datetime_from"));
        Instant to = parseTime(r.q("meet_datetime_to"));
        JsonArray spaces = new JsonArray();
        for (JsonObject room : rooms.values()) if (str(room, "propertyId").equals(r.p(0))) spaces.add(spaceJson(room, from, to));
        JsonArray hours = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("workingHours")) {
            JsonArray frames = new JsonArray();
            frames.add(obj("start", str(e, "start"), "end", str(e, "end")));
            hours.add(obj("day", e.getAsJsonObject().get("day"), "timeFrames", frames));
        }
        return obj("id", str(p, "id"), "name", str(p, "name"), "address", str(p, "address"), "city", str(p, "city"),
                "description", str(p, "description"), "image", url(str(p, "image")), "timeZone", str(p, "timeZone"),
                "workingHours", hours, "spaces", spaces);
    }

    /* GET workplace/property -> WorkplacePropertyLocations {data: [{sfdcWorkplacePropertyId, propertyName, timeZone, city, address}]} */
    private JsonElement propertyList(Request r) {
        r.member();
        JsonArray list = new JsonArray();
        for (JsonObject p : properties.values()) {
            list.add(obj("sfdcWorkplacePropertyId", str(p, "id"), "propertyName", str(p, "name"), "timeZone", str(p, "timeZone"),
                    "city", str(p, "city"), "address", str(p, "address")));
        }
        return obj("data", list);
    }

    private JsonObject spaceJson(JsonObject room, Instant from, Instant to) {
        ZoneId zone = zone(str(room, "propertyId"));
        JsonObject floor = floor(room);
        JsonArray list = new JsonArray();
        for (Booking b : bookingsOf(room)) {
            if (!b.end.isAfter(from) || !b.start.isBefore(to)) continue;
            JsonObject creator = members.get(b.memberId);
            list.add(obj("id", b.id, "creatorId", creator.get("robinUserId").getAsInt(), "creatorEmail", str(creator, "email"),
                    "title", b.title, "description", b.description,
                    "start", obj("dateTime", roomTime(b.start, zone), "timeZone", zone.getId()),
                    "end", obj("dateTime", roomTime(b.end, zone), "timeZone", zone.getId())));
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("images")) images.add(url(e.getAsString()));
        return obj("id", room.get("id"), "name", str(room, "name"), "type", str(room, "type"), "description", str(room, "description"),
                "capacity", room.get("capacity"), "unitPrice", room.get("unitPrice"), "levelNumber", Integer.parseInt(str(floor, "number")),
                "levelName", str(floor, "name"), "images", images, "amenities", room.get("amenities").deepCopy(),
                "locationId", str(room, "propertyId"), "settings", room.get("settings").deepCopy(), "bookings", list);
    }

    private JsonObject bookingAnswer(Booking b, String message) {
        JsonObject room = rooms.get(b.roomId);
        JsonObject p = properties.get(str(room, "propertyId"));
        ZoneId zone = zone(str(p, "id"));
        JsonObject floor = floor(room);
        JsonObject a = obj("id", Integer.parseInt(b.id), "spaceId", b.roomId, "roomName", str(room, "name"), "title", b.title,
                "email", str(members.get(b.memberId), "email"), "startDateTime", roomTime(b.start, zone),
                "endDateTime", roomTime(b.end, zone), "timeZone", zone.getId(), "unitPrice", room.get("unitPrice"),
                "image", url(room.getAsJsonArray("images").get(0).getAsString()), "address", str(p, "address"),
                "levelName", str(floor, "name"), "levelNumber", Integer.parseInt(str(floor, "number")),
                "capacity", room.get("capacity"), "locationId", str(p, "id"));
        if (message != null) a.addProperty("message", message);
        return a;
    }

    private JsonObject upcomingMeetingList(JsonObject m, Instant from, Instant to) {
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings) if (b.memberId.equals(str(m, "id")) && b.end.isAfter(from) && b.start.isBefore(to)) mine.add(b);
        mine.sort(Comparator.comparing(b -> b.start));
        JsonArray list = new JsonArray();
        for (Booking b : mine) {
            JsonObject room = rooms.get(b.roomId);
            ZoneId zone = zone(str(room, "propertyId"));
            list.add(obj("eventId", b.id, "spaceId", b.roomId, "spaceName", str(room, "name"), "robinFloorName", str(floor(room), "name"),
                    "title", b.title, "description", b.description, "creatorId", str(m, "robinUserId"),
                    "start", roomTime(b.start, zone), "end", roomTime(b.end, zone), "timeZone", zone.getId()));
        }
        return obj("totalResults", list.size(), "data", list);
    }

    private void checkFree(Booking b, Booking except) {
        if (!b.end.isAfter(b.start)) throw new Fail(400, "The meeting must end after it starts.");
        for (Booking other : bookings) {
            if (other != except && other.roomId == b.roomId && other.start.isBefore(b.end) && b.start.isBefore(other.end)) {
                throw new Fail(409, "This room is not available at this time.");
            }
        }
    }

    private List<Booking> bookingsOf(JsonObject room) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) if (b.roomId == room.get("id").getAsInt()) list.add(b);
        list.sort(Comparator.comparing(b -> b.start));
        return list;
    }

    private Booking ownBooking(JsonObject m, String id) {
        for (Booking b : bookings) {
            if (b.id.equals(id)) {
                if (!b.memberId.equals(str(m, "id"))) throw new Fail(403, "Only the organiser can change this booking.");
                return b;
            }
        }
        throw new Fail(404, "No such booking");
    }

    private JsonObject floor(JsonObject room) {
        for (JsonElement f : properties.get(str(room, "propertyId")).getAsJsonArray("floors")) {
            if (f.getAsJsonObject().get("id").getAsInt() == room.get("floorId").getAsInt()) return f.getAsJsonObject();
        }
        throw new IllegalStateException("room " + room.get("id") + " has no floor");
    }

    // ------------------------------------------------------------------ lookups and formats

    private JsonObject member(String id) {
        JsonObject m = members.get(id);
        if (m == null) throw new Fail(404, "No such member");
        return m;
    }

    private JsonObject property(String id) {
        JsonObject p = id == null ? null : properties.get(id);
        if (p == null) throw new Fail(404, "No such property");
        return p;
    }

    private JsonObject room(String id) {
        JsonObject room = null;
        try { room = rooms.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (room == null) throw new Fail(404, "No such room");
        return room;
    }

    private ZoneId zone(String propertyId) {
        return ZoneId.of(str(properties.get(propertyId), "timeZone"));
    }

    private String token(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix).append('.');
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String bearer(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    private String photoUrl(JsonObject m) {
        return m.has("photo") && !m.get("photo").isJsonNull() ? url(str(m, "photo")) : null;
    }

    /** Seed image names ("rooms/huddle.png") and stored photos become URLs served below /api/files/. */
    private String url(String file) {
        return file == null ? null : baseUrl() + "/files/" + file;
    }

    private static String roomTime(Instant t, ZoneId zone) {
        return ROOM_TIME.format(t.atZone(zone));
    }

    /** Reads the app's times: ISO with offset ("...-05:00"), "...-0500", or UTC with "Z". */
    static Instant parseTime(String s) {
        if (s == null) throw new Fail(400, "A time is missing");
        String t = s.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(t).toInstant();
        } catch (RuntimeException e) {
            try {
                return OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z", Locale.US)).toInstant();
            } catch (RuntimeException e2) {
                throw new Fail(400, "Unreadable time: " + s);
            }
        }
    }

    private static LocalDate parseDay(String s, ZoneId zone) {
        if (s == null) return LocalDate.now(zone);
        for (String pattern : new String[]{"MMM d, yyyy", "yyyy-MM-dd", "MM/dd/yyyy"}) {
            try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(pattern, Locale.US)); } catch (RuntimeException ignored) { }
        }
        return parseTime(s).atZone(zone).toLocalDate();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(k, v);
        }
        return map;
    }

    /** The bytes of the first multipart part with this name that carries a file name. */
    private static byte[] multipartFile(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("--")) return null;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd).toLowerCase(Locale.US);
            if (!headers.contains("name=\"" + name + "\"") || !headers.contains("filename=")) continue;
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** /api/files/photos/..: an uploaded photo; any other name: a plain solid-colour PNG placeholder. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] out;
        String type;
        synchronized (this) { out = photos.get(name); }
        if (out != null) {
            type = "image/jpeg";
        } else {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x406080 + (name.hashCode() & 0x3f3f3f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ImageIO.write(image, "png", buffer);
            out = buffer.toByteArray();
            type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object from key/value pairs; values may be JSON elements, strings, numbers, booleans or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }
}
