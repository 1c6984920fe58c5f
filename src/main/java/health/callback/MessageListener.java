package health.callback;

public interface MessageListener {
}
