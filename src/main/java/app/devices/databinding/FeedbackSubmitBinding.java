/*
 * Declares the abstract binding for a feedback form holding two EditTexts, two RecyclerViews, an
 * ImageView and two TextViews as final fields. FeedbackSubmitBindingImpl finds these views and
 * passes them up through the constructor.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据绑定-反馈提交
 */
public abstract class FeedbackSubmitBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText descEdit;
    @NonNull
    public final ImageView logCheckIcon;
    @NonNull
    public final RecyclerView pointList;
    @NonNull
    public final RecyclerView screenshotList;
    @NonNull
    public final EditText contactEdit;
    @NonNull
    public final TextView contentNumText;
    @NonNull
    public final TextView picNumText;

    /**
     * Parameters arrive in a fixed order that FeedbackSubmitBindingImpl follows when indexing its
     * bindings array; both RecyclerViews and both EditTexts share a type, so a swap compiles but
     * attaches views to the wrong fields.
     */
    public FeedbackSubmitBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , EditText descEdit, ImageView logCheckIcon, RecyclerView pointList, RecyclerView screenshotList, EditText contactEdit, TextView contentNumText, TextView picNumText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descEdit = descEdit;
        this.logCheckIcon = logCheckIcon;
        this.pointList = pointList;
        this.screenshotList = screenshotList;
        this.contactEdit = contactEdit;
        this.contentNumText = contentNumText;
        this.picNumText = picNumText;
    }
}
