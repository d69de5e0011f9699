/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.cookie;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public interface ICookieStore {
    /**
     * Stores the cookies a response from uri set.
     */
    void add(URI uri, List<HttpCookie> cookies);

    /**
     * The cookies to send to uri.
     */
    List<HttpCookie> get(URI uri);
}
