package ad;

/**
 * Ad ids: plain constants, since the ad service is not part of this build.
 */
public abstract class AdManager {
    public static final String BANNER = "banner";
}
