package app.device.base.callback;

public interface ResultCallBack {
}
