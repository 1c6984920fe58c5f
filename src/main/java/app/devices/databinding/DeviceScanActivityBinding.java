package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.RippleView;
import com.brirenia.elsadex.settings.R;
import elsadex.devices.bind.pairing.DeviceScanPresenter;

/**
 * Binds layout activity_device_scan: its views are found by id; the animation and tips show while the view model scans, the list once it has devices.
 */
public class DeviceScanActivityBinding extends DeviceScanBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_device_scan_type_icon, 1);
        sViewsWithIds.put(R.id.scan_anim_view, 2);
        sViewsWithIds.put(R.id.activity_device_bind_rippleView, 3);
        sViewsWithIds.put(R.id.scan_up_tips, 4);
        sViewsWithIds.put(R.id.scan_down_tips, 5);
        sViewsWithIds.put(R.id.activity_device_bind_listview, 6);
    }

    private long mDirtyFlags = -1L;

    public DeviceScanActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private DeviceScanActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView) bindings[1], (LinearLayout) bindings[2], (RippleView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ListView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable DeviceScanPresenter viewModel) {
        this.mViewModel = viewModel;
        updateRegistration(0, viewModel == null ? null : viewModel.isScanning);
        updateRegistration(1, viewModel == null ? null : viewModel.hasDevices);
        updateRegistration(2, viewModel == null ? null : viewModel.titleText);
        updateRegistration(3, viewModel == null ? null : viewModel.messageText);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof DeviceScanPresenter) {
            setViewModel((DeviceScanPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DeviceScanPresenter viewModel = mViewModel;
        boolean scanning = viewModel != null && viewModel.isScanning.get();
        boolean found = viewModel != null && viewModel.hasDevices.get();
        animView.setVisibility(scanning ? View.VISIBLE : View.GONE);
        listView.setVisibility(found ? View.VISIBLE : View.GONE);
        upTipsView.setText(viewModel != null ? viewModel.titleText.get() : null);
        downTipsView.setText(viewModel != null ? viewModel.messageText.get() : null);
        // The list itself is filled in place, so its adapter is told whenever the scan state moves.
        if (listView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
