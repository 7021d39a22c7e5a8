/*
 * Persists server cookies for OkHttp across app restarts. MyCookieJar hands each saved cookie to
 * PersistentCookieStore.add one at a time and answers each request from PersistentCookieStore.get.
 * The store lives in a static field: the first jar creates it and all later jars share it. Inside,
 * cookies sit in a host-keyed map mirrored to SharedPreferences, and each change to a host
 * rewrites that host's whole stored set.
 */
package com.wp.commonlib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies across restarts. One store is shared by every jar, so a logout can
 * clear it through {@link #cookieStore}.
 */
public class MyCookieJar implements CookieJar {
    public static PersistentCookieStore cookieStore;

    public MyCookieJar(Context context) {
        // Only the first construction creates the store; a later context is ignored, and the
        // application context is used so the store holds no activity.
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(context.getApplicationContext());
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    /**
     * Cookies by host, in memory and in SharedPreferences ("cookie_prefs": host -> Set-Cookie
     * strings). Expired cookies are dropped when read.
     */
    public static class PersistentCookieStore {
        private static final String COOKIE_PREFS = "cookie_prefs";
        private final SharedPreferences prefs;
        private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

        PersistentCookieStore(Context context) {
            prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (!(entry.getValue() instanceof Set)) continue;
                HttpUrl hostUrl = HttpUrl.parse("http://" + entry.getKey() + "/");
                if (hostUrl == null) continue;
                Map<String, Cookie> hostCookies = new HashMap<>();
                for (Object value : (Set<?>) entry.getValue()) {
                    Cookie cookie = Cookie.parse(hostUrl, value.toString());
                    if (cookie != null) hostCookies.put(cookieKey(cookie), cookie);
                }
                cookies.put(entry.getKey(), hostCookies);
            }
        }

        /**
         * Cookies with the same name, domain and path share a key, so a newer one replaces the
         * older within a host.
         */
        private static String cookieKey(Cookie cookie) {
            return cookie.name() + "@" + cookie.domain() + cookie.path();
        }

        public synchronized void add(HttpUrl url, Cookie cookie) {
            String host = url.host();
            Map<String, Cookie> hostCookies = cookies.get(host);
            if (hostCookies == null) {
                hostCookies = new HashMap<>();
                cookies.put(host, hostCookies);
            }
            // An already expired cookie acts as a deletion of the stored cookie with the same key
            // rather than being kept.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies.remove(cookieKey(cookie));
            } else {
                hostCookies.put(cookieKey(cookie), cookie);
            }
            save(host, hostCookies);
        }

        public synchronized List<Cookie> get(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            // Every host's cookies are scanned, not only the request's, and Cookie.matches applies
            // the domain, path and secure rules; expired cookies found along the way are removed.
            for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
                boolean removed = false;
                Iterator<Cookie> it = entry.getValue().values().iterator();
                while (it.hasNext()) {
                    Cookie cookie = it.next();
                    if (cookie.expiresAt() < now) {
                        it.remove();
                        removed = true;
                    } else if (cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
                if (removed) save(entry.getKey(), entry.getValue());
            }
            return result;
        }

        public synchronized void removeAll() {
            cookies.clear();
            prefs.edit().clear().apply();
        }

        private void save(String host, Map<String, Cookie> hostCookies) {
            Set<String> values = new HashSet<>();
            for (Cookie cookie : hostCookies.values()) {
                values.add(cookie.toString());
            }
            prefs.edit().putStringSet(host, values).apply();
        }
    }
}
