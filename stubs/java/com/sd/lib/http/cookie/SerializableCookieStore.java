/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Cookie store kept in memory (java.net matching and expiry) and persisted in SharedPreferences,
 * one string per cookie: uri, name, value, domain, path, expiry (ms, -1 = session), secure.
 */
public class SerializableCookieStore implements ICookieStore {
    private static final String PREFS = "fhttp_cookie_store";
    private static final String KEY = "cookies";
    private static final String SEP = "\n";

    private final SharedPreferences mPrefs;
    private final CookieStore mStore = new CookieManager().getCookieStore();
    private final Map<String, String> mLines = new HashMap<>();

    public SerializableCookieStore(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String line : mPrefs.getStringSet(KEY, new HashSet<String>())) {
            String[] fields = line.split(SEP, -1);
            if (fields.length != 7) continue;
            long expiry = Long.parseLong(fields[5]);
            if (expiry != -1 && expiry <= System.currentTimeMillis()) continue;
            try {
                HttpCookie cookie = new HttpCookie(fields[1], fields[2]);
                if (!fields[3].isEmpty()) cookie.setDomain(fields[3]);
                if (!fields[4].isEmpty()) cookie.setPath(fields[4]);
                cookie.setMaxAge(expiry == -1 ? -1 : (expiry - System.currentTimeMillis()) / 1000);
                cookie.setSecure(Boolean.parseBoolean(fields[6]));
                mStore.add(new URI(fields[0]), cookie);
                mLines.put(key(cookie), line);
            } catch (Exception e) {
                // a broken entry is dropped
            }
        }
    }

    @Override
    public synchronized void add(URI uri, List<HttpCookie> cookies) {
        for (HttpCookie cookie : cookies) {
            mStore.add(uri, cookie);
            if (cookie.getMaxAge() == 0) {
                mLines.remove(key(cookie));
            } else {
                long expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
                mLines.put(key(cookie), uri + SEP + cookie.getName() + SEP + cookie.getValue() + SEP
                        + nonNull(cookie.getDomain()) + SEP + nonNull(cookie.getPath()) + SEP + expiry + SEP + cookie.getSecure());
            }
        }
        mPrefs.edit().putStringSet(KEY, new HashSet<>(mLines.values())).apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    private static String key(HttpCookie cookie) {
        return cookie.getName() + "|" + nonNull(cookie.getDomain()) + "|" + nonNull(cookie.getPath());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
