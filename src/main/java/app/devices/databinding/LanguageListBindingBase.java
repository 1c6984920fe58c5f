package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_app_language: the list of languages.
 */
public abstract class LanguageListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView languageList;

    protected LanguageListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView languageList) {
        super(bindingComponent, root, localFieldCount);
        this.languageList = languageList;
    }
}
