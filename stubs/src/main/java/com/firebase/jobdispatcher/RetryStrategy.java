// Stand-in for firebase-jobdispatcher's RetryStrategy (com.firebase.jobdispatcher): the back-off before a job that asked to be rescheduled runs again.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    /** 30 s, doubled on each retry, at most one hour. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(true, 30, 3600);

    final boolean exponential;
    final int initialBackoffSeconds;
    final int maximumBackoffSeconds;

    private RetryStrategy(boolean exponential, int initialBackoffSeconds, int maximumBackoffSeconds) {
        this.exponential = exponential;
        this.initialBackoffSeconds = initialBackoffSeconds;
        this.maximumBackoffSeconds = maximumBackoffSeconds;
    }

    long backoffMillis(int attempt) {
        long seconds = exponential ? (long) initialBackoffSeconds << Math.min(attempt, 20) : (long) initialBackoffSeconds * (attempt + 1);
        return Math.min(seconds, maximumBackoffSeconds) * 1000L;
    }
}
