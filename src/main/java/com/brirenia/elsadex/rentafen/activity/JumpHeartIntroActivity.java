/*
 * Presents a jump-rope feature introduction: a two-column grid of device sections, plus two
 * buttons that open help dialogs, one for buying a device and one for instructions. onCreate first
 * casts the binding, then sets the grid layout manager, builds the adapter from launch extras and
 * wires the click listeners. Each of these steps dereferences binding, so the cast must come
 * first.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.JumpHeartQuickAdapter;
import com.brirenia.elsadex.rentafen.databinding.ActivityJumpHeartIntroBinding;

import com.brirenia.common.bean.SelroVikType;
import lib.common.base.log.EventTracker;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import app.base.settings.WebUrls;
import shared.common.training.section.entity.JumpHeartSection;

import java.util.ArrayList;

/**
 * 功能描述：跳绳功能介绍
 * <p>
 */

@Route(path = "/rentafen/JumpHeartIntroActivity")
public class JumpHeartIntroActivity extends BaseActivity {
    private ActivityJumpHeartIntroBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (super.binding != null) {
            binding = (ActivityJumpHeartIntroBinding) super.binding;
        }
        initView();
        initAdapter();
        initClickListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jump_heart_intro;
    }

    private void initAdapter() {
        // Stays false when there are no extras or no "liveHeart" key, so a plain launch lists all
        // three devices.
        boolean liveRoom = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("liveHeart")) {
            liveRoom = bundle.getBoolean("liveHeart");
        }
        ArrayList<JumpHeartSection> list = new ArrayList<>();
        // Without the flag the sections are IW1, IW2, IW4 in that order. With liveHeart true only
        // the IW2 section remains.
        if (!liveRoom) {
            list.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW1")));
        }
        list.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW2")));
        if (!liveRoom) {
            list.add(new JumpHeartSection(SelroVikType.getDeviceDisplayNameByType("IW4")));
        }
        JumpHeartQuickAdapter adapter = new JumpHeartQuickAdapter(R.layout.jump_heart_item, 0, list);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // Two spans per row, so three sections fill one full row and put the third alone on a
        // second row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initClickListeners() {
        binding.buyDeviceView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Records the tracking event before the purchase dialog opens, once per tap
                // accepted by the single-click listener.
                EventTracker.onEvent("APP设备购买");
                // Passes an empty title, unlike the instructions button, which passes a localized
                // one.
                HelpDialogHelper.show(JumpHeartIntroActivity.this, WebUrls.DEVICE_BUY_URL, "");
            }
        });

        binding.instructionsView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the instructions page titled with the localized function-instructions
                // string.
                HelpDialogHelper.show(JumpHeartIntroActivity.this, WebUrls.FUNCTION_INSTRUCTIONS_URL, getString(R.string.function_instructions));
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
