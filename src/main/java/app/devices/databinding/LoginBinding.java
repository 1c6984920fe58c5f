package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;

/**
 * 数据绑定-登录
 */
public abstract class LoginBinding extends ViewDataBinding {


    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    public LoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , HbButton loginButton
            , View policyLine
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
