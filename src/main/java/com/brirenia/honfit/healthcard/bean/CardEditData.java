/*
 * Carries the card edit entries split into jumpList and watchList.
 */
package com.brirenia.honfit.healthcard.bean;

import java.util.List;

/**
 * 卡片编辑
 */
public class CardEditData {
    public List<CardEditBean> jumpList;
    public List<CardEditBean> watchList;
}
