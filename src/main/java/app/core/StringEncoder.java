package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a request parameter string or the request header for the app's server: Base64 of its
 * UTF-8 bytes (a header value must be ASCII). The replacement server (stubs/server) decodes it.
 */
public abstract class StringEncoder {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
