package app.control.picker.listener;
import android.view.View;
import java.util.Date;
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
