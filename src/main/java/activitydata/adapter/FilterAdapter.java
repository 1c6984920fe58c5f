/*
 * Binds typed items into a two-kind list: view type 1 is a filter row with a title and a tick, and
 * view type 2 is an add-account row. The constructor fixes both text colors and the showAddAccount
 * flag, and convert reads them for every row. When showAddAccount is false, dividers and the
 * add-account view are painted with normalTextColor.
 */
package activitydata.adapter;

import android.graphics.Color;

import app.model.item.TypedItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.activitydata.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class FilterAdapter extends BaseMultiItemQuickAdapter {

  public int normalTextColor;
  public int selectedTextColor;
  public boolean showAddAccount;

  public FilterAdapter(List<TypedItem> data) {
    super(data);
    normalTextColor = Color.parseColor("#626262");
    selectedTextColor = Color.parseColor("#72b849");
    // The one-argument constructor always shows the add-account view.
    showAddAccount = true;
    addItemType(1, R.layout.item_filter_normal);
    addItemType(2, R.layout.item_filter_add_account);
  }

  public FilterAdapter(List<TypedItem> data, boolean showAddAccount) {
    super(data);
    normalTextColor = Color.parseColor("#626262");
    selectedTextColor = Color.parseColor("#72b849");
    addItemType(1, R.layout.item_filter_normal);
    addItemType(2, R.layout.item_filter_add_account);
    this.showAddAccount = showAddAccount;
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
    TypedItem item = (TypedItem) o;
    switch (baseViewHolder.getItemViewType()) {
      // normal filter row
      case 1:
        // Unchecked rows remove the tick entirely rather than leaving blank space.
        baseViewHolder.setGone(R.id.img_tick, !item.checked);
        baseViewHolder.setText(R.id.txt_title, item.label);
        // Only when add-account is off does the divider get a background, so with it on the
        // divider keeps its layout color.
        if (!showAddAccount) {
          baseViewHolder.setBackgroundColor(R.id.v_item_filter_normal_dividing, normalTextColor);
        }
        break;
      // "add account" row
      case 2:
        // Once the data holds more than 9 entries the add-account title uses normalTextColor, otherwise
        // selectedTextColor.
        if (getData().size() > 9) {
          baseViewHolder.setTextColor(R.id.txt_title, this.normalTextColor);
        } else {
          baseViewHolder.setTextColor(R.id.txt_title, this.selectedTextColor);
        }
        // setVisible(false) hides the view but keeps its space in the row, unlike setGone.
        baseViewHolder.setVisible(R.id.v_filter_add_account, showAddAccount);
        if (!showAddAccount) {
          // The view is still colored even though it is hidden, so it is ready if the flag
          // changes.
          baseViewHolder.setBackgroundColor(R.id.v_filter_add_account, normalTextColor);
        }
        break;
    }
  }
}
