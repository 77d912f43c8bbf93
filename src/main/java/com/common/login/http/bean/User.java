package com.common.login.http.bean;

/**
 * The logged-in user as the app's server answers it (stored as JSON by UserSession).
 */
public class User {
    private int id;
    private String token;
    private String avatar;
    private boolean vip;
    private String vipDate;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipDate() {
        return vipDate;
    }
}
