/*
 * Listens for drags on the installed-dial list's draggable module. All three callbacks are empty,
 * so starting, moving or ending a drag does no extra work here. The fragment also switches
 * dragging off when it builds the adapter.
 */
package app.dial.market;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public class DialDragListener implements OnItemDragListener {

    public final InstalledDialFragment fragment;

    public DialDragListener(InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
