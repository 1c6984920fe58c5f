// Stand-in for play-services-fitness (com.google.android.gms.fitness.data.DataSource, not served): where a data set
// comes from.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    private final String mPackageName;
    private final DataType mDataType;
    private final String mStreamName;
    private final int mType;

    private DataSource(Builder builder) {
        mPackageName = builder.mPackageName;
        mDataType = builder.mDataType;
        mStreamName = builder.mStreamName;
        mType = builder.mType;
    }

    public static final class Builder {
        private String mPackageName;
        private DataType mDataType;
        private String mStreamName = "";
        private int mType;

        public Builder setAppPackageName(Context context) {
            mPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            mDataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            mStreamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public DataSource build() {
            if (mDataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(this);
        }
    }
}
