// Stand-in for firebase-jobdispatcher's Job (com.firebase.jobdispatcher): a unit of work for a JobService, with its tag, trigger, constraints and extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job implements JobParameters {
    /** Constraint bits as the code passes them: 1 unmetered network, 2 any network, 4 charging. */
    static final int ON_UNMETERED_NETWORK = 1;
    static final int ON_ANY_NETWORK = 2;
    static final int DEVICE_CHARGING = 4;

    final Class<? extends JobService> service;
    final String tag;
    final JobTrigger trigger;
    final RetryStrategy retryStrategy;
    final int constraints;
    final boolean recurring;
    final boolean replaceCurrent;
    final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        trigger = builder.trigger;
        retryStrategy = builder.retryStrategy;
        constraints = builder.constraints;
        recurring = builder.recurring;
        replaceCurrent = builder.replaceCurrent;
        extras = builder.extras;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private JobTrigger trigger = Trigger.executionWindow(0, 0);
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int constraints;
        private boolean recurring;
        private boolean replaceCurrent;
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = 0;
            for (int constraint : constraints) {
                this.constraints |= constraint;
            }
            return this;
        }

        /** A recurring job is scheduled again with its trigger each time it finishes. */
        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        /** Whether a new job replaces a pending one with the same tag (else the pending one stays). */
        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Job build() {
            // Checks only that there is a service and a non-empty tag, and throws
            // IllegalStateException. The library's builder runs its validator and throws a
            // ValidationException.
            if (service == null || tag == null || tag.isEmpty()) {
                throw new IllegalStateException("a job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
