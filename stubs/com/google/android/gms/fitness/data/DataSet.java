// Stand-in for play-services-fitness (com.google.android.gms.fitness.data.DataSet, not served): the points of one
// data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource mDataSource;
    private final List<DataPoint> mPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(mDataSource);
    }

    public void add(DataPoint point) {
        if (point.getDataSource() != mDataSource) {
            throw new IllegalArgumentException("DataPoint does not belong to this data set's source");
        }
        mPoints.add(point);
    }
}
