/*
 * Pairs one trend's summary bean with the list of its per-period item entries.
 */
package com.brirenia.datamining.trend.bean;

import java.io.Serializable;
import java.util.List;

public class TrendItemBean implements Serializable {
    public TrendMainBean mainBean;
    public List<TrendItemInfoBean> itemList;
}
