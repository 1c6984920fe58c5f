/*
 * Declares the abstract binding for the layout used by PolicyBindingImpl; it adds no view fields,
 * so callers reach views only through the root.
 */
package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;

/**
 * 数据绑定-隐私协议
 */
public abstract class PolicyBinding extends ViewDataBinding {


    public PolicyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , HbButton loginButton
            , View policyLine
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
