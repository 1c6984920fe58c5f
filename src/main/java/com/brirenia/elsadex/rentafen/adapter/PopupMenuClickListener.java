/*
 * Turns any pick from a training row's pop-up menu into deletion of that row, using the adapter
 * and position held by the long-click listener that built the menu.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

public class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener{
    public final ItemLongClickListener listener;

    public PopupMenuClickListener(final ItemLongClickListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ItemLongClickListener adapterListener = this.listener;
        RentaFenAdapter.removeItemAt(adapterListener.adapter, adapterListener.position);
        return false;
    }
}
