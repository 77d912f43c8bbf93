/*
 * Formats messages, prefixes them with the calling file, line and method, and writes them either
 * as java.util.logging warnings or to a caller-supplied stream, as outputMode selects.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * 日志工具类
 * <p>
 * 调用 {@link #log(String, Object...)} 输出日志，输出方式由 {@link #outputMode} 决定
 */

public abstract class LogUtil {

    private static Logger logger = Logger.getLogger("LogUtil");
    public static OutputStream outputStream;

    /**
     * log prints only while logLevel is at most 1, and logThrowable while it is at most 4. So the
     * default 0 prints both, and 2 to 4 keep only throwables.
     */
    public static int logLevel;

    /**
     * 1：使用java.util.logging.Logger 输出日志至控制台
     * 2：使用流输出日志，需要已设置相应的输出流
     */
    public static int outputMode = 1;

    public static void log(String format, Object... args) {
        if (1 >= logLevel) {
            // Without args the text is written as is, so a lone % is not parsed as a format
            // specifier.
            if (args.length == 0) {
                write(format);
            } else
                write(String.format(format, args));
        }
    }

    private static void write(String data) {
        // Frame 0 is write, 1 is log or logThrowable, and 2 is their caller, whose location goes
        // in the prefix.
        StackTraceElement ste = new Throwable().fillInStackTrace().getStackTrace()[2];
        data = String.format("[%s,%d,%s] %s", ste.getFileName(), ste.getLineNumber(), ste.getMethodName(), data);
        // Modes other than 1 or 2, or mode 2 with no stream set, drop the message.
        if (outputMode == 1) {
            logger.warning(data);
        } else if (outputMode == 2) {
            if (outputStream != null) {
                try {
                    byte[] bytes = data.getBytes("utf-8");
                    outputStream.write(bytes, 0, bytes.length);
                    if (!data.endsWith("\n")) {
                        outputStream.write("\n".getBytes());
                    }
                } catch (IOException e) {
                    logger.warning(e.getMessage());
                }
            }
        }
    }

    public static void logThrowable(Throwable throwable) {
        if (4 >= logLevel) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            throwable.printStackTrace(pw);
            write(sw.toString());
        }
    }
}
