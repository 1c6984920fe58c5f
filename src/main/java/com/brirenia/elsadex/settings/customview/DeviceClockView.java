/*
 * Draws a scaled preview of a watch dial from a face item and its dial settings. inflateDial
 * builds the view tree and reads faceItem and showName, so both must be set before it runs for the
 * size, name label and artwork to appear. The constructors call it with neither set. setData or
 * setClockDial then apply colour, number style, date line, time position and text colour to the
 * inflated views. loadPhotoFace or applyCloudBackground replace the theme image for photo and
 * cloud faces.
 */
package com.brirenia.elsadex.settings.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.bluetooth.prompt.CommonUtil;
import app.control.widget.BorderRoundTransformation;

import java.io.File;
import java.util.Date;
import java.util.List;

public class DeviceClockView extends FrameLayout {

    /**
     * Returned by isSelected; in this class only setSelected(ClockFaceItem) writes it.
     */
    public boolean selected = false;
    public boolean enabled = true;
    public TextView nameText = null;
    /**
     * Read only by inflateDial, which adds a name label under the dial when it is true.
     */
    public boolean showName = false;

    public View contentView;
    /** The inflated dial, as the face adapters name it. */
    public View dialView;
    public ImageView dateImageView;
    public ImageView stepImageView;
    public ImageView powerImageView;
    public ImageView themeImageView;
    public ImageView numberImageView;
    /**
     * Fetched from the device again on each inflateDial; its textVerticalPosition picks the
     * horizontal rule for non-round faces.
     */
    public BaseImageParamBean imageParam;
    public ClockFaceItem faceItem;

    /** Binds a face and the dial settings it is drawn with. */
    public void setData(ClockFaceItem face, ClockDialBean dialBean) {
        // Stored before setClockDial so the position step inside it sees the new face's isRound.
        faceItem = face;
        setClockDial(dialBean);
    }

    /**
     * Stores the settings and, when non-null, applies them in this order: theme and number images,
     * date line, time position, then text colour. A null bean is stored but changes no view.
     */
    public void setClockDial(ClockDialBean dialBean) {
        clockDial = dialBean;
        if (clockDial != null) {
            if (numberImageView != null) {
                // colorIndex 0 to 7 picks one of eight selector backgrounds; any other value keeps
                // the current background.
                if (clockDial.colorIndex == 0) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_first));
                } else if (clockDial.colorIndex == 1) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_second));
                } else if (clockDial.colorIndex == 2) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_third));
                } else if (clockDial.colorIndex == 3) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_fourth));
                } else if (clockDial.colorIndex == 4) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_fifth));
                } else if (clockDial.colorIndex == 5) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_sixth));
                } else if (clockDial.colorIndex == 6) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_seventh));
                } else if (clockDial.colorIndex == 7) {
                    themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_eighth));
                }
                // textIndex 0 to 2 picks the number artwork; other values leave it as it is.
                if (clockDial.textIndex == 0) {
                    numberImageView.setBackground(getContext().getDrawable(R.mipmap.number_one_a));
                } else if (clockDial.textIndex == 1) {
                    numberImageView.setBackground(getContext().getDrawable(R.mipmap.number_two_b));
                } else if (clockDial.textIndex == 2) {
                    numberImageView.setBackground(getContext().getDrawable(R.mipmap.number_three_c));
                }
            }
            setDateWeekVisible(dialBean.isDateWeekOpen);
            setTextTimePostion(dialBean.textPosition);
            // colorRes must be a string that Color.parseColor accepts, such as "#RRGGBB", or the
            // call throws IllegalArgumentException.
            setTimeTextColor(Color.parseColor(dialBean.colorRes));
        }
    }

    /**
     * The photo is used only when the face is a photo face, clockDial, its image parameters, file
     * and sourceFile are all non-null, and the file exists. Every other case shows bgImgId and
     * clears photoFile, so the next photo call loads again.
     */
    public void loadPhotoFace(ClockFaceItem faceItem) {
        if (faceItem.isPhotoFace() && clockDial != null && clockDial.imageParamBean != null && clockDial.imageParamBean.file != null && clockDial.imageParamBean.sourceFile != null) {
            if (!clockDial.imageParamBean.file.exists()) {
                themeImageView.setImageResource(faceItem.bgImgId);
                photoFile = null;
                return;
            }
        } else {
            themeImageView.setImageResource(faceItem.bgImgId);
            photoFile = null;
            return;
        }
        // Photo faces drop the number overlay reference.
        numberImageView = null;
        if (clockDial == null) {
            return;
        }
        // Skip reloading when the same photo is already shown
        if (photoFile != null) {
            if (photoFile.getPath().equalsIgnoreCase(clockDial.imageParamBean.file.getPath())) {
                return;
            }
        }
        Context context = getContext();
        RequestManager requestManager = Glide.with(context);
        // Glide caches only the source data on disk, bypasses the memory cache and skips the fade.
        // The transformation adds rounded corners, the face's photo margin and a border whose
        // colour follows faceItem.isSelect, with sizes converted from dp.
        requestManager.asDrawable()
                .load(clockDial.imageParamBean.file)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .dontAnimate()
                .transform(new BorderRoundTransformation(
                        context,
                        CommonUtil.dpToPx(4.0F),
                        CommonUtil.dpToPx((float) faceItem.photoClockMargin),
                        CommonUtil.dpToPx(2.0F),
                        context.getColor(R.color.line_292A2A),
                        context.getColor(R.color.color_32D74B),
                        15,
                        faceItem.isSelect,
                        faceItem.isRound
                ))
                .into(themeImageView);
        // Recorded after the request is issued, so a later call with the same path returns early.
        photoFile = clockDial.imageParamBean.file;
    }

    /**
     * File last handed to Glide; null forces a load on the next loadPhotoFace.
     */
    public File photoFile;

    /**
     * Cloud faces with settings show the background of the first listed face whose subStyle
     * matches the dial's. They fall back to their own bgImgId when nothing matches or the match
     * has id 0. Non-cloud faces always get their own bgImgId.
     */
    public void applyCloudBackground(ClockFaceItem faceItem) {
        if (faceItem.isCloudFace() && clockDial != null) {
            numberImageView = null;
            int subStyle = clockDial.subStyle;
            List<ClockFaceItem> clockFaces = DeviceSettingsFacade.getClockFaces();
            int bgId = 0;
            for (int i = 0; i < clockFaces.size(); i++) {
                ClockFaceItem item = clockFaces.get(i);
                if (subStyle == item.subStyle) {
                    bgId = item.bgImgId;
                    break;
                }
            }
            if (bgId != 0) {
                themeImageView.setImageResource(bgId);
            } else {
                themeImageView.setImageResource(faceItem.bgImgId);
            }
        } else {
            themeImageView.setImageResource(faceItem.bgImgId);
        }
    }


    public TextView timeText;
    public TextView dateWeekText;
    public LinearLayout timePositionLayout;
    public ClockDialBean clockDial;

    /**
     * Returns the field, not the framework flag, so View.setSelected(boolean) on this view does
     * not change the result.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Each call rewrites the label to the current weekday name, a space and the day of the month.
     * GONE also frees the label's layout space.
     */
    public void setDateWeekVisible(boolean visible) {
        if (dateWeekText != null) {

            Date date = new Date();
            dateWeekText.setText(CommonUtil.weekdayName(date, false) + " " + CommonUtil.dayOfMonth(date));
            dateWeekText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Also rewrites the time label with the current time, so each colour change refreshes the
     * shown time; the colour applies to the date label too.
     */
    public void setTimeTextColor(int textColor) {
        if (timeText != null) {
            Date date = new Date();
            timeText.setText(
                    CommonUtil.formatTimeLocalized(date, getContext(), false, false, false));
            timeText.setTextColor(textColor);
        }
        if (dateWeekText != null) {
            dateWeekText.setTextColor(textColor);
        }
    }

    /**
     * The cast requires the time block's parent to be a RelativeLayout; with no block this returns
     * at once.
     */
    public void setTextTimePostion(int positinNum) {

        if (timePositionLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timePositionLayout.getLayoutParams();
        // Round faces centre the wrapper and clear all four vertical rules. Then 0 places the
        // block at top centre, 1 centres it, and 2 puts it at bottom centre. Any other value adds
        // no rule.
        if (faceItem != null && faceItem.isRound) {
            if (contentView != null) {
                LinearLayout ll_custom_time_postion_parent_ll = (LinearLayout) contentView.findViewById(R.id.ll_custom_time_postion_parent_ll);
                if (ll_custom_time_postion_parent_ll != null) {
                    ll_custom_time_postion_parent_ll.setGravity(Gravity.CENTER);
                }
            }
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            switch (positinNum) {
                case 0:
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                case 1:
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
            }
        } else {
            // For non-round faces, a textVerticalPosition of 1 centres the block horizontally and
            // 2 aligns it right; other values add nothing.
            if (imageParam != null) {
                if (imageParam.textVerticalPosition == 1) {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.ll_custom_time_postion_parent);
                } else if (imageParam.textVerticalPosition == 2) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.ll_custom_time_postion_parent);
                }
            }
            // Both vertical rules are zeroed in the rules array so an earlier position does not
            // stack with the new one. 0 or any other value then leaves the block at the top.
            layoutParams.getRules()[RelativeLayout.CENTER_VERTICAL] = 0;
            layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
            switch (positinNum) {
                case 1:
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, R.id.ll_custom_time_postion_parent);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_custom_time_postion_parent);
                    break;
            }
        }
        // Reassigning the params makes the parent lay out again with the edited rules.
        timePositionLayout.setLayoutParams(layoutParams);
    }

    /**
     * A null face, or a missing icon view, is skipped.
     */
    public void setIconStatus(ClockFaceItem faceItem) {
        if (faceItem != null) {
            if (dateImageView != null) {
                dateImageView.setVisibility(faceItem.isDateTimeOpen ? VISIBLE : GONE);
            }
            if (stepImageView != null) {
                stepImageView.setVisibility(faceItem.isStepOpen ? VISIBLE : GONE);
            }
            if (powerImageView != null) {
                powerImageView.setVisibility(faceItem.isConnectOpen ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Overloads setSelected rather than overriding it. The frame shape follows isRound, and the
     * frame shows only when the face is selected. The state goes to the theme image for its
     * selector drawables and to the field for isSelected. contentView must already be inflated.
     */
    public void setSelected(ClockFaceItem faceItem) {
        if (faceItem == null) {
            return;
        }
        View view = contentView.findViewById(R.id.ll_custom_time_postion_parent_select_view);
        if (view != null) {
            if (faceItem.isRound) {
                view.setBackgroundResource(R.drawable.clock_face_round_bg);
            } else {
                view.setBackgroundResource(R.drawable.bg_clock_photo_select);
            }
            view.setVisibility(faceItem.isSelect ? VISIBLE : GONE);
        }
        themeImageView.setSelected(faceItem.isSelect);
        this.selected = faceItem.isSelect;
    }

    /**
     * Takes effect only at the next inflateDial.
     */
    public void setShowName(boolean show) {
        this.showName = show;
    }

    /**
     * faceItem and showName are still unset here, so the dial fills the view with no label and no
     * face artwork.
     */
    public DeviceClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDial(R.layout.layout_custom_dial_first);
    }

    public DeviceClockView(Context context) {
        super(context);
        inflateDial(R.layout.layout_custom_dial_first);
    }

    /**
     * Clears old children and rebinds the image views. It resets photoFile so the next photo load
     * is not skipped, then sizes the dial from faceItem and adds the label when showName is set.
     */
    public final void inflateDial(int layout) {
        removeAllViews();
        imageParam = DeviceManager.getInstance().getDeviceView().getImageParam();
        // Inflated without a parent, so the size comes from the params given to addView and not
        // from the layout's root attributes.
        contentView = LayoutInflater.from(getContext()).inflate(layout, null);
        dialView = contentView;
        dateImageView = contentView.findViewById(R.id.img_date);
        stepImageView = contentView.findViewById(R.id.img_step);
        powerImageView = contentView.findViewById(R.id.img_power);
        themeImageView = contentView.findViewById(R.id.img_theme);
        photoFile = null;

        // -1 equals MATCH_PARENT, which is kept when there is no face or its size is not positive.
        int itemWidth = -1;
        int itemHeight = -1;

        // The preview is shown at 69% of the face's size
        if (faceItem != null) {
            if (faceItem.width > 0) {
                // If dpToPx gives 400 for a 200 dp face, the width becomes (int)(400 * 0.69) = 276
                // px.
                itemWidth = (int) (CommonUtil.dpToPx((float) faceItem.width) * 0.69);
            }
            if (faceItem.height > 0) {
                itemHeight = (int) (CommonUtil.dpToPx((float) faceItem.height) * 0.69);
            }
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                itemWidth, // width
                itemHeight // height
        );
        params.topMargin = CommonUtil.dpToPx(5.0F);

        if (!showName) {
            params.bottomMargin = CommonUtil.dpToPx(10.0F);
            addView(contentView, params);
        } else {
            FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // width
                    ViewGroup.LayoutParams.WRAP_CONTENT // height
            );

            nameText = new TextView(getContext());
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            nameText.setTextColor(getContext().getResources().getColor(R.color.color_999999));

            // Places the label below the dial: the same 5 dp offset plus the dial height. With an
            // unsized face itemHeight is -1, which gives one pixel under 5 dp.
            nameParams.topMargin = CommonUtil.dpToPx(5.0F) + itemHeight;
            nameParams.gravity = Gravity.CENTER_HORIZONTAL;
            nameParams.bottomMargin = CommonUtil.dpToPx(5.0F);

            addView(contentView, params);
            addView(nameText, nameParams);
        }
        if (faceItem != null) {
            if (themeImageView != null && faceItem.bgImgId != 0) {
                // Plain faces get the artwork as background. Photo and cloud faces get it as the
                // image source, which loadPhotoFace and applyCloudBackground later replace.
                if (!faceItem.isPhotoFace() && !faceItem.isCloudFace()) {
                    themeImageView.setBackgroundResource(faceItem.bgImgId);
                } else {
                    themeImageView.setImageResource(faceItem.bgImgId);
                }
            }
            if (powerImageView != null && faceItem.topImgId != 0) {
                powerImageView.setBackgroundResource(faceItem.topImgId);
            }
            if (dateImageView != null && faceItem.middleImgId != 0) {
                dateImageView.setBackgroundResource(faceItem.middleImgId);
            }
            if (stepImageView != null && faceItem.bottomImgId != 0) {
                stepImageView.setBackgroundResource(faceItem.bottomImgId);
            }
            if (nameText != null) {
                nameText.setText(faceItem.name);
            }
        }
    }
}
