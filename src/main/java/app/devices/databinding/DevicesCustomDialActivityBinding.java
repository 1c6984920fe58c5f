package app.devices.databinding;

import android.text.TextUtils;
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
import app.device2.DeviceManager;
import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Binds layout activity_devices_custom_dial: its views are found by id; the photo settings row shows only for devices whose dials take photos (showPhotoSettings).
 */
public class DevicesCustomDialActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView faceRecycler;
    @NonNull
    public final LinearLayout noneLayout;
    @NonNull
    public final TextView noneFaceText;
    @NonNull
    public final LinearLayout defaultLayout;
    @NonNull
    public final ListItemView dateTimeSwitch;
    @NonNull
    public final ListItemView dateWeekSwitch;
    @NonNull
    public final ListItemView stepSwitch;
    @NonNull
    public final ListItemView connectSwitch;
    @NonNull
    public final LinearLayout colorLayout;
    @NonNull
    public final ImageView colorImg1;
    @NonNull
    public final ImageView colorImg2;
    @NonNull
    public final ImageView colorImg3;
    @NonNull
    public final ImageView colorImg4;
    @NonNull
    public final ImageView colorImg5;
    @NonNull
    public final ImageView colorImg6;
    @NonNull
    public final ImageView colorImg7;
    @NonNull
    public final ImageView colorImg8;
    @NonNull
    public final ImageView fontImg1;
    @NonNull
    public final ImageView fontImg2;
    @NonNull
    public final ImageView fontImg3;
    @NonNull
    public final LinearLayout cloudLayout;
    @NonNull
    public final RecyclerView cloudRecycler;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final ListItemView photoSettingItem;
    @NonNull
    public final ListItemView photoImageItem;
    @NonNull
    public final RecyclerView colorRecycler;
    @NonNull
    public final ListViewForScrollView customChooseRecycler;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.face_recycler, 1);
        sViewsWithIds.put(R.id.none_layout, 2);
        sViewsWithIds.put(R.id.none_face_text, 3);
        sViewsWithIds.put(R.id.default_layout, 4);
        sViewsWithIds.put(R.id.date_time_switch, 5);
        sViewsWithIds.put(R.id.date_week_switch, 6);
        sViewsWithIds.put(R.id.step_switch, 7);
        sViewsWithIds.put(R.id.connect_switch, 8);
        sViewsWithIds.put(R.id.color_layout, 9);
        sViewsWithIds.put(R.id.img_1, 10);
        sViewsWithIds.put(R.id.img_2, 11);
        sViewsWithIds.put(R.id.img_3, 12);
        sViewsWithIds.put(R.id.img_4, 13);
        sViewsWithIds.put(R.id.img_5, 14);
        sViewsWithIds.put(R.id.img_6, 15);
        sViewsWithIds.put(R.id.img_7, 16);
        sViewsWithIds.put(R.id.img_8, 17);
        sViewsWithIds.put(R.id.img_text_1, 18);
        sViewsWithIds.put(R.id.img_text_2, 19);
        sViewsWithIds.put(R.id.img_text_3, 20);
        sViewsWithIds.put(R.id.cloud_layout, 21);
        sViewsWithIds.put(R.id.cloud_recycler, 22);
        sViewsWithIds.put(R.id.photo_layout, 23);
        sViewsWithIds.put(R.id.photo_setting_item, 24);
        sViewsWithIds.put(R.id.photo_image_item, 25);
        sViewsWithIds.put(R.id.color_recycler, 26);
        sViewsWithIds.put(R.id.custom_choose_recycler, 27);
    }

    private long mDirtyFlags = -1L;

    public DevicesCustomDialActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sViewsWithIds));
    }

    private DevicesCustomDialActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.faceRecycler = (RecyclerView) bindings[1];
        this.noneLayout = (LinearLayout) bindings[2];
        this.noneFaceText = (TextView) bindings[3];
        this.defaultLayout = (LinearLayout) bindings[4];
        this.dateTimeSwitch = (ListItemView) bindings[5];
        this.dateWeekSwitch = (ListItemView) bindings[6];
        this.stepSwitch = (ListItemView) bindings[7];
        this.connectSwitch = (ListItemView) bindings[8];
        this.colorLayout = (LinearLayout) bindings[9];
        this.colorImg1 = (ImageView) bindings[10];
        this.colorImg2 = (ImageView) bindings[11];
        this.colorImg3 = (ImageView) bindings[12];
        this.colorImg4 = (ImageView) bindings[13];
        this.colorImg5 = (ImageView) bindings[14];
        this.colorImg6 = (ImageView) bindings[15];
        this.colorImg7 = (ImageView) bindings[16];
        this.colorImg8 = (ImageView) bindings[17];
        this.fontImg1 = (ImageView) bindings[18];
        this.fontImg2 = (ImageView) bindings[19];
        this.fontImg3 = (ImageView) bindings[20];
        this.cloudLayout = (LinearLayout) bindings[21];
        this.cloudRecycler = (RecyclerView) bindings[22];
        this.photoLayout = (LinearLayout) bindings[23];
        this.photoSettingItem = (ListItemView) bindings[24];
        this.photoImageItem = (ListItemView) bindings[25];
        this.colorRecycler = (RecyclerView) bindings[26];
        this.customChooseRecycler = (ListViewForScrollView) bindings[27];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** Shows the photo settings row when the bound type's dials take photos. */
    public void showPhotoSettings(String deviceType) {
        boolean show = !TextUtils.isEmpty(deviceType) && DeviceManager.getInstance().getDeviceView().supportsPhotoDial;
        photoSettingItem.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
