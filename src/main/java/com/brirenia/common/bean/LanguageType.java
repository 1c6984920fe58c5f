package com.brirenia.common.bean;

/**
 * app语言
 */
public enum LanguageType {
    /**
     * Reordering changes ordinals. system is the only entry that is not a two-letter language
     * code.
     */
    system,
    zh,//中文
    en,//英文
    de,//德语
    ja,//日语
    es,//西班牙语
    fr,//法文
    it,//意大利语
    ko,//韩语
}
