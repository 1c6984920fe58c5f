package com.vallelia.ble.data.access.base;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * base extended access
 */

public interface ExtendedRecordAccess<T> {

    /**
     * Get T list by year.
     */
    List<T> listByYear(long dId, int year);

    /**
     * Get T list in the given month.
     */
    List<T> listInMonth(long dId, int targetYear, int targetMonth);

    /**
     * Get T list by year, month and day.
     */
    List<T> listByDay(long dId, int targetYear, int targetMonth, int targetDay);

    /**
     * Get T list by year, month, day, hour, minute and second.
     */
    List<T> listByDateTime(long dId, int year, int month, int day, int hour, int min, int second);

    /**
     * Get T list by the given conditions.
     */
    List<T> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);


    /**
     * Save the info.
     */
    void insert(long dId, T t);

    /**
     * Delete T by year,month,day.
     */
    void deleteByDay(long dId,int year,int month,int day);

    /**
     * Delete T by year,month,day,hour,minute,second.
     */
    void deleteByDateTime(long dId, int year, int month, int day, int hour, int minute, int second);

    /**
     * Delete T by date .
     * @param dId
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    void deleteBetweenDates(long dId, Date startDate, Date endDate);

    /**
     * Update every T in the list. Each T is expected to already carry the id of its stored record.
     */
    void updateAll(long dId,List<T> list);

    /**
     * Update one stored T, matched by its own id.
     */
    void update(long dId, T t);

    /**
     * Save every T in the list as new records.
     */
    void insertAll(long dId, List<T> list);

    /**
     * Get T list with a date between startDate and endDate.
     */
    List<T> listBetweenDates(long dId, Date startDate, Date endDate);

    /**
     * Get T list by year and month.
     */
    List<T> listByMonth(long dId, int targetYear, int targetMonth);
}
