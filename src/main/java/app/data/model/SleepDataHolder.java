/*
 * Mutable holder exposing one WeightingItem through a public field named dataBean.
 */
package app.data.model;

import app.bean.weight.WeightingItem;

public class SleepDataHolder {
    public WeightingItem dataBean;
}
