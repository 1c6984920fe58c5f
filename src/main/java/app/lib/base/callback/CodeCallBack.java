package app.lib.base.callback;

public interface CodeCallBack {
}
