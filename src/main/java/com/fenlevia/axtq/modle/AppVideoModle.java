/*
 * Response whose result holds one video URL. getResult() is null when result is missing, so guard
 * it before getVideoUrl().
 */
package com.fenlevia.axtq.modle;

/**
 * Latest video, read from "result"
 */
public class AppVideoModle extends BaseModle {

    private AppVideo result;

    public AppVideo getResult() {
        return result;
    }

    public static class AppVideo {

        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
