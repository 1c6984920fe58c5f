package app.devices.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_install: the installed dials with the edit button and the way to the downloaded ones.
 */
public abstract class FgInstallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout downloadButton;
    @NonNull
    public final TextView downloadedTab;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView installedTab;
    /** The same view as installedTab. */
    @NonNull
    public final TextView installedTitle;

    protected FgInstallBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout downloadButton, TextView downloadedTab, TextView editButton, TextView installedTab) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.downloadButton = downloadButton;
        this.downloadedTab = downloadedTab;
        this.editButton = editButton;
        this.installedTab = installedTab;
        this.installedTitle = installedTab;
    }
}
