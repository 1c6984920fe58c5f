package app.common.module.medal.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hb.devices.bo.medal.AchievementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the medal list: a group title with its earned and total counts, or the grid of the
 * group's medals.
 */
public class MedalSection implements SectionEntity {
    public boolean hasTitle;
    public String title;
    public int achievedCount;
    public int totalCount;
    public boolean hasBottomMargin;
    public List<AchievementBean> items = new ArrayList<>();

    @Override
    public boolean isHeader() {
        return hasTitle;
    }
}
