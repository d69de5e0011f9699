/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.callback;

import com.sd.lib.http.IResponse;

/**
 * Request callback: onStart (main thread), onSuccessBackground (worker thread), then onSuccess or
 * onError (main thread), then onFinish (main thread).
 */
public abstract class RequestCallback {
    private IResponse mResponse;

    /**
     * Set on the worker thread before onSuccessBackground.
     */
    public final void setResponse(IResponse response) {
        mResponse = response;
    }

    public final IResponse getResponse() {
        return mResponse;
    }

    public void onStart() {
    }

    public void onSuccessBackground() throws Exception {
    }

    public abstract void onSuccess();

    public void onError(Exception e) {
    }

    public void onFinish() {
    }
}
