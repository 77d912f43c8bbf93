/*
 * A plain, mutable holder for per-request client data: a user id, the app's name, package, channel
 * and version, several device fields, a token, a numeric timestamp and a network type. Each of the
 * fifteen fields is private and reached only through its own getter and setter, with no
 * validation, defaults or derived values, so whatever a caller stores is returned unchanged.
 * toString joins all of them into one line for logging.
 */
package com.common.login.http.bean;

public class Headers {

    /**
     * String fields stay null until their setter is called; nothing in this class fills them in.
     */
    private String uid;
    private String app_name;
    private String package_name;
    private String app_channel;
    private String app_version;
    private String os_imei;
    private String os_version;
    private String os_model;
    private String os_brand;
    private String os_mac;
    private String os_android_id;
    private String os_rom;
    private String token;
    /**
     * The only primitive field, so a timestamp that was never set reads as 0 rather than null.
     */
    private long timestamp;
    /**
     * Unlike the other fields this name is camelCase, so its accessors are getNetType and
     * setNetType rather than an underscore form.
     */
    private String netType;

    public String getApp_channel() {
        return app_channel;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getNetType() {
        return netType;
    }

    public String getOs_android_id() {
        return os_android_id;
    }

    public String getOs_brand() {
        return os_brand;
    }

    public String getOs_imei() {
        return os_imei;
    }

    public String getOs_mac() {
        return os_mac;
    }

    public String getOs_model() {
        return os_model;
    }

    public String getOs_rom() {
        return os_rom;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setApp_channel(String app_channel) {
        this.app_channel = app_channel;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOs_android_id(String os_android_id) {
        this.os_android_id = os_android_id;
    }

    public void setOs_brand(String os_brand) {
        this.os_brand = os_brand;
    }

    public void setOs_imei(String os_imei) {
        this.os_imei = os_imei;
    }

    public void setOs_mac(String os_mac) {
        this.os_mac = os_mac;
    }

    public void setOs_model(String os_model) {
        this.os_model = os_model;
    }

    public void setOs_rom(String os_rom) {
        this.os_rom = os_rom;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * Any long is accepted, including 0 or negative values; no range check is made.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so an unset field prints as 'null', while
        // timestamp prints as a bare number.
        return "Headers{" +
                "uid='" + uid + '\'' +
                ", app_name='" + app_name + '\'' +
                ", package_name='" + package_name + '\'' +
                ", app_channel='" + app_channel + '\'' +
                ", app_version='" + app_version + '\'' +
                ", os_imei='" + os_imei + '\'' +
                ", os_version='" + os_version + '\'' +
                ", os_model='" + os_model + '\'' +
                ", os_brand='" + os_brand + '\'' +
                ", os_mac='" + os_mac + '\'' +
                ", os_android_id='" + os_android_id + '\'' +
                ", os_rom='" + os_rom + '\'' +
                ", token='" + token + '\'' +
                ", timestamp=" + timestamp +
                ", netType='" + netType + '\'' +
                '}';
    }
}
