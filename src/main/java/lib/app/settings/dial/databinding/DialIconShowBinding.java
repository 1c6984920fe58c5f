package lib.app.settings.dial.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.ListViewForScrollView;

/**
 * Views of layout activity_dial_icon_show_list: the functions a dial can show above or below the time.
 */
public abstract class DialIconShowBinding extends ViewDataBinding {
    @NonNull
    public final ListViewForScrollView listView;

    protected DialIconShowBinding(Object bindingComponent, View root, int localFieldCount, ListViewForScrollView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
