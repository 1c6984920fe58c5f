/*
 * Converts exercise-type values from ATExerciseType into app sport codes, returning -1 for values
 * it does not recognise.
 */
package com.melteto.sw.bean;

import com.calrovia.plugin.ble.data.tracker.ATExerciseType;

/**
 * 运动类型
 */
public class SwSportType {
    public static int swToAppType(int type) {
        // Branches are tested in order, so the first constant whose getValue() equals type decides
        // the result.
        if (type == ATExerciseType.Running.getValue()) {//跑步
            // Running gives 2, while NewRunning below gives 201.
            return 2;
        } else if (type == ATExerciseType.NewRunning.getValue()) {
            return 201;
        } else if (type == ATExerciseType.IndoorRunning.getValue()) {//跑步机
            return 202;
        } else if (type == ATExerciseType.Elliptical.getValue()) {//椭圆机
            return 204;
        } else if (type == ATExerciseType.Boating.getValue()) {//划船机
            return 205;
        } else if (type == ATExerciseType.Walking.getValue()) {//步行
            return 101;
        } else if (type == ATExerciseType.Cycling.getValue()) {//骑行
            return 501;
        } else if (type == ATExerciseType.IndoorCycling.getValue()) {//室内骑行
            return 502;
        } else if (type == ATExerciseType.SpinningBike.getValue()) {//动感单车
            return 503;
        } else if (type == ATExerciseType.Yoga.getValue()) {//瑜伽
            // Results 101, 201, 202, 204, 205, 501, 502 and 6 are the same codes
            // IW2SportType.iw2ToAppType returns.
            return 6;
        } else if (type == ATExerciseType.Swimming.getValue()) {//游泳
            return 7;
        } else if (type == ATExerciseType.BodyBuilding.getValue()) {//健身
            return 9;
        } else if (type == ATExerciseType.Basketball.getValue()) {//篮球
            return 1000;
        } else if (type == ATExerciseType.Football.getValue()) {//足球
            return 1001;
        } else if (type == ATExerciseType.Pingpong.getValue()) {//乒乓球
            return 1002;
        } else if (type == ATExerciseType.Badminton.getValue()) {//羽毛球
            return 1003;
        } else {
            // Any value matching none of the sixteen constants above gives -1.
            return -1;
        }
    }
}
