/*
 * Empty interface that AccountTargetDao_Impl implements; it declares no methods.
 */
package app.account.db;

public abstract interface AccountTargetDao
{
}
