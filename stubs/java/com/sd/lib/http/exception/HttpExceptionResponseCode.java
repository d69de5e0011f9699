/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.exception;

/**
 * Thrown for an HTTP status of 400 or more. Its message is null; the status is in getCode().
 */
public class HttpExceptionResponseCode extends Exception {
    private final int mCode;

    public HttpExceptionResponseCode(int code) {
        super();
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
