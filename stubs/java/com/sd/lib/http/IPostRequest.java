/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

public interface IPostRequest extends IRequest {
    /**
     * Default sends the params as a form body, Json sends them as one JSON object.
     */
    enum ParamsType {
        Default,
        Json,
    }

    IPostRequest setParamsType(ParamsType type);
}
