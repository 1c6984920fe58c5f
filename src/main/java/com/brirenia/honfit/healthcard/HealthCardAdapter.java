/*
 * Shows a fixed list of health cards in a RecyclerView and hands view holder creation, binding and
 * data refresh to each card. The constructor copies the given list and registers itself on every
 * card, so each card can reach the adapter afterwards; a null list gives an empty adapter. Because
 * the view type equals the position, onCreateViewHolder can look up the card that owns a position
 * directly.
 */
package com.brirenia.honfit.healthcard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.honfit.healthcard.base.AbsHealthCard;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HealthCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AbsHealthCard> healthCards = new ArrayList<>();
    public HealthCardAdapter(Context mContext, List<AbsHealthCard> list) {

        if (list != null) {
            healthCards.addAll(list);
            for (AbsHealthCard healthCard : healthCards) {
                healthCard.setAdapter(this);
            }
        }

    }

    @Override
    public int getItemCount() {
        return healthCards.size();
    }

    /**
     * Each position gets its own view type, so every card creates its own view holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        healthCards.get(position).onBindViewHolder(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The viewType comes from getItemViewType, so it is a valid index into healthCards.
        return healthCards.get(viewType).getViewHolder(viewGroup);
    }

    public void refreshData() {
        Logger.debug("HealthCard refreshData");

        if (healthCards != null) {
            int i = 0;
            for (AbsHealthCard healthCard : healthCards) {
                // Each card receives its own index in the list; for example, the third card gets
                // 2.
                healthCard.refreshData(i);
                i++;
            }
        }

    }
}
