/*
 * Shows a list of achievement entries as rows, each with a title, an optional achieved time, an
 * optional repeat count and an icon that differs for achieved and unachieved entries. The
 * constructor copies the given list into a private list, and getCount and getView read only that
 * copy, since the superclass is built without items. Row views are reused through a holder kept in
 * the view tag, so every bind sets or hides each field again.
 */
package com.brirenia.honfit.healthcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.medal.AchievementBean;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.medal.databinding.ItemCardAchievementBinding;

import app.common.base.text.TextHelper;
import common.medal.res.helper.AchievementHelper;
import lib.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends ArrayAdapter<AchievementBean> {

    private Context context;
    /**
     * Private copy of the entries, so later adds or removals on the caller's list do not reach
     * this adapter.
     */
    private List<AchievementBean> beans = new ArrayList<>();

    public AchievementAdapter(Context context, List<AchievementBean> beans) {
        super(context, R.layout.item_card_achievement);
        this.context = context;
        if (beans != null) {
            this.beans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the private copy; when a null list is passed in, this is 0 and no rows show.
        return beans.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonItemViewHolder itemHolder;
        // A new row inflates the data-bound layout and stores its holder in the tag; a recycled
        // row takes the holder back from the tag.
        if (convertView == null) {
            ItemCardAchievementBinding achievementBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card_achievement, parent, false);
            convertView = achievementBinding.getRoot();
            itemHolder = new CommonItemViewHolder(achievementBinding);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (CommonItemViewHolder) convertView.getTag();
        }
        itemHolder.binding.txtTitle.setText(AchievementHelper.resolveTitle(AchievementHelper.getTitleResource(context, beans.get(position).type)));
        // Only an exactly empty string clears the time; any other value is parsed and formatted
        // for display.
        if (!"".equals(beans.get(position).achieveTime)) {
            itemHolder.binding.txtTime.setText(DateUtils.formatDisplay(DateUtils.parseAchieveTime(beans.get(position).achieveTime)));
        } else {
            itemHolder.binding.txtTime.setText("");
        }
        // A count appears only when it is above 1, so a single achievement hides the field; the
        // else branch also hides a count left over from a recycled row.
        if (beans.get(position).achievedCount > 1) {
            TextHelper.setCountText(TextHelper.getCountFormat(""), beans.get(position).achievedCount, itemHolder.binding.txtCount);
            itemHolder.binding.txtCount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.txtCount.setVisibility(View.GONE);
        }

        if (beans.get(position).isAchieved) {
            itemHolder.binding.imgLevel.setImageDrawable(context.getDrawable(AchievementHelper.getAchievedIcon(beans.get(position).type)));
        } else {
            itemHolder.binding.imgLevel.setImageDrawable(context.getDrawable(AchievementHelper.getUnachievedIcon(beans.get(position).type)));
        }
        return convertView;
    }

    public class CommonItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCardAchievementBinding binding;

        public CommonItemViewHolder(ItemCardAchievementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
