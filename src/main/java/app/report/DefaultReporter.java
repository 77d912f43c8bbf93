/*
 * Adapts a ReportClient to the Reporter interface, turning ReportData into a request and the
 * client's response back into an ApiResult through ReportConverter.
 */
package app.report;

import app.response.ApiResult;
import app.response.ReportConverter;
import app.response.ReportData;
import app.rpc.ReportClient;
import app.rpc.ReportClientFactory;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import android.content.Context;

public class DefaultReporter implements Reporter {
    public static Reporter instance;

    public static ReportClient client;

    public static Reporter getInstance(Context context, String transportUrl) {
        // A null context returns null and creates neither the client nor the instance.
        if (context == null) return null;

        // The first call with a non-null context fixes the client; later calls with another
        // transportUrl get the same instance and client.
        if (instance == null) {
            client = ReportClientFactory.create(context, transportUrl);
            instance = new DefaultReporter();
        }
        return instance;
    }

    @Override
    public ApiResult report(ReportData data) throws InterruptedException {
        // The data is converted to a request and the client's response back to an ApiResult.
        DataReportRequest dataReportRequest = ReportConverter.toRequest(data);
        return ReportConverter.toResult(client.report(dataReportRequest));
    }

    @Override
    public boolean logCollect(String message) throws JSONException {
        // Passes the message straight to the shared client created in getInstance.
        return client.logCollect(message);
    }
}
