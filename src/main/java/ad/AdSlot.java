package ad;

/**
 * Ad slot ids: plain constants.
 */
public abstract class AdSlot {
    public static final String MAIN = "main";
}
