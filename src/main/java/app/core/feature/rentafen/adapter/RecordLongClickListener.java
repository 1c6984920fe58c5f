/*
 * Opens a styled popup menu, anchored to the record row's content area, when a record is
 * long-pressed. The menu's item clicks are handed to RecordMenuClickListener, which reads this
 * listener's adapter and position.
 */
package app.core.feature.rentafen.adapter;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;

/**
 * 运动历史单条记录项长按弹出删除Popup Menu
 */
public class RecordLongClickListener implements View.OnLongClickListener {

    public final TrainingRecordAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    /**
     * holder must be a RecordViewHolder, because onLongClick casts it to reach its content layout.
     */
    public RecordLongClickListener(TrainingRecordAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        //创建一个带样式的上下文
        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.PopMenuStyle);
        //指明要绑定的控件对象
        PopupMenu popup = new PopupMenu(wrapper, ((TrainingRecordAdapter.RecordViewHolder) holder).contentLayout, Gravity.RIGHT);
        MenuInflater inflater = popup.getMenuInflater();
        //装载定义好的菜单文件
        inflater.inflate(R.menu.menu_item, popup.getMenu());
        //设置菜单单击侦听
        popup.setOnMenuItemClickListener(new RecordMenuClickListener(this));
        popup.show();               //显示Popup
        return true;                //返回true, 否则产生第二次Click事件
    }
}
