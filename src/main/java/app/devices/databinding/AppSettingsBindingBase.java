package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_more: the app language, background process, authorisation and about rows.
 */
public abstract class AppSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final ListItemView aboutItem;
    @NonNull
    public final ListItemView languageItem;
    @NonNull
    public final ListItemView authorItem;
    @NonNull
    public final ListItemView backgroundItem;

    protected AppSettingsBindingBase(Object bindingComponent, View root, int localFieldCount, ListItemView aboutItem, ListItemView languageItem, ListItemView authorItem, ListItemView backgroundItem) {
        super(bindingComponent, root, localFieldCount);
        this.aboutItem = aboutItem;
        this.languageItem = languageItem;
        this.authorItem = authorItem;
        this.backgroundItem = backgroundItem;
    }
}
