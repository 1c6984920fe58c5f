package com.hb.devices.bo;

import android.graphics.Bitmap;

/**
 * The defaults agree: maxWidth 320 by maxHeight 360 reduces to the 8:9 aspectRatio, so change them
 * together. Bitmap.compress ignores compressionQuality for PNG.
 */
public class BaseImageParamBean {
    //压缩后图片类型
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    //输出图片质量
    public int compressionQuality = 70;
    //输出图片宽高比
    public int[] aspectRatio = {8, 9};
    //输出图片最大宽度
    public int maxWidth = 320;
    //输出图片最大高度
    public int maxHeight = 360;
    //输出图片色彩模式
    public Bitmap.Config config = Bitmap.Config.RGB_565;

    //压缩后的图片宽度，用于配合 isRound 输出指定大小的图片，否则不用传
    public int thumbWidth = 0;
    //压缩后的图片高度，用于配合 isRound 输出指定大小的图片，否则不用传
    public int thumbHeight = 0;
    //输出图片是否进行圆角处理（配合 thumbWidth 和 thumbHeight 使用，否则 isRound 无效）
    public boolean isRound = false;
    //日期显示的文字大小
    public int photoDateTextSize = 32;
    //时间显示的文字大小
    public int photoTimeTextSize = 60;
    //日期时间显示的垂直距离，0:默认为底部，1:顶部，2:居中
    public int textVerticalPosition = 0;
    //日期时间显示的水平位置，0:默认为左边，1:居中，2:右边
    public int dateTimeTextGravity = 0;


}
