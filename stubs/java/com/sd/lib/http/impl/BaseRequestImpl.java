/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.impl;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.RequestManager;
import com.sd.lib.http.callback.RequestCallback;
import com.sd.lib.http.interceptor.IRequestInterceptor;
import com.sd.lib.http.utils.HttpDataHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of every request. Subclasses build and send the HTTP exchange in doExecute(), which runs on
 * a worker thread between the interceptor's beforeExecute and afterExecute.
 */
public abstract class BaseRequestImpl implements IRequest {
    private String mBaseUrl;
    private String mTag;
    private final HttpDataHolder<String, Object> mParams = new HttpDataHolder<>();
    private final HttpDataHolder<String, String> mHeaders = new HttpDataHolder<>();

    @Override
    public IRequest setBaseUrl(String url) {
        mBaseUrl = url;
        return this;
    }

    @Override
    public String getUrl() {
        return mBaseUrl;
    }

    @Override
    public IRequest setTag(String tag) {
        mTag = tag;
        return this;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public HttpDataHolder<String, Object> getParams() {
        return mParams;
    }

    @Override
    public HttpDataHolder<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public RequestHandler execute(RequestCallback callback) {
        return RequestManager.getInstance().execute(mTag, new Callable<IResponse>() {
            @Override
            public IResponse call() throws Exception {
                return executeWithInterceptor();
            }
        }, callback);
    }

    private IResponse executeWithInterceptor() throws Exception {
        final IRequestInterceptor interceptor = RequestManager.getInstance().getRequestInterceptor();
        IResponse response = null;
        if (interceptor != null) {
            try {
                response = interceptor.beforeExecute(this);
            } catch (RuntimeException e) {
                // a failing interceptor is reported and fails the request
                interceptor.onError(e);
                throw e;
            }
        }
        if (response == null) {
            try {
                response = doExecute();
            } catch (Exception e) {
                if (interceptor != null) interceptor.onError(e);
                throw e;
            }
        }
        if (interceptor != null) {
            final IResponse replaced = interceptor.afterExecute(this, response);
            if (replaced != null) response = replaced;
        }
        return response;
    }

    /**
     * Sends the request and returns its response (worker thread).
     */
    protected abstract IResponse doExecute() throws Exception;

    /**
     * A new exchange for url and method, carrying this request's headers.
     */
    protected HttpRequest newHttpRequest(String url, String method) {
        final HttpRequest request = new HttpRequest(url, method);
        for (Map.Entry<String, String> item : mHeaders.toMap().entrySet()) {
            request.header(item.getKey(), item.getValue());
        }
        return request;
    }

    /**
     * Params as "k1=v1&k2=v2", URL-encoded in UTF-8; null values are left out.
     */
    protected static String toQueryString(Map<String, Object> params) {
        final StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> item : params.entrySet()) {
                if (item.getValue() == null) continue;
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(item.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(item.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    /**
     * The response of an HttpRequest: status code and body string.
     */
    public static class Response implements IResponse {
        private final HttpRequest mHttpRequest;
        private String mBody;

        public Response(HttpRequest httpRequest) {
            mHttpRequest = httpRequest;
        }

        /**
         * The HTTP status code; the IOException if the exchange failed.
         */
        public int getCodeOrThrow() throws IOException {
            try {
                return mHttpRequest.code();
            } catch (HttpRequest.HttpRequestException e) {
                throw e.getCause();
            }
        }

        @Override
        public int getCode() throws IOException {
            return getCodeOrThrow();
        }

        @Override
        public synchronized String getAsString() throws IOException {
            if (mBody == null) {
                try {
                    mBody = mHttpRequest.body();
                } catch (HttpRequest.HttpRequestException e) {
                    throw e.getCause();
                }
            }
            return mBody;
        }
    }
}
