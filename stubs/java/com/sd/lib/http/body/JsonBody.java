/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.body;

public class JsonBody extends StringBody {
    public JsonBody(String json) {
        super(json);
    }

    @Override
    public String getContentType() {
        return "application/json; charset=UTF-8";
    }
}
