package com.vallelia.ble.data.access.base;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Defines the API to access a table of records stored by day.
 */
public interface RecordAccess<T> {

    /**
     * Get T by year, month and day.
     */
    T findByDay(long dId, int year, int month, int day);

    /**
     * Get T list by year.
     */
    List<T> listByYear(long dId, int year);

    /**
     * 按照月份来获取数据,跨天
     */
    List<T> listInMonth(long dId, int targetYear, int targetMonth);

    /**
     * Get T list by the given conditions.
     */
    List<T> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);

    /**
     * Save T, updating the stored record of the same day.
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
     * 更新数据
     */
    void update(long dId, T t);

}
