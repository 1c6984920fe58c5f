package app.control.picker.listener;
import java.util.Date;
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
