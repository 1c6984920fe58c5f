/*
 * Binds the share layout: six views found by id through viewIdMap plus the root in slot 0, with
 * one HealthTrainItemBean variable and one String variable accepted. The public constructor maps
 * the views once, and the private one distributes them, tags the root with this binding and marks
 * it dirty. executeBindings only resets the flag, so hasPendingBindings is true from construction
 * until a rebind runs.
 */
package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

public class ShareBinding extends ShareBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public HealthTrainItemBean healthTrainItem;

    static {
        // mapBindings is asked for 7 slots: these six plus slot 0, the root.
        viewIdMap.put(R.id.layout_share, 1);
        viewIdMap.put(R.id.training_detail, 2);
        viewIdMap.put(R.id.txt_sport_type, 3);
        viewIdMap.put(R.id.rl_share, 4);
        viewIdMap.put(R.id.iv_logo, 5);
        viewIdMap.put(R.id.btn_share, 6);
    }

    public ShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private ShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, which is alphabetical by name: slot 6
        // btn_share first, then 5, 1, 4, 2 and 3.
        super(bindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (TrainingDetailView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // This class's own rootLayout holds slot 0, the root; the base-class field of the same
        // name holds slot 1, layout_share.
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

        // Id 45 is stored in mHealthTrainItem, and any id not listed returns false.
        switch(variableId) {
            case 45 :
                mHealthTrainItem = (HealthTrainItemBean) variable;
                return true;
            // A null value passes this cast too and is accepted.
            case 43 :
                // no field keeps this variable; only its type is checked
                String sportType = (String) variable;
                return true;

        }
        return false;
    }

}
