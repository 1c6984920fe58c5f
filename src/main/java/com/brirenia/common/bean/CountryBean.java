/*
 * Plain holder for one country and language entry; the strings start empty and code starts at
 * zero, while language stays null until set, and toString then prints it as null.
 */
package com.brirenia.common.bean;

public class CountryBean {
    public String country = "";
    public int code = 0;
    public String countryName = "";
    public LanguageType language;
    public String languageName = "";
    public String languageLocalName = "";

    @Override
    public String toString() {
        return "CountryBean{" +
                "country='" + country + '\'' +
                ", code=" + code +
                ", countryName='" + countryName + '\'' +
                ", language='" + language + '\'' +
                ", languageName='" + languageName + '\'' +
                ", languageLocalName='" + languageLocalName + '\'' +
                '}';
    }
}
