package com.fenlevia.axtq.modle;

/**
 * Flat response envelope shared by every model.
 * App server: {"code":200,"msg":".."}; weather API: {"errcode":0,"errmsg":".."} (absent means 0).
 */
public class BaseModle {

    private int code;
    private String msg;
    private int errcode;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
