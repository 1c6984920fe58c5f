/*
 * Screen where the user reorders and toggles both card layouts from CardEditLogic in two draggable
 * lists. onCreate loads the main and sub layouts and binds each to its own CardEditAdapter. It
 * greys out and locks the sub list when the main layout's type 10 card is off. SubCardItemEvent
 * messages on the EventBus update that locked state while the screen is open. The done button
 * writes each adapter's list back into the loaded layouts, saves both, posts CardEditChangeEvent
 * and closes the screen.
 */
package com.brirenia.honfit.healthcard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.adapter.CardEditAdapter;
import com.brirenia.honfit.healthcard.bean.CardEditData;
import com.brirenia.honfit.healthcard.databinding.ActivityHealthCardEditBinding;
import com.brirenia.honfit.healthcard.event.CardEditChangeEvent;
import com.brirenia.honfit.healthcard.event.SubCardItemEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.brirenia.honfit.healthcard.event.CardEditChangeEvent;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.OnSingleClickListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthCardEditActivity extends BaseActivity {
    private ActivityHealthCardEditBinding binding;
    /**
     * Main layout list, bound to adapter; rcy_health holds the sub list, bound to adapter2.
     */
    private RecyclerView rcy_language;
    private RecyclerView rcy_health;
    private CardEditAdapter adapter;
    private CardEditAdapter adapter2;
    /**
     * Holds the one-second timer started by the done button so onComplete can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Layouts loaded in onCreate. The done button writes the adapters' lists into these same
     * objects before saving, so their other fields, such as jumpList, are saved unchanged.
     */
    private CardEditData cardEditData;
    private CardEditData subCardEditData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_card_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
        // bus keeps a reference to a destroyed screen and keeps delivering to it.
        EventBus.getDefault().register(this);
        // The base class holds a binding because useDataBinding returns true; the cast is skipped
        // if none was made.
        if (super.binding != null) {
            binding = (ActivityHealthCardEditBinding) super.binding;
        }
        setTitle(getString(R.string.edit));
        getTitleRightView().setText(getString(R.string.done));
        getTitleRightView().setTextColor(getColor(R.color.color_32D74B));
        getTitleRightView().setVisibility(View.VISIBLE);
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Each layout is saved only if its adapter exists, with the adapter's current list
                // replacing the loaded one. The main layout is saved before the sub layout.
                if (adapter != null) {
                    cardEditData.watchList = adapter.getData();
                    CardEditLogic.saveCardData(cardEditData);
                }
                if (adapter2 != null) {
                    subCardEditData.watchList = adapter2.getData();
                    CardEditLogic.saveSubCardData(subCardEditData);
                }

                // The change event is posted once now and again when the timer below completes
                // after one second, after onBackPressed has already run.
                EventBus.getDefault().post(new CardEditChangeEvent());

                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new CardEditChangeEvent());
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                    }
                });

                onBackPressed();
            }
        });
        rcy_language = findViewById(R.id.rcy_language);
        rcy_health = findViewById(R.id.rcy_health);

        cardEditData = CardEditLogic.getCardEditData();
        adapter = new CardEditAdapter(this, cardEditData.watchList);
        rcy_language.setAdapter(adapter);
        // A drag starts from the row's layout_content view rather than from a long press, and rows
        // move only up or down.
        adapter.getDraggableModule().setToggleViewId(R.id.layout_content);
        adapter.getDraggableModule().setDragOnLongPressEnabled(false);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy_language.setLayoutManager(linearLayoutManager);
        // Sizes the list to fit every row: dp2px(48) per card plus dp2px(16), so four cards give 4
        // × dp2px(48) + dp2px(16). An empty list keeps the height from the layout.
        if (cardEditData.watchList != null && cardEditData.watchList.size() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcy_language.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(48) * cardEditData.watchList.size() + DensityUtils.dp2px(16);
            rcy_language.setLayoutParams(layoutParams);
        }

        //健康20
        subCardEditData = CardEditLogic.getSubCardData();
        adapter2 = new CardEditAdapter(this, subCardEditData.watchList);
        rcy_health.setAdapter(adapter2);
        adapter2.getDraggableModule().setToggleViewId(R.id.layout_content);
        adapter2.getDraggableModule().setDragOnLongPressEnabled(false);
        adapter2.getDraggableModule().setDragEnabled(true);
        adapter2.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcy_health.setLayoutManager(linearLayoutManager2);

        // The sub list's enabled state follows isShow of the main layout's type 10 card: off means
        // 40% alpha, no dragging and no item clicks. getCardEditData includes a type 10 card in
        // both its default and cached results, so the loop finds one.
        for (int i = 0; i < cardEditData.watchList.size(); i++) {
            if (cardEditData.watchList.get(i).cardType == 10) {
                adapter2.itemClickEnable = cardEditData.watchList.get(i).isShow;
                adapter2.getDraggableModule().setDragEnabled(cardEditData.watchList.get(i).isShow);
                rcy_health.setAlpha((float) (cardEditData.watchList.get(i).isShow ? 1 : 0.4));
                rcy_health.setEnabled(cardEditData.watchList.get(i).isShow);
                break;
            }
        }

        initView();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Delivered on the main thread, where view changes must happen; applies the same four settings
     * as onCreate, driven by the event's enable flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCardRefreshEvent(SubCardItemEvent subCardItemEvent) {
        if (subCardItemEvent != null) {
            rcy_health.setAlpha((float) (subCardItemEvent.enable ? 1 : 0.4));
            rcy_health.setEnabled(subCardItemEvent.enable);
            adapter2.getDraggableModule().setDragEnabled(subCardItemEvent.enable);
            adapter2.itemClickEnable = subCardItemEvent.enable;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

    }

    @Override
    public String getPageName() {
        // Constant page name reported to the base class.
        return "首页卡片编辑";
    }
}
