/*
 * Delivers the Session's collected user list to its callback and logs the list, then replaces it
 * with an empty list; a null or empty list only produces a warning entry.
 */
package com.calrovia.ble.connect.device;

import com.calrovia.ble.common.log.type.LogCategory;

import java.util.ArrayList;

public class UserListCallbackTask implements Runnable {
	public final Session connection;

	public UserListCallbackTask(Session connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		if (Session.getUserList(connection) != null && Session.getUserList(connection).size() != 0) {
			// The callback receives this copy, which later changes to the Session's list do not
			// alter.
			ArrayList userListCopy = new ArrayList(Session.getUserList(connection));

			final String logContent = new StringBuilder("callback device user list:").append(Session.getUserList(connection).toString()).toString();
			Session.setLogEntry(connection, Session.createLogEntry(connection, Session.getLogOwner(connection), logContent, LogCategory.Warning_Message, null, true));

			Session.getUserListCallback(connection).onUserListReceived(Session.getUserListDevice(connection), userListCopy);
			// A fresh list means the next run finds it empty unless new users arrive first.
			Session.setUserList(connection, new ArrayList());
		} else {
			final String errorContent = new StringBuilder("failed to callback device user list,is null.").append(Session.getUserList(connection)).toString();
			Session.setErrorLogEntry(connection, Session.createErrorLogEntry(connection, Session.getErrorLogOwner(connection), errorContent, LogCategory.Warning_Message, null, true));
		}
	}
}
