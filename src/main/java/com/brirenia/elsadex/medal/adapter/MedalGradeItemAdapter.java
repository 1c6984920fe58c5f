/*
 * Lists medal levels, one row per MedalLevel, each showing its title, calorie range and icon;
 * levels above the current level are drawn at half opacity. The constructor copies the given list,
 * and onCreateViewHolder inflates the item_medal binding and keeps the parent's context.
 * onBindViewHolder then fills the row using that context. With no levels, a single empty row is
 * shown.
 */
package com.brirenia.elsadex.medal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.medal.MedalLevel;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.databinding.ItemMedalBinding;

import common.medal.res.helper.AchievementHelper;
import lib.app.common.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalGradeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds a copy of the caller's list; it stays empty when null data is passed.
     */
    private List<MedalLevel> levels = new ArrayList<>();
    private Context context;
    /**
     * Levels whose type is at or below this value are shown fully opaque.
     */
    private int currentLevel = 1;

    public MedalGradeItemAdapter(int currentLevel,List<MedalLevel> data) {
        super();
        this.currentLevel = currentLevel;
        init(data);
    }

    private void init(List<MedalLevel> beans) {
        if (beans != null) {
            levels.clear();
            levels.addAll(beans);
        }
    }

    /**
     * Only stores the value; rows already bound keep their old opacity until they are bound again.
     */
    public void setCurrentLevel(int level){
        this.currentLevel = level;
    }

    /**
     * Gives the real number of levels, 0 when empty, unlike getItemCount, which reports 1 for an
     * empty list.
     */
    public int getDataSize(){
        if(levels != null){
            return levels.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so 0 levels give 1 item while 4 levels give 4.
        if(levels.size() == 0){
            return 1;
        }
        return levels.size();
    }

    public class GradeViewHolder extends RecyclerView.ViewHolder {
        public ItemMedalBinding binding;
        private ConstraintLayout layout;

        public GradeViewHolder(ItemMedalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            layout = binding.getRoot().findViewById(R.id.layout_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GradeViewHolder vHolder = (GradeViewHolder) holder;
        //列表为空时占位项没有数据可绑定
        if(position >= levels.size()){
            return;
        }
        final MedalLevel bean = levels.get(position);
        // context is set in onCreateViewHolder, which runs for a holder before that holder is
        // bound here.
        vHolder.binding.itemName.setText(AchievementHelper.getLevelTitle(context,bean.type));
        // Type 7 uses the medal_value_max text, with the literal 150000 in it replaced by the same
        // number run through NumberFormatUtils. Every other type shows "min - max" calories
        // followed by the value unit string.
        if(bean.type != 7){
            vHolder.binding.itemDesc.setText(NumberFormatUtils.formatNumber(bean.range.minCalorie) + " - " + NumberFormatUtils.formatNumber(bean.range.maxCalorie) + " " + context.getString(R.string.medal_value));
        }else {
            vHolder.binding.itemDesc.setText(context.getString(R.string.medal_value_max).replace("150000",NumberFormatUtils.formatNumber(150000)));
        }
        vHolder.binding.itemImg.setImageDrawable(context.getResources().getDrawable(AchievementHelper.getLevelIconRes(bean.type)));
        // For example, with currentLevel 3, types 1 to 3 are opaque and type 4 upward is drawn at
        // alpha 0.5.
        if(bean.type <= currentLevel){
            vHolder.binding.layoutContent.setAlpha(1f);
        }else {
            vHolder.binding.layoutContent.setAlpha(0.5f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemMedalBinding medalBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_medal,
                parent,
                false);
        return new GradeViewHolder(medalBinding);
    }
}
