/*
 * Abstract binding base for a settings item layout: of the many views its subclass passes in, it
 * keeps the top and bottom list items as fields, and it declares a DialSettings field, itemState,
 * beside the abstract setState that subclasses implement.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

import app.settings.dial.DialSettings;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final ListItemView topItem;

    public final ListItemView bottomItem;

    public DialSettings itemState;

    public SettingsItemBinding(Object bindingComponent, View itemView, int localFieldCount, ImageView imageView, LinearLayout linearLayout,
                                  ProgressBar progressBar, TextView txtWatchFacePrice, TextView textView, TextView txtWatchFacePoint,
                                  Button btnItemAction, TextView txtItemPoint, ListItemView topItem, ListItemView bottomItem) {
        super(bindingComponent, itemView, localFieldCount);
        this.topItem = topItem;
        this.bottomItem = bottomItem;
    }

    /**
     * Takes the same DialSettings type as itemState; storing and binding the value is up to the
     * subclass.
     */
    public abstract void setState(DialSettings state);
}
