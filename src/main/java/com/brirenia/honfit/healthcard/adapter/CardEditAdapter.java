/*
 * Binds the cards on a card editing screen, one row per card, with a title picked from its numeric
 * type and a tick showing whether the card is shown. Tapping the tick flips the bean's isShow flag
 * in place and redraws every row. For card type 10 only, it also posts a SubCardItemEvent carrying
 * the new state on the default EventBus. Drag support comes from the library's DraggableModule
 * interface, and the public itemClickEnable flag lets the owner switch tick taps off.
 */
package com.brirenia.honfit.healthcard.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.bean.CardEditBean;
import com.brirenia.honfit.healthcard.event.SubCardItemEvent;

import com.chad.library.adapter.base.module.DraggableModule;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CardEditAdapter extends BaseQuickAdapter<CardEditBean, BaseViewHolder> implements DraggableModule {

    private Activity context;
    /**
     * When false, tick taps change nothing and post nothing; rows still bind normally.
     */
    public boolean itemClickEnable = true;

    public CardEditAdapter(Activity context, List<CardEditBean> beans) {
        super(R.layout.item_card_edit, beans);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final CardEditBean bean) {
        ImageView img_tick = baseViewHolder.getView(R.id.img_tick);
        TextView txt_title = baseViewHolder.getView(R.id.txt_title);

        // Maps type codes 1 to 10 to title strings; any other code leaves whatever title text the
        // view already had.
        int type = bean.cardType;
        if (type == 1) {
            txt_title.setText(context.getResources().getString(R.string.tab_2));
        } else if (type == 2) {
            txt_title.setText(context.getResources().getString(R.string.hearting));
        } else if (type == 3) {
            txt_title.setText(context.getResources().getString(R.string.sleep_state));
        } else if (type == 4) {
            txt_title.setText(context.getResources().getString(R.string.trend));
        } else if (type == 5) {
            txt_title.setText(context.getResources().getString(R.string.weekly));
        } else if (type == 6){
            txt_title.setText(context.getResources().getString(R.string.achievement));
        } else if (type == 7){
            txt_title.setText(context.getResources().getString(R.string.weight_record));
        } else if (type == 8){
            txt_title.setText(context.getResources().getString(R.string.device_shortcut_spo2h));
        } else if (type == 9){
            txt_title.setText(context.getResources().getString(R.string.health_15));
        } else if (type == 10){
            txt_title.setText(context.getResources().getString(R.string.health_20));
        }

        if (bean.isShow) {
            img_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_card_enabled_checkbox, null));
        } else {
            img_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_card_disable_checkbox, null));
        }
        img_tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickEnable) {
                    // The flag changes on the bean object held in the adapter's list, so any
                    // holder of that list sees the new value; notifyDataSetChanged then rebinds
                    // the rows so the tick icon follows the flag.
                    bean.isShow = !bean.isShow;
                     notifyDataSetChanged();
                     // Example: a type 10 card going from shown to hidden posts an event with
                     // enable set to false.
                     if (bean.cardType == 10) {
                        SubCardItemEvent subCardItemEvent = new SubCardItemEvent();
                        subCardItemEvent.enable = bean.isShow;
                        EventBus.getDefault().post(subCardItemEvent);
                    }
                }
            }
        });
    }

}
