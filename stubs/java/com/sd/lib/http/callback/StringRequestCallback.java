/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.callback;

/**
 * Reads the response body as a string in onSuccessBackground; getResult() returns it.
 */
public abstract class StringRequestCallback extends RequestCallback {
    private String mResult;

    @Override
    public void onSuccessBackground() throws Exception {
        super.onSuccessBackground();
        mResult = getResponse().getAsString();
    }

    public final String getResult() {
        return mResult;
    }
}
