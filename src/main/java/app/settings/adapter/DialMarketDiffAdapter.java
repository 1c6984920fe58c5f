package app.settings.adapter;

import app.settings.bean.DialMarketItem;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Adds no members and only fixes the item type to DialMarketItem.
 */
public class DialMarketDiffAdapter extends DiffUtil.ItemCallback<DialMarketItem> {
}
