package app.common.settings.module.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_devices_heart_break: the heart-rate alert switch, its threshold and the notice under them.
 */
public abstract class HeartBreakBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView switchItem;
    @NonNull
    public final ListItemView maxValueItem;
    @NonNull
    public final TextView noticeText;

    protected HeartBreakBinding(Object bindingComponent, View root, int localFieldCount, ListItemView switchItem, ListItemView maxValueItem, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.switchItem = switchItem;
        this.maxValueItem = maxValueItem;
        this.noticeText = noticeText;
    }
}
