/*
 * Serializable configuration for a chart drawn from groups of RangeBarPoint lists. It carries y
 * bounds, a tick text size and up to two y bands, each given by a start, an end, a colour id and
 * an alpha.
 */
package app.chart.model;

import java.io.Serializable;
import java.util.List;

public class ChartModel implements Serializable {
    public int type;
    public List<List<RangeBarPoint>> dataList;
    public int viewBgColorId;
    //x轴总数
    public int xCount;
    //y轴总数
    public int yCount;
    //y坐标记得最大值
    public float yMaxValue;
    //y坐标的最小值
    public float yMinValue;
    public boolean planRegularSLeepAcross;
    //是否展示虚线
    public boolean enableGridDashedLine = false;
    //指定矩形区域的背景色
    public float yRangeStart;
    public float yRangeEnd;
    public int rangeBgColorId;
    public int rangeBgAlpha;
    //指定第二矩形区域的背景色
    public float ySecondRangeStart;
    public float ySecondRangeEnd;
    public int rangeSecondBgColorId;
    public int rangeSecondBgAlpha;
    //y轴刻度字体大小
    public int yTextSize = 10;
    //item的颜色
    public int itemColorId;

}
