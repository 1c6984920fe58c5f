/*
 * Holds a user's daily goals (exercise, standing, steps, weight) plus a weekly exercise goal. Its
 * getters replace stored values that are too small with fixed defaults. clone copies the stored
 * row fields from another bean and returns this.
 */
package com.brirenia.common.net.request;

/**
 * 用户目标
 */
public class AccountTargetBean {

    public long id;

    public String uid;

    public int exercise;        // 运动

    public int standing;        //站立

    public int stepCount;              // 步数

    public int activity;

    @Deprecated
    public int they_count;      //废弃

    public float t_weight;       //目标体重

    public int isUpload;




    /**
     * Copies id through t_weight and returns this. isUpload, they_count and exerciseweek keep
     * their own values, and a null source changes nothing.
     */
    public AccountTargetBean clone(AccountTargetBean accountTargetBean) {
        if (accountTargetBean != null) {
            id = accountTargetBean.id;
            uid = accountTargetBean.uid;
            exercise = accountTargetBean.exercise;
            standing = accountTargetBean.standing;
            stepCount = accountTargetBean.stepCount;
            activity = accountTargetBean.activity;
            t_weight = accountTargetBean.t_weight;
        }

        return this;
    }

    /**
     * Unlike the other getters, returns the stored value with no fallback.
     */
    public int getActivity() {
        return activity;
    }

    public int getExercise() {
        // 默认运动目标30
        int rDExercise = 30;
        // Anything below 10, including negatives, is replaced: 5 returns 30, while 10 or 45 come
        // back as stored.
        if (exercise < 10) {
            return rDExercise;
        }

        return exercise;
    }

    public int getStanding() {
        //默认站立目标12
        int rDStanding = 12;

        // Below 6 falls back: 4 returns 12, 8 returns 8.
        if (standing < 6) {
            return rDStanding;
        }

        return standing;
    }

    public int getStepCount() {
        // 默认10000步
        int rDStep = 10000;
        // Below 1000, including an unset 0, returns 10000; 1000 and up come back as stored.
        if (stepCount < 1000) {
            return rDStep;
        }

        return stepCount;
    }

    /**
     * Prints the raw fields, not the defaulted getter values, and leaves out they_count and
     * exerciseweek.
     */
    @Override
    public String toString() {
        return "AccountTargetBean{" +
            "id=" + id +
            ", uid='" + uid + '\'' +
            ", exercise=" + exercise +
            ", standing=" + standing +
            ", stepCount=" + stepCount +
            ", activity=" + activity +
            ", t_weight=" + t_weight +
            ", isUpload=" + isUpload +
            '}';
    }

    /** Weekly exercise target in minutes; kept on this bean only (not part of the stored row). */
    public int exerciseweek;

    public int getWeekExercise() {
        // Anything below 30, including an unset 0, falls back to 150 minutes a week.
        if (exerciseweek < 30) {
            return 150;
        }
        return exerciseweek;
    }
}
