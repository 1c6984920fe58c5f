/*
 * Shows dial background choices as thumbnails, each drawn from a bitmap, a color string, or, if
 * neither is set, a camera placeholder. The constructor clears every isSelected flag and selects
 * the first item. A tap on an unselected item moves the single selection there and posts a
 * DiyDialPhotoEvent on the default EventBus with the adapter's type and the tapped position.
 * Thumbnail size comes from the device image parameters read once at construction: types 1 and 2
 * follow the screen's aspect ratio, and any other type uses a square.
 */
package com.brirenia.elsadex.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.DiyDialPhotoBean;
import com.brirenia.control.customview.blur.RoundedImageView;
import com.brirenia.elsadex.settings.R;

import com.app.base.util.BitmapUtils;
import lib.app.common.util.DensityUtils;
import com.app.module.settings.bean.DiyDialPhotoEvent;
import com.app.ui.drawable.DrawableUtils;
import com.bumptech.glide.Glide;
import app.device.core.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiyDialPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiyDialPhotoBean> photos = new ArrayList<>();
    private Context context;
    /**
     * Picks the thumbnail sizing rule and, when 0, makes taps also send the item's color string in
     * the event.
     */
    private int type = 0;
    private BaseImageParamBean imageParam;


    public DiyDialPhotoAdapter(Context context, List<DiyDialPhotoBean> dialPhotoBeans, int type) {
        this.context = context;
        // Only the list is new; the beans are shared with the caller, so the isSelected resets
        // below change the caller's objects too.
        photos.addAll(dialPhotoBeans);
        this.type = type;
        this.imageParam = AppContext.getInstance().getDevice().getImageParam();
        for (DiyDialPhotoBean bean : photos) {
            bean.isSelected = false;
        }
        // Needs at least one photo, since the first item is selected unconditionally.
        photos.get(0).isSelected = true;

    }

    public List<DiyDialPhotoBean> getPhotoList() {
        return photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder shareViewHolder = (PhotoViewHolder) holder;
            final DiyDialPhotoBean photo = photos.get(position);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) shareViewHolder.shareImage.getLayoutParams();

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shareViewHolder.contentLayout.getLayoutParams();
            shareViewHolder.contentLayout.setSelected(photo.isSelected);

            if (type == 1 || type == 2) {
                shareViewHolder.shareImage.setBgShapeType(3);
                // The maxWidth check guards the division below; without usable parameters, the
                // layout's own width and height stay.
                if (imageParam != null && imageParam.maxWidth > 0) {

                    // keep the device screen's aspect ratio
                    lp1.width = DensityUtils.dp2px(76);
                    // Integer math, multiplying first: if 76dp is 228px and the screen is 240 by
                    // 280, the height is 228 * 280 / 240 = 266px.
                    lp1.height = lp1.width * imageParam.maxHeight / imageParam.maxWidth;
                }
            } else {
                shareViewHolder.shareImage.setBgShapeType(3);
                if (imageParam != null && imageParam.maxWidth > 0) {
                    lp1.width = lp1.height = DensityUtils.dp2px(96);
                }
            }
            shareViewHolder.shareImage.setLayoutParams(lp1);
            shareViewHolder.shareImage.setCornerRadius(DensityUtils.dp2px(8));

            // The outer layout takes the image's size so the selector background wraps the
            // thumbnail.
            layoutParams.width = lp1.width;
            layoutParams.height = lp1.height;
            shareViewHolder.contentLayout.setLayoutParams(layoutParams);
            // Recycled holders may still carry the 2dp margins set by the color branch, so they
            // are reset on every bind.
            lp1.leftMargin = 0;
            lp1.topMargin = 0;
            shareViewHolder.shareImage.setVisibility(View.VISIBLE);
            shareViewHolder.contentLayout.setBackground(context.getDrawable(R.drawable.selector_diy_dial_bg));

            if (photo.imgBitmap != null) {
                shareViewHolder.shareImage.setImageBitmap(photo.imgBitmap);
            } else if (!TextUtils.isEmpty(photo.colorBg)) {
                // Color rows enlarge the image to 98dp with a 2dp offset and sit on a rounded
                // drawable built from the item's color, whose second color turns green only while
                // the item is selected.
                lp1.width = lp1.height = DensityUtils.dp2px(98);
                lp1.leftMargin = DensityUtils.dp2px(2);
                lp1.topMargin = DensityUtils.dp2px(2);
                shareViewHolder.contentLayout.setBackground(DrawableUtils.createRoundedDrawable(Color.parseColor(photo.colorBg), photo.isSelected ?
                        context.getColor(R.color.color_32D74B) : Color.parseColor(photo.colorBg), DensityUtils.dp2px(6), DensityUtils.dp2px(8)));
                // The generated color bitmap is 4dp smaller than the 98dp image in each direction,
                // so 94dp square.
                shareViewHolder.shareImage.setImageBitmap(BitmapUtils.createColorBitmap(lp1.width - DensityUtils.dp2px(4),
                        lp1.height - DensityUtils.dp2px(4), photo.colorBg));
            } else {
                Glide.with(context)
                        .load(R.mipmap.sport_share_custom_camera)
                        .into(shareViewHolder.shareImage);
            }

            shareViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item does nothing, so no duplicate event is
                    // posted.
                    if (!photo.isSelected) {
                        for (DiyDialPhotoBean bean : getPhotoList()) {
                            bean.isSelected = false;
                        }
                        // Uses the position captured at bind time to set the one selected flag.
                        getPhotoList().get(position).isSelected = true;
                        notifyDataSetChanged();
                        DiyDialPhotoEvent event = new DiyDialPhotoEvent();
                        event.type = type;
                        event.position = position;
                        if (type == 0) {
                            event.color = photo.colorBg;
                        }
                        EventBus.getDefault().post(event);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diy_photo, parent, false));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView shareImage;
        public RelativeLayout contentLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            shareImage = itemView.findViewById(R.id.image_share);
            contentLayout = itemView.findViewById(R.id.layout_content);
        }
    }
}
