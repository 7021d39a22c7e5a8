// Stands in for the app server's account table: users, passwords, expiry dates and the logged-in flag, kept in one JSON file.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** The file is read on every call and written after every change, so it can also be edited by hand. */
final class UserStore {
    static final String PASSWORD = "password";
    static final String EXPIRY = "expiry";
    static final String LOGGED_IN = "loggedIn";

    private final Path file;

    UserStore(Path file) {
        this.file = file;
    }

    Path file() {
        return file;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> load() {
        try {
            if (!Files.exists(file)) return new LinkedHashMap<>();
            String text = Files.readString(file, StandardCharsets.UTF_8);
            if (text.isBlank()) return new LinkedHashMap<>();
            return (Map<String, Map<String, Object>>) (Map<?, ?>) Json.parseObject(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void save(Map<String, Map<String, Object>> users) {
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, Json.write(users), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A copy of the entry, or null for an unknown name. */
    synchronized Map<String, Object> get(String name) {
        Map<String, Object> u = load().get(name);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /**
     * The stored name the app meant. LineManager appends net_cloud and net_env raw after the
     * username (net_env defaults to the bare word "wifi"), so when there is no exact match the
     * longest stored name that starts the value is taken.
     */
    synchronized String resolve(String raw) {
        if (raw == null) return null;
        Map<String, Map<String, Object>> users = load();
        if (users.containsKey(raw)) return raw;
        String best = null;
        for (String name : users.keySet()) {
            if (!name.isEmpty() && raw.startsWith(name) && (best == null || name.length() > best.length())) best = name;
        }
        return best;
    }

    /** False if the name is taken. */
    synchronized boolean create(String name, String password, LocalDate expiry) {
        Map<String, Map<String, Object>> users = load();
        if (users.containsKey(name)) return false;
        put(users, name, password, expiry);
        return true;
    }

    /** Creates or overwrites. */
    synchronized void put(String name, String password, LocalDate expiry) {
        put(load(), name, password, expiry);
    }

    private void put(Map<String, Map<String, Object>> users, String name, String password, LocalDate expiry) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put(PASSWORD, password);
        u.put(EXPIRY, expiry.toString());
        u.put(LOGGED_IN, Boolean.FALSE);
        users.put(name, u);
        save(users);
    }

    /** False for an unknown name. */
    synchronized boolean set(String name, String key, Object value) {
        Map<String, Map<String, Object>> users = load();
        Map<String, Object> u = users.get(name);
        if (u == null) return false;
        u.put(key, value);
        save(users);
        return true;
    }
}
