/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http;

import com.sd.lib.http.body.IRequestBody;

public interface IBodyRequest {
    IBodyRequest setBody(IRequestBody body);
}
