/*
 * Binds the training-detail layout: 29 views found by id through viewIdMap plus the RelativeLayout
 * root, with a HealthTrainBean and a HealthTrainItemBean accepted as variables. The public
 * constructor maps all 30 slots once. The private constructor hands them to the base in its
 * parameter order, clears the root's tag, stores this binding on the root and marks it dirty.
 * executeBindings only resets dirtyFlags, so the stored variables reach no view through this
 * class.
 */
package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.JumpProgressLayout;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

import eightbitlab.com.blurview.BlurView;

public class TrainingDetailBinding extends TrainingDetailBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;

    static {
        // Each listed id gets the slot given here; slots run from 1 to 29 with no gaps, and slot 0
        // is the root.
        viewIdMap.put(R.id.nsv_train_detail, 1);
        viewIdMap.put(R.id.cl_training_detail_parent, 2);
        viewIdMap.put(R.id.sc_map, 3);
        viewIdMap.put(R.id.training_detail, 4);
        viewIdMap.put(R.id.btn_map, 5);
        viewIdMap.put(R.id.view_space, 6);
        viewIdMap.put(R.id.layout_chat, 7);
        viewIdMap.put(R.id.rcv_speed, 8);
        viewIdMap.put(R.id.layout_heart_area, 9);
        viewIdMap.put(R.id.txt_heart_area_title, 10);
        viewIdMap.put(R.id.txt_heart_warm, 11);
        viewIdMap.put(R.id.pb_heart_warm, 12);
        viewIdMap.put(R.id.txt_heart_warm_percent, 13);
        viewIdMap.put(R.id.txt_heart_burning, 14);
        viewIdMap.put(R.id.pb_heart_burning, 15);
        viewIdMap.put(R.id.txt_heart_burning_percent, 16);
        viewIdMap.put(R.id.txt_heart_oxygen, 17);
        viewIdMap.put(R.id.pb_heart_oxygen, 18);
        viewIdMap.put(R.id.txt_heart_oxygen_percent, 19);
        viewIdMap.put(R.id.txt_heart_endurance, 20);
        viewIdMap.put(R.id.pb_heart_endurance, 21);
        viewIdMap.put(R.id.txt_heart_endurance_percent, 22);
        viewIdMap.put(R.id.txt_heart_limit, 23);
        viewIdMap.put(R.id.pb_heart_limit, 24);
        viewIdMap.put(R.id.txt_heart_limit_percent, 25);
        viewIdMap.put(R.id.jpl_training_detail, 26);
        viewIdMap.put(R.id.btn_submit, 27);
        viewIdMap.put(R.id.bv_train_detail_try_again, 28);
        viewIdMap.put(R.id.btn_train_detail_try_again, 29);
    }

    public TrainingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 30 must be at least one more than the largest slot, 29, or mapBindings
        // has no room for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private TrainingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base's alphabetical parameters. For example, slot 0
        // (the root) becomes layoutTrainingDetail, slot 1 the NestedScrollView, and slot 15
        // pbHeartBurning, which comes before the warm bar in slot 12.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[27], (Button) bindings[29], (BlurView) bindings[28], (ConstraintLayout) bindings[2], (JumpProgressLayout) bindings[26], (LinearLayout) bindings[7], (ConstraintLayout) bindings[9], (RelativeLayout) bindings[0], (NestedScrollView) bindings[1], (ProgressBar) bindings[15], (ProgressBar) bindings[21], (ProgressBar) bindings[24], (ProgressBar) bindings[18], (ProgressBar) bindings[12], (RecyclerView) bindings[8], (ScrollerContainer) bindings[3], (TrainingDetailView) bindings[4], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[13], (View) bindings[6]);
        // detailLayout is the root from slot 0, so this clears the root's own tag before the
        // binding is stored under the data-binding id.
        this.detailLayout.setTag(null);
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
                // Any value other than 0 makes hasPendingBindings return true.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 45 goes to training and id 46 to trainItem, each cast to its bean type, so a value of
        // another type throws ClassCastException; any other id returns false.
        switch(variableId) {
            case 45 :
                training = (HealthTrainBean) variable;
                return true;
            case 46 :
                trainItem = (HealthTrainItemBean) variable;
                return true;

        }
        return false;
    }

}
