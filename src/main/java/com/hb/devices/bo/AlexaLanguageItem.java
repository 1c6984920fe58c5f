/*
 * A list row holding a language code, a display name and an image id. For the section adapter it
 * always reports that it is not a header and that its item type is -100.
 */
package com.hb.devices.bo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AlexaLanguageItem implements SectionEntity {
    public String code;
    public String showName;
    public int imgId;

    public AlexaLanguageItem(String code, String showName, int imgId) {
        this.code = code;
        this.showName = showName;
        this.imgId = imgId;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public int getItemType() {
        return -100;
    }
}
