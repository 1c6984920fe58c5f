/*
 * Binds a tab-and-pager layout that holds no variables. The view pager, the intercepting relative
 * layout and the tab layout, from slots 3, 1 and 2, go to TabPagerBaseBinding, and the root
 * LinearLayout in slot 0 stays here. invalidateAll and executeBindings only set and clear one
 * dirty bit.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.InterceptRelativeLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.settings.R;

public class MyDialBinding extends TabPagerBaseBinding  {
	 
	public static final SparseIntArray idToViewIndex;
	static {
        idToViewIndex = new SparseIntArray();
        // These slot indexes must match the casts in the private constructor.
        idToViewIndex.put(R.id.rl_my_dial, 1);
        idToViewIndex.put(R.id.tl_my_dial_detail, 2);
        idToViewIndex.put(R.id.nsvp_my_dial_detail, 3);
    }
	public final LinearLayout rootLayout;
	
	public long dirtyFlags = -1L;

	public MyDialBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, idToViewIndex));
	}

	private MyDialBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (NoScrollViewPager) bindings[3], (InterceptRelativeLayout) bindings[1], (TabLayout) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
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
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
            // Any id returns true, and no value is kept.
            return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing is bound here, and clearing the flag lets hasPendingBindings return false.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
