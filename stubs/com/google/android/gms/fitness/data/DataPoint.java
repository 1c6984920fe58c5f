// Stand-in for play-services-fitness (com.google.android.gms.fitness.data.DataPoint, not served): one reading over
// a time interval.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource mDataSource;
    private long mStartNanos;
    private long mEndNanos;
    private float[] mFloatValues;
    private int[] mIntValues;
    private final Map<Field, Integer> mFields = new HashMap<>();

    DataPoint(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        mStartNanos = timeUnit.toNanos(startTime);
        mEndNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public DataPoint setFloatValues(float... values) {
        mFloatValues = values;
        return this;
    }

    public DataPoint setIntValues(int... values) {
        mIntValues = values;
        return this;
    }

    public static final class Builder {
        private final DataPoint mPoint;

        private Builder(DataSource dataSource) {
            mPoint = new DataPoint(dataSource);
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            mPoint.setTimeInterval(startTime, endTime, timeUnit);
            return this;
        }

        public Builder setField(Field field, int value) {
            mPoint.mFields.put(field, value);
            return this;
        }

        public DataPoint build() {
            return mPoint;
        }
    }
}
