/*
 * Executes the request as an HTTP DELETE to getUrl(), reading the response code through
 * getCodeOrThrow before returning, so anything that call throws leaves doExecute.
 */
package com.fenlevia.axtq.http;

import com.sd.lib.http.IResponse;
import com.sd.lib.http.impl.BaseRequestImpl;
import com.sd.lib.http.impl.HttpRequest;

/**
 * DELETE request, sent without a body.
 */
public class DelRequest extends BaseRequestImpl {

    @Override
    protected IResponse doExecute() throws Exception {
        final HttpRequest httpRequest = newHttpRequest(getUrl(), "DELETE");
        final Response response = new Response(httpRequest);
        response.getCodeOrThrow();
        return response;
    }
}
