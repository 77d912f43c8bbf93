/*
 * Checks how ApiResult turns success, user id and message into a code: success with a user id
 * gives 1, success without one 2, and a failure gives 3 for APPKEY_ERROR but 2 for another
 * message.
 */
package app.response;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiResultTest {

    private static int code(boolean success, String userId, String message) {
        ApiResult result = new ApiResult();
        result.success = success;
        result.userId = userId;
        result.message = message;
        return result.getResultCode();
    }

    @Test
    public void resultCodes() {
        assertEquals(1, code(true, "42", ""));
        assertEquals(2, code(true, "", ""));
        assertEquals(3, code(false, "42", "APPKEY_ERROR"));
        assertEquals(2, code(false, "42", "SERVER_ERROR"));
    }
}
