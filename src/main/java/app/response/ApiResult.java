/*
 * Response fields for a user record, plus a mapping of the call outcome to a numeric result code.
 */
package app.response;

import app.text.TextChecker;

public class ApiResult extends BaseResult {

    public String userId;
    public String id;
    public String status;
    public String points;
    public String nickName;
    public String address;
    public String email;
    public String phone;
    public String remark = "";

    /**
     * The points.
     *
     * @return 默认为“0”
     */
    public String getPoints() {
        return this.points == null ? "0" : this.points;
    }

    public boolean isActive() {
        // Only the exact string "1" counts as active; null or any other value gives false.
        return "1".equals(status);
    }

    /**
     * 返回 1、2 或 3；APPKEY_ERROR 时为 3
     */
    public int getResultCode() {
        // A success with an empty userId still gives 2; a failure whose message is exactly
        // APPKEY_ERROR gives 3, and any other failure gives 2.
        if (this.success) {
            if (TextChecker.isEmpty(userId)) {
                return 2;
            }
            return 1;
        } else {
            if ("APPKEY_ERROR".equals(message)) {
                return 3;
            }
            return 2;
        }
    }
}
