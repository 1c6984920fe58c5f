package app.task.tag;

/**
 * Names the group of background tasks that DeviceHelper.execute runs for the account's local data
 * (renaming the scale database to the account's uid).
 */
public class TaskTag {
}
