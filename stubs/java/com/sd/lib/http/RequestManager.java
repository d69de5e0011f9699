/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

import android.os.Handler;
import android.os.Looper;

import com.sd.lib.http.callback.RequestCallback;
import com.sd.lib.http.cookie.ICookieStore;
import com.sd.lib.http.exception.HttpExceptionResponseCode;
import com.sd.lib.http.impl.HttpRequest;
import com.sd.lib.http.interceptor.IRequestInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the cookie store and the interceptor, and runs requests: onStart on the main thread, the
 * request and onSuccessBackground on a worker thread, then onSuccess or onError and finally
 * onFinish on the main thread. An HTTP status of 400 or more is an error
 * (HttpExceptionResponseCode, whose message is null).
 */
public class RequestManager {
    private static RequestManager sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<RequestHandler> mHandlers = new ArrayList<>();
    private ICookieStore mCookieStore;
    private IRequestInterceptor mRequestInterceptor;

    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    public void setCookieStore(ICookieStore cookieStore) {
        mCookieStore = cookieStore;
    }

    public ICookieStore getCookieStore() {
        return mCookieStore;
    }

    public void setRequestInterceptor(IRequestInterceptor interceptor) {
        mRequestInterceptor = interceptor;
    }

    public IRequestInterceptor getRequestInterceptor() {
        return mRequestInterceptor;
    }

    /**
     * Cancels every pending request with this tag; returns how many were cancelled.
     */
    public int cancelTag(String tag) {
        int count = 0;
        synchronized (mHandlers) {
            for (RequestHandler handler : new ArrayList<>(mHandlers)) {
                if (tag != null && tag.equals(handler.getTag())) {
                    handler.cancel();
                    mHandlers.remove(handler);
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Runs work (the request with its interceptor) for callback. Used by BaseRequestImpl.execute.
     */
    public RequestHandler execute(String tag, final Callable<IResponse> work, final RequestCallback callback) {
        final RequestHandler handler = new RequestHandler(tag);
        synchronized (mHandlers) {
            mHandlers.add(handler);
        }
        final Runnable start = new Runnable() {
            @Override
            public void run() {
                if (handler.isCancelled()) return;
                callback.onStart();
                handler.setFuture(mExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        runWork(handler, work, callback);
                    }
                }));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            mMainHandler.post(start);
        }
        return handler;
    }

    private void runWork(final RequestHandler handler, Callable<IResponse> work, final RequestCallback callback) {
        Exception error = null;
        try {
            IResponse response = work.call();
            int code = response.getCode();
            if (code >= 400) {
                throw new HttpExceptionResponseCode(code);
            }
            callback.setResponse(response);
            callback.onSuccessBackground();
        } catch (HttpRequest.HttpRequestException e) {
            error = e.getCause();
        } catch (Exception e) {
            error = e;
        }
        final Exception finalError = error;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mHandlers) {
                    mHandlers.remove(handler);
                }
                if (handler.isCancelled()) return;
                if (finalError == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(finalError);
                }
                callback.onFinish();
            }
        });
    }
}
