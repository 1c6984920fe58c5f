package com.brirenia.common.net.response;

/**
 * A banner of the dial market: its picture, title and text, and what a tap opens (type 0: the detail of the dial whose skin_id link holds).
 */
public class DialBannerBean implements java.io.Serializable {
    public String skin_id;
    public String name;
    public String title;
    public String intro;
    public String imgs;
    public String[] detail_imgs;
    public String link;
    public int type;
    public int width;
    public int height;
}
