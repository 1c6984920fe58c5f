package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_installed_dial_detail: the installed dial settings: face lists, colours, text position, photo and the switches shown on the face.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFaceTitle;
    @NonNull
    public final RecyclerView rvClockFace;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final LinearLayout layoutDefault;
    @NonNull
    public final ListItemView switchDateTime;
    @NonNull
    public final ListItemView switchDateWeek;
    @NonNull
    public final ListItemView switchStep;
    @NonNull
    public final ListItemView switchConnect;
    @NonNull
    public final LinearLayout layoutDefaultColor;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView img4;
    @NonNull
    public final ImageView img5;
    @NonNull
    public final ImageView img6;
    @NonNull
    public final ImageView img7;
    @NonNull
    public final ImageView img8;
    @NonNull
    public final LinearLayout layoutColorFace;
    @NonNull
    public final TextView imgText1;
    @NonNull
    public final TextView imgText2;
    @NonNull
    public final TextView imgText3;
    @NonNull
    public final LinearLayout layoutIw2Color;
    @NonNull
    public final RecyclerView rvDigitalColor;
    @NonNull
    public final LinearLayout layoutCloudFace;
    @NonNull
    public final RecyclerView rvCloudDial;
    @NonNull
    public final LinearLayout layoutPhotoFace;
    @NonNull
    public final ListItemView itemChoosePhoto;
    @NonNull
    public final ListItemView itemEditPhoto;
    @NonNull
    public final RecyclerView rvTimeColor;
    @NonNull
    public final LinearLayout layoutTextPosition;
    @NonNull
    public final ListViewForScrollView listTextPosition;
    @NonNull
    public final LinearLayout layoutMultiFunctionFace;
    @NonNull
    public final ListItemView itemTopFunction;
    @NonNull
    public final ListItemView itemBottomFunction;
    /** The same view as switchConnect. */
    @NonNull
    public final ListItemView connectItem;
    /** The same view as rvDigitalColor. */
    @NonNull
    public final RecyclerView colorRecyclerView;

    protected ActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView tvFaceTitle, RecyclerView rvClockFace, LinearLayout layoutOptions, LinearLayout layoutDefault, ListItemView switchDateTime, ListItemView switchDateWeek, ListItemView switchStep, ListItemView switchConnect, LinearLayout layoutDefaultColor, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView img7, ImageView img8, LinearLayout layoutColorFace, TextView imgText1, TextView imgText2, TextView imgText3, LinearLayout layoutIw2Color, RecyclerView rvDigitalColor, LinearLayout layoutCloudFace, RecyclerView rvCloudDial, LinearLayout layoutPhotoFace, ListItemView itemChoosePhoto, ListItemView itemEditPhoto, RecyclerView rvTimeColor, LinearLayout layoutTextPosition, ListViewForScrollView listTextPosition, LinearLayout layoutMultiFunctionFace, ListItemView itemTopFunction, ListItemView itemBottomFunction) {
        super(bindingComponent, root, localFieldCount);
        this.tvFaceTitle = tvFaceTitle;
        this.rvClockFace = rvClockFace;
        this.layoutOptions = layoutOptions;
        this.layoutDefault = layoutDefault;
        this.switchDateTime = switchDateTime;
        this.switchDateWeek = switchDateWeek;
        this.switchStep = switchStep;
        this.switchConnect = switchConnect;
        this.layoutDefaultColor = layoutDefaultColor;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.layoutColorFace = layoutColorFace;
        this.imgText1 = imgText1;
        this.imgText2 = imgText2;
        this.imgText3 = imgText3;
        this.layoutIw2Color = layoutIw2Color;
        this.rvDigitalColor = rvDigitalColor;
        this.layoutCloudFace = layoutCloudFace;
        this.rvCloudDial = rvCloudDial;
        this.layoutPhotoFace = layoutPhotoFace;
        this.itemChoosePhoto = itemChoosePhoto;
        this.itemEditPhoto = itemEditPhoto;
        this.rvTimeColor = rvTimeColor;
        this.layoutTextPosition = layoutTextPosition;
        this.listTextPosition = listTextPosition;
        this.layoutMultiFunctionFace = layoutMultiFunctionFace;
        this.itemTopFunction = itemTopFunction;
        this.itemBottomFunction = itemBottomFunction;
        this.connectItem = switchConnect;
        this.colorRecyclerView = rvDigitalColor;
    }
}
