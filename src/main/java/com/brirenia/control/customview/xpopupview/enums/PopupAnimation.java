package com.brirenia.control.customview.xpopupview.enums;

public enum PopupAnimation {
    NoAnimation
}
