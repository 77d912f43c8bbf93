/*
 * Shared response flag and message, defaulting to failure and empty text.
 */
package app.response;

public abstract class BaseResult {
    /**
     * 接口调用结果
     */
    public boolean success = false;
    public String message = "";
}
