/*
 * Abstract binding for the night-mode screen. It exposes four ListItemView rows and two TextViews
 * as final non-null fields, each assigned once from the constructor arguments after
 * ViewDataBinding is set up.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class NightModeBinding extends ViewDataBinding {

    @NonNull
    public final ListItemView endItem;
    @NonNull
    public final ListItemView nightItem;
    @NonNull
    public final ListItemView nightAutoItem;
    @NonNull
    public final ListItemView startItem;
    @NonNull
    public final TextView nightSubtitleText;
    @NonNull
    public final TextView nightTitleText;

    /**
     * The parameter order differs from the field declaration order: nightTitleText comes before
     * nightSubtitleText, so callers must pass the two TextViews in that order.
     */
    public NightModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListItemView endItem
        , ListItemView nightItem
        , ListItemView nightAutoItem
        , ListItemView startItem
        , TextView nightTitleText
        , TextView nightSubtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endItem = endItem;
        this.nightItem = nightItem;
        this.nightAutoItem = nightAutoItem;
        this.startItem = startItem;
        this.nightTitleText = nightTitleText;
        this.nightSubtitleText = nightSubtitleText;
    }

}
