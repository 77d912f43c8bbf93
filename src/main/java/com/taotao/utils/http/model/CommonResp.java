package com.taotao.utils.http.model;

/**
 * The init answer: code 1 is success, data carries the ad-control code.
 */
public class CommonResp {
    private int code;
    private AppConfig data;

    public boolean isSuccessful() {
        return code == 1;
    }

    public AppConfig getData() {
        return data;
    }
}
