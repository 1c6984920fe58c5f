/*
 * Binds a feedback device-list layout that holds no variables. It passes a LinearLayout, two
 * RecyclerViews and a TextView to RecyclerPairBaseBinding and keeps the root RelativeLayout
 * itself. A rebind only clears the flags.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public class FeedbackDevicesBinding extends RecyclerPairBaseBinding  {
	 
	public static final SparseIntArray idToViewIndex;
	static {
        idToViewIndex = new SparseIntArray();
        // Slots 1 to 4 feed the base constructor's casts, and slot 0 is the root.
        idToViewIndex.put(R.id.ll_feedback_all_devices, 1);
        idToViewIndex.put(R.id.rv_feedback_all_devices, 2);
        idToViewIndex.put(R.id.tv_feedback_all_devices_not_founded, 3);
        idToViewIndex.put(R.id.rv_binded_devices, 4);
    }
	public final RelativeLayout rootLayout;
	
	public long dirtyFlags = -1L;

	public FeedbackDevicesBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, idToViewIndex));
	}

	private FeedbackDevicesBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[3]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
				if (dirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 is the only flag, and it only keeps hasPendingBindings true until
			// executeBindings clears it.
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Returns true for any id without storing the value, because this binding holds no
		// variables.
		boolean variableSet = true;
            return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so zeroing the flags is all a pass does.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
