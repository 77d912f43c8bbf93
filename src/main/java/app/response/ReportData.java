package app.response;

import java.util.Map;

/**
 * The data one report carries: the device's apdid, the business type and its fields.
 */
public class ReportData {
    public String apdid;
    public String bizType;
    public Map<String, String> bizData;
}
