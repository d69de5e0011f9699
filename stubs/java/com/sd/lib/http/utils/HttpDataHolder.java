/* Stand-in for FHttp (com.sd.lib.http): a small HTTP client over HttpURLConnection (not the real library) */
package com.sd.lib.http.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered key/value holder for params and headers.
 */
public class HttpDataHolder<K, V> {
    private final Map<K, V> mData = new LinkedHashMap<>();

    public synchronized HttpDataHolder<K, V> put(K key, V value) {
        mData.put(key, value);
        return this;
    }

    /**
     * A copy of the content, in insertion order.
     */
    public synchronized Map<K, V> toMap() {
        return new LinkedHashMap<>(mData);
    }
}
