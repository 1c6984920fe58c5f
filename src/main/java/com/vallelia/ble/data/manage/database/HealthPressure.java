/*
 * A mutable record holding a nullable object id, a dId, a calendar day split into year, month and
 * day ints, an int start time and a Date. Fields are public, so callers can bypass the getters and
 * setters, and nothing keeps the split day fields consistent with date.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

public class HealthPressure {
    /**
     * Boxed Long so it can be null, unlike the primitive dId; the full constructor and setId store
     * it as given.
     */
    public Long Id;
    public long dId;
    public int year;
    public int month;
    public int day;
    public int startTime;
    public Date date;

    public HealthPressure(Long id, long dId, int year, int month, int day, int startTime, Date date) {
        this.Id = id;
        this.dId = dId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.startTime = startTime;
        this.date = date;
    }

    /**
     * Leaves Id and date null and every int or long at zero until setters or direct writes fill
     * them.
     */
    public HealthPressure() {
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
