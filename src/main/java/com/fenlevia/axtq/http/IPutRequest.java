package com.fenlevia.axtq.http;

import com.sd.lib.http.IBodyRequest;
import com.sd.lib.http.IRequest;

/**
 * PUT请求接口
 */
public interface IPutRequest extends IRequest, IBodyRequest {
    /**
     * 请求参数类型
     */
    enum ParamsType {
        /**
         * 默认方式
         */
        Default,
        /**
         * json
         */
        Json,
    }

    /**
     * 设置请求参数的类型
     *
     * @see ParamsType#Default
     * @see ParamsType#Json
     */
    IPutRequest setParamsType(ParamsType type);
}
