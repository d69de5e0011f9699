/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.interceptor;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;

import java.io.IOException;

public interface IRequestInterceptor {
    /**
     * Runs before the request; a non-null response is used instead of sending the request.
     */
    IResponse beforeExecute(IRequest request);

    /**
     * Runs after the request; a non-null return replaces the response.
     */
    IResponse afterExecute(IRequest request, IResponse response) throws IOException;

    /**
     * An exception thrown by the interceptor itself or by the request.
     */
    void onError(Exception e);
}
