/*
 * Stands in for the beacon SDK's server (BAS), which io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor calls at
 * "https://" + hostname: the calls the SDK makes (users, beacon UUIDs, decode, hits, handset registration), answered
 * from the seeded users, places and beacons in /becoserver/seed.json, on loopback, over TLS.
 *
 * TLS, for this run only: start() makes a self-signed certificate for localhost and 127.0.0.1 with the JDK's
 * keytool, and makes it trusted in this JVM (the default SSLContext and HttpsURLConnection's default socket
 * factory trust it besides the JDK's own CAs). The caller passes hostname() (127.0.0.1:PORT) to the SDK's
 * setCredentials.
 */
package becoserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BecoServer {
    private static final Pattern DECODE = Pattern.compile("/1\\.0/decode/ib/([^/]+)/(\\d+)/(\\d+)");
    private static SSLContext sslContext;

    private final ObjectMapper om = new ObjectMapper();
    private final Map<String, Object> seed;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Handsets registered and hits reported, as received (JSON bodies). */
    public final List<Map<String, Object>> handsets = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> hits = Collections.synchronizedList(new ArrayList<>());

    private BecoServer(int port) throws Exception {
        try (InputStream in = BecoServer.class.getResourceAsStream("/becoserver/seed.json")) {
            seed = om.readValue(in, Map.class);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(trustedContext()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a loopback port (0: any free one). */
    public static BecoServer start(int port) throws Exception {
        return new BecoServer(port);
    }

    /** What the SDK's setCredentials takes as hostname: host and port of this server. */
    public String hostname() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** A self-signed certificate for this run, trusted by this JVM from here on. */
    private static synchronized SSLContext trustedContext() throws Exception {
        if (sslContext == null) {
            char[] pass = UUID.randomUUID().toString().toCharArray();
            File store = File.createTempFile("becoserver", ".p12");
            store.delete();
            store.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "becoserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", new String(pass), "-keypass", new String(pass)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            // The JDK's CAs plus this certificate
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trusted.load(in, null);
            }
            trusted.setCertificateEntry("becoserver", keys.getCertificate("becoserver"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            sslContext = context;
        }
        return sslContext;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, Object> user = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                send(ex, 401, null);
                return;
            }
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Matcher decode = DECODE.matcher(path);
            if ("GET".equals(method) && "/2.0/users".equals(path)) {
                List<Map<String, Object>> roles = new ArrayList<>();
                for (Object role : (List<?>) user.get("roles")) {
                    roles.add(Collections.singletonMap("roleName", role));
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("username", user.get("username"));
                body.put("roles", roles);
                send(ex, 200, body);
            } else if ("GET".equals(method) && "/2.0/beaconuuids/list".equals(path)) {
                Set<String> uuids = new LinkedHashSet<>();
                for (Map<String, Object> beacon : list("beacons")) {
                    uuids.add((String) beacon.get("uuid"));
                }
                send(ex, 200, Collections.singletonMap("content", new ArrayList<>(uuids)));
            } else if ("GET".equals(method) && decode.matches()) {
                Map<String, Object> beacon = null;
                for (Map<String, Object> b : list("beacons")) {
                    if (((String) b.get("uuid")).equalsIgnoreCase(decode.group(1))
                            && String.valueOf(b.get("major")).equals(decode.group(2))
                            && String.valueOf(b.get("minor")).equals(decode.group(3))) {
                        beacon = b;
                    }
                }
                // not one of this customer's beacons
                send(ex, beacon == null ? 403 : 200, beacon == null ? null : activity(beacon));
            } else if ("POST".equals(method) && "/4.0/occ/singlestreamhit".equals(path)) {
                Map<String, Object> hit = om.readValue(ex.getRequestBody(), Map.class);
                hits.add(hit);
                List<?> appHits = (List<?>) hit.get("appHits");
                Object becoId = appHits == null || appHits.isEmpty() ? null : ((Map<?, ?>) appHits.get(0)).get("becoId");
                Map<String, Object> beacon = null;
                for (Map<String, Object> b : list("beacons")) {
                    if (b.get("becoId").equals(becoId)) {
                        beacon = b;
                    }
                }
                send(ex, beacon == null ? 404 : 200, beacon == null ? null : activity(beacon));
            } else if ("POST".equals(method) && "/2.0/handsets/register".equals(path)) {
                Map<String, Object> handset = om.readValue(ex.getRequestBody(), Map.class);
                handsets.add(handset);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("becoHSID", handset.get("becoHSID"));
                body.put("groupId", handset.get("customerGroupId"));
                body.put("created", System.currentTimeMillis());
                body.put("personId", handset.get("customerUserId"));
                body.put("idfa", handset.get("idfa"));
                body.put("userData", handset.get("userData"));
                send(ex, 200, body);
            } else {
                send(ex, 404, null);
            }
        } catch (RuntimeException e) {
            send(ex, 400, null);
        }
    }

    /** The seeded user whose name and password the Basic Authorization header carries, or null. */
    private Map<String, Object> authenticate(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.UTF_8).split(":", 2);
        for (Map<String, Object> user : list("users")) {
            if (pair.length == 2 && pair[0].equalsIgnoreCase((String) user.get("username"))
                    && pair[1].equals(user.get("password"))) {
                return user;
            }
        }
        return null;
    }

    /** A beacon as the SDK's ActivityResponse: its beco id, ids, names and its place. */
    private Map<String, Object> activity(Map<String, Object> beacon) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("becoId", beacon.get("becoId"));
        body.put("name", beacon.get("name"));
        body.put("location", beacon.get("location"));
        for (Map<String, Object> place : list("places")) {
            if (place.get("placeId").equals(beacon.get("placeId"))) {
                body.put("place", place);
            }
        }
        body.put("proximityUUID", beacon.get("uuid"));
        body.put("trueMajor", beacon.get("major"));
        body.put("trueMinor", beacon.get("minor"));
        body.put("sensitivityAdjustment", beacon.get("sensitivityAdjustment"));
        body.put("version", 1);
        return body;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : om.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
