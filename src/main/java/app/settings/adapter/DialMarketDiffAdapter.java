package app.settings.adapter;

import app.settings.bean.DialMarketItem;
import androidx.recyclerview.widget.DiffUtil;

/**
 * The dial market comparison under this name.
 */
public class DialMarketDiffAdapter extends com.brirenia.elsadex.settings.adapter.DiffDialMarketCallback {
}
