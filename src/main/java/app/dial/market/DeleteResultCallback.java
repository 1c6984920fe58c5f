/*
 * Updates the downloaded-dial screen once a delete request answers. On a true result it removes
 * every selected row, leaves edit mode and lowers the downloaded total by the number of selected
 * items. It then switches between the content and empty views. A false result changes nothing. It
 * reaches the fragment only through DeleteConfirmListener.action, so that chain must be set before
 * onResult runs.
 */
package app.dial.market;

import android.view.View;

import app.callback.ResultCallback;
import app.settings.adapter.DialListAdapter;
import app.util.AppUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.R;

import java.util.List;

public class DeleteResultCallback implements ResultCallback {

    public final DeleteConfirmListener outer;

    public DeleteResultCallback(DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object bean) {
        // The if unboxes this value, so a null result throws NullPointerException and a
        // non-Boolean result throws ClassCastException on the cast.
        Boolean success = (Boolean) bean;
        if(success){
            DialListAdapter adapter = outer.action.fragment.adapter;
            List<ClockFaceItem> items = adapter.getData();
            // The index walks while rows are removed. With rows [A*, B, C*], A goes at 0, the
            // index drops back to 0 and sees B, and then C is removed at 1.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect) {
                    adapter.removeAt(i);
                    // the list shifted, look at the same index again
                    i--;
                }
            }
            adapter.notifyDataSetChanged();
            outer.action.fragment.editMode = false;
            outer.action.fragment.binding.editButton.setText((outer.action.fragment.getString(R.string.edit)));
            outer.action.fragment.binding.deleteBar.setVisibility(View.GONE);
            outer.action.fragment.binding.recyclerView.canScrollVertically(1);
            if(outer.action.fragment.adapter != null){
                outer.action.fragment.adapter.setSelectMode(outer.action.fragment.editMode);
                // The select-all box shows as selected only when the adapter reports select state
                // 2.
                outer.action.fragment.binding.selectAllBox.setSelected(outer.action.fragment.adapter.getSelectState() == 2);
            }
            // Subtracts the full selected count, including items that were not deletable, and
            // clamps at zero. For example, a total of 5 with 2 selected gives 3, and a total of 1
            // with 2 selected gives 0.
            int totalCount = outer.action.fragment.totalCount >= outer.selected.size() ? outer.action.fragment.totalCount - outer.selected.size() : 0;
            outer.action.fragment.totalCount = totalCount;
            AppUtils.appendAndShow(new StringBuilder(outer.action.fragment.getString(R.string.downloaded)).append("(").append(totalCount), ")", outer.action.fragment.binding.downloadedCountView);
            // Emptiness is judged on the adapter rows left after removal, not on the total count.
            if(outer.action.fragment.adapter.getData().size() > 0){
                outer.action.fragment.binding.contentView.setVisibility(View.VISIBLE);
                outer.action.fragment.binding.emptyView.setVisibility(View.GONE);
            } else {
                outer.action.fragment.binding.contentView.setVisibility(View.GONE);
                outer.action.fragment.binding.emptyView.setVisibility(View.VISIBLE);
            }
            // Hides the edit button once no remaining row counts as deletable.
            outer.action.fragment.binding.editButton.setVisibility((outer.action.fragment.adapter.countDeletable() <= 0 ? View.GONE : View.VISIBLE));
        }
    }
}
