/*
 * One entry in the card edit list: name, CardType code and visibility flags.
 */
package com.brirenia.honfit.healthcard.bean;

public class CardEditBean {
    public String name;

    public boolean isShow = true;
    public boolean isHide = false;

    public int cardType;
}
