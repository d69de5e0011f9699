package com.fenlevia.axtq.constants;

import com.fenlevia.axtq.http.HttpUrl;

public class Constant {

    /**
     * 服务协议 (user agreement) page. HOST_WEB has no trailing slash, so the path starts with one.
     */
    public static final String USER_FW = HttpUrl.HOST_WEB + "/agreement.html";

    /**
     * 隐私政策 (privacy policy) page.
     */
    public static final String USER_YS = HttpUrl.HOST_WEB + "/privacy.html";
}
