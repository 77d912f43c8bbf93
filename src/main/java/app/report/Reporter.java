/*
 * Contract for sending report data and collected log messages to a server.
 */
package app.report;

import app.response.ApiResult;
import app.response.ReportData;

import org.json.JSONException;

public interface Reporter {
    ApiResult report(ReportData data) throws InterruptedException;

    boolean logCollect(String message) throws JSONException;
}
