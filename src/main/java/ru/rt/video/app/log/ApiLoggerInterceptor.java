/*
 * Passes logged API calls on to the LogApiManager, taking the entry data from the
 * LoggerInterceptor base class. A call is recorded only when its method-and-path string has no '='
 * in it.
 */
package ru.rt.video.app.log;

import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.log.LogApiManager;

public class ApiLoggerInterceptor extends LoggerInterceptor {

    /**
     * Read on every log call.
     */
    private INetworkPrefs networkPrefs;

    public ApiLoggerInterceptor(INetworkPrefs networkPrefs, LogApiManager logApiManager) {
        super(logApiManager);
        this.networkPrefs = networkPrefs;
    }

    @Override
    protected final void log(String entryDate, String url, String requestParams, String requestBody, String contentType, int code,
                       String responseBody, boolean isIgnored) {
        // the result is not used
        networkPrefs.getDiscoverServicesResponse().getSpyServerUrl();
        // The url here is the method plus the part before the first '?', so query parameters never
        // trigger this check; only an '=' in the path itself drops the record.
        if (!url.contains("=")) {
            logApiManager.addRecord(entryDate, url, requestParams, requestBody, contentType, code, responseBody, isIgnored);
        }
    }
}
