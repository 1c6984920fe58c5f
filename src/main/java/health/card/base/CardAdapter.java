/*
 * Base for one home card: an owner sets adapter, asks the card to create and bind its holder, and
 * calls loadData with the card's position. Subclasses call adapter.notifyItemChanged when results
 * arrive, so adapter must be set before then.
 */
package health.card.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardAdapter {

    public RecyclerView.Adapter adapter;
    public Activity activity;
    public LayoutInflater inflater;

    public CardAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder vh);

    public abstract void loadData(int position);
}
