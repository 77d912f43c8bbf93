/*
 * Checks that LogUtil in output mode 2 writes to the stream set in outputStream, with the calling
 * method's name before the formatted message.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class LogUtilTest {

    @Test
    public void streamModeWritesToTheStreamThatIsSet() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LogUtil.outputMode = 2;
        LogUtil.outputStream = out;
        try {
            LogUtil.log("saved %d", 3);
        } finally {
            // These statics are reset in finally so that later tests log in mode 1 with no stream.
            LogUtil.outputMode = 1;
            LogUtil.outputStream = null;
        }
        String text = out.toString("utf-8");
        assertTrue(text, text.contains("streamModeWritesToTheStreamThatIsSet] saved 3\n"));
    }
}
