package http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests off the main thread: the answer's body goes to the handler as message
 * {@code what} with the body under "result" in its data. A failed request sends nothing.
 */
public abstract class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static void get(final Handler handler, String url, final int what) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.logThrowable(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = handler.obtainMessage(what);
                Bundle data = new Bundle();
                data.putString("result", response.body().string());
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
