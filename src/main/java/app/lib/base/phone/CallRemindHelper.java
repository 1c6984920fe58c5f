package app.lib.base.phone;

public class CallRemindHelper {
}
