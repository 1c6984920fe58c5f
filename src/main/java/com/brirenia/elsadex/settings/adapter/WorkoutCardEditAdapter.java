/*
 * Binds one row per workout card with a title, an optional drag handle and an optional check
 * toggle, and keeps a shared CardSelection in step with taps on the toggle. A tap adds or removes
 * a copy of the card in selectCards.cards, refusing to drop the last card or exceed the device's
 * maxItemCount, then flips the row's flag and redraws all rows. Several adapters can share one
 * CardSelection, so the limits count cards from all of them.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.settings.R;

import com.chad.library.adapter.base.module.DraggableModule;
import app.device.core.AppContext;
import app.bluetooth.prompt.ToastUtils;
import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WorkoutCardEditAdapter extends BaseQuickAdapter<CardItem, BaseViewHolder> implements DraggableModule {
    private Activity activity;
    private boolean showSwitch = true;
    private boolean showSequenceButton = true;
    /**
     * Live selection edited by the toggle; its cards list keeps the chosen cards in the order they
     * were added.
     */
    private CardSelection selectCards;


    public WorkoutCardEditAdapter(Activity context, List<CardItem> data, boolean showSwitch, CardSelection selectCards) {
        super(R.layout.item_card_edit, data);
        this.showSwitch = showSwitch;
        this.activity = context;
        this.selectCards = selectCards;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final CardItem item) {
        ImageView tickImg = holder.getView(R.id.img_tick);
        TextView title = holder.getView(R.id.txt_title);
        title.setText(item.title);
        ImageView dragImg = holder.getView(R.id.btn_sequence);
        // The flag is read only at bind time, so a change through setShowSequenceButton shows up
        // only when rows bind again.
        if (this.showSequenceButton) {
            dragImg.setVisibility(View.VISIBLE);
        } else {
            dragImg.setVisibility(View.GONE);
        }
        if (this.showSwitch) {
            tickImg.setVisibility(View.VISIBLE);
            if (item.selected) {
                tickImg.setImageDrawable(activity.getResources().getDrawable(R.mipmap.btn_card_enabled_checkbox, null));
            } else {
                tickImg.setImageDrawable(activity.getResources().getDrawable(R.mipmap.btn_card_disable_checkbox, null));
            }

            tickImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the selection has no list, the tap only flips the row's own flag.
                    if (selectCards.cards != null) {
                        if (item.selected) {
                            // Keeps at least one card selected: with one left, deselecting shows a
                            // notice and changes nothing.
                            if (selectCards.cards.size() == 1) {
                                ToastUtils.show(getContext(), activity.getString(R.string.favorite_card_2));
                                return;
                            } else {
                                // Removes the first entry with a matching id; entries are copies,
                                // so they are matched by id rather than identity.
                                for (CardItem itConfig : selectCards.cards) {
                                    if (itConfig.id == item.id) {
                                        selectCards.cards.remove(itConfig);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With maxItemCount at 5 and five cards chosen, tapping a sixth shows
                            // a notice and is ignored.
                            if (selectCards.cards.size() >= AppContext.getInstance().getDeviceSettings().maxItemCount) {
                                ToastUtils.show(getContext(), activity.getString(R.string.favorite_card_1));
                                return;
                            } else {
                                // New entries are appended, so the order of taps decides the order
                                // in the selection.
                                CardItem itemConfig = new CardItem();
                                itemConfig.selected = true;
                                itemConfig.id = item.id;
                                itemConfig.title = item.title;
                                selectCards.cards.add(itemConfig);
                            }
                        }
                    }
                    item.selected = !item.selected;
                    // Rebinding every row redraws the tick images and reinstalls the click
                    // listeners.
                    notifyDataSetChanged();
                }
            });
        } else {
            tickImg.setVisibility(View.GONE);
        }
    }

    public void setShowSequenceButton(boolean showDragImg) {
        this.showSequenceButton = showDragImg;
    }
}
