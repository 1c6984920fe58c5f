/*
 * Drives a RecyclerView from a copied list of card adapters, each of which creates and binds its
 * own view holder. Each position is its own view type, so the card at that index also builds the
 * holder.
 */
package app.homecard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import health.card.base.CardAdapter;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HealthCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CardAdapter> items = new ArrayList<>();

    public HealthCardAdapter(List<CardAdapter> list) {
        if (list != null) {
            this.items.addAll(list);
            for (CardAdapter cardAdapter : items) {
                // Gives each copied card a back reference to this list adapter.
                cardAdapter.adapter = this;
            }
        }
    }

    public void refreshData() {
        Logger.logInfo("HealthCard refreshData", false);
        if (items != null) {
            int i = 0;
            for (CardAdapter cardAdapter : items) {
                // Each card receives its index in the list, so the first card loads with 0 and the
                // third with 2.
                cardAdapter.loadData(i);
                i++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.get(viewType).createViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type lets onCreateViewHolder look the card up by index:
        // position 2 gives viewType 2, and items.get(2) creates the holder, so holders are never
        // shared between cards.
        return position;
    }

}
