package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Binds layout activity_installed_dial_detail: its views are found by id.
 */
public class ActivityBindingImpl extends ActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_face_title, 1);
        sViewsWithIds.put(R.id.rv_clock_face, 2);
        sViewsWithIds.put(R.id.layout_options, 3);
        sViewsWithIds.put(R.id.layout_default, 4);
        sViewsWithIds.put(R.id.switch_date_time, 5);
        sViewsWithIds.put(R.id.switch_date_week, 6);
        sViewsWithIds.put(R.id.switch_step, 7);
        sViewsWithIds.put(R.id.switch_connect, 8);
        sViewsWithIds.put(R.id.layout_default_color, 9);
        sViewsWithIds.put(R.id.img_1, 10);
        sViewsWithIds.put(R.id.img_2, 11);
        sViewsWithIds.put(R.id.img_3, 12);
        sViewsWithIds.put(R.id.img_4, 13);
        sViewsWithIds.put(R.id.img_5, 14);
        sViewsWithIds.put(R.id.img_6, 15);
        sViewsWithIds.put(R.id.img_7, 16);
        sViewsWithIds.put(R.id.img_8, 17);
        sViewsWithIds.put(R.id.layout_color_face, 18);
        sViewsWithIds.put(R.id.img_text_1, 19);
        sViewsWithIds.put(R.id.img_text_2, 20);
        sViewsWithIds.put(R.id.img_text_3, 21);
        sViewsWithIds.put(R.id.layout_iw2_color, 22);
        sViewsWithIds.put(R.id.rv_digital_color, 23);
        sViewsWithIds.put(R.id.layout_cloud_face, 24);
        sViewsWithIds.put(R.id.rv_cloud_dial, 25);
        sViewsWithIds.put(R.id.layout_photo_face, 26);
        sViewsWithIds.put(R.id.item_choose_photo, 27);
        sViewsWithIds.put(R.id.item_edit_photo, 28);
        sViewsWithIds.put(R.id.rv_time_color, 29);
        sViewsWithIds.put(R.id.layout_text_position, 30);
        sViewsWithIds.put(R.id.list_text_position, 31);
        sViewsWithIds.put(R.id.layout_multi_function_face, 32);
        sViewsWithIds.put(R.id.item_top_function, 33);
        sViewsWithIds.put(R.id.item_bottom_function, 34);
    }

    private long mDirtyFlags = -1L;

    public ActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sViewsWithIds));
    }

    private ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ListItemView) bindings[5], (ListItemView) bindings[6], (ListItemView) bindings[7], (ListItemView) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (LinearLayout) bindings[22], (RecyclerView) bindings[23], (LinearLayout) bindings[24], (RecyclerView) bindings[25], (LinearLayout) bindings[26], (ListItemView) bindings[27], (ListItemView) bindings[28], (RecyclerView) bindings[29], (LinearLayout) bindings[30], (ListViewForScrollView) bindings[31], (LinearLayout) bindings[32], (ListItemView) bindings[33], (ListItemView) bindings[34]);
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
    }
}
