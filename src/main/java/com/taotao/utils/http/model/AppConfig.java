package com.taotao.utils.http.model;

/**
 * One entry of the config API's "data" array; the init answer's data carries common_code.
 */
public class AppConfig {
    private String config_key;
    private String config_value;
    private String common_code;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }

    public String getCommonCode() {
        return common_code;
    }
}
