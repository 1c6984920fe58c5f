package com.app.module.settings.bean;

/**
 * A pick in the DIY dial editor's lists: type 0 background, 1 pointer, 2 time style; position in
 * that list; custom asks for the user's own photo; color is the background colour picked.
 */
public class DiyDialPhotoEvent {
    public int type;
    public int position;
    public boolean custom;
    public String color;
}
