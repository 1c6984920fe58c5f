/*
 * Plain Serializable holder with three public string fields, each null by default.
 */
package com.brirenia.account.server.bean;

import java.io.Serializable;

public class UpLoadSleepFeelBean implements Serializable {
    public String feeling;
    public String date;
    public String elements;
}
