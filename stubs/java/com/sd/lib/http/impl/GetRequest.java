/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.impl;

import com.sd.lib.http.IResponse;

/**
 * GET with the params in the query string.
 */
public class GetRequest extends BaseRequestImpl {
    @Override
    protected IResponse doExecute() throws Exception {
        String url = getUrl();
        final String query = toQueryString(getParams().toMap());
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        final Response response = new Response(newHttpRequest(url, "GET"));
        response.getCodeOrThrow();
        return response;
    }
}
