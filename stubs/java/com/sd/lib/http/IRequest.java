/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

import com.sd.lib.http.callback.RequestCallback;
import com.sd.lib.http.utils.HttpDataHolder;

/**
 * A request: base url, params, headers and a tag; execute runs it asynchronously.
 */
public interface IRequest {

    IRequest setBaseUrl(String url);

    String getUrl();

    IRequest setTag(String tag);

    String getTag();

    HttpDataHolder<String, Object> getParams();

    HttpDataHolder<String, String> getHeaders();

    RequestHandler execute(RequestCallback callback);
}
