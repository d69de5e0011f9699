/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.body;

public class StringBody implements IRequestBody<String> {
    private final String mBody;

    public StringBody(String body) {
        mBody = body;
    }

    @Override
    public String getContentType() {
        return "text/plain; charset=UTF-8";
    }

    @Override
    public String getBody() {
        return mBody;
    }
}
