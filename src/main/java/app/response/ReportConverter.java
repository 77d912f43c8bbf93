/*
 * Copies a ReportData into a DataReportRequest field by field, and turns the server's JSON answer
 * into an ApiResult, falling back to a new ApiResult when there is no answer or Gson yields null.
 */
package app.response;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.google.gson.Gson;

public abstract class ReportConverter {

    /**
     * Fields are assigned by reference, so the request shares the bizData map with data.
     */
    public static DataReportRequest toRequest(ReportData data) {
        DataReportRequest request = new DataReportRequest();
        request.apdid = data.apdid;
        request.bizType = data.bizType;
        request.bizData = data.bizData;
        return request;
    }

    /**
     * The server's JSON answer as a result. No answer gives a failed result.
     */
    public static ApiResult toResult(String answer) {
        ApiResult result = answer == null ? null : new Gson().fromJson(answer, ApiResult.class);
        return result == null ? new ApiResult() : result;
    }
}
