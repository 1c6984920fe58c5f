package app.lib.base.result;

public class BindResultNotifier {
}
