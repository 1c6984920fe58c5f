/*
 * Empty interface implemented by the Room-based AccountDao_Impl; it declares no methods.
 */
package app.account.db;

public abstract interface AccountDao
{
}
