/*
 * Serializable settings and data for one chart, read by the bar, stacked bar and line helpers.
 * itemColorId and the other item and border colour ids are resource ids resolved through getColor.
 * dataList holds one value per x position and must have xCount entries for the bar and line
 * helpers. datas holds per-position categories for the stacked helper.
 */
package app.chart.model;

import android.graphics.Color;
import android.util.SparseIntArray;

import java.io.Serializable;
import java.util.List;

public class BaseItem<T> implements Serializable {
    public int type;
    public int viewBgColorId;
    //x轴总数
    public int xCount;
    //y轴总数
    public int yCount;
    //y轴Max值
    public int yMaxValue;
    //y轴最小值
    public int yMinValue = 0;

    public int rightTextColor = Color.RED;

    //item的颜色
    public int itemColorId;

    //bottom text color
    public int xTextColor = Color.WHITE;

    public int highLightColor = 0;
    public boolean highlightEnabled = false;
    public int highLightAlpha = 0;

    public int itemSecondColorId;
    public int itemThirdColorId;
    public int itemFourColorId;

    public SparseIntArray datas;
    public List<T> dataList;

    public int borderColorId;
    public List<com.github.mikephil.charting.utils.Fill> fills;

    //每个条目的附加数据，不需要就传null
    public List<Object> extraList = null;

    public int valueTextColor;
}
