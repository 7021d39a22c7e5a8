// Stands in for the app's own HTTP API server (new_api.php and the URLs its table names) and the WeChat sign-in/billing hosts, on 127.0.0.1:80/443.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes by path whatever the Host: every fixed host of the app resolves here through the JVM's
 * hosts file. Answers are read from the data directory on each request (JSON/HTML/text with the
 * placeholders ${base}, ${http_port}, ${https_port}); only the account-dependent answers are built here.
 *
 * System properties: stub.dir (default: the folder of jdk.net.hosts.file, else target/stub),
 * stub.keystore (stub.dir/server.jks, password stub.keystore.password = changeit),
 * stub.users (stub.dir/users.json), stub.data.src (stubs/server/data), stub.data (the fresh copy
 * start() serves; default a temp dir), stub.http.port (80), stub.https.port (443), stub.log.
 */
public class StubServer {
    private static StubServer instance;

    private final Path data;
    private final UserStore users;
    private final Path keystore;
    private final int httpPort;
    private final int httpsPort;
    private final boolean log;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    private boolean tempData;

    public StubServer(Path data, Path usersFile, Path keystore, int httpPort, int httpsPort) {
        this.data = data;
        this.users = new UserStore(usersFile);
        this.keystore = keystore;
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.log = Boolean.getBoolean("stub.log");
    }

    // ---- static API for tests ----

    /** Starts the shared instance once, serving a fresh copy of the data directory. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            boolean temp = System.getProperty("stub.data") == null;
            Path copy = temp ? Files.createTempDirectory("stub-data") : Paths.get(System.getProperty("stub.data"));
            if (!copy.toAbsolutePath().normalize().equals(sourceData().toAbsolutePath().normalize())) copyTree(sourceData(), copy);
            StubServer s = new StubServer(copy, usersFile(), keystoreFile(),
                    Integer.getInteger("stub.http.port", 80), Integer.getInteger("stub.https.port", 443));
            s.tempData = temp;
            s.serve();
            instance = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (instance == null) return;
        instance.close();
        if (instance.tempData) {
            try {
                deleteTree(instance.data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        instance = null;
    }

    /** The data copy the running instance serves; a test may edit a file there, it is read on each request. */
    public static Path dataDir() {
        return start().data;
    }

    /** A copy of the stored user {password, expiry "yyyy-MM-dd", loggedIn}, or null. */
    public static Map<String, Object> user(String name) {
        return start().users.get(name);
    }

    /** Creates or overwrites a user (not logged in). */
    public static void addUser(String name, String password, String expiry) {
        start().users.put(name, password, LocalDate.parse(expiry));
    }

    /** Sets the expiry date "yyyy-MM-dd" of a known user; false if unknown. */
    public static boolean setUserExpiry(String name, String expiry) {
        return start().users.set(name, UserStore.EXPIRY, LocalDate.parse(expiry).toString());
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("stub.log", System.getProperty("stub.log", "true"));
        StubServer s = new StubServer(args.length > 0 ? Paths.get(args[0]) : sourceData(), usersFile(), keystoreFile(),
                Integer.getInteger("stub.http.port", 80), Integer.getInteger("stub.https.port", 443));
        s.serve();
        System.out.println("stub server: http " + s.httpPort + ", https " + s.httpsPort + ", data " + s.data
                + ", users " + s.users.file());
    }

    // ---- lifecycle ----

    private static Path stubDir() {
        String dir = System.getProperty("stub.dir");
        if (dir != null) return Paths.get(dir);
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) return Paths.get(hosts).toAbsolutePath().getParent();
        return Paths.get("target", "stub");
    }

    private static Path sourceData() {
        return Paths.get(System.getProperty("stub.data.src", "stubs/server/data"));
    }

    private static Path usersFile() {
        String f = System.getProperty("stub.users");
        return f != null ? Paths.get(f) : stubDir().resolve("users.json");
    }

    private static Path keystoreFile() {
        String f = System.getProperty("stub.keystore");
        return f != null ? Paths.get(f) : stubDir().resolve("server.jks");
    }

    public void serve() throws IOException {
        InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        executor = Executors.newFixedThreadPool(16, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        try {
            http = HttpServer.create(new InetSocketAddress(lo, httpPort), 64);
            https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 64);
        } catch (BindException e) {
            close();
            throw new IllegalStateException("stub server: port " + httpPort + " or " + httpsPort
                    + " on 127.0.0.1 is taken (another stub server running?)", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", this::handle);
        https.createContext("/", this::handle);
        http.setExecutor(executor);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    public void close() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private SSLContext sslContext() throws IOException {
        Path ks = keystore;
        if (!Files.exists(ks)) {
            // The keys are made by scripts/stub-cert.sh <build dir>; run it if the pom has not yet.
            Path script = Paths.get("scripts", "stub-cert.sh");
            if (Files.exists(script) && ks.getParent() != null && ks.getParent().getParent() != null) {
                try {
                    new ProcessBuilder("bash", script.toString(), ks.getParent().getParent().toString())
                            .inheritIO().start().waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        try {
            KeyStore store = KeyStore.getInstance(ks.toFile(), pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw new IOException("stub server: no key store " + ks + " (run scripts/stub-cert.sh <build dir>)", e);
        } catch (Exception e) {
            throw new IOException("stub server: key store " + ks, e);
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> old = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        deleteTree(to);
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target);
            }
        }
    }

    // ---- request handling ----

    /** One request: its query (first value of each name, %XX decoded, '+' kept) and the ${...} values. */
    private final class Req {
        final HttpExchange ex;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();

        Req(HttpExchange ex) {
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (!k.isEmpty()) q.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            boolean tls = ex instanceof HttpsExchange;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1" + (tls ? (httpsPort == 443 ? "" : ":" + httpsPort) : (httpPort == 80 ? "" : ":" + httpPort));
            vars.put("base", (tls ? "https://" : "http://") + host);
            vars.put("http_port", String.valueOf(httpPort));
            vars.put("https_port", String.valueOf(httpsPort));
        }

        String p(String name) {
            return q.get(name);
        }
    }

    private static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            b.write(bytes, 0, bytes.length);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
        }
        Req r = new Req(ex);
        String path = ex.getRequestURI().getPath();
        if (log) System.err.println("stub " + ex.getRequestMethod() + " " + (ex instanceof HttpsExchange ? "https " : "http ")
                + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
        try {
            route(r, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(Req r, String path) throws IOException {
        String prefix = "/biz/android/";
        // WeChat checks the appid, secret and code sent here and answers an error for a bad code;
        // this route ignores the query and returns wechat/access_token.json (404 if that file is
        // absent) for every request.
        if (path.equals("/sns/oauth2/access_token")) {
            file(r, "wechat/access_token.json", "application/json");
        } else if (path.equals("/pay/unifiedorder")) {
            file(r, "wechat/unifiedorder.xml", "text/xml");
        } else if (!path.startsWith(prefix)) {
            notFound(r);
        } else {
            String rest = path.substring(prefix.length());
            switch (rest) {
                case "new_api.php": // the API table, for any query (also the region probe reports)
                    file(r, "api.json", "application/json");
                    break;
                case "status.php":
                    if ("icon".equals(r.p("cmd"))) file(r, "icon.json", "application/json");
                    else json(r, true);
                    break;
                case "check.php": // STATE.clickurl -> Url.IP163
                    json(r, true);
                    break;
                case "user.php":
                    user(r);
                    break;
                case "log.php":
                    json(r, Map.of("status", String.valueOf(str(config().get("logPassword")).equals(r.p("password")))));
                    break;
                case "message.php":
                    message(r);
                    break;
                case "api.php":
                    api(r);
                    break;
                case "page.php":
                    page(r);
                    break;
                default:
                    if (rest.startsWith("img/") && rest.endsWith(".png")) image(r, rest.substring(4, rest.length() - 4));
                    else if (rest.startsWith("acl/") && !rest.contains("..")) file(r, rest, "text/plain");
                    else notFound(r);
            }
        }
    }

    private void api(Req r) throws IOException {
        String act = String.valueOf(r.p("act"));
        switch (act) {
            case "app": {
                // APP + username (AppResp), APP + "&cmd=" + pkg (AppInfoResp), APP + username + "&cmd=" + pkg + "list" (ProxyDefaultResp)
                String cmd = r.p("cmd");
                String pkg = str(config().get("package"));
                if (cmd == null || cmd.isEmpty()) file(r, "app.json", "application/json");
                else if (cmd.equals(pkg)) file(r, "appinfo.json", "application/json");
                else if (cmd.equals(pkg + "list")) file(r, "applist.json", "application/json");
                else notFound(r);
                break;
            }
            case "line":
                lines(r);
                break;
            default:
                if (act.matches("[a-z]+") && Files.exists(data.resolve(act + ".json"))) file(r, act + ".json", "application/json");
                else notFound(r);
        }
    }

    // ---- accounts ----

    private Map<String, Object> config() {
        return Json.parseObject(read("config.json"));
    }

    @SuppressWarnings("unchecked")
    private String text(String key) {
        return str(((Map<String, Object>) config().get("texts")).get(key));
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static long daysLeft(Map<String, Object> u) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(u.get(UserStore.EXPIRY))));
    }

    private void user(Req r) throws IOException {
        String act = str(r.p("act"));
        String name = r.p("username");
        String pwd = r.p("pwd");
        Map<String, Object> u = name == null ? null : users.get(name);
        Map<String, Object> out = new LinkedHashMap<>();
        switch (act) {
            case "register":
                if (name == null || name.isEmpty() || pwd == null || pwd.isEmpty()) {
                    out.put("code", str(config().get("registerFailCode")));
                    out.put("data", Map.of("error", text("emptyField")));
                } else if (users.create(name, pwd, LocalDate.now().plusDays(((Number) config().get("trialDays")).longValue()))) {
                    out.put("code", "200");
                    out.put("msg", text("registerOk"));
                    out.put("data", Map.of("error", ""));
                } else {
                    out.put("code", str(config().get("registerFailCode")));
                    out.put("data", Map.of("error", text("nameTaken")));
                }
                break;
            case "login":
                if (u == null) {
                    out.put("status", "0");
                    out.put("msg", text("unknownUser"));
                } else if (!str(u.get(UserStore.PASSWORD)).equals(pwd)) {
                    out.put("status", "0");
                    out.put("msg", text("wrongPassword"));
                } else {
                    users.set(name, UserStore.LOGGED_IN, Boolean.TRUE);
                    long days = daysLeft(u);
                    String expire = str(u.get(UserStore.EXPIRY));
                    out.put("status", "1");
                    out.put("msg", days >= 0 ? text("loginOk") : text("loginExpired").replace("${expire}", expire));
                    out.put("username", name);
                    out.put("vip", days >= 0 ? str(config().get("vipActive")) : str(config().get("vipExpired")));
                    out.put("days", String.valueOf(days));
                    out.put("expire", expire);
                }
                break;
            case "logout":
                if (u == null) {
                    out.put("status", "0");
                    out.put("msg", text("unknownUser"));
                } else {
                    users.set(name, UserStore.LOGGED_IN, Boolean.FALSE);
                    out.put("status", "1");
                    out.put("msg", text("logoutOk"));
                }
                break;
            case "islogin": {
                boolean in = u != null && Boolean.TRUE.equals(u.get(UserStore.LOGGED_IN));
                out.put("status", in ? "1" : "0");
                out.put("msg", in ? text("isLoginOk") : text("notLoggedIn"));
                out.putAll(Json.parseObject(Json.write(config().get("islogin"))));
                break;
            }
            case "forget":
                out.put("message", u != null ? text("forgetKnown") : text("forgetUnknown"));
                break;
            default:
                notFound(r);
                return;
        }
        json(r, out);
    }

    /** LIST / DIRECT / TRANSIT: the mode's lines from lines.json, each with the status this user gets. */
    @SuppressWarnings("unchecked")
    private void lines(Req r) throws IOException {
        Map<String, Object> all = Json.parseObject(read("lines.json", r.vars));
        Object mode = all.get(str(r.p("mode")));
        if (!(mode instanceof List)) {
            notFound(r);
            return;
        }
        String name = users.resolve(r.p("username"));
        Map<String, Object> u = name == null ? null : users.get(name);
        String status;
        if (u == null) status = "invalid";
        else if (!Boolean.TRUE.equals(u.get(UserStore.LOGGED_IN))) status = "deny";
        else if (daysLeft(u) < 0) status = "expires";
        else status = "ok";
        List<Object> accounts = new ArrayList<>();
        for (Object ssr : (List<Object>) mode) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("status", status);
            e.put("ssr", ssr);
            accounts.add(e);
        }
        json(r, Map.of("accounts", accounts));
    }

    private void message(Req r) throws IOException {
        List<Object> all = Json.parseArray(read("message.json", r.vars));
        int size = ((Number) config().get("messagePageSize")).intValue();
        int page;
        try {
            page = Math.max(0, Integer.parseInt(str(r.p("page"))));
        } catch (NumberFormatException e) {
            page = 0;
        }
        int from = (int) Math.min((long) page * size, all.size());
        json(r, new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    /** page.php?name=X -> pages/X.html; a page may show the account of its username param. */
    private void page(Req r) throws IOException {
        String name = str(r.p("name"));
        if (!name.matches("[a-z0-9_]+") || !Files.exists(data.resolve("pages/" + name + ".html"))) {
            notFound(r);
            return;
        }
        String user = users.resolve(r.p("username"));
        Map<String, Object> u = user == null ? null : users.get(user);
        r.vars.put("username", u == null ? text("noUser") : user);
        r.vars.put("expire", u == null ? "-" : str(u.get(UserStore.EXPIRY)));
        r.vars.put("days", u == null ? "-" : String.valueOf(daysLeft(u)));
        file(r, "pages/" + name + ".html", "text/html");
    }

    // ---- plain answers ----

    private String read(String name) {
        return read(name, Map.of());
    }

    private String read(String name, Map<String, String> vars) {
        try {
            String s = Files.readString(data.resolve(name), StandardCharsets.UTF_8);
            for (Map.Entry<String, String> v : vars.entrySet()) s = s.replace("${" + v.getKey() + "}", v.getValue());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void file(Req r, String name, String type) throws IOException {
        if (!Files.isRegularFile(data.resolve(name))) {
            notFound(r);
            return;
        }
        send(r.ex, 200, type, read(name, r.vars).getBytes(StandardCharsets.UTF_8));
    }

    private void json(Req r, Object value) throws IOException {
        send(r.ex, 200, "application/json", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(Req r) throws IOException {
        send(r.ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image/") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** img/NAME.png: a 64x64 PNG of the colour images.json gives NAME ("#RRGGBB"); unknown names 404. */
    private void image(Req r, String name) throws IOException {
        Object colour = Json.parseObject(read("images.json")).get(name);
        if (colour == null) {
            notFound(r);
            return;
        }
        int rgb = Integer.parseInt(str(colour).replace("#", ""), 16);
        int w = 64, h = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        send(r.ex, 200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
