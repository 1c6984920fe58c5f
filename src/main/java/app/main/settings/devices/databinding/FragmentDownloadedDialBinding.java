package app.main.settings.devices.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;

/**
 * Views of layout fragment_downloaded_dial: the downloaded dials with their edit, select-all and delete buttons.
 */
public abstract class FragmentDownloadedDialBinding extends ViewDataBinding {
    @NonNull
    public final TextView downloadedTitle;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout editBar;
    @NonNull
    public final TextView selectAllButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final LinearLayout emptyLayout;
    /** The same view as editBar. */
    @NonNull
    public final LinearLayout deleteBar;
    /** The same view as selectAllButton. */
    @NonNull
    public final TextView selectAllBox;
    /** The same view as downloadedTitle. */
    @NonNull
    public final TextView downloadedCountView;
    /** The same view as contentLayout. */
    @NonNull
    public final LinearLayout contentView;
    /** The same view as emptyLayout. */
    @NonNull
    public final LinearLayout emptyView;

    protected FragmentDownloadedDialBinding(Object bindingComponent, View root, int localFieldCount, TextView downloadedTitle, TextView editButton, LinearLayout contentLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout editBar, TextView selectAllButton, TextView deleteButton, LinearLayout emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.downloadedTitle = downloadedTitle;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.editBar = editBar;
        this.selectAllButton = selectAllButton;
        this.deleteButton = deleteButton;
        this.emptyLayout = emptyLayout;
        this.deleteBar = editBar;
        this.selectAllBox = selectAllButton;
        this.downloadedCountView = downloadedTitle;
        this.contentView = contentLayout;
        this.emptyView = emptyLayout;
    }
}
