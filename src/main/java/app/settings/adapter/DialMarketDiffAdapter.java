package app.settings.adapter;

import app.settings.bean.DialMarketItem;
import e.t.a.l_2;

/**
 * Adds no members and only fixes the item type to DialMarketItem.
 */
public class DialMarketDiffAdapter extends l_2<DialMarketItem> {
}
