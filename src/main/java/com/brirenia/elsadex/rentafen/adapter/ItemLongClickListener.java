/*
 * Shows a themed pop-up menu over a training row's content layout when the row is long-pressed.
 * Menu picks go to PopupMenuClickListener, which reads the adapter and row position stored here to
 * delete that row.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final RentaFenAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the row is bound, so the menu acts on the index the row had at its last bind.
     */
    public final int position;

    public ItemLongClickListener(final RentaFenAdapter adapter, final RecyclerView.ViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(RentaFenAdapter.getAdapterContext(adapter), R.style.PopMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, RentaFenAdapter.TrainingViewHolder.getLayoutContent((RentaFenAdapter.TrainingViewHolder) holder), 5);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        Menu menu = popupMenu.getMenu();
        menuInflater.inflate(R.menu.menu_item, menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(this));
        popupMenu.show();
        // Returning true consumes the long press, so the row's click handler that opens the detail
        // screen does not also run.
        return true;
    }

}
