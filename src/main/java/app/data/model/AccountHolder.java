/*
 * Mutable holder carrying one AccountBean reference in a public field.
 */
package app.data.model;

import com.brirenia.common.net.request.AccountBean;

public class AccountHolder {
    public AccountBean account;
}
