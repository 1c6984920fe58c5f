// Stand-in for play-services-fitness (com.google.android.gms.fitness.data.Field, not served).
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_SLEEP_SEGMENT_TYPE = new Field("sleep_segment_type");

    private final String mName;

    private Field(String name) {
        mName = name;
    }
}
