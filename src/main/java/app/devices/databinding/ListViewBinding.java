/*
 * Declares the abstract binding for a layout holding a single ListView, stored once by the
 * constructor.
 */
package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定-列表
 */
public abstract class ListViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ListView listView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the ListView argument is stored as is.
     */
    public ListViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.ListView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
