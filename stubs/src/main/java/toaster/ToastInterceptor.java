package toaster;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Small working replacement for the toast library's interceptor: an empty text is intercepted
 * (true), any other is shown.
 */
public class ToastInterceptor {

    public boolean onShow(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
