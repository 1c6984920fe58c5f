package com.brirenia.common.net.response;

/**
 * Reply of a cloud dial report or delete; it carries no fields.
 */
public class DialReportBean {
}
