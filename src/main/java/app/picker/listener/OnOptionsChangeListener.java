package app.picker.listener;
public interface OnOptionsChangeListener {
    void onOptionsChanged(int options1, int options2, int options3);
}
