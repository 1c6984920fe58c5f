package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.rentafen.R;

/**
 * Binding of item_header: the head of the speed chart of a training, its title, units, fastest and average values.
 */
public class ItemHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvUnit;
    public final TextView txtUnit;
    public final TextView tvUnitDistance;
    public final TextView txtMaxPace;
    public final TextView txtMaxPaceTitle;
    public final TextView txtAvgPace;
    public final TextView txtAvgPaceTitle;

    static {
        viewIdMap.put(R.id.tv_name, 1);
        viewIdMap.put(R.id.tv_unit, 2);
        viewIdMap.put(R.id.txt_unit, 3);
        viewIdMap.put(R.id.tv_unit_distance, 4);
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, viewIdMap));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvName = (TextView) bindings[1];
        this.tvUnit = (TextView) bindings[2];
        this.txtUnit = (TextView) bindings[3];
        this.tvUnitDistance = (TextView) bindings[4];
        this.txtMaxPace = (TextView) bindings[5];
        this.txtMaxPaceTitle = (TextView) bindings[6];
        this.txtAvgPace = (TextView) bindings[7];
        this.txtAvgPaceTitle = (TextView) bindings[8];
        this.rootLayout.setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
