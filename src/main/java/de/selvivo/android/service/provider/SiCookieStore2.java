/*
 * Implements java.net.CookieStore on SharedPreferences, holding each cookie as a JSON string under
 * a domain|path|name key. add writes or deletes a single entry. get, getCookies and getURIs all
 * read through liveCookies, which decodes every entry and prunes expired or unreadable ones, so a
 * read may also write. Expiry is stored as an absolute time and turned back into a remaining
 * max-age on decode. Methods are synchronized per instance only, while the data sits in one shared
 * file.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie store kept in SharedPreferences, so the session cookie survives a restart of the app.
 * Cookies are keyed by domain, path and name; a cookie added again under the same key replaces the
 * old one, and one with max-age 0 removes it. A cookie without a domain (added without a URI)
 * goes with every request.
 */
public class SiCookieStore2 implements CookieStore {

    /**
     * removeAll clears this whole file, so nothing but cookies may be stored in it.
     */
    private static final String COOKIE_PREFS = "SiCookieStore2";

    /**
     * Every instance works on the same preferences file, so the stores that ApiService, the
     * repositories' queue and HttpConnectionProvider each create see each other's cookies.
     */
    private final SharedPreferences preferences;

    public SiCookieStore2(Context context) {
        preferences = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String key = keyOf(cookie);
        // Max-age -1 marks a session cookie and is kept. A max-age of 0 or any other negative
        // value deletes the entry, e.g. when a server clears a cookie with Max-Age=0.
        if (cookie.getMaxAge() == 0 || cookie.getMaxAge() < -1) {
            preferences.edit().remove(key).apply();
            return;
        }
        // apply writes to disk later, but the in-memory preferences see the change at once, so a
        // following get finds it.
        preferences.edit().putString(key, new StoredCookie(uri, cookie).encode()).apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        // An empty path counts as "/", so cookies with path "/" match a bare host URI.
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        for (StoredCookie stored : liveCookies().values()) {
            HttpCookie cookie = stored.cookie;
            // Matches when the cookie has no domain, when HttpCookie.domainMatches accepts the
            // host, or when the domain without its leading dot equals the host: ".example.org"
            // matches host "example.org" through the trim.
            boolean domainMatches = cookie.getDomain() == null
                    || (host != null && (HttpCookie.domainMatches(cookie.getDomain(), host)
                    || trimDot(cookie.getDomain()).equalsIgnoreCase(host)));
            // This is a plain prefix test, so path "/api" also matches "/apiv2".
            boolean pathMatches = cookie.getPath() == null || path.startsWith(cookie.getPath());
            // Secure cookies are only returned for https URIs.
            boolean secureMatches = !cookie.getSecure() || "https".equalsIgnoreCase(uri.getScheme());
            if (domainMatches && pathMatches && secureMatches) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (StoredCookie stored : liveCookies().values()) {
            result.add(stored.cookie);
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (StoredCookie stored : liveCookies().values()) {
            // Only cookies stored with a URI contribute; repeats are skipped by URI equality.
            if (stored.uri != null && !result.contains(stored.uri)) {
                result.add(stored.uri);
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String key = keyOf(cookie);
        // The uri argument is ignored and removal goes by the cookie's key alone. It reports
        // whether that key was stored, even if the cookie had already expired.
        boolean removed = preferences.contains(key);
        if (removed) {
            preferences.edit().remove(key).apply();
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // Counts every entry, expired or not, before the whole file is cleared.
        boolean hadCookies = !preferences.getAll().isEmpty();
        preferences.edit().clear().apply();
        return hadCookies;
    }

    /**
     * The stored cookies that have not expired, by key; expired or unreadable ones are dropped
     * from the preferences.
     */
    private Map<String, StoredCookie> liveCookies() {
        Map<String, StoredCookie> live = new LinkedHashMap<>();
        // The editor is opened lazily, so a read with nothing to prune writes nothing.
        SharedPreferences.Editor editor = null;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // A non-string entry becomes text that decode rejects, so it is pruned as unreadable.
            StoredCookie stored = StoredCookie.decode(String.valueOf(entry.getValue()));
            if (stored == null || stored.hasExpired()) {
                if (editor == null) {
                    editor = preferences.edit();
                }
                editor.remove(entry.getKey());
            } else {
                live.put(entry.getKey(), stored);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return live;
    }

    private static String keyOf(HttpCookie cookie) {
        // Lower-casing and trimming the dot make ".Example.org" and "example.org" one key; the
        // path stays case-sensitive. A null part becomes empty, giving e.g. "example.org||SID".
        String domain = cookie.getDomain() == null ? "" : trimDot(cookie.getDomain()).toLowerCase();
        String path = cookie.getPath() == null ? "" : cookie.getPath();
        return domain + "|" + path + "|" + cookie.getName();
    }

    private static String trimDot(String domain) {
        return domain.startsWith(".") ? domain.substring(1) : domain;
    }

    /**
     * A cookie with the URI it came from and the time it expires (-1: at the end of the session,
     * which for a persistent store means never).
     */
    private static final class StoredCookie {
        final URI uri;
        final HttpCookie cookie;
        final long expiresAt;

        StoredCookie(URI uri, HttpCookie cookie) {
            // Max-age in seconds becomes an absolute time in ms: max-age 3600 added at time t
            // gives t + 3,600,000. A negative max-age maps to -1 and never expires.
            this(uri, cookie, cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        }

        private StoredCookie(URI uri, HttpCookie cookie, long expiresAt) {
            this.uri = uri;
            this.cookie = cookie;
            this.expiresAt = expiresAt;
        }

        boolean hasExpired() {
            // An expiry time equal to now already counts as expired.
            return expiresAt != -1 && System.currentTimeMillis() >= expiresAt;
        }

        String encode() {
            JSONObject json = new JSONObject();
            try {
                // org.json's put with a null value leaves the key out, so a missing uri, domain or
                // path is absent from the text, and decode's has() checks then skip it.
                json.put("uri", uri == null ? null : uri.toString());
                json.put("name", cookie.getName());
                json.put("value", cookie.getValue());
                json.put("domain", cookie.getDomain());
                json.put("path", cookie.getPath());
                json.put("secure", cookie.getSecure());
                json.put("httpOnly", cookie.isHttpOnly());
                json.put("version", cookie.getVersion());
                json.put("expiresAt", expiresAt);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }

        static StoredCookie decode(String text) {
            try {
                JSONObject json = new JSONObject(text);
                // A missing name makes getString throw, and the entry is then treated as
                // unreadable.
                HttpCookie cookie = new HttpCookie(json.getString("name"), json.optString("value", ""));
                if (json.has("domain")) {
                    cookie.setDomain(json.getString("domain"));
                }
                if (json.has("path")) {
                    cookie.setPath(json.getString("path"));
                }
                cookie.setSecure(json.optBoolean("secure"));
                cookie.setHttpOnly(json.optBoolean("httpOnly"));
                cookie.setVersion(json.optInt("version"));
                long expiresAt = json.optLong("expiresAt", -1);
                if (expiresAt != -1) {
                    // The remaining time goes back into max-age. A cookie stored to expire 10
                    // minutes ahead and read 4 minutes later gets 360 s; a time already past
                    // clamps to 0.
                    cookie.setMaxAge(Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000));
                }
                // URI.create throws IllegalArgumentException on bad text, which is caught below
                // like the JSON errors.
                URI uri = json.has("uri") ? URI.create(json.getString("uri")) : null;
                return new StoredCookie(uri, cookie, expiresAt);
            } catch (JSONException | IllegalArgumentException e) {
                return null;
            }
        }
    }
}
