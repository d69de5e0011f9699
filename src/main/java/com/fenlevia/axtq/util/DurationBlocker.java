package com.fenlevia.axtq.util;

import android.os.SystemClock;

/**
 * Debounce: block() returns true when called again within the duration of the last call that
 * was let through; otherwise it records the time and returns false.
 */
public class DurationBlocker {

    private final long duration;
    private long lastTime = -1;

    public DurationBlocker(long duration) {
        this.duration = duration;
    }

    public boolean block() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime >= 0 && now - lastTime < duration) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
