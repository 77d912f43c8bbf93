package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/**
 * Replacement (stubs/) for the Alipay security SDK's report request bean, which no registry
 * serves: the fields the app's ReportConverter fills.
 */
public class DataReportRequest {
    public String apdid;
    public String bizType;
    public Map<String, String> bizData;
}
