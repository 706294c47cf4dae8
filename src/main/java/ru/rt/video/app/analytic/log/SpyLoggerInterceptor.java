/*
 * Connects a LogSpyManager to LoggerInterceptor by handing it to the superclass constructor and
 * overriding log.
 */
package ru.rt.video.app.analytic.log;

import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.log.LoggerInterceptor;

/**
 * Forwards the captured Spy requests and responses to LogSpyManager.
 */
public class SpyLoggerInterceptor extends LoggerInterceptor {

    private final IAnalyticPrefs analyticPrefs;

    public SpyLoggerInterceptor(IAnalyticPrefs analyticPrefs, LogSpyManager logSpyManager) {
        super(logSpyManager);
        this.analyticPrefs = analyticPrefs;
    }

    @Override
    protected final void log(String entryDate, String url, String requestParams, String requestBody, String contentType, int code,
                             String responseBody, boolean isIgnored) {
        // Every argument, isIgnored included, goes on unchanged and in the same order. log is
        // final, so subclasses cannot reroute records.
        logApiManager.addRecord(entryDate, url, requestParams, requestBody, contentType, code, responseBody, isIgnored);
    }
}
