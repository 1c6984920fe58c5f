package app.main.feature.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Binding of activity_modify_mail, the page that first checks the password and then takes the new
 * e-mail address: the input row, the hint under it and the next button.
 */
public abstract class ModifyMailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView inputItem;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final HbButton nextButton;

    public ModifyMailLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ListItemView inputItem, TextView hintView, HbButton nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.inputItem = inputItem;
        this.hintView = hintView;
        this.nextButton = nextButton;
    }
}
