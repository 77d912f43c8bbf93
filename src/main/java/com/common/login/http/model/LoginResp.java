package com.common.login.http.model;

import com.common.login.http.bean.User;

/**
 * The login answer: code 1 is success, data is the user.
 */
public class LoginResp {
    private int code;
    private User data;

    public boolean isSuccessful() {
        return code == 1;
    }

    public User getData() {
        return data;
    }
}
