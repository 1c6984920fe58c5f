package app.devices.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Base class for the user settings binding. It declares no fields and only forwards to
 * ViewDataBinding.
 */
public abstract class UserSettingsBinding2 extends ViewDataBinding {

    public UserSettingsBinding2(Object bindingComponent, View itemView, int localFieldCount,
                                   ListItemView logoffItem, ListItemView modifyMailItem, ListItemView modifyPwdItem) {
        super(bindingComponent, itemView, localFieldCount);
    }
}
