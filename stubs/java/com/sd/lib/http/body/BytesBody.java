/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.body;

public class BytesBody implements IRequestBody<byte[]> {
    private final byte[] mBody;

    public BytesBody(byte[] body) {
        mBody = body;
    }

    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public byte[] getBody() {
        return mBody;
    }
}
