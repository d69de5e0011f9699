/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

import java.util.concurrent.Future;

/**
 * Handle of an executing request. A cancelled request gets no further callbacks.
 */
public class RequestHandler {
    private final String mTag;
    private volatile boolean mCancelled;
    private Future<?> mFuture;

    RequestHandler(String tag) {
        mTag = tag;
    }

    String getTag() {
        return mTag;
    }

    synchronized void setFuture(Future<?> future) {
        mFuture = future;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public synchronized void cancel() {
        mCancelled = true;
        if (mFuture != null) {
            mFuture.cancel(true);
        }
    }
}
