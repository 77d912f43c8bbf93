package config;

/**
 * Addresses of the policy pages that the Mine tab, the login dialog and the VIP page (member
 * agreement) open in WebActivity: plain pages the app ships in its assets, one per link.
 */
public abstract class PolicyUrls {
    public static final String USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html";
    public static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";
    public static final String THIRD_PARTY_SHARING_URL = "file:///android_asset/third_party_sharing.html";
    public static final String PERSONAL_INFO_LIST_URL = "file:///android_asset/personal_info_list.html";
    public static final String agreementUrl = "file:///android_asset/vip_agreement.html";
}
