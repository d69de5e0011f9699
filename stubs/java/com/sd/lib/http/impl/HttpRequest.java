/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.impl;

import com.sd.lib.http.RequestManager;
import com.sd.lib.http.cookie.ICookieStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange over HttpURLConnection. I/O errors are thrown as the unchecked
 * HttpRequestException, whose cause is the IOException. Cookies of the RequestManager's cookie
 * store are sent, and Set-Cookie headers of the response are stored there.
 */
public class HttpRequest {
    private final HttpURLConnection mConnection;
    private boolean mResponseSeen;

    public HttpRequest(String url, String method) {
        try {
            mConnection = (HttpURLConnection) new URL(url).openConnection();
            mConnection.setRequestMethod(method);
            mConnection.setConnectTimeout(15 * 1000);
            mConnection.setReadTimeout(30 * 1000);
            mConnection.setUseCaches(false);
            mConnection.setInstanceFollowRedirects(true);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        final ICookieStore store = RequestManager.getInstance().getCookieStore();
        if (store != null) {
            final StringBuilder sb = new StringBuilder();
            for (HttpCookie cookie : store.get(uri())) {
                if (sb.length() > 0) sb.append("; ");
                sb.append(cookie.getName()).append('=').append(cookie.getValue());
            }
            if (sb.length() > 0) header("Cookie", sb.toString());
        }
    }

    public HttpRequest header(String name, String value) {
        if (value != null) {
            mConnection.setRequestProperty(name, value);
        }
        return this;
    }

    public HttpRequest contentType(String contentType) {
        return header("Content-Type", contentType);
    }

    public HttpRequest send(CharSequence value) {
        return send(value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public HttpRequest send(byte[] value) {
        try {
            mConnection.setDoOutput(true);
            final OutputStream out = mConnection.getOutputStream();
            out.write(value);
            out.close();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    public HttpRequest send(File file) {
        try {
            mConnection.setDoOutput(true);
            final OutputStream out = mConnection.getOutputStream();
            final InputStream in = new FileInputStream(file);
            copy(in, out);
            in.close();
            out.close();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    /**
     * The HTTP status code (sends the request if not yet sent).
     */
    public int code() {
        try {
            final int code = mConnection.getResponseCode();
            if (!mResponseSeen) {
                mResponseSeen = true;
                saveCookies();
            }
            return code;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * The response body decoded with the charset of its Content-Type (UTF-8 by default).
     */
    public String body() {
        final int code = code();
        try {
            final InputStream in = code >= 400 ? mConnection.getErrorStream() : mConnection.getInputStream();
            if (in == null) return "";
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            in.close();
            return new String(out.toByteArray(), charset());
        } catch (IOException e) {
            throw new HttpRequestException(e);
        } finally {
            mConnection.disconnect();
        }
    }

    private String charset() {
        final String type = mConnection.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    private URI uri() {
        try {
            return mConnection.getURL().toURI();
        } catch (Exception e) {
            throw new HttpRequestException(new IOException(e));
        }
    }

    private void saveCookies() {
        final ICookieStore store = RequestManager.getInstance().getCookieStore();
        if (store == null) return;
        final List<HttpCookie> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : mConnection.getHeaderFields().entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(entry.getKey())) continue;
            for (String value : entry.getValue()) {
                try {
                    cookies.addAll(HttpCookie.parse(value));
                } catch (IllegalArgumentException e) {
                    // an unparsable cookie is ignored
                }
            }
        }
        if (!cookies.isEmpty()) store.add(uri(), cookies);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static class HttpRequestException extends RuntimeException {
        public HttpRequestException(IOException cause) {
            super(cause);
        }

        @Override
        public IOException getCause() {
            return (IOException) super.getCause();
        }
    }
}
