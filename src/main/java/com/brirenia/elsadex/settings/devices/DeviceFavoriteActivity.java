/*
 * Lets the user choose which home cards are favourites. The card selection from CardManager feeds
 * the adapter, and the list is sized to show every row without scrolling. On back, the adapter's
 * items, with their selected flags, are saved through CardManager. The ids of the selected cards,
 * in list order, are also passed to DeviceManager.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.FavoriteCardEditAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityCardEditBinding;

import app.device2.DeviceManager;
import lib.app.common.util.DensityUtils;
import lib.common.home.card.CardManager;
import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;

import java.util.ArrayList;

public class DeviceFavoriteActivity extends BaseDeviceActivity {
    private ActivityCardEditBinding binding;
    private RecyclerView recyclerView;
    private FavoriteCardEditAdapter adapter;
    private CardSelection cardConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_edit;
    }

    /**
     * The adapter's data is copied into cardConfig.items before saving, so the stored selection
     * holds the user's toggles. Favourites keep list order: items with ids 7, 3 and 9, of which 7
     * and 9 are selected, yield [7, 9].
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (adapter != null) {
            cardConfig.items = adapter.getData();
            CardManager.saveSelection(cardConfig);
            ArrayList<Integer> favorites = new ArrayList<Integer>();
            if (cardConfig != null && cardConfig.items != null) {
                for (CardItem item: cardConfig.items) {
                    if (item.selected) {
                        favorites.add(item.id);
                    }
                }
            }
            DeviceManager.getInstance().setFavoriteCardIds(favorites);
        }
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            binding = (ActivityCardEditBinding) viewDataBinding;
        }

        setTitle(getString(R.string.favorite_card_7));
        recyclerView = findViewById(R.id.rcy_favorite);
        cardConfig = CardManager.getSelection();
        // The adapter is built on cardConfig.items itself, so toggles change the same items that
        // onBackPressed saves.
        adapter = new FavoriteCardEditAdapter(this, cardConfig.items, true);
        adapter.setShowDragHandle(false);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Fixes the height at 48dp per row plus 16dp, so every card is visible at once. For
        // example, five cards at 2x density give 5 × 96 + 32 = 512 px. An empty list keeps the
        // layout's own height.
        if (cardConfig.items != null && cardConfig.items.size() > 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams.height = cardConfig.items.size() * DensityUtils.dp2px(48f) + DensityUtils.dp2px(16f);
            recyclerView.setLayoutParams(linearParams);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initView(){}
}
