package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.AnimDownloadProgressButton;

/**
 * Views of layout activity_cover_dial_detail: the picture of a cloud dial, name and introduction with its install button.
 */
public abstract class CoverDialDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout dialLayout;
    @NonNull
    public final ImageView dialImage;
    @NonNull
    public final TextView dialName;
    @NonNull
    public final TextView dialIntro;
    @NonNull
    public final AnimDownloadProgressButton replaceButton;
    @NonNull
    public final TextView noNetworkView;

    protected CoverDialDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, RelativeLayout dialLayout, ImageView dialImage, TextView dialName, TextView dialIntro, AnimDownloadProgressButton replaceButton, TextView noNetworkView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.dialLayout = dialLayout;
        this.dialImage = dialImage;
        this.dialName = dialName;
        this.dialIntro = dialIntro;
        this.replaceButton = replaceButton;
        this.noNetworkView = noNetworkView;
    }
}
