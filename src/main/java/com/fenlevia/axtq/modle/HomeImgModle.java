package com.fenlevia.axtq.modle;

/**
 * Home image, read from "result"; a relative uploadPath is prefixed by the caller
 */
public class HomeImgModle extends BaseModle {

    private HomeImg result;

    public HomeImg getResult() {
        return result;
    }

    public static class HomeImg {

        private String uploadPath;

        public String getUploadPath() {
            return uploadPath;
        }
    }
}
