/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.impl;

import com.sd.lib.http.IPostRequest;
import com.sd.lib.http.IResponse;

import java.util.Map;

import org.json.JSONObject;

/**
 * POST. ParamsType.Json sends the params as one JSON object; otherwise they are sent as a form
 * body (an empty body when there are none).
 */
public class PostRequest extends BaseRequestImpl implements IPostRequest {
    private ParamsType mParamsType = ParamsType.Default;

    @Override
    public IPostRequest setParamsType(ParamsType type) {
        mParamsType = type;
        return this;
    }

    @Override
    protected IResponse doExecute() throws Exception {
        final HttpRequest request = newHttpRequest(getUrl(), "POST");
        final Map<String, Object> params = getParams().toMap();
        if (mParamsType == ParamsType.Json) {
            final JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> item : params.entrySet()) {
                json.put(item.getKey(), item.getValue());
            }
            request.contentType("application/json; charset=UTF-8").send(json.toString());
        } else {
            request.contentType("application/x-www-form-urlencoded; charset=UTF-8").send(toQueryString(params));
        }
        final Response response = new Response(request);
        response.getCodeOrThrow();
        return response;
    }
}
