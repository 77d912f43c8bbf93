package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a request parameter string for the app's server: Base64 of its UTF-8 bytes.
 */
public abstract class StringEncoder {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
