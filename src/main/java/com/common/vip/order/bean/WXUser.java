package com.common.vip.order.bean;

/**
 * A WeChat user as WeChat's user lookup (sns/userinfo) answers it.
 */
public class WXUser {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
