/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.body;

public interface IRequestBody<T> {
    String getContentType();

    T getBody();
}
