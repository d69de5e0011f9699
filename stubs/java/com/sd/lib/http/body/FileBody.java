/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.body;

import java.io.File;

public class FileBody implements IRequestBody<File> {
    private final File mBody;

    public FileBody(File body) {
        mBody = body;
    }

    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public File getBody() {
        return mBody;
    }
}
