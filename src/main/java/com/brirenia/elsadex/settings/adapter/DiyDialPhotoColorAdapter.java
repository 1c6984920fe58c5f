/*
 * Shows dial color and photo choices as square cards, drawing each from a bitmap, from a color
 * string painted as the icon background, or from a photo button image when neither is set. Unlike
 * DiyDialPhotoAdapter, nothing starts selected, because the constructor only clears every
 * isSelected flag. For type 0 the first row is a custom entry that posts an event with custom set
 * on every tap. Any other unselected row becomes the single selection and posts its type, position
 * and, for type 0, its color on the default EventBus.
 */
package com.brirenia.elsadex.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.DiyDialPhotoBean;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.DensityUtils;
import com.app.module.settings.bean.DiyDialPhotoEvent;
import com.bumptech.glide.Glide;
import app.device.core.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiyDialPhotoColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiyDialPhotoBean> photos = new ArrayList<>();
    private Context context;
    /**
     * Chooses whether the first row acts as the custom entry and whether taps send a color.
     */
    private int type = 0;
    private BaseImageParamBean imageParam;


    public DiyDialPhotoColorAdapter(Context context, List<DiyDialPhotoBean> dialPhotoBeans, int type) {
        this.context = context;
        photos.addAll(dialPhotoBeans);
        this.type = type;
        this.imageParam = AppContext.getInstance().getDevice().getImageParam();
        // The beans are shared with the caller, so clearing flags here also clears them on the
        // caller's objects.
        for (DiyDialPhotoBean bean : photos) {
            bean.isSelected = false;
        }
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
        if (holder instanceof PhotoColorViewHolder) {
            PhotoColorViewHolder shareViewHolder = (PhotoColorViewHolder) holder;
            final DiyDialPhotoBean photo = photos.get(position);

            ConstraintLayout.LayoutParams cardLp = (ConstraintLayout.LayoutParams) shareViewHolder.cardView.getLayoutParams();

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shareViewHolder.rootLayout.getLayoutParams();
            shareViewHolder.rootLayout.setSelected(photo.isSelected);

            // Every row occupies a fixed 96dp square; only the inner card changes size.
            layoutParams.width = layoutParams.height = DensityUtils.dp2px(96);

            // Position 0 always gets the small icon size, whatever its selection state or the
            // adapter's type.
            if (position > 0) {
                if (photo.isSelected) {
                    // A selected card shrinks to 92dp with a 2dp left margin, uncovering part of
                    // the root, whose selector background follows the selected state.
                    cardLp.width = cardLp.height = DensityUtils.dp2px(92);
                    cardLp.leftMargin = DensityUtils.dp2px(2);

                } else {
                    // Unselected cards fill the whole 96dp square with no margin; setting size and
                    // margin in both branches stops a recycled holder from keeping the other
                    // state's values.
                    cardLp.width = cardLp.height = DensityUtils.dp2px(96);
                    cardLp.leftMargin = 0;
                }
            } else {
                // the first item is a small centered icon
                cardLp.width = cardLp.height = DensityUtils.dp2px(30);
                // Centers the 30dp card horizontally: (96dp - 30dp) / 2 = 33dp, or 99px at a
                // density of 3.
                cardLp.leftMargin = (layoutParams.width - cardLp.width) / 2;
            }

            shareViewHolder.rootLayout.setLayoutParams(layoutParams);
            shareViewHolder.cardView.setLayoutParams(cardLp);

            shareViewHolder.icon.setVisibility(View.VISIBLE);
            shareViewHolder.rootLayout.setBackground(context.getDrawable(R.drawable.selector_diy_dial_bg));

            // Cancels any Glide load left on a recycled holder so a late placeholder cannot
            // overwrite this row, then clears a background left by a previous color row.
            Glide.with(context).clear(shareViewHolder.icon);
            shareViewHolder.icon.setBackgroundColor(Color.TRANSPARENT);
            if (photo.imgBitmap != null) {
                shareViewHolder.icon.setImageBitmap(photo.imgBitmap);
            } else if (!TextUtils.isEmpty(photo.colorBg)) {
                shareViewHolder.icon.setBackgroundColor(Color.parseColor(photo.colorBg));
                // The color shows as the background, so the image is cleared to keep an earlier
                // bitmap from covering it.
                shareViewHolder.icon.setImageBitmap(null);
            } else {
                Glide.with(context)
                        .load(R.mipmap.btn_photo)
                        .into(shareViewHolder.icon);
            }

            // For type 0 the first row never shows a color fill, whatever its data holds.
            if (type == 0 && position == 0) {
                shareViewHolder.icon.setBackgroundColor(Color.TRANSPARENT);
            }

            shareViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap on the type 0 entry posts custom = true, even if it was tapped
                    // before. The selection flags are cleared after posting, and a redraw is
                    // requested here.
                    if (type == 0 && position == 0) {
                        DiyDialPhotoEvent event = new DiyDialPhotoEvent();
                        event.type = type;
                        event.position = position;
                        event.custom = true;
                        EventBus.getDefault().post(event);

                        for (DiyDialPhotoBean bean : getPhotoList()) {
                            bean.isSelected = false;
                        }
                        notifyDataSetChanged();
                    } else {
                        // Other rows ignore taps once selected, so each selection posts one event.
                        if (!photo.isSelected) {
                            for (DiyDialPhotoBean bean : getPhotoList()) {
                                bean.isSelected = false;
                            }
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
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diy_photo_color, parent, false));
    }

    public class PhotoColorViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView icon;
        public ConstraintLayout rootLayout;
        public CardView cardView;

        public PhotoColorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            rootLayout = itemView.findViewById(R.id.root_layout);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
