package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定-反馈帮助: the help page's icon, its "help" row (opens the help web page) and its
 * "product feedback" row (opens the in-app feedback or mail).
 */
public abstract class FeedbackHelpBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout onAppButton;
    @NonNull
    public final RelativeLayout emailButton;

    public FeedbackHelpBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , ImageView iconImage, RelativeLayout onAppButton, RelativeLayout emailButton) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.onAppButton = onAppButton;
        this.emailButton = emailButton;
    }
}
