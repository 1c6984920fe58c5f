package com.vallelia.ble.data.access;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Defines the API to access a table of records stored by date and time.
 */
public interface HealthRecordAccess<T> {

    /**
     * Get T by year, month, day, hour, minute and second.
     */
    T findByDateTime(long dId, int year, int month, int day, int hour, int min, int sec);

    /**
     * Get T list by year.
     */
    List<T> listByYear(long dId, int year);

    /**
     * 按照月份来获取数据,跨天
     */
    List<T> listInMonth(long dId, int targetYear, int targetMonth);

    /**
     * Get T list by year, month and day.
     */
    List<T> listByDay(long dId, int year, int month, int day);

    /**
     * Get T list by the given conditions.
     */
    List<T> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);

    /**
     * Save T, updating the stored record with the same date and time.
     */
    void save(long dId, T t);

    /**
     * Get T list by year and month.
     */
    List<T> listByMonth(long dId, int year, int month);

    /**
     * Delete T by year, month and day.
     */
    void deleteByDay(long dId, int year, int month, int day);

    /**
     * Delete T by year, month, day, hour, minute and second.
     */
    void deleteByDateTime(long dId, int year, int month, int day, int hour, int min, int sec);

    /**
     * Update T
     */
    void update(long dId, T t);
}
