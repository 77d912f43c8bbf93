package app.text;

public class TextChecker {

    /**
     * A null or zero-length string counts as empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
