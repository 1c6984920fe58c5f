package app.main.feature.settings.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of layout activity_sedentary_reminder_settings: the sedentary reminder switch and its start and end times.
 */
public abstract class ActivitySedentaryReminderSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton onOffSwitch;
    @NonNull
    public final RelativeLayout beginRow;
    @NonNull
    public final TextView beginPeriod;
    @NonNull
    public final TextView beginValue;
    @NonNull
    public final RelativeLayout endRow;
    @NonNull
    public final TextView endPeriod;
    @NonNull
    public final TextView endValue;

    protected ActivitySedentaryReminderSettingsBinding(Object bindingComponent, View root, int localFieldCount, SwitchButton onOffSwitch, RelativeLayout beginRow, TextView beginPeriod, TextView beginValue, RelativeLayout endRow, TextView endPeriod, TextView endValue) {
        super(bindingComponent, root, localFieldCount);
        this.onOffSwitch = onOffSwitch;
        this.beginRow = beginRow;
        this.beginPeriod = beginPeriod;
        this.beginValue = beginValue;
        this.endRow = endRow;
        this.endPeriod = endPeriod;
        this.endValue = endValue;
    }
}
