package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.feature.settings.databinding.ActivitySedentaryReminderSettingsBinding;
import com.brirenia.elsadex.settings.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds layout activity_sedentary_reminder_settings: its views are found by id.
 */
public class SedentaryReminderSettingsActivityBinding extends ActivitySedentaryReminderSettingsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sedentary_switch, 1);
        sViewsWithIds.put(R.id.sedentary_begin_row, 2);
        sViewsWithIds.put(R.id.sedentary_begin_period, 3);
        sViewsWithIds.put(R.id.sedentary_begin_value, 4);
        sViewsWithIds.put(R.id.sedentary_end_row, 5);
        sViewsWithIds.put(R.id.sedentary_end_period, 6);
        sViewsWithIds.put(R.id.sedentary_end_value, 7);
    }

    private long mDirtyFlags = -1L;

    public SedentaryReminderSettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private SedentaryReminderSettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchButton) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
