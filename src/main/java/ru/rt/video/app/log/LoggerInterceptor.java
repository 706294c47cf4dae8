/*
 * An OkHttp interceptor that captures each request and its response as text and passes them to a
 * subclass's log method. intercept reads the request body, splits the URL into path and decoded
 * query, forwards the call, then copies the response body without consuming it, so later readers
 * still see the full body. The shared LogApiManager is kept for subclasses to write to.
 */
package ru.rt.video.app.log;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import ru.rt.video.app.utils.log.LogApiManager;

public abstract class LoggerInterceptor implements Interceptor {
    /**
     * A byte limit of 102400; response bodies beyond it are cut to their first 102400 bytes.
     */
    private final int maxBodySize = 100 * 1024;// 100K
    /**
     * Matched as substrings anywhere in the full URL, query included; a match only sets the
     * isIgnored flag passed to log and does not stop logging.
     */
    private final String[] ignoredPaths = {"/itv/sessions", "/user/startup", "/user/sessions", "/user/check_login", "/user/system_info", "/user/buy", "/confirm"};
    protected LogApiManager logApiManager;

    public LoggerInterceptor(LogApiManager logApiManager) {
        this.logApiManager = logApiManager;
    }

    private boolean isIgnored(String url) {
        for (String path: ignoredPaths) {
            if (url.contains(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestBody = "";
        // Day/month/year and hour:minute:second:millisecond of the current time, with a trailing
        // space, using the default locale.
        String entryDate = String.format(Locale.getDefault(), "%1$td/%1$tm/%1$tY %1$tH:%1$tM:%1$tS:%1$tL ", Calendar.getInstance());

        Buffer sink = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(sink);

            requestBody = sink.readString(Charset.forName("UTF-8"));
        }

        String[] urlParts = request.url().toString().split("\\?");
        String url = request.method() + " " + urlParts[0];

        String requestParams = "";
        for (int i = 1;i < urlParts.length; i++) {
            requestParams = requestParams + URLDecoder.decode(urlParts[i]);
        }

        String contentType = "";
        RequestBody body = request.body();
        if (body != null && body.contentType() != null) {
            contentType = body.contentType().toString();
        }

        // A failure in the chain propagates from here, so nothing is logged for that call.
        Response response = chain.proceed(request);
        int code = response.code();
        BufferedSource source = response.body().source();
        // Asking for Long.MAX_VALUE bytes buffers the whole response body; cloning the buffer
        // leaves the original unread for the caller.
        source.request(Long.MAX_VALUE);
        Buffer resBuffer = source.buffer().clone();
        String responseBody;
        if (resBuffer.size() <= maxBodySize) {
            responseBody = resBuffer.readString(Charset.forName("UTF-8"));
        } else {
            responseBody = resBuffer.readString(maxBodySize, Charset.forName("UTF-8"));
        }

        // The ignore check runs on the full URL, not on the trimmed url string.
        log(entryDate, url, requestParams, requestBody, contentType, code, responseBody, isIgnored(request.url().toString()));

        return response;
    }

    protected abstract void log(String entryDate, String url, String requestParams, String requestBody, String contentType, int code, String responseBody, boolean isIgnored);
}
