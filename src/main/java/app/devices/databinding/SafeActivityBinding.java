package app.devices.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Base class for the activity_safe binding. It declares no fields and only forwards to
 * ViewDataBinding.
 */
public abstract class SafeActivityBinding extends ViewDataBinding {

    public SafeActivityBinding(Object bindingComponent, View itemView, int localFieldCount,
                                   ListItemView logoffItem, ListItemView modifyMailItem, ListItemView modifyPwdItem) {
        super(bindingComponent, itemView, localFieldCount);
    }
}
