package com.brirenia.common.net.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FeedbackTypeBean {

    public int category_id;
    public long id;
    public String name;
    public String channel;
    public String language;
    public int type;
    public int order_sort;
    /**
     * Room generates this row key on insert. It is separate from the id field that comes from the
     * server.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
}
