package app.rpc;

import app.util.LogUtil;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts reports and log messages as JSON to the report server: transportUrl + "data" and + "log".
 * Calls block, so they run off the main thread.
 */
public class ReportClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private final String transportUrl;

    ReportClient(String transportUrl) {
        this.transportUrl = transportUrl;
    }

    /**
     * The server's answer, or null when there is none.
     */
    public String report(DataReportRequest request) {
        return post("data", new Gson().toJson(request));
    }

    public boolean logCollect(String message) throws JSONException {
        String answer = post("log", new JSONObject().put("message", message).toString());
        return answer != null && new JSONObject(answer).optBoolean("success");
    }

    private String post(String path, String json) {
        Request request = new Request.Builder().url(transportUrl + path).post(RequestBody.create(JSON, json)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            LogUtil.logThrowable(e);
            return null;
        }
    }
}
