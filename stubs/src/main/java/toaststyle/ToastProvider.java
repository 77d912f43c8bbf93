package toaststyle;

import android.content.Context;
import android.widget.Toast;

/**
 * Small working replacement for the toast library's style: makes a plain short toast.
 */
public class ToastProvider {
    private final Context context;

    public ToastProvider(Context context) {
        this.context = context;
    }

    public Toast create(CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
