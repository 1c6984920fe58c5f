/*
 * Shows workout cards grouped by sport category, one outer row per group, each holding a heading
 * and a nested list driven by WorkoutCardEditAdapter. The group lists and their category codes are
 * copied into parallel lists indexed by row position. Every nested adapter gets the same
 * CardSelection, so toggles in any group edit one shared selection. Callers read it through
 * getSelectCards and compare it with the one from CardManager through isSelectionUnchanged.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.LayoutItemRecycleBinding;

import lib.common.home.card.CardManager;
import app.core.device.setting.bean.CardItem;
import app.core.device.setting.bean.CardSelection;

import java.util.ArrayList;
import java.util.List;

public class WorkoutCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean selectable = true;
    private Activity activity;
    /**
     * Card groups, one per row; groupTypes holds the category code for the group at the same
     * index.
     */
    private List<List<CardItem>> groups = new ArrayList<>();
    private List<Integer> groupTypes = new ArrayList<>();
    private LayoutInflater inflater;
    private CardSelection selectCards;

    public WorkoutCardListAdapter(Activity context, List<List<CardItem>> groups, List<Integer> groupTypes, CardSelection selectCards) {
        activity = context;
        inflater = LayoutInflater.from(activity);
        // Null lists leave the adapter empty; given lists are copied, so later changes to them are
        // not seen here.
        if (
                groups != null
        ) {
            this.groups.addAll(groups);
        }
        if (
                groupTypes != null
        ) {
            this.groupTypes.addAll(groupTypes);
        }
        this.selectCards = selectCards;
    }

    public CardSelection getSelectCards() {
        return selectCards;
    }

    /**
     * Returns true only when the selection from CardManager.getSavedSelection and the current one
     * both exist, have the same size and hold the same ids in the same order. Saved [3, 7] against
     * current [7, 3] gives false, and any missing list also gives false.
     */
    public boolean isSelectionUnchanged() {
        CardSelection originConfig = CardManager.getSavedSelection();
        if (originConfig != null && originConfig.cards != null && selectCards != null && selectCards.cards != null) {
            if (originConfig.cards.size() == selectCards.cards.size()) {
                for (int i = 0; i < originConfig.cards.size(); i++) {
                    if (originConfig.cards.get(i).id != selectCards.cards.get(i).id) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        List<CardItem> group = groups.get(position);

        if (
                group != null && group.size() > 0
        ) {
            // A new nested adapter and layout manager are made on every bind, with the check
            // toggle shown and drag handles hidden. The sequence flag is set before the adapter is
            // attached, so its rows bind with it.
            WorkoutCardEditAdapter adapter = new WorkoutCardEditAdapter(activity, group, true, selectCards);
            adapter.setShowSequenceButton(false);
            groupViewHolder.binding.workoutList.setAdapter(adapter);
            LinearLayoutManager lm = new LinearLayoutManager(activity);
            lm.setOrientation(RecyclerView.VERTICAL);
            groupViewHolder.binding.workoutList.setLayoutManager(lm);

            // A group with no matching code falls back to code 0, the walk/run heading.
            int type = position < groupTypes.size() ? groupTypes.get(position) : 0;

            // Codes 0 to 7 map to headings; any other code leaves the heading text as it was.
            if (type
                    == 0
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.walk) + "/" + activity.getString(R.string.run));
            } else if (type
                    == 1
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.bike));
            } else if (type
                    == 2
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_indoor_fitness));
            } else if (type
                    == 3
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_ball));
            } else if (type
                    == 4
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_type_dance));
            }else if (type
                    == 5
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_fight));
                // When isDFDevice is true for the bound device, codes 5 and 6 are labeled one step
                // later: 5 shows the ice heading and 6 shows other.
                if (SelroVikType.isDFDevice(DeviceCache.getBindDeviceType())) {
                    groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_ice));
                }
            } else if (type
                    == 6
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.sport_ice));
                if (SelroVikType.isDFDevice(DeviceCache.getBindDeviceType())) {
                    groupViewHolder.binding.notice.setText(activity.getString(R.string.other));
                }
            } else if (type
                    == 7
            ) {
                groupViewHolder.binding.notice.setText(activity.getString(R.string.other));
            }
            groupViewHolder.binding.layoutContent.setVisibility(View.VISIBLE);
        } else {
            // Empty or null groups keep their row but hide its content.
            groupViewHolder.binding.layoutContent.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent still
        // supplies layout params.
        LayoutItemRecycleBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_item_recycle, parent, false);
        GroupViewHolder viewHolder = new GroupViewHolder(binding);
        return viewHolder;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public LayoutItemRecycleBinding binding;

        public GroupViewHolder(LayoutItemRecycleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
