/*
 * Binds the feedback and help layout, a LinearLayout root holding an icon and two RelativeLayout
 * rows. These views are mapped from the view tree and passed to the base class. With no bound
 * variables, the dirty flag only marks a pending rebind: the constructor sets it, and
 * executeBindings clears it without touching any view.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brirenia.elsadex.settings.R;

public class FeedbackHelpBinding extends FeedbackHelpBindingBase{

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.rl_feedback_help_app, 1);
        VIEW_IDS.put(R.id.img_icon, 2);
        VIEW_IDS.put(R.id.rl_feedback_help_product, 3);
    }
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FeedbackHelpBinding(DataBindingComponent component, View view) {
        // Four slots are mapped: the root at 0 and the three IDs above at 1 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, VIEW_IDS));
    }
    private FeedbackHelpBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments go by position, so the image from slot 2 comes before the rows from slots 1
        // and 3.
        super(component, view, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag, so the binding can be
        // looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Runs last, after every field is assigned, so the rebind it requests never sees an unset
        // rootLayout.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
