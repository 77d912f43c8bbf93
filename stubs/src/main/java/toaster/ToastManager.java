package toaster;

import android.app.Application;
import android.widget.Toast;

import toaststyle.ToastProvider;

/**
 * Small working replacement for the toast library's entry point (no registry serves it): keeps
 * the provider and the interceptor that ToastApplication sets, and shows each text through them.
 */
public final class ToastManager {
    private static ToastProvider provider;
    private static ToastInterceptor interceptor = new ToastInterceptor();

    public static void init(Application application, ToastProvider toastProvider) {
        provider = toastProvider;
    }

    public static void setInterceptor(ToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(CharSequence text) {
        Toast toast = provider.create(text);
        if (!interceptor.onShow(toast, text)) {
            toast.show();
        }
    }
}
