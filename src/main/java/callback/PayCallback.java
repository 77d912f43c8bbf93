package callback;

import com.common.login.http.bean.User;

/**
 * The outcome of a payment through PayManager.
 */
public interface PayCallback {
    void queryFailed();

    void payFailed();

    void orderFailed();

    void onSuccess(User user);
}
