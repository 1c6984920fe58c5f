/*
 * Binds the map layout: a ConstraintLayout root, a ScrollerContainer and a back button found
 * through viewIdMap. It accepts a HealthTrainBean and a HealthTrainItemBean as variables, which
 * land in the base fields mHealthTrain and mHealthTrainItem. Construction maps the views, tags the
 * root with this binding and marks it dirty; executeBindings only clears the flag and pushes
 * nothing to the views.
 */
package rentafen.databinding;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;
import com.brirenia.elsadex.rentafen.R;

public class MapBinding extends MapBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public HealthTrainBean healthTrain;
    public HealthTrainItemBean healthTrainItem;

    static {
        // These are slots 1 and 2 of the 3-slot array; slot 0 stays for the root.
        viewIdMap.put(R.id.sc_map, 1);
        viewIdMap.put(R.id.btn_back, 2);
    }

    public MapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private MapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the button first, so slot 2 (btn_back) is passed before slot 1 (sc_map).
        super(bindingComponent, root, 0, (Button) bindings[2], (ScrollerContainer) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ids 46 and 45 are stored after a cast, which throws ClassCastException on a wrong type.
        // Any other id returns false, telling the caller this layout has no such variable.
        switch(variableId) {
            case 46 :
                mHealthTrainItem = (HealthTrainItemBean) variable;
                return true;
            case 45 :
                mHealthTrain = (HealthTrainBean) variable;
                return true;

        }
        return false;
    }

}
