/*
 * Builds and refreshes the list of health cards shown in a RecyclerView. The card set depends on
 * the enum list from CardEnumProvider. setAdapter drops the previous cards and builds a new list,
 * either from the user's saved card edit data or, when the enum list holds 2, from a fixed jump,
 * training and trend sequence; it then appends a medal card last and installs a new
 * HealthCardAdapter. Typed fields keep references to single cards, so the refresh methods can
 * update one card by its stored position without a rebuild. The trend view card is created once in
 * the constructor and reused across rebuilds.
 */
package com.brirenia.honfit.healthcard;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.honfit.healthcard.activity.CardEditLogic;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.honfit.healthcard.bean.CardEditBean;
import com.brirenia.honfit.healthcard.bean.CardEditData;
import com.brirenia.honfit.healthcard.imp.ActivityCard;
import com.brirenia.honfit.healthcard.imp.HealthCard;
import com.brirenia.honfit.healthcard.imp.JumpCard;
import com.brirenia.honfit.healthcard.imp.MedalCard;
import com.brirenia.honfit.healthcard.imp.SleepCard;
import com.brirenia.honfit.healthcard.imp.TrainingCard;
import com.brirenia.honfit.healthcard.imp.TrendViewCard;
import com.brirenia.honfit.healthcard.imp.WeeklyCard;
import com.brirenia.honfit.healthcard.imp.WeightCard;

import lib.module.app.card.CardEnumProvider;
import lib.base.event.EventCenter;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：健康数据模块入口
 */
public class HealthCardLogic {

    private Activity activity;
    private RecyclerView recyclerView;
    private List<AbsHealthCard> cardList = new ArrayList<>();
    private TrainingCard trainingCard;
    private SleepCard sleepCard;
    private WeightCard weightCard;
    private HealthCardAdapter adapter;
    private ActivityCard activityCard;
    private TrendViewCard trendViewCard;
    private JumpCard jumpInfoCard;
    private MedalCard medalCard;
    private HealthCard healthCard;
    /**
     * Holds the enum list the current cards were built from; onRefreshViewContent compares it with
     * a fresh list to decide whether to rebuild.
     */
    private List<Integer> enumList;
    public HealthCardLogic(Activity act, RecyclerView rV) {
        activity = act;
        recyclerView = rV;
        trendViewCard = new TrendViewCard(activity);
        enumList = CardEnumProvider.getEnumList();
    }

    /**
     * 初始化卡片信息
     */
    private void initWatchList() {
        CardEditData cardEditData = CardEditLogic.getCardEditData();
        // The activity card always sits at index 0, so the saved cards start counting from 1.
        activityCard = new ActivityCard(activity);
        cardList.add(activityCard);
        UserDataManager.ensureLoaded();
        if (cardEditData != null && cardEditData.watchList != null) {
            // position counts only shown cards of a known type, so it tracks each card's index in
            // cardList; for example, saved entries [training shown, type 7 shown, sleep shown]
            // give training 1 and sleep 2, and the type 7 entry is skipped.
            int position = 1;
            for (int i = 0; i < cardEditData.watchList.size(); i++) {
                CardEditBean bean = cardEditData.watchList.get(i);
                if (bean.isShow) {
                    switch (bean.cardType) {
                        case 1:
                            trainingCard = new TrainingCard(activity);
                            cardList.add(trainingCard);
                            trainingCard.position = position;
                            break;
                        case 5:
                            cardList.add(new WeeklyCard(activity));
                            break;
                        case 3:
                            sleepCard = new SleepCard(activity);
                            cardList.add(sleepCard);
                            sleepCard.position = position;
                            break;
                        case 4:
                            cardList.add(trendViewCard);
                            break;
                        case 10:
                            healthCard = new HealthCard(activity);
                            healthCard.position = position;
                            cardList.add(healthCard);
                            break;
                        default:
                            // unknown card types take no position
                            continue;
                    }
                    position++;
                }
            }
        }

    }

    public void checkRefreshHealthCard() {
        // The health card's contents are rebuilt only when the card itself reports that a refresh
        // is needed.
        if (null != healthCard && healthCard.checkRefreshCards()) {
            healthCard.refreshCards(healthCard.position);
        }
    }

    public HealthCardAdapter getAdapter() {
        return adapter;
    }

    public void onDestroy() {
        if (cardList != null) {
            for (AbsHealthCard absHealthCard : cardList) {
                // Every card unregisters its event bus here, including the shared trend view card,
                // which setAdapter leaves registered.
                absHealthCard.removeEventBus();
            }
        }
    }

    /**
     * 刷新跳绳和运动心率锻炼项数据
     */
    public void onRefreshTrainCard() {
        if (activityCard != null) {
            activityCard.refreshData(0);
        }
        if (trainingCard != null) {
            trainingCard.refreshData(0);
        }
        if (jumpInfoCard != null) {
            jumpInfoCard.refreshData(0);
        }
        if (medalCard != null) {
            medalCard.refreshData(0);
        }
        // The broadcast goes out only after the cards above have refreshed themselves.
        EventCenter.getInstance().notifyRefresh();

    }

    public void onRefreshViewContent() {
        List<Integer> cardList = CardEnumProvider.getEnumList();

        // When both the stored and the fresh list contain 0, the card set stays as it is and only
        // the training card's notice refreshes; otherwise the cards are rebuilt only if the lists
        // differ, so an old [2] against a new [0] rebuilds through setAdapter.
        if (enumList.contains(0) && cardList.contains(0)) {
            if (null != trainingCard) {
                trainingCard.refreshNotice();
            }
        } else if (!ListUtils.isEqual(enumList, cardList)) {
            // enumList must be updated before setAdapter, because setAdapter reads it to choose
            // the card set.
            enumList.clear();
            enumList.addAll(cardList);
            setAdapter();
        }
    }
    
    public void refreshActivityData() {
        if (activityCard != null) {
            activityCard.refreshData(0);
        }

    }

    public void refreshHealthCard() {
        if (null != healthCard) {
            healthCard.refreshData(healthCard.position);
        }
    }

    /**
     * 刷新睡眠卡片
     */
    public void refreshSleepData() {
        if (sleepCard != null) {
            sleepCard.refreshData(sleepCard.position);
        }

    }

    public void refreshWeightData() {
        if (weightCard != null) {
            weightCard.refreshData(weightCard.position);
        }
    }

    /**
     * 设置数据源，刷新UI
     */
    public void setAdapter() {
        UserDataManager.ensureLoaded();
        for (AbsHealthCard absHealthCard : cardList) {
            // The trend view card is skipped because the same instance is added again below and
            // keeps its subscription; all other cards are discarded and replaced with new
            // instances.
            if (absHealthCard != trendViewCard) {
                absHealthCard.removeEventBus();
            }
        }
        cardList.clear();
        // Enum 0 selects the user's saved card list; otherwise only enum 2 adds cards, and with
        // neither value only the medal card remains.
        if (enumList.contains(0)) {
          initWatchList();
        } else {
          enumList.contains(3);
          if (enumList.contains(2)) {
              jumpInfoCard = new JumpCard(activity);
              jumpInfoCard.position = 0;
              cardList.add(jumpInfoCard);
              trainingCard = new TrainingCard(activity);
              trainingCard.position = 1;
              cardList.add(trainingCard);
              trendViewCard.position = 2;
              cardList.add(trendViewCard);
          }
        }

        medalCard = new MedalCard(activity);
        cardList.add(medalCard);
        // The medal card takes its own index as the last card; for example, jump, training, trend
        // and then medal gives 3.
        medalCard.position = cardList.size() - 1;

        // A new adapter is created on every rebuild, so getAdapter returns null until setAdapter
        // has run once.
        adapter = new HealthCardAdapter(activity, cardList);
        recyclerView.setAdapter(adapter);
        // The refresh runs after the adapter is attached, so each card loads its data with its
        // index in the new list.
        adapter.refreshData();
    }
}
