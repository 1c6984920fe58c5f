package lib.common.home.card;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.hb.devices.cache.DeviceCache;

import java.util.ArrayList;
import java.util.List;

import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;
import app.device2.DeviceManager;
import shared.sport.core.display.SportIconHelper;

/**
 * The watch's card selection, saved per device type. Each read gives a fresh copy, so a screen
 * edits its own copy until it saves it.
 */
public class CardManager {
    private static final String KEY = "device_card_selection";

    public static CardSelection loadSelection() {
        String json = DeviceCache.getMkvCom().getString(DeviceCache.getCommByDeviceType() + KEY, "");
        CardSelection selection = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CardSelection.class);
        if (selection == null) {
            selection = new CardSelection();
        }
        if (selection.cards == null) selection.cards = new ArrayList<>();
        if (selection.favoriteCards == null) selection.favoriteCards = new ArrayList<>();
        if (selection.insideCards == null) selection.insideCards = new ArrayList<>();
        if (selection.items == null) selection.items = new ArrayList<>();
        return selection;
    }

    public static CardSelection getSelection() { return loadSelection(); }
    public static CardSelection getSavedSelection() { return loadSelection(); }
    public static CardSelection getCachedSelection() { return loadSelection(); }
    public static CardSelection getSavedCards() { return loadSelection(); }

    public static void saveSelection(CardSelection selection) {
        DeviceCache.getMkvCom().putString(DeviceCache.getCommByDeviceType() + KEY, new Gson().toJson(selection));
    }

    public static void saveCards(CardSelection selection) { saveSelection(selection); }

    /**
     * The workouts the bound watch offers (its sport types), as one group marked "other" (7) in
     * groupTypes; the saved ones come back selected.
     */
    public static List<List<CardItem>> getAllCards(List<Integer> groupTypes) {
        List<List<CardItem>> groups = new ArrayList<>();
        SparseArray<Integer> sportTypes = DeviceManager.getInstance().getDeviceView().sportTypes;
        List<CardItem> saved = loadSelection().cards;
        List<CardItem> group = new ArrayList<>();
        for (int i = 0; i < sportTypes.size(); i++) {
            CardItem item = new CardItem();
            item.sportType = sportTypes.valueAt(i);
            item.id = item.sportType;
            item.type = item.sportType;
            item.title = SportIconHelper.getSportName(item.sportType);
            for (CardItem card : saved) {
                if (card.id == item.id) {
                    item.selected = true;
                }
            }
            group.add(item);
        }
        if (!group.isEmpty()) {
            groups.add(group);
            groupTypes.add(7);
        }
        return groups;
    }
}
