/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

import java.io.IOException;

public interface IResponse {
    /**
     * HTTP status code.
     */
    int getCode() throws IOException;

    /**
     * The body as a string (read once, then cached).
     */
    String getAsString() throws IOException;
}
