package com.brirenia.common.net.request;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-accounts read from the local account table, handed on in one item.
 */
public class SubAccountBean {
    public List<AccountBean> subAccounts = new ArrayList<>();
}
