package app.rpc;

import android.content.Context;

public abstract class ReportClientFactory {

    /**
     * A client for the report server at transportUrl (this transport needs no context).
     */
    public static ReportClient create(Context context, String transportUrl) {
        return new ReportClient(transportUrl);
    }
}
