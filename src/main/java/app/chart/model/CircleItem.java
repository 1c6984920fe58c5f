/*
 * Extends BaseItem with settings for point circles, their holes and the line width;
 * LineChartHelper takes this type.
 */
package app.chart.model;

public class CircleItem<T> extends BaseItem<T> {
    public boolean isHaveCircle;

    public int circleColorId;
    public int circleRadius;
    //设置圆点里面的颜色
    public boolean isCircleHole = false;
    public int circleHoleRadius = 2;
    public int circleHoleColor;

    public float lineWidth = 0f;

    public boolean justDrawAboveMinY = false;

}
