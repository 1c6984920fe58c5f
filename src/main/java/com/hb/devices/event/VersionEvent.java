/*
 * Empty event type that BaseMachineConnect.checkUpdate posts on EventBus to ask for an update
 * check.
 */
package com.hb.devices.event;

public class VersionEvent {}
