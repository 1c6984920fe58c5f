/*
 * Abstract binding base that keeps one list item view taken from its subclass and declares a
 * string value and a Boolean enabled flag, with setValue left for subclasses to implement.
 */
package app.devices.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class TextItemBinding extends ViewDataBinding {

    public final ListItemView itemView;

    public String value;

    public Boolean enabled;

    public TextItemBinding(Object bindingComponent, View itemView, int localFieldCount, ListItemView itemView1) {
        super(bindingComponent, itemView, localFieldCount);
        this.itemView = itemView1;
    }

    public abstract void setValue(String value);
}
