/*
 * Builds an intro panel from the activity_jump_heart_intro layout: a two-column grid lists three
 * JumpHeartSection entries, each labelled with a device display name looked up by type code, and
 * two controls open web pages in a help dialog. Every constructor chains to the four-argument one,
 * so initView runs once per instance. Both click handlers cast the construction Context to
 * Activity, so the view must be created with an Activity context.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.JumpHeartQuickAdapter;

import com.brirenia.common.bean.SelroVikType;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import shared.common.training.section.entity.JumpHeartSection;

import java.util.ArrayList;
import java.util.List;

public class JumpHeartIntroView extends FrameLayout {
    public JumpHeartIntroView(Context context) {
        this(context, null);
    }

    public JumpHeartIntroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JumpHeartIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public JumpHeartIntroView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(final Context context) {
        View view = inflate(context, R.layout.activity_jump_heart_intro, this);
        RecyclerView memberList = view.findViewById(R.id.rv_jump_demo_heart_list);
        TextView knowMoreTv = view.findViewById(R.id.tv_jump_demo_heart_know_more);
        RelativeLayout buyBt = view.findViewById(R.id.rl_jump_demo_heart_buy);
        // Two spans per row, so the three entries fill one full row and half of a second.
        memberList.setLayoutManager(new GridLayoutManager(context, 2));
        List<JumpHeartSection> memberBeans = new ArrayList<>();
        // Labels come from SelroVikType by type code, and the order of these adds sets the order
        // in the grid.
        memberBeans.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW1")));
        memberBeans.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW2")));
        memberBeans.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW4")));
        memberList.setAdapter(new JumpHeartQuickAdapter(R.layout.jump_heart_item,0, memberBeans));
        buyBt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Records a tracking event before opening the purchase page, whose dialog is given
                // an empty title.
                lib.common.base.log.EventTracker.track("APP\u8bbe\u5907\u8d2d\u4e70");
                HelpDialogHelper.show((Activity) context, app.base.settings.WebUrls.DEVICE_BUY_URL, "");
            }
        });
        knowMoreTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Unlike the purchase page, this dialog gets a localized title from the
                // function_instructions string.
                HelpDialogHelper.show((Activity) context, app.base.settings.WebUrls.FUNCTION_INSTRUCTIONS_URL, context.getString(R.string.function_instructions));
            }
        });
    }
}
