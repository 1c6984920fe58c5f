/*
 * Shows an editable, drag-reorderable list of cards, each titled by its type code and optionally
 * carrying a checkbox that toggles its enabled flag. Drag support comes from the BaseQuickAdapter
 * DraggableModule, and showDragHandle shows or hides the handle. Titles use fixed app strings for
 * the type codes checked in convert and fall back to SportIconHelper.getCardName for all other
 * codes.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.settings.R;

import app.core.device.setting.bean.CardItem;
import shared.sport.core.display.SportIconHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FavoriteCardEditAdapter extends BaseQuickAdapter<CardItem, BaseViewHolder> implements DraggableModule {

    /**
     * Read at tap time: while false, checkbox taps are ignored, but the checkbox stays visible.
     */
    public boolean selectable = true;
    /**
     * When false, no row shows a checkbox, whatever each card's editable flag says.
     */
    private boolean switchEnabled = true;
    private boolean showDragHandle = true;
    private Activity activity;
    private int selectedCount = 0;

    public FavoriteCardEditAdapter(Activity activity, List<CardItem> sportsSequenceList, boolean switchEnabled) {
        super(R.layout.item_card_edit, sportsSequenceList);
        for (CardItem sportsSequence : sportsSequenceList) {
            if (sportsSequence.enabled) {
                selectedCount++;
            }
        }
        this.switchEnabled = switchEnabled;
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final CardItem sportsSequence) {
        ImageView imgCheckBox = baseViewHolder.getView(R.id.img_tick);
        TextView tvTitle = baseViewHolder.getView(R.id.txt_title);
        if (sportsSequence.type == 3) {
            tvTitle.setText(activity.getString(R.string.hearting));
        } else if (sportsSequence.type == 17) {
            tvTitle.setText(activity.getString(R.string.health_15));
        } else if (sportsSequence.type == 5) {
            tvTitle.setText(activity.getString(R.string.device_shortcut_spo2h));
        } else if (sportsSequence.type == 4) {
            tvTitle.setText(activity.getString(R.string.sleep_state));
        } else if (sportsSequence.type == 2) {
            tvTitle.setText(activity.getString(R.string.normal_activity));
        } else if (sportsSequence.type == 10) {
            tvTitle.setText(activity.getString(R.string.devices_info_item_music_control));
        } else if (sportsSequence.type == 11) {
            tvTitle.setText(activity.getString(R.string.weather));
        } else {
            tvTitle.setText(SportIconHelper.getCardName(sportsSequence.type));
        }

        ImageView btnSequence = baseViewHolder.getView(R.id.btn_sequence);
        // Visibility is set on every bind so recycled rows follow the current flag.
        if (showDragHandle) {
            btnSequence.setVisibility(View.VISIBLE);
        } else {
            btnSequence.setVisibility(View.GONE);
        }
        // Both conditions must hold: switching must be enabled for the adapter and the card itself
        // must be editable, otherwise the checkbox is hidden.
        if (switchEnabled && sportsSequence.editable) {
            imgCheckBox.setVisibility(View.VISIBLE);
            if (sportsSequence.enabled) {
                imgCheckBox.setImageDrawable(activity.getResources().getDrawable(R.mipmap.btn_card_enabled_checkbox, null));
            } else {
                imgCheckBox.setImageDrawable(activity.getResources().getDrawable(R.mipmap.btn_card_disable_checkbox, null));
            }
            imgCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        // Flips the flag on the CardItem object itself, so anything holding that
                        // object sees the change, then redraws all rows to update the checkbox
                        // image.
                        sportsSequence.enabled = !sportsSequence.enabled;
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            imgCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and refills the list that getData returns rather than swapping it, then redraws
     * everything.
     */
    public void replaceData(List<CardItem> sportsSequenceList) {
        getData().clear();
        getData().addAll(sportsSequenceList);
        notifyDataSetChanged();
    }

    /**
     * Does not trigger a redraw; the new setting shows on the next bind, for example after
     * notifyDataSetChanged.
     */
    public void setShowDragHandle(boolean showDragImg) {
        this.showDragHandle = showDragImg;
    }
}
