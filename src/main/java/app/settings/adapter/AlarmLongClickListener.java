/*
 * Shows a popup menu with the PopMenuStyle theme when an alarm row is long-pressed, and deletes
 * that row's alarm through the adapter's listener when a menu entry is chosen.
 */
package app.settings.adapter;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.device.callback3.AlarmDeleteCallback;

import com.hb.devices.bo.AlarmBean;
import com.brirenia.elsadex.settings.R;

/**
 * 闹钟 长按删除 事件
 */

public class AlarmLongClickListener implements View.OnLongClickListener {

    public final AlarmAdapter adapter;
    public final AlarmAdapter.AlarmViewHolder holder;
    public final AlarmBean alarm;

    public AlarmLongClickListener(AlarmAdapter adapter, AlarmAdapter.AlarmViewHolder holder, AlarmBean alarm) {
        this.adapter = adapter;
        this.holder = holder;
        this.alarm = alarm;
    }

    @Override
    public boolean onLongClick(View v) {
        ContextThemeWrapper wrapper;

        wrapper = new ContextThemeWrapper(adapter.context, R.style.PopMenuStyle);

        // The menu is anchored to the row's content layout and aligned to its right edge.
        PopupMenu popupMenu = new PopupMenu(wrapper, holder.contentLayout, Gravity.RIGHT);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every entry of the menu triggers the delete, because the clicked item is not
                // checked. The listener must be an AlarmDeleteCallback, and nothing happens when
                // it is null.
                if (adapter.listener != null) {
                    ((AlarmDeleteCallback) adapter.listener).onDelete(alarm);
                }
                return false;
            }
        });
        popupMenu.show();
        // Returning true consumes the long press, so the content layout's click listener does not
        // also open the editor.
        return true;
    }
}
