/*
 * Builds, repairs and stores the two card layouts of the home page: a main list of cards with a
 * quick-entry list, and a sub list for the card of type 10. Both layouts are stored as Gson JSON
 * in the default MMKV store. Their keys are the current user's uid plus a fixed suffix, so each
 * user keeps separate layouts. Readers load the cached JSON and fall back to built-in defaults
 * when it is missing or unreadable. getCardEditData then adds required cards and saves the result,
 * while getSubCardData filters cards by device capability without saving. refreshInitData fills
 * two static flags asynchronously, and the capability checks read them, so results depend on
 * whether its queries have answered.
 */
package com.brirenia.honfit.healthcard.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.bean.CardEditBean;
import com.brirenia.honfit.healthcard.bean.CardEditData;
import com.tencent.mmkv.MMKV;

import lib.app.core.account.user.UserDataManager;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import base.app.data.AppConfig;
import lib.module.app.card.CardEnumProvider;
import android.os.Build;
import lib.data.core.manager.ActivityDataRequester;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;

import java.util.ArrayList;

/**
 * @describe 卡片编辑的管理类
 */
public class CardEditLogic {
    /**
     * Set by refreshInitData when its blood oxygen query answers, and false until then; read with
     * the bound device type to decide whether the type 8 card is offered.
     */
    private static boolean hasBloodData;
    /**
     * Set by refreshInitData when its stress query answers, and false until then; read with the
     * bound device type to decide whether the type 9 card is offered.
     */
    private static boolean hasStressData;
    private static final String TAG = "CardEditLogic";
    /**
     * Suffixes appended to the user's uid to form the MMKV keys; for uid 42 the main key is
     * "42card_data" and the sub key "42card_sub_data".
     */
    public static final String CARD_DATA="card_data";
    public static final String CARD_SUB_DATA="card_sub_data";

    /**
     * Starts two asynchronous queries for the current user and returns at once; each callback
     * keeps only whether a record came back, which lets unbound users with stored readings still
     * get those cards.
     */
    public static void refreshInitData(){
        ActivityDataRequester.queryBloodOxygen(DeviceCache.getUserId(), new ResultCallback<HbBloodOxygen>() {
            @Override
            public void onResult(HbBloodOxygen data) {
                hasBloodData=data != null;
            }

            // Supplementary results leave the flag unchanged.
            @Override
            public void onSupplyResult(HbBloodOxygen data) {

            }
        });

        // The stress query uses the same callback type as blood oxygen, and again only the
        // presence of a result is kept.
        ActivityDataRequester.queryStressData(DeviceCache.getUserId(), new ResultCallback<HbBloodOxygen>() {
            @Override
            public void onResult(HbBloodOxygen data) {
                hasStressData=data != null;
            }

            @Override
            public void onSupplyResult(HbBloodOxygen data) {

            }
        });
    }

    /**
     * 首页页面卡片布局
     */
    public static CardEditData getCardEditData() {
        // Defaults are returned without being saved, so they are rebuilt on every call until
        // something is stored.
        CardEditData cardEditData = getCardCacheData();
        if (cardEditData==null||cardEditData.watchList==null||cardEditData.jumpList==null){
            return getDefaultCardEditData();
        }
        // data becomes the new main list: every cached card except type 7, in cached order, with
        // missing required cards appended. Example: cached types [1, 7, 4] give [1, 4, 5, 10],
        // which is then saved.
        ArrayList<CardEditBean> data = new ArrayList<>();
        boolean forHealthWeekly=false,forHealth20=false;
        int index=0;
        for (int i = 0; i < cardEditData.watchList.size(); i++) {
            if (cardEditData.watchList.get(i).cardType == 5) {//根据卡片类型判断本次是否需要插入
                forHealthWeekly=true;
                data.add(cardEditData.watchList.get(i));
                continue;
            }

            // Type 7 is flagged hidden and left out of data, so it drops out of the saved list
            // after this call.
            if (cardEditData.watchList.get(i).cardType == 7) {
                //体重记录卡片，不需要显示
                cardEditData.watchList.get(i).isHide=true;
                continue;
            }

            if (cardEditData.watchList.get(i).cardType == 2) {
                //日常心率卡片
                if (i>index){
                    index=i;
                }
                data.add(cardEditData.watchList.get(i));
                continue;
            }
            if (cardEditData.watchList.get(i).cardType == 3) {
                //睡眠卡片
                if (i>index){
                    index=i;
                }
                data.add(cardEditData.watchList.get(i));
                continue;
            }
            if (cardEditData.watchList.get(i).cardType == 1) {
                if (i>index){
                    index=i;
                }
                data.add(cardEditData.watchList.get(i));
                continue;
            }
            if (cardEditData.watchList.get(i).cardType == 10) {
                //健康20
                forHealth20=true;
                data.add(cardEditData.watchList.get(i));
                continue;
            }
            data.add(cardEditData.watchList.get(i));
        }

        // Caches without a type 5 card get one, appended to the end of data, which is the list
        // kept when this method finishes.
        if (!forHealthWeekly){
            CardEditBean cardEditBean = new CardEditBean();
            cardEditBean.name = ChartDataUtils.getContext().getResources().getString(R.string.weekly);
            cardEditBean.isShow = true;
            cardEditBean.cardType = 5;

            if (cardEditData.watchList.size()>=3){
                cardEditData.watchList.add(3,cardEditBean);
            }else{
                cardEditData.watchList.add(cardEditBean);
            }

            data.add(cardEditBean);
            Logger.info("旧版本用户，缓存中添加周报");
        }

        // A missing type 10 card is added the same way; this save stores the cached list with its
        // additions before the filtered list replaces it below.
        if (!forHealth20){
            CardEditBean cardEditBean = new CardEditBean();
            cardEditBean.name = ChartDataUtils.getContext().getResources().getString(R.string.health_20);
            cardEditBean.isShow = true;
            cardEditBean.cardType = 10;
            cardEditData.watchList.add(cardEditBean);

            data.add(cardEditBean);

            saveCardData(cardEditData);
        }

        // The filtered list replaces the cached one and is saved on every run, so each read
        // through this method also rewrites storage.
        cardEditData.watchList = data;
        saveCardData(cardEditData);//强制存储一次

        return cardEditData;
    }

    /**
     * The default display order is types 10, 1, 4, 5. The quick-entry list holds the same type 1
     * and type 4 bean instances as the display list.
     */
    private static CardEditData getDefaultCardEditData() {
        CardEditData cardEditData = new CardEditData();
        ArrayList<CardEditBean> watchList = new ArrayList<>();//卡片显示控制数据
        ArrayList<CardEditBean> jumpList = new ArrayList<>();//快捷入口数据

        //卡片顺序
        CardEditBean cardEditBean20 = new CardEditBean();
        cardEditBean20.name = ChartDataUtils.getContext().getResources().getString(R.string.health_20);
        cardEditBean20.isShow = true;
        cardEditBean20.cardType = 10;
        watchList.add(cardEditBean20);

        CardEditBean cardEditBean2 = new CardEditBean();
        cardEditBean2.name = ChartDataUtils.getContext().getResources().getString(R.string.tab_2);
        cardEditBean2.isShow = true;
        cardEditBean2.cardType = 1;
        watchList.add(cardEditBean2);

        CardEditBean cardEditBean4 = new CardEditBean();
        cardEditBean4.name = ChartDataUtils.getContext().getResources().getString(R.string.trend);
        cardEditBean4.isShow = true;
        cardEditBean4.cardType = 4;
        watchList.add(cardEditBean4);

        CardEditBean cardEditBean5 = new CardEditBean();
        cardEditBean5.name = ChartDataUtils.getContext().getResources().getString(R.string.weekly);
        cardEditBean5.isShow = true;
        cardEditBean5.cardType = 5;
        watchList.add(cardEditBean5);

        cardEditData.watchList = watchList;

        //快捷入口卡片
        jumpList.add(cardEditBean2);
        jumpList.add(cardEditBean4);

        cardEditData.jumpList = jumpList;

        return cardEditData;
    }

    /**
     * 获取健康20
     */
    public static CardEditData getDefaultHealthCardEditData() {
        // The default sub list holds types 2, 3, 8 and 9, plus type 7 when SDK_INT is at least 13.
        // Types 8 and 9 are kept but flagged hidden when unsupported, whereas getSubCardData drops
        // them.
        CardEditData cardEditData = new CardEditData();
        ArrayList<CardEditBean> watchList = new ArrayList<>();//卡片显示控制数据

        //卡片顺序
        CardEditBean cardEditBean1 = new CardEditBean();
        cardEditBean1.name = ChartDataUtils.getContext().getResources().getString(R.string.hearting);
        cardEditBean1.isShow = true;
        cardEditBean1.cardType = 2;
        watchList.add(cardEditBean1);

        CardEditBean cardEditBean2 = new CardEditBean();
        cardEditBean2.name = ChartDataUtils.getContext().getResources().getString(R.string.sleep_state);
        cardEditBean2.isShow = true;
        cardEditBean2.cardType = 3;
        watchList.add(cardEditBean2);

        CardEditBean cardEditBean3 = new CardEditBean();
        cardEditBean3.name = ChartDataUtils.getContext().getResources().getString(R.string.device_shortcut_spo2h);
        cardEditBean3.isShow = true;
        // && binds tighter than ||, so the card is shown if the bound device type supports blood
        // oxygen, or if no device is bound and a reading was found. A bound device without support
        // stays hidden even when readings are stored.
        cardEditBean3.isHide = !(SelroVikType.hasBlood(DeviceCache.getBindDeviceType())||!DeviceCache.isBinded()&&hasBloodData);
        cardEditBean3.cardType = 8;
        watchList.add(cardEditBean3);

        CardEditBean cardEditBean4 = new CardEditBean();
        cardEditBean4.name = ChartDataUtils.getContext().getResources().getString(R.string.health_15);
        cardEditBean4.isShow = true;
        cardEditBean4.isHide = !(SelroVikType.hasStress(DeviceCache.getBindDeviceType())||!DeviceCache.isBinded()&&hasStressData);
        cardEditBean4.cardType = 9;
        watchList.add(cardEditBean4);

        cardEditData.watchList = watchList;

        if (Build.VERSION.SDK_INT >= 13) {
            CardEditBean cardEditBean6 = new CardEditBean();
            cardEditBean6.name = ChartDataUtils.getContext().getResources().getString(R.string.weight_record);
            cardEditBean6.isShow = true;
            cardEditBean6.cardType = 7;
            watchList.add(cardEditBean6);
        }

        return cardEditData;
    }

    /**
     * Dereferences the current user, so a user must be present before any load or save.
     */
    private static String getSaveKey() {
        return AppConfig.getInstance().getCurrentUser().uid + CARD_DATA;
    }

    private static String getSaveSubKey() {
        return AppConfig.getInstance().getCurrentUser().uid + CARD_SUB_DATA;
    }

    /**
     * Returns null on missing or unparsable JSON, and getCardEditData turns that null into the
     * defaults.
     */
    private static CardEditData getCardCacheData() {
        String json = MMKV.defaultMMKV().getString(getSaveKey(), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, CardEditData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null input is ignored. Each save records the object through ErrorLogger, then overwrites the
     * whole main layout under the user's key.
     */
    public static void saveCardData(CardEditData cardEditData) {
        if (cardEditData==null){
            return;
        }

        ErrorLogger.record(TAG+"saveCardData=",cardEditData);

        String json = new Gson().toJson(cardEditData);

        MMKV.defaultMMKV().putString(getSaveKey(), json);
    }

    /**
     * Same as saveCardData, but writes the sub list key that getSubCardCacheData reads.
     */
    public static void saveSubCardData(CardEditData cardEditData) {
        if (cardEditData==null){
            return;
        }

        ErrorLogger.record(TAG+"saveSubCardData=",cardEditData);

        String json = new Gson().toJson(cardEditData);

        MMKV.defaultMMKV().putString(getSaveSubKey(), json);
    }

    /**
     * An empty store yields the sub defaults directly, but unparsable JSON yields null, so callers
     * need their own null check.
     */
    private static CardEditData getSubCardCacheData() {
        String json = MMKV.defaultMMKV().getString(getSaveSubKey(), "");
        if (TextUtils.isEmpty(json)) {
            return getDefaultHealthCardEditData();
        }
        try {
            return new Gson().fromJson(json, CardEditData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds the sub list from the cache. Type 8 and 9 cards stay only when supported, other
     * cards keep their order, and supported 8 or 9 cards missing from the cache are appended.
     * Example: cached [2, 3, 8] with blood unsupported and stress supported gives [2, 3, 9].
     * Nothing is saved here.
     */
    public static CardEditData getSubCardData(){
        CardEditData cardEditData = getSubCardCacheData();
        if (cardEditData == null||cardEditData.watchList == null) {
            cardEditData = getDefaultHealthCardEditData();
        }

        ArrayList<CardEditBean> watchList = new ArrayList<>();
        boolean hasAdd2=false;
        boolean hasAdd3=false;
        boolean hasBlood=(SelroVikType.hasBlood(DeviceCache.getBindDeviceType())||!DeviceCache.isBinded()&&hasBloodData);
        boolean hasStress=(SelroVikType.hasStress(DeviceCache.getBindDeviceType())||!DeviceCache.isBinded()&&hasStressData);
        for (int i = 0; i < cardEditData.watchList.size(); i++) {
            if (cardEditData.watchList.get(i).cardType==8){//血氧
                // isHide is updated on the cached bean even when that bean is dropped; only kept
                // beans reach the result.
                cardEditData.watchList.get(i).isHide=!hasBlood;
                if (hasBlood){
                    hasAdd2=true;
                    watchList.add(cardEditData.watchList.get(i));
                }
            }else if (cardEditData.watchList.get(i).cardType==9){//压力
                cardEditData.watchList.get(i).isHide=!hasStress;
                if (hasStress){
                    hasAdd3=true;
                    watchList.add(cardEditData.watchList.get(i));
                }
            }else{
                watchList.add(cardEditData.watchList.get(i));
            }
        }

        // Appended cards are created shown and not hidden.
        if (!hasAdd2&&hasBlood){
            CardEditBean cardEditBean = new CardEditBean();
            cardEditBean.name = ChartDataUtils.getContext().getResources().getString(R.string.device_shortcut_spo2h);
            cardEditBean.isShow = true;
            cardEditBean.isHide=false;
            cardEditBean.cardType = 8;
            watchList.add(cardEditBean);
        }

        if (!hasAdd3&&hasStress){
            CardEditBean cardEditBean = new CardEditBean();
            cardEditBean.name = ChartDataUtils.getContext().getResources().getString(R.string.health_15);
            cardEditBean.isShow = true;
            cardEditBean.isHide=false;
            cardEditBean.cardType = 9;
            watchList.add(cardEditBean);
        }

        cardEditData.watchList = watchList;

        return cardEditData;
    }

    /**
     * 判断健康20是否全部隐藏
     */
    public static boolean isAllSubCardInVisible(){

        // Reads the stored sub list as it stands, without the capability filtering of
        // getSubCardData. Types 8 and 9 count as visible only when isShow is set and isHide is
        // not; other cards need only isShow. An empty store yields the defaults, whose type 2 card
        // is shown, so the answer is false. Unparsable JSON or an empty list returns true.
        boolean allIsInVisible = true;
        CardEditData cardEditData = getSubCardCacheData();
        if (cardEditData == null||cardEditData.watchList == null) {
            return allIsInVisible;
        }

        for (int i = 0; i < cardEditData.watchList.size(); i++) {
            if (cardEditData.watchList.get(i).cardType==8){//血氧
                if (cardEditData.watchList.get(i).isShow&&!cardEditData.watchList.get(i).isHide){
                    allIsInVisible = false;
                    break;
                }
            }else if (cardEditData.watchList.get(i).cardType==9){//压力
                if (cardEditData.watchList.get(i).isShow&&!cardEditData.watchList.get(i).isHide){
                    allIsInVisible = false;
                    break;
                }
            }else {
                if (cardEditData.watchList.get(i).isShow){
                    allIsInVisible = false;
                    break;
                }
            }
        }

        return allIsInVisible;
    }

    public static boolean isShowWatch() {
        // True only when CardEnumProvider's list contains 0.
        if (CardEnumProvider.getEnumList().contains(0)) {
            return true;
        }
        return false;
    }

    public static boolean isShowTrend(){
        // When isShowWatch is false the trend counts as shown without checking cards. Otherwise
        // the result is true if any type 4 card has isShow, and going through getCardEditData also
        // saves the main layout.
        if (!isShowWatch()){
            return true;
        }else{
            boolean isShowTrend = false;
            CardEditData cardEditData = getCardEditData();
            for (int i = 0; i < cardEditData.watchList.size(); i++) {
                CardEditBean bean = cardEditData.watchList.get(i);
                if (bean.cardType==4&&bean.isShow){
                    isShowTrend=true;
                }
            }
            return isShowTrend;
        }
    }
}
