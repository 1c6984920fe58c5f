/*
 * Lets the user choose workout cards from a grouped list and saves the choice on back press.
 * onCreate loads the saved selection and all cards from CardManager into WorkoutCardListAdapter.
 * onBackPressed compares the adapter's selection with the saved one and, if it changed, either
 * pushes the card types to the device and waits for the result, or saves and sends them without
 * waiting. A non-cancellable loading popup covers the wait, and the result callback closes the
 * screen.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.WorkoutCardListAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityWorkoutAllBinding;

import app.device.sdk.callback.CodeResultCallback;
import app.device.core.AppContext;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import lib.common.home.card.CardManager;
import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;
import lib.common.home.card.cache.event.CardsUpdatedEvent;
import support.event.bus.EventHub;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动卡片编辑界面
 */
public class DeviceAllWorkoutActivity extends BaseDeviceActivity {

    private WorkoutCardListAdapter adapter;
    private ActivityWorkoutAllBinding binding;
    private CardSelection workoutCards;
    private LoadingPopupView loadingPopup;

    /**
     * Builds the popup lazily. Back and outside touches cannot dismiss it, so only
     * showLoading(false) removes it; that also drops the instance, so the next show builds a fresh
     * one.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            if (loadingPopup == null) {
                loadingPopup = new LoadingPopupView(this) {
                    @Override
                    public int getImplLayoutId() {
                        return R.layout._xpopup_impl_loading;
                    }
                };
                loadingPopup.setTitle(getString(R.string.syncing));
                PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
                builder.dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(loadingPopup);
            }
            loadingPopup.show();
        } else {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workout_all;
    }

    @Override
    public String getPageName() {
        return "设置";
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Cleared on the paths that call super themselves or finish later in a callback, so the
        // default back runs at most once.
        boolean doDefault = true;
        if (adapter != null) {
            if (!adapter.isSelectionUnchanged()) {
                //选择的卡片和之前缓存的不一样、需要更新缓存
                CardSelection selection = adapter.getSelectCards();
                // Collects card types in selection order; for example, cards of types 3 and 7 give
                // [3, 7].
                ArrayList<Integer> selectCardTypes = new ArrayList<>();
                if (selection != null && selection.cards != null) {
                    for (CardItem item : selection.cards) {
                        selectCardTypes.add(item.type);
                    }
                }
                if (selectCardTypes.size() > 0) {
                    //需要同步给手环
                    if (SelroVikType.isLwDevice(DeviceCache.getBindDeviceType())) {
                        doDefault = false;
                        showLoading(true);
                        AppContext.getInstance().setWorkoutCards(selectCardTypes, new CodeResultCallback() {
                            @Override
                            public void onResult(int bOp, String s) {
                                // Only result 1 saves the selection and posts the update event;
                                // any other value shows a toast and keeps the old saved cards.
                                // Both paths then close.
                                if (bOp == 1) {
                                    //同步成功、保存底层数据
                                    CardManager.saveCards(selection);
                                    //通知更新卡片缓存
                                    CardsUpdatedEvent event = new CardsUpdatedEvent(null);
                                    EventHub.getDefault().post(event);
                                } else {
                                    ToastUtils.show(DeviceAllWorkoutActivity.this, getString(R.string.push_wallpaper_fail));
                                }
                                showLoading(false);
                                finish();
                            }
                        });
                    } else {
                        //手环的底层数据保存
                        CardManager.saveCards(selection);
                        // For other device types the selection is saved first and sent with no
                        // callback, and then the default back runs below.
                        AppContext.getInstance().setWorkoutCards(selectCardTypes, null);
                    }
                } else {
                    // An empty selection is neither saved nor sent.
                    doDefault = false;
                    super.onBackPressed();
                }
            }
        }
        if (doDefault) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            binding = (ActivityWorkoutAllBinding) viewDataBinding;
        }
        setTitle(getString(R.string.favorite_card_6));
        // The saved selection is what onBackPressed later compares the adapter's choice against.
        workoutCards = CardManager.getSavedCards();
        ArrayList<Integer> selectTypes = new ArrayList<>();
        // selectTypes is passed to getAllCards empty, and the same list then goes to the adapter.
        List<List<CardItem>> allTypes = CardManager.getAllCards(selectTypes);
        adapter = new WorkoutCardListAdapter(this,
                allTypes, selectTypes, workoutCards);
        binding.sportTypesList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.sportTypesList.setLayoutManager(layoutManager);
        initView();

    }

    private void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
