/*
 * Sends an HTTP PUT through the library's HttpRequest. doExecute chooses the payload: a body given
 * to setBody wins. Otherwise the parameters are turned into a JSON object when the params type is
 * Json. Otherwise no body is written. The status is checked through getCodeOrThrow before the
 * Response is returned.
 */
package com.fenlevia.axtq.http;

import com.sd.lib.http.IBodyRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.body.BytesBody;
import com.sd.lib.http.body.FileBody;
import com.sd.lib.http.body.IRequestBody;
import com.sd.lib.http.body.JsonBody;
import com.sd.lib.http.body.StringBody;
import com.sd.lib.http.impl.BaseRequestImpl;
import com.sd.lib.http.impl.HttpRequest;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PutRequest extends BaseRequestImpl implements IPutRequest {

    /**
     * Null until setParamsType is called; only Json changes what doExecute sends.
     */
    private ParamsType mParamsType;
    /**
     * A body from setBody stays across executions, while the one built by executeJson is cleared
     * after sending.
     */
    private IRequestBody mBody;

    @Override
    protected IResponse doExecute() throws Exception {
        final HttpRequest httpRequest = newHttpRequest(getUrl(), "PUT");

        if (mBody != null) {
            executeBody(httpRequest);
        } else if (mParamsType == ParamsType.Json) {
            executeJson(httpRequest);
        }

        final Response response = new Response(httpRequest);
        response.getCodeOrThrow();
        return response;
    }

    /**
     * Sets the body's content type and writes its payload. Only StringBody, FileBody and BytesBody
     * are written, so any other body type gets the content type but no payload here.
     */
    private void executeBody(HttpRequest httpRequest) {
        httpRequest.contentType(mBody.getContentType());

        if (mBody instanceof StringBody) {
            final StringBody body = (StringBody) mBody;
            httpRequest.send(body.getBody());
        } else if (mBody instanceof FileBody) {
            final FileBody body = (FileBody) mBody;
            httpRequest.send(body.getBody());
        } else if (mBody instanceof BytesBody) {
            final BytesBody body = (BytesBody) mBody;
            httpRequest.send(body.getBody());
        }
    }

    private void executeJson(HttpRequest httpRequest) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // Each parameter becomes one top-level key, e.g. params a=1 and b=x give {"a":1,"b":"x"}.
        final Map<String, Object> map = getParams().toMap();
        for (Map.Entry<String, Object> item : map.entrySet()) {
            jsonObject.put(item.getKey(), item.getValue());
        }
        final String json = jsonObject.toString();
        // Sent through setBody, then cleared, so a later execution of this request rebuilds the
        // body from the current parameters.
        setBody(new JsonBody(json));
        executeBody(httpRequest);
        mBody = null;
    }

    @Override
    public IPutRequest setParamsType(ParamsType type) {
        // A null type fails here with a NullPointerException instead of quietly turning JSON off.
        Objects.requireNonNull(type, "type is null");
        mParamsType = type;
        return this;
    }

    @Override
    public IBodyRequest setBody(IRequestBody body) {
        mBody = body;
        return this;
    }
}
