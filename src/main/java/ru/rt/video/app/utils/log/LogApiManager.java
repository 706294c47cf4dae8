/*
 * Keeps a size-bounded, in-memory log of API calls: addRecord wraps the data in a LogApiRecord,
 * adds its byte size to the running total, appends it, publishes it to the subject, then trims the
 * oldest records until the total fits maxSize.
 */
package ru.rt.video.app.utils.log;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;

public class LogApiManager {
    private final LinkedList<LogApiRecord> records = new LinkedList<>();
    /**
     * Byte total of all listed records, reset only by clear.
     */
    private int totalSize = 0;
    private int maxSize;
    private PublishSubject<LogApiRecord> subject;


    public LogApiManager(int maxSize) {
        this.maxSize = maxSize;
        subject = PublishSubject.create();
    }

    public final synchronized void addRecord(String date, String url, String params,
                                             String requestBody, String contentType,
                                             int code, String json, boolean priority) {
        LogApiRecord logApiRecord = new LogApiRecord(date, url, params, requestBody, contentType, code, json, priority);
        totalSize += logApiRecord.size;
        records.add(logApiRecord);
        // Subscribers get every record, even one that is trimmed straight away.
        subject.onNext(logApiRecord);
        deleteRecordsIfNeed();
    }


    public final synchronized void clear() {
        clearRecords();
    }

    private synchronized void clearRecords() {
        records.clear();
        totalSize = 0;
    }

    public final LinkedList<LogApiRecord> getRecords() {
        return new LinkedList<>(records);
    }

    // Drops non-priority records first; if only priority records remain, drops the older half of them
    private void deleteRecordsIfNeed() {
        int i = 0;
        while (totalSize > maxSize) {
            // After a removal the next record shifts into index i, so i only advances past
            // priority records.
            LogApiRecord record = records.get(i);
            if (!record.priority) {
                totalSize -= record.size;
                records.remove(record);
            } else {
                i++;
                if (i == records.size()) {
                    // All remaining records are priority, so drop l + 1 from the head: for
                    // example, 5 records gives l = 2 and drops 3, then the scan restarts.
                    int l = i / 2;
                    for (int j = 0; j <= l; j++) {
                        totalSize -= records.get(0).size;
                        records.remove(0);
                    }
                    i = 0;
                }
            }
        }
    }

    public final PublishSubject<LogApiRecord> getSubject() {
        return subject;
    }
}
