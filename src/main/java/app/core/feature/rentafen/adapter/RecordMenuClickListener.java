/*
 * Starts deletion of the long-pressed record when an item in its popup menu is clicked.
 */
package app.core.feature.rentafen.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * 运动历史单条记录项长按弹出菜单Menu Item点击侦听
 */
public class RecordMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final RecordLongClickListener outer;

    public RecordMenuClickListener(RecordLongClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The clicked item is not checked, so every item in the menu leads to deletion.
        TrainingRecordAdapter.deleteTraining(outer.adapter, outer.position);
        return false;
    }
}
