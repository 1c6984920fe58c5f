package health.callback;

public class CallbackTag {
}
