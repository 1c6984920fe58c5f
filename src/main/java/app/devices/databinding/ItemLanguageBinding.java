package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.common.bean.CountryBean;

/**
 * Views of layout item_language: a language row: its name, its own-language name, a tick and an arrow.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView localNameView;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View line;
    /** The same view as checkIcon. */
    @NonNull
    public final ImageView imageTick;
    /** The same view as localNameView. */
    @NonNull
    public final TextView textContent;
    /** The same view as nameView. */
    @NonNull
    public final TextView textTitle;
    @Nullable
    public CountryBean mCountry;

    protected ItemLanguageBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, TextView localNameView, ImageView checkIcon, ImageView arrowIcon, View line) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.localNameView = localNameView;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.line = line;
        this.imageTick = checkIcon;
        this.textContent = localNameView;
        this.textTitle = nameView;
    }

    public abstract void setCountry(@Nullable CountryBean country);

    @Nullable
    public CountryBean getCountry() {
        return mCountry;
    }
}
