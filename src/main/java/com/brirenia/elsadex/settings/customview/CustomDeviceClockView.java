/*
 * Previews a watch clock face inside a FrameLayout. bindFace stores the face item, the dial
 * settings and the style flag, then picks one of several layouts from the face's device type,
 * DialStyle index and face kind. It inflates that layout through inflateLayout, sometimes more
 * than once. Each inflate replaces every child view and rebinds the image view fields, so any
 * reference taken from an earlier layout points at a detached view. The theme, layer and icon
 * views are then filled with resource images, a stored photo or a cloud image loaded with Glide.
 * setClockDial, setTimeTextColor, setDateWeekVisible and setTextTimePostion apply colour, font,
 * date visibility and text placement to whichever of those views the current layout contains, and
 * each checks for views that layout lacks.
 */
package com.brirenia.elsadex.settings.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.BuildColorBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.NiceImageView;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.Date;
import java.util.List;

public class CustomDeviceClockView extends FrameLayout {
    public ImageView stepImageView;
    public ImageView dateImageView;
    public ImageView powerImageView;
    public NiceImageView themeImageView;
    public NiceImageView topLayerImageView;
    public NiceImageView bottomLayerImageView;
    public Context context;
    public BaseImageParamBean baseImageParam;
    public ImageView fontImageView;
    public View contentView;
    /**
     * Face currently shown. It is null until bindFace runs, so the constructor's first inflate
     * uses match-parent size and sets no images.
     */
    public ClockFaceItem faceItem;
    /**
     * Returned by isSelected instead of View's own selected state, and written only by
     * setSelected(ClockFaceItem).
     */
    public boolean selected = false;
    /**
     * Photo-face text views. bindFace clears them and only the photo branches look them up again,
     * so the text setters do nothing on other layouts.
     */
    public LinearLayout timePositionLayout;
    public TextView dateTextView;
    public TextView timeTextView;
    /**
     * Screen width minus 32 dp, recomputed on each inflate and used as the preview width when
     * scaling device text sizes and spacings.
     */
    public int contentWidth;
    /**
     * When true, loadCloudBackground matches the sub-style from clockDial instead of from
     * faceItem.
     */
    public boolean useDialBeanStyle;
    public ClockDialBean clockDial;

    public CustomDeviceClockView(Context context) {
        this(context, null);
    }


    public CustomDeviceClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates a default layout at once so the view fields exist before bindFace is called;
        // faceItem is still null here, so no images are applied.
        inflateLayout(R.layout.layout_custom_dial_first);
    }

    /**
     * Discards the current children and inflates a fresh copy of the given layout, then rebinds
     * the image fields from it; any view missing from that layout leaves its field null. Sizing
     * and images are read from faceItem and clockDial, so those must be set before calling.
     */
    public final void inflateLayout(int layout) {
        removeAllViews();
        // Fetched again on every inflate; setTextTimePostion uses its textVerticalPosition and
        // dateTimeTextGravity for non-round faces.
        baseImageParam = DeviceManager.getInstance().getDeviceView().getImageParam();
        contentView = LayoutInflater.from(getContext()).inflate(layout, null);
        dateImageView = contentView.findViewById(R.id.img_date);
        stepImageView = contentView.findViewById(R.id.img_step);
        powerImageView = contentView.findViewById(R.id.img_power);
        themeImageView = contentView.findViewById(R.id.img_theme);
        topLayerImageView = contentView.findViewById(R.id.img_theme_layer_top);
        bottomLayerImageView = contentView.findViewById(R.id.img_theme_layer_bottom);

        // Face width and height are given in dp, and a value of zero or below keeps match-parent;
        // for example width 0 and height 200 gives a match-parent width and dpToPx(200) height.
        int w = FrameLayout.LayoutParams.MATCH_PARENT;
        int h = FrameLayout.LayoutParams.MATCH_PARENT;
        if (faceItem != null) {
            if (faceItem.width > 0) {
                w = CommonUtil.dpToPx(faceItem.width);
            }
            if (faceItem.height > 0) {
                h = CommonUtil.dpToPx(faceItem.height);
            }
        }
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(w, h);
        addView(contentView, mLayoutParams);

        if (faceItem != null) {
            if (themeImageView != null && faceItem.bgImgId != 0) {
                // Photo and cloud faces get bgImgId as a placeholder here; bindFace then loads the
                // real picture with loadPhotoBackground or loadCloudBackground.
                if (faceItem.isPhotoFace() || faceItem.isCloudFaceOrInsertCloudFace()) {
                    themeImageView.setImageResource(faceItem.bgImgId);
                } else if (faceItem.isColorFace()) {
                    // When dial settings are present, the colour variant replaces the default
                    // image: applyColorFaceImage looks up clockDial.colorIndex in the build colour
                    // list.
                    if (clockDial != null) {
                        this.applyColorFaceImage();
                    } else {
                        themeImageView.setImageResource(faceItem.bgImgId);
                    }
                } else if (faceItem.isMultiFunctionFace()) {
                    themeImageView.setImageResource(faceItem.bgImgId);

                    if (topLayerImageView != null && faceItem.topFunction != null) {
                        topLayerImageView.setImageResource(faceItem.topFunction.imgId);
                    }

                    if (bottomLayerImageView != null && faceItem.bottomFunction != null) {
                        bottomLayerImageView.setImageResource(faceItem.bottomFunction.imgId);
                    }
                } else {
                    // Any other face kind gets bgImgId as the view background, not as its image,
                    // so a later setBackground from setClockDial replaces it.
                    themeImageView.setBackgroundResource(faceItem.bgImgId);
                }
            }

            // Each icon is set only when its id is non-zero; a zero id leaves whatever drawable
            // the layout declares.
            if (powerImageView != null && faceItem.topImgId != 0) {
                powerImageView.setBackgroundResource(faceItem.topImgId);
            }
            if (dateImageView != null && faceItem.middleImgId != 0) {
                dateImageView.setBackgroundResource(faceItem.middleImgId);
            }
            if (stepImageView != null && faceItem.bottomImgId != 0) {
                stepImageView.setBackgroundResource(faceItem.bottomImgId);
            }
        }

        // Screen width less 16 dp on each side; for example, if dpToPx(32) is 96, a 1080 px wide
        // screen gives a contentWidth of 984.
        int[] size = CommonUtil.screenSize(context);
        contentWidth = size[0] - CommonUtil.dpToPx(32);
    }

    /** Shows a prepared preview (e.g. the cropped photo) as the face's picture. */
    public void setPreviewBitmap(android.graphics.Bitmap bitmap) {
        // Does nothing when the current layout has no theme image view.
        if (themeImageView != null) {
            themeImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Assigns faceItem and clockDial before any inflate because inflateLayout reads both. The font
     * and photo-text fields are cleared first so that references from a previous layout are not
     * reused.
     */
    public void bindFace(ClockFaceItem face, ClockDialBean clockDial, boolean useDialBeanStyle) {
        this.useDialBeanStyle = useDialBeanStyle;
        this.faceItem = face;
        this.clockDial = clockDial;
        fontImageView = null;
        timePositionLayout = null;
        dateTextView = null;
        timeTextView = null;
        int subStyle = face.subStyle;
        String deviceType = face.deviceType;
        DialStyle dialStyle = face.index;
        // IW2-type devices use a single if/else chain, so exactly one layout is inflated.
        if (SelroVikType.isIW2Device(deviceType)) {
            if (dialStyle == DialStyle.DialPeace1) {
                if (this.faceItem.isNoneFace()) {
                    inflateLayout(R.layout.layout_custom_dial_single_view);
                } else {
                    inflateLayout(R.layout.layout_multi_dial_iw2_first);
                }
            } else if (dialStyle == DialStyle.DialPeace2 && this.faceItem.clockType != 4) {
                inflateLayout(R.layout.layout_custom_dial_iw2_third);
                // This is the only branch that sets fontImageView, and setClockDial uses it to
                // decide whether to apply the colour and font selectors.
                fontImageView = contentView.findViewById(R.id.img_font);
            } else if (faceItem.isPhotoFace()) {
                inflateLayout(R.layout.layout_custom_dial_iw2_fifth);
                timePositionLayout = contentView.findViewById(R.id.ll_custom_time_postion_parent);
                timeTextView = contentView.findViewById(R.id.tv_custom_time_postion);
                dateTextView = contentView.findViewById(R.id.tv_custom_date_postion);
                if (timePositionLayout == null) {
                    timePositionLayout = contentView.findViewById(R.id.ll_custom_time_postion_parent);
                }

                if (timeTextView == null) {
                    timeTextView = contentView.findViewById(R.id.tv_custom_time_postion);
                }

                if (dateTextView == null) {
                    dateTextView = contentView.findViewById(R.id.tv_custom_date_postion);
                }

                // Text settings are applied before the photo loads. setTimeTextColor and
                // setDateWeekVisible write the text that setTextTimePostion later measures, so
                // this order must be kept.
                if (this.clockDial != null) {
                    // Color.parseColor throws IllegalArgumentException if colorRes is not a
                    // parsable colour string.
                    setTimeTextColor(Color.parseColor(this.clockDial.colorRes));
                    setDateWeekVisible(this.clockDial.isDateWeekOpen);
                    setTextTimePostion(this.clockDial.textPosition);
                }
                loadPhotoBackground(faceItem);
            } else if (faceItem.isCloudFaceOrInsertCloudFace()) {
                inflateLayout(R.layout.layout_custom_dial_iw2_fourth);
                loadCloudBackground(faceItem);
            } else if (this.faceItem.isNoneFace()) {
                inflateLayout(R.layout.layout_custom_dial_single_view);
            } else {
                inflateLayout(R.layout.layout_multi_dial_iw2_second);
            }
        } else {
            // On other devices a base layout is chosen by style, then the face-kind checks below
            // may inflate again, each replacing the one before; a face matching several kinds ends
            // up with the layout of the last match.
            if (SelroVikType.isEW4Device(deviceType)) {
                if (dialStyle == DialStyle.DialPeace1) {
                    inflateLayout(R.layout.layout_custom_dial_single_view);
                } else if (dialStyle == DialStyle.DialPeace2) {
                    inflateLayout(R.layout.layout_custom_dial_single_view);
                } else if (dialStyle == DialStyle.DialPeace3) {
                    inflateLayout(R.layout.layout_custom_dial_single_view);
                }
            } else if (SelroVikType.isEW3Device(deviceType)) {
                if (dialStyle == DialStyle.DialPeace1) {
                    inflateLayout(R.layout.layout_custom_dial_first_ew3);
                } else if (dialStyle == DialStyle.DialPeace2) {
                    inflateLayout(R.layout.layout_custom_dial_second_ew3);
                } else if (dialStyle == DialStyle.DialPeace3) {
                    inflateLayout(R.layout.layout_custom_dial_third_ew3);
                } else if (dialStyle == DialStyle.DialPeace4) {
                    inflateLayout(R.layout.layout_custom_dial_single_view);
                }
            } else {
                // matched ends up false for any index other than DialPeace1 to DialPeace3.
                boolean matched = true;
                if (dialStyle == DialStyle.DialPeace1) {
                    inflateLayout(R.layout.layout_custom_dial_first);
                } else if (dialStyle == DialStyle.DialPeace2) {
                    inflateLayout(R.layout.layout_custom_dial_second);
                } else if (dialStyle == DialStyle.DialPeace3) {
                    inflateLayout(R.layout.layout_custom_dial_third);
                } else {
                    matched = false;
                }

                if (!matched) {
                    // Cloud, photo and multi-function faces keep the layout already inflated here,
                    // because a check further down inflates their own layout.
                    if (face.isCloudFaceOrInsertCloudFace() || face.isPhotoFace() || face.isMultiFunctionFace()) {

                    } else {
                        inflateLayout(R.layout.layout_custom_dial_single_view);
                    }
                }
            }

            if (face.isColorFace()) {
                // Because clockDial was set above, this inflate already applies the colour image
                // through applyColorFaceImage.
                inflateLayout(R.layout.layout_digital_color_dial);
                fontImageView = null;
            }
            if (face.isPhotoFace()) {
                inflateLayout(R.layout.layout_custom_dial_iw2_fifth);
                // Only the text views are looked up here; the photo layout's theme view comes from
                // inflateLayout.
                timePositionLayout = contentView.findViewById(R.id.ll_custom_time_postion_parent);
                timeTextView = contentView.findViewById(R.id.tv_custom_time_postion);
                dateTextView = contentView.findViewById(R.id.tv_custom_date_postion);

                if (this.clockDial != null) {
                    setTimeTextColor(Color.parseColor(this.clockDial.colorRes));
                    setDateWeekVisible(this.clockDial.isDateWeekOpen);
                    setTextTimePostion(this.clockDial.textPosition);
                }
                loadPhotoBackground(face);
            }
            if (face.isCloudFaceOrInsertCloudFace()) {
                inflateLayout(R.layout.layout_custom_dial_iw2_fourth);
                loadCloudBackground(face);
            }
            if (face.isMultiFunctionFace()) {
                inflateLayout(R.layout.layout_multi_function_dial_view);
            }
        }
    }

    /**
     * Shows the stored photo only for a photo face whose clockDial has an image param with both a
     * source file and a file that exists on disk; every other case falls back to the face's
     * bgImgId.
     */
    public void loadPhotoBackground(ClockFaceItem face) {
        if (face.isPhotoFace() && clockDial != null) {
            if (clockDial.imageParamBean != null && clockDial.imageParamBean.file != null && clockDial.imageParamBean.sourceFile != null && clockDial.imageParamBean.file.exists()) {
                fontImageView = null;
                Context context = getContext();
                // The corner, border and circle settings are applied and the drawing rectangles
                // recomputed before Glide loads the image into the view.
                this.themeImageView.setCornerRadius(CommonUtil.dpToPx(1));
                this.themeImageView.setBorderWidth(CommonUtil.dpToPx(0.5f));
                this.themeImageView.setBorderColor(context.getColor(R.color.line_292A2A));
                this.themeImageView.isCircle = face.isRound;
                this.themeImageView.updateCornerRadii();
                this.themeImageView.updateBorderRect();
                this.themeImageView.invalidate();
                RequestManager requestManager = Glide.with(context);
                File file = clockDial.imageParamBean.file;
                // Disk caching is turned off, so Glide's disk cache never serves an older image
                // for a file that changed at the same path.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.asDrawable().load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).dontAnimate();
                if (face.isRound) {
                    // Round faces get a circular crop to match the circle flag set on the view
                    // above.
                    request.optionalCircleCrop();
                }
                request.into(themeImageView);
            } else {
                themeImageView.setImageResource(face.bgImgId);
            }
        } else {
            themeImageView.setImageResource(face.bgImgId);
        }
    }

    /**
     * For cloud faces with clockDial set, the cloud image URL is loaded when present. Otherwise a
     * background is matched by sub-style, and other faces show bgImgId.
     */
    public void loadCloudBackground(ClockFaceItem face) {
        if (face.isCloudFaceOrInsertCloudFace() && clockDial != null) {
            fontImageView = null;
            // 云表盘
            if (face.isCloudFace() && face.clockCloudItem != null && StringUtils.isNotEmpty(face.clockCloudItem.imgs)) {

                ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                        .load(face.clockCloudItem.imgs)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .dontAnimate())
                        .into(themeImageView);
            } else {
                // The first face in the list with the same subStyle supplies the background. If
                // none matches, or the match has bgImgId 0, the face's own bgImgId is used
                // instead.
                int subStyle = useDialBeanStyle ? clockDial.subStyle : face.subStyle;

                List<ClockFaceItem> list = DeviceSettingsFacade.getClockFaces();
                int bgImgId = 0;
                for (int i = 0; i < list.size(); i++) {
                    ClockFaceItem item = list.get(i);
                    if (subStyle == item.subStyle) {
                        bgImgId = item.bgImgId;
                        break;
                    }
                }

                if (bgImgId != 0) {
                    themeImageView.setImageResource(bgImgId);
                } else {
                    themeImageView.setImageResource(face.bgImgId);
                }
            }
        } else {
            themeImageView.setImageResource(face.bgImgId);
        }
    }

    /**
     * Overrides View.isSelected with the stored face flag, so View's own setSelected(boolean) does
     * not change what this returns.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Applies saved dial settings to whatever layout is current. Call it after bindFace: with a
     * non-null clockDial it reads faceItem without a null check.
     */
    public void setClockDial(ClockDialBean clockDial) {
        this.clockDial = clockDial;
        if (clockDial != null) {
            // The colour and font selectors apply only to the font layout, the one bindFace branch
            // that sets fontImageView.
            if (fontImageView != null) {
                // colorIndex values 0 to 7 map in order to the eight colour selectors; any other
                // value leaves the background unchanged.
                switch (clockDial.colorIndex) {
                    case 0:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_first));
                        break;
                    case 1:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_second));
                        break;
                    case 2:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_third));
                        break;
                    case 3:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_fourth));
                        break;
                    case 4:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_fifth));
                        break;
                    case 5:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_sixth));
                        break;
                    case 6:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_seventh));
                        break;
                    case 7:
                        themeImageView.setBackground(getContext().getDrawable(R.drawable.selector_color_eighth));
                        break;
                    default:
                        break;
                }
                // textIndex 0 to 2 picks a numeral image for the font view; any other value leaves
                // it unchanged.
                switch (clockDial.textIndex) {
                    case 0:
                        fontImageView.setBackground(getContext().getDrawable(R.mipmap.number_one_a));
                        break;
                    case 1:
                        fontImageView.setBackground(getContext().getDrawable(R.mipmap.number_two_b));
                        break;
                    case 2:
                        fontImageView.setBackground(getContext().getDrawable(R.mipmap.number_three_c));
                        break;
                    default:
                        break;
                }
            }
            // These setters do nothing on layouts without the time and date views, so they can run
            // for every face kind.
            setTimeTextColor(Color.parseColor(clockDial.colorRes));
            setDateWeekVisible(clockDial.isDateWeekOpen);
            setTextTimePostion(clockDial.textPosition);
            // Does nothing unless faceItem is a colour face.
            applyColorFaceImage();
            if (faceItem.isMultiFunctionFace()) {
                // Multi-function faces reset the base image, then choose each layer image from the
                // dial settings when it has a non-zero id, otherwise from the face defaults.
                themeImageView.setImageResource(faceItem.bgImgId);
                // 表盘设置中的功能图优先，否则用表盘默认的
                if (topLayerImageView != null && this.clockDial.topFunction != null && this.clockDial.topFunction.imgId != 0) {
                    topLayerImageView.setImageResource(this.clockDial.topFunction.imgId);
                } else if (topLayerImageView != null && faceItem.topFunction != null) {
                    topLayerImageView.setImageResource(faceItem.topFunction.imgId);
                }
                if (bottomLayerImageView != null && this.clockDial.bottomFunction != null && this.clockDial.bottomFunction.imgId != 0) {
                    bottomLayerImageView.setImageResource(this.clockDial.bottomFunction.imgId);
                } else if (bottomLayerImageView != null && faceItem.bottomFunction != null) {
                    bottomLayerImageView.setImageResource(faceItem.bottomFunction.imgId);
                }
            }
        }
    }

    /**
     * Copies isSelect from the given item into selected; a null item leaves the flag unchanged.
     */
    public void setSelected(ClockFaceItem faceItem) {
        if (faceItem == null) return;
        contentView.findViewById(R.id.ll_custom_time_postion_parent_select_view);

        selected = faceItem.isSelect;
    }

    public void setIconStatus(ClockFaceItem faceItem) {
        DialSettings mDataManager = DeviceSettingsFacade.getDataManager();
        // All three icons are hidden when there is no data manager, weather display is off, or no
        // item is given. Otherwise each icon follows its own flag on the item.
        if (mDataManager == null || mDataManager.showWeather == false || faceItem == null) {
            if (dateImageView != null) {
                dateImageView.setVisibility(GONE);
            }
            if (stepImageView != null) {
                stepImageView.setVisibility(GONE);
            }
            if (powerImageView != null) {
                powerImageView.setVisibility(GONE);
            }
            return;
        }
        //时间图标
        if (dateImageView != null) {
            dateImageView.setVisibility(faceItem.isDateTimeOpen ? VISIBLE : GONE);
        }
        //步数
        if (stepImageView != null) {
            stepImageView.setVisibility(faceItem.isStepOpen ? VISIBLE : GONE);
        }
        //电量
        if (powerImageView != null) {
            powerImageView.setVisibility(faceItem.isConnectOpen ? VISIBLE : GONE);
        }
    }

    /**
     * Also writes the current localized time into timeTextView. setTextTimePostion measures that
     * text, so this must run first.
     */
    public void setTimeTextColor(int color) {
        if (timeTextView != null) {
            Date date = new Date();
            String time = CommonUtil.formatTimeLocalized(date, getContext(), false, false, false);
            timeTextView.setText(time);
            timeTextView.setTextColor(color);
        }

        if (dateTextView != null) {
            dateTextView.setTextColor(color);
        }
    }

    /**
     * Writes the weekday name and day of month even when the view is hidden, because
     * setTextTimePostion measures the date text either way.
     */
    public void setDateWeekVisible(boolean visible) {
        if (dateTextView != null) {
            Date date = new Date();
            dateTextView.setText(CommonUtil.weekdayName(date, false) + " " + CommonUtil.dayOfMonth(date));
            dateTextView.setVisibility(visible ? VISIBLE : GONE);
            // The face's photoDateTextSize only gates this step. When contentWidth is known, the
            // size used is the device's photoDateTextSize divided by the preview scale.
            if (faceItem != null && faceItem.photoDateTextSize > 0) {
                BaseImageParamBean imageParam = DeviceSettingsFacade.getDataManager().getImageParam();
                int px = faceItem.width;
                float size = faceItem.photoDateTextSize;
                if (contentWidth > 0) {
                    // scaleW is the preview width over the face width in px; for example,
                    // contentWidth 984 and a face that converts to 492 px give 2, so a device size
                    // of 20 becomes 10 dip.
                    float scaleW = contentWidth / (CommonUtil.dpToPx(px) + 0.0f);
                    size = imageParam.photoDateTextSize / scaleW;
                }
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
        }
    }

    /**
     * For colour faces on devices other than IW2, sets the theme image to the first build colour
     * whose index equals clockDial.colorIndex; no match leaves the image unchanged. clockDial must
     * be non-null on that path.
     */
    public final void applyColorFaceImage() {
        if (faceItem == null) {
            return;
        }
        if (faceItem.isColorFace()) {
            // IW2 colour faces are left as they are here.
            if (SelroVikType.isIW2Device(faceItem.deviceType)) {

            } else {
                List<BuildColorBean> mColorList = DeviceSettingsFacade.getDataManager().getBuildColors();

                for (int i = 0; i < mColorList.size(); i++) {
                    BuildColorBean buildColorBean = mColorList.get(i);
                    if (buildColorBean.index == clockDial.colorIndex) {
                        themeImageView.setImageResource(buildColorBean.imgId);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Places the time and date block inside its RelativeLayout parent: postion 0 is the top, 1 the
     * centre and 2 the bottom. When the face defines a time text size, it then sizes the text and
     * pads the block.
     */
    public void setTextTimePostion(int postion) {
        if (timePositionLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timePositionLayout.getLayoutParams();

        LinearLayout innerLayout = null;
        if (contentView != null) {
            innerLayout = contentView.findViewById(R.id.ll_custom_time_postion_parent_ll);
        }

        // Round faces clear all four rules before adding new ones, so a previous position does not
        // linger, and the text lines are centred.
        if (faceItem != null && faceItem.isRound) {
            if (innerLayout != null) {
                innerLayout.setGravity(Gravity.CENTER);
            }
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // Any postion outside 0 to 2 leaves round faces with none of the four rules, so the
            // block sits at the top-left.
            switch (postion) {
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
            // Horizontal placement for non-round faces comes from the device image param: 1
            // centres, 2 aligns right, and 0 adds no rule. The id argument acts only as a non-zero
            // "true" value for these parent rules.
            if (baseImageParam != null) {
                if (baseImageParam.textVerticalPosition == 1) {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.ll_custom_time_postion_parent);
                } else if (baseImageParam.textVerticalPosition == 2) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.ll_custom_time_postion_parent);
                }

                if (innerLayout != null && baseImageParam != null) {
                    // dateTimeTextGravity aligns the time and date lines: 0 start, 1 centre, 2
                    // end.
                    switch (baseImageParam.dateTimeTextGravity) {
                        case 0:
                            innerLayout.setGravity(Gravity.START);
                            break;
                        case 1:
                            innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                            break;
                        case 2:
                            innerLayout.setGravity(Gravity.END);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Only the vertical rules are reset, by writing the rules array directly, before at
            // most one is set; horizontal rules added earlier stay in place.
            layoutParams.getRules()[RelativeLayout.CENTER_VERTICAL] = 0;
            layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
            // Position 0 adds no vertical rule, which leaves the block at the top.
            switch (postion) {
                case 0:
                    break;
                case 1:
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, R.id.ll_custom_time_postion_parent);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.ll_custom_time_postion_parent);
                    break;
            }
        }

        timePositionLayout.setLayoutParams(layoutParams);

        // Measures the device-size text to find the space above and below it, scales that space
        // down to the preview, caps it by the horizontal room left, and turns it into padding.
        if (faceItem != null && faceItem.photoTimeTextSize > 0) {
            BaseImageParamBean mImageParam = DeviceSettingsFacade.getDataManager().getImageParam();
            int px = faceItem.width;
            int left = CommonUtil.dpToPx(16);
            int top = CommonUtil.dpToPx(16);
            int right = CommonUtil.dpToPx(16);
            int bottom = CommonUtil.dpToPx(16);


            float textSize = faceItem.photoTimeTextSize;
            int textHBottomSpace = CommonUtil.dpToPx(16);
            int textHTopSpace = CommonUtil.dpToPx(16);

            //1、计算时间边界框
            Paint timeTextPaint = new Paint();
            // Both paints use the device image param sizes converted to px, so these bounds
            // describe the text as the device draws it.
            timeTextPaint.setTextSize(CommonUtil.dpToPx(mImageParam.photoTimeTextSize));
            Rect rect = new Rect();
            timeTextPaint.getTextBounds(timeTextView.getText().toString(), 0, timeTextView.getText().toString().length(), rect);
            Paint.FontMetrics fontMetrics = timeTextPaint.getFontMetrics();

            //时间高度
            int timeHeight = rect.height();
            //时间底部间距
            int timeYBottom = (int) (CommonUtil.dpToPx(30) - fontMetrics.bottom);

            //2、计算日期边界框
            Paint datetTextPaint = new Paint();
            datetTextPaint.setTextSize(CommonUtil.dpToPx(mImageParam.photoDateTextSize));
            Rect dateRect = new Rect();
            datetTextPaint.getTextBounds(dateTextView.getText().toString(), 0, dateTextView.getText().toString().length(), dateRect);
            Paint.FontMetrics dateFontMetrics = datetTextPaint.getFontMetrics();

            //日期高度
            int dateHeight = dateRect.height();

            //顶部间距：显示日期时按日期高度，否则按时间高度
            int timeYTop;
            // clockDial must be non-null here. The top space uses the date height when the date
            // line is shown and the time height otherwise.
            if (clockDial.isDateWeekOpen) {
                timeYTop = dateHeight + CommonUtil.dpToPx(30);
            } else {
                timeYTop = CommonUtil.dpToPx(30) + timeHeight;
            }

            // With a known contentWidth, spacings are divided by the scale; for example, a scale
            // of 2 turns a 90 px top space into 45. Without it, the 16 dp defaults and the face's
            // own text size stay.
            float scaleW = 1.0f;
            if (contentWidth > 0) {
                scaleW = contentWidth / (CommonUtil.dpToPx(px) + 0.0f);
                textSize = mImageParam.photoTimeTextSize / scaleW;
                textHBottomSpace = (int) (timeYBottom / scaleW);
                textHTopSpace = (int) (timeYTop / scaleW);
            }

            // The text size is set in dip and then read back in px, so the width measured below
            // matches the rendered time.
            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            String time = timeTextView.getText().toString();
            float txtSize = timeTextView.getTextSize();

            Paint paint = new Paint();
            paint.setTextSize(txtSize);
            Rect bounds = new Rect();
            paint.getTextBounds(time, 0, time.length(), bounds);

            // Half the width left beside the time text, using the face width as given without dp
            // conversion, caps both vertical spaces; for example, width 240 with 200 px of text
            // gives 20.
            int halfHarmonyTextWidth = (int) ((px - bounds.width()) / 2.0f);
            if (textHBottomSpace > halfHarmonyTextWidth) {
                textHBottomSpace = halfHarmonyTextWidth;
            }
            if (textHTopSpace > halfHarmonyTextWidth) {
                textHTopSpace = halfHarmonyTextWidth;
            }

            // textVerticalPosition 0 and 2 use 30 dp side padding scaled to the preview, 1 uses
            // the smaller vertical space on both sides, and any other value keeps the 16 dp
            // defaults.
            int flag = mImageParam.textVerticalPosition;
            if (flag == 0) {
                left = (int) (CommonUtil.dpToPx(30) / scaleW);
                right = (int) (CommonUtil.dpToPx(30) / scaleW);
                top = textHTopSpace;
                bottom = textHBottomSpace;
            } else if (flag == 1) {
                int pad = Math.min(textHBottomSpace, textHTopSpace);
                left = pad;
                right = pad;
                top = textHTopSpace;
                bottom = textHBottomSpace;
            } else if (flag == 2) {
                left = (int) (CommonUtil.dpToPx(30) / scaleW);
                right = (int) (CommonUtil.dpToPx(30) / scaleW);
                top = textHTopSpace;
                bottom = textHBottomSpace;
            }

            this.timePositionLayout.setPadding(left, top, right, bottom);

        }

        if (this.timePositionLayout != null) {
            // Requests a new layout pass so the changed rules, text size and padding take effect.
            this.timePositionLayout.requestLayout();
        }
    }


}
