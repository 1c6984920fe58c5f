/*
 * Lets the user reorder the favorite workout cards of the bound device and syncs the new order
 * when leaving the screen. Each onResume reloads the saved selection from CardManager into
 * workoutConfig and binds it to a draggable list. For E26-type devices it also shows a fixed list
 * of inside cards. onBackPressed reads the adapter's current order, compares it by position with
 * the cached selection, and on a change sends the sport types to the device before saving. An
 * EventBus refresh event replays the onResume reload.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.FavoriteCardEditAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityWorkoutEditBinding;

import app.device.sdk.callback.CodeResultCallback;
import app.device.core.AppContext;
import shared.sport.core.display.SportIconHelper;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.DensityUtils;
import app.control.ui.popup.config.PopupBuilder;
import lib.common.home.card.CardManager;
import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;
import lib.common.settings.card.event.list.RefreshMoveListViewEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:健身设置
 */
public class DeviceWorkoutActivity extends BaseDeviceActivity {

    /**
     * Set in onCreate from the base class's viewDataBinding, which exists because useDataBinding
     * returns true; every later view access goes through this field.
     */
    private ActivityWorkoutEditBinding viewBinding;
    /**
     * adapter drives the draggable favoriteList and secondaryAdapter drives the fixed insideList,
     * which is built only for E26-type devices. Each adapter is created on the first onResume that
     * needs it and is later refreshed with replaceData rather than rebuilt.
     */
    private FavoriteCardEditAdapter adapter, secondaryAdapter;
    /**
     * Replaced on every onResume. onBackPressed writes the adapter's current order into it before
     * syncing and saving.
     */
    private CardSelection workoutConfig;

    /**
     * Built lazily by showLoading(true) and reset to null on dismissal, so each sync gets a fresh
     * popup.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_workout_edit;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return "设置";
    }

    @Override
    public void onBackPressed() {

        // Stays true when the base back handling should run at the end. It is cleared when the
        // activity will finish later from the device callback, or when super.onBackPressed has
        // already been called.
        boolean isBack = true;
        if (adapter != null) {
            // Picks up the order after the user's drag moves.
            workoutConfig.favoriteCards = adapter.getData();
            //与已保存的数据比较，判断是否有变化
            boolean hasChange = true;
            // The order counts as unchanged only if the cached selection has the same size and the
            // same sportType at every position. Any null or size mismatch counts as a change. For
            // example, cached [3,5] against edited [5,3] differs at index 0, so it is a change.
            CardSelection cardSelection = CardManager.getCachedSelection();
            if (cardSelection != null && cardSelection.favoriteCards != null && workoutConfig.favoriteCards != null
                    && cardSelection.favoriteCards.size() == workoutConfig.favoriteCards.size()) {
                hasChange = false;
                for (int i = 0; i < cardSelection.favoriteCards.size(); i++) {
                    if (cardSelection.favoriteCards.get(i).sportType != workoutConfig.favoriteCards.get(i).sportType) {
                        hasChange = true;
                        break;
                    }
                }
            }
            if (hasChange) {
                //有变化时同步到设备
                ArrayList<Integer> indexes = new ArrayList<>();
                if (workoutConfig != null && workoutConfig.favoriteCards != null) {
                    for (CardItem cardItem : workoutConfig.favoriteCards) {
                        indexes.add(cardItem.sportType);
                    }
                }
                // An empty favorite list is neither sent nor saved; the screen just closes.
                if (indexes.size() > 0) {
                    // Lw devices wait for the device's answer before leaving, behind a loading
                    // popup.
                    if (SelroVikType.isLwDevice(DeviceCache.getBindDeviceType())) {
                        isBack = false;
                        showLoading(true);
                        AppContext.getInstance().setWorkoutList(indexes, new CodeResultCallback() {
                            @Override
                            public void onResult(int state, String info) {
                                // Only state 1 saves the selection locally. Any other state shows
                                // a failure toast and leaves the saved selection as it was. In
                                // both cases the popup is closed and the activity finishes.
                                if (state == 1) {
                                    CardManager.saveSelection(workoutConfig);
                                } else {
                                    ToastUtils.show(DeviceWorkoutActivity.this, getString(R.string.push_wallpaper_fail));
                                }
                                showLoading(false);
                                finish();
                            }
                        });
                    } else {
                        // Other devices get the list with no callback and the selection is saved
                        // at once. isBack stays true, so the screen closes right away.
                        AppContext.getInstance().setWorkoutList(indexes, null);
                        CardManager.saveSelection(workoutConfig);
                    }
                } else {
                    super.onBackPressed();
                    // Prevents the closing isBack check from calling super.onBackPressed a second
                    // time.
                    isBack = false;
                }
            }
        }

        if (isBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            viewBinding = (ActivityWorkoutEditBinding) viewDataBinding;
        }
        setTitle(getString(R.string.favorite_card_6));
        // Registration must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        viewBinding.layoutAllWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialogHelper.startActivity(DeviceWorkoutActivity.this, DeviceAllWorkoutActivity.class);
            }
        });
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshMoveListViewEvent reflashMovelistViewEvent) {
        // Runs the full onResume reload so both lists rebind to the latest stored selection.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets changes made on the all-workout screen show up after
        // returning.
        workoutConfig = CardManager.loadSelection();

        if (adapter == null) {
            adapter = new FavoriteCardEditAdapter(this, workoutConfig.favoriteCards, false);
            adapter.setShowDragHandle(true);
            viewBinding.favoriteList.setAdapter(adapter);
            adapter.getDraggableModule().setToggleViewId(R.id.layout_content);
            adapter.getDraggableModule().setDragOnLongPressEnabled(true);
            adapter.getDraggableModule().setDragEnabled(true);
            // Dragging is limited to vertical moves, which matches the vertical layout manager.
            adapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.favoriteList.setLayoutManager(layoutManager);
        } else {
            adapter.replaceData(workoutConfig.favoriteCards);
        }

        // The list is sized to fit every row: 48dp per card plus 16dp. For example, 4 cards give
        // 4*48+16 = 208dp, converted to pixels. With no cards the previous height is left
        // unchanged.
        if (workoutConfig.favoriteCards != null && workoutConfig.favoriteCards.size() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.favoriteList.getLayoutParams();
            int totalHeight = workoutConfig.favoriteCards.size() * DensityUtils.dp2px(48.0F);
            totalHeight += DensityUtils.dp2px(16.0F);
            params.height = totalHeight;
            viewBinding.favoriteList.setLayoutParams(params);
        }

        // 只有e26显示内圈
        if (SelroVikType.isE26Device(DeviceCache.getBindDeviceType())) {
            // On E26 devices, the favorite list and notice text are hidden when there are no
            // favorite cards.
            if (workoutConfig.favoriteCards.size() == 0) {
                viewBinding.favoriteList.setVisibility(View.GONE);
                viewBinding.noticeText.setVisibility(View.GONE);
            } else {
                viewBinding.favoriteList.setVisibility(View.VISIBLE);
                viewBinding.noticeText.setVisibility(View.VISIBLE);
            }

            if (null == workoutConfig.insideCards) {
                workoutConfig.insideCards = new ArrayList<CardItem>();
            }
            // When there are no inside cards, defaults are built from the device config's
            // sportTypes. For each i from 0 to size-1, the value stored under key i becomes a
            // selected card with its sport icon. These defaults are only held in workoutConfig and
            // are not saved here.
            if (workoutConfig.insideCards.size() == 0) {
                final SparseArray<Integer> sportNames = AppContext.getInstance().getDeviceConfig().sportTypes;
                final int size = sportNames.size();
                workoutConfig.insideCards.clear();
                for (int i = 0; i < size; i++) {
                    CardItem cardItem = new CardItem();
                    cardItem.sportType = sportNames.get(i);
                    cardItem.icon = SportIconHelper.getSportIcon(cardItem.sportType);
                    cardItem.selected = true;
                    workoutConfig.insideCards.add(cardItem);
                }
            }

            if (secondaryAdapter == null) {
                secondaryAdapter = new FavoriteCardEditAdapter(this, workoutConfig.insideCards, false);
                secondaryAdapter.setShowDragHandle(false);
                viewBinding.insideList.setAdapter(secondaryAdapter);
                secondaryAdapter.getDraggableModule().setToggleViewId(R.id.layout_content);
                ////不支持拖拽和侧滑功能
                secondaryAdapter.getDraggableModule().setDragOnLongPressEnabled(false);
                secondaryAdapter.getDraggableModule().setDragEnabled(false);
                secondaryAdapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                viewBinding.insideList.setLayoutManager(layoutManager);
            } else {
                secondaryAdapter.replaceData(workoutConfig.insideCards);
            }
            // Uses the same 48dp-per-row plus 16dp sizing as the favorite list.
            if (workoutConfig.insideCards != null && workoutConfig.insideCards.size() > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.insideList.getLayoutParams();
                int totalHeight = workoutConfig.insideCards.size() * DensityUtils.dp2px(48.0F);
                totalHeight += DensityUtils.dp2px(16.0F);
                params.height = totalHeight;
                viewBinding.insideList.setLayoutParams(params);
            }
            viewBinding.insideList.setVisibility(View.VISIBLE);
        } else {
            // Non-E26 devices never build secondaryAdapter, so the inside list is simply hidden.
            viewBinding.insideList.setVisibility(View.GONE);
        }
    }

    /**
     * 展示LOADING弹窗
     *
     * @param isShowLoading true 展示，false 关闭
     */
    private void showLoading(boolean isShowLoading) {
        if (isShowLoading) {
            // The popup is created once per show cycle and titled with the syncing text.
            if (loadingPopup == null) {
                loadingPopup = new LoadingPopupView(this) {
                    @Override
                    public int getImplLayoutId() {
                        return R.layout._xpopup_impl_loading;
                    }
                };
                loadingPopup.setTitle(getString(R.string.syncing));
                PopupBuilder.Builder popupInfo = new PopupBuilder.Builder(this);
                // Back presses and outside touches cannot close the popup, so only
                // showLoading(false) from the device callback closes it.
                popupInfo.dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.FALSE).asCustom(loadingPopup);
            }
            loadingPopup.show();
        } else {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                // Clearing the field makes the next sync build a new popup instead of reusing the
                // dismissed one.
                loadingPopup = null;
            }
        }
    }

    /**
     * Called at the end of onCreate but currently empty; list setup happens in onResume instead.
     */
    private void initView() {

    }
}
