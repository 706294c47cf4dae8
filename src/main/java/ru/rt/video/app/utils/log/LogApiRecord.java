/*
 * Holds one API call and computes its UTF-8 byte size once, so LogApiManager can budget its log;
 * size and priority are package-visible for that manager.
 */
package ru.rt.video.app.utils.log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class LogApiRecord implements Serializable {
    final int size;
    private final String date;
    private final String url;
    private final String params;
    private final String requestBody;
    private final String contentType;
    private final int code;
    private final String json;
    final boolean priority;

    public LogApiRecord(String _date, String _url, String _params, String _body,
                        String _contentType, int _code, String _json, boolean priority) {
        this.date = _date;
        // url and json are trimmed, so _url and _json must not be null, while the other strings
        // may be null.
        this.url = _url.trim();
        this.params = _params;
        this.requestBody = _body;
        this.contentType = _contentType;
        this.code = _code;
        this.json = _json.trim();
        this.priority = priority;
        // size counts the untrimmed url and json and counts code as decimal text: a code of 200
        // adds 3 bytes, and any null string adds the 4 bytes of "null".
        size = computeByteSize(date + _url + params + requestBody + contentType + code + _json);
    }

    private static int computeByteSize(String value) {
        int size;
        try {
            // Non-ASCII characters count as more than one byte, so a Cyrillic letter adds 2.
            size = value.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Java always supports UTF-8, so this character count is not expected to be used.
            size = value.length();
        }
        return size;
    }

    public final String getUrl() {
        return url;
    }

    public final String getParams() {
        return params;
    }

    public final String getRequestBody() {
        return requestBody;
    }

    public final String getDate() {
        return date;
    }

    public final int getCode() {
        return code;
    }

    public final String getJson() {
        return json;
    }

    public final boolean getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "LogApiRecord{"
                + "date='" + date
                + ", url='" + url
                + ", params='" + params
                + ", requestBody='" + requestBody
                + ", contentType='" + contentType + '\''
                + ", priority=" + priority
                + ", json=" + json
                + ", size=" + size
                + '}';
    }
}
