/*
 * Shows the user's medals as one vertical list of three titled groups. onCreate looks up the
 * RecyclerView. loadMedals then asks MedalDataManager for the stored records. In the callback it
 * sorts each record into a content section by its achievementType range and pads every group with
 * placeholder entries for the types that have no record. Finally it fills each title's
 * achieved/total counts and hands the six sections to MedalListAdapter, which draws each content
 * section as a nested grid.
 */
package com.brirenia.elsadex.medal.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.medal.AchievementBean;
import com.hb.devices.bo.medal.MedalRecord;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.adapter.MedalListAdapter;

import app.callback.ResultCallback;
import app.common.data.medal.MedalDataManager;
import app.common.module.medal.bean.MedalSection;

import java.util.ArrayList;
import java.util.List;

public class MedalListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MedalListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_list;
    }

    public void initView() {
        recyclerView = findViewById(R.id.rcv_medal_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadMedals because the result callback sets the adapter on
        // recyclerView, which is null until initView looks it up.
        initView();
        loadMedals();
        initData();
    }

    private void loadMedals() {
        setTitle(getString(R.string.medal));
        //处理获取的勋章信息
        MedalDataManager.queryMedalRecords(new ResultCallback<List<MedalRecord>>() {
            @Override
            public void onResult(List<MedalRecord> medalRecords) {
                // Sections are added in a fixed order that the index-based code below relies on: 0
                // challenge title, 1 challenge content, 2 continue title, 3 continue content, 4
                // milepost title, 5 milepost content.
                List<MedalSection> list = new ArrayList<>();
                //挑战勋章标题
                MedalSection challengeTitleSection = new MedalSection();
                challengeTitleSection.hasTitle = true;
                challengeTitleSection.title = getString(R.string.medal_challenge);
                list.add(challengeTitleSection);
                //挑战勋章内容
                MedalSection challengeSection = new MedalSection();
                challengeSection.hasTitle = false;
                list.add(challengeSection);

                //连续性勋章标题
                MedalSection continueTitleSection = new MedalSection();
                continueTitleSection.hasTitle = true;
                continueTitleSection.title = getString(R.string.medal_continue);
                list.add(continueTitleSection);
                //连续性勋章内容
                MedalSection continueSection = new MedalSection();
                continueSection.hasTitle = false;
                list.add(continueSection);

                //里程碑勋章标题
                MedalSection milepostTitleSection = new MedalSection();
                milepostTitleSection.hasTitle = true;
                milepostTitleSection.title = getString(R.string.medal_milepost);
                list.add(milepostTitleSection);
                //里程碑勋章内容
                MedalSection milepostSection = new MedalSection();
                milepostSection.hasTitle = false;
                list.add(milepostSection);

                // These lists hold the types already placed in each content section, so the
                // padding loop below can tell which types still lack an entry. A type repeated in
                // the records is listed, and added to its section, once per record.
                List<Integer> c1Types = new ArrayList<>();
                List<Integer> c2Types = new ArrayList<>();
                List<Integer> c3Types = new ArrayList<>();
                // Null or empty records leave every content section to be filled by the padding
                // loop alone.
                if (medalRecords != null && medalRecords.size() > 0) {
                    for (MedalRecord medalRecord : medalRecords) {
                        int type = medalRecord.achievementType;
                        // Types 100 to 203 go to section 3 under the continue title, 300 to 406 to
                        // section 5 under the milepost title, and 500 to 704 to section 1 under
                        // the challenge title. A record with any other type is dropped.
                        if (type >= 100 && type <= 203) {
                            AchievementBean bean = new AchievementBean();
                            bean.type = medalRecord.achievementType;
                            // Only a stored value of 1 counts as achieved; any other value gives
                            // false.
                            bean.isAchieved = medalRecord.isAchieved == 1;
                            bean.achieveTime = medalRecord.lastTime;
                            bean.achievedCount = medalRecord.count;
                            list.get(3).items.add(bean);
                            c1Types.add(medalRecord.achievementType);
                        } else if (type >= 300 && type <= 406) {
                            AchievementBean bean = new AchievementBean();
                            bean.type = medalRecord.achievementType;
                            bean.isAchieved = medalRecord.isAchieved == 1;
                            bean.achieveTime = medalRecord.lastTime;
                            bean.achievedCount = medalRecord.count;
                            list.get(5).items.add(bean);
                            c2Types.add(medalRecord.achievementType);
                        } else if (type >= 500 && type <= 704) {
                            AchievementBean bean = new AchievementBean();
                            bean.type = medalRecord.achievementType;
                            bean.isAchieved = medalRecord.isAchieved == 1;
                            bean.achieveTime = medalRecord.lastTime;
                            bean.achievedCount = medalRecord.count;
                            list.get(1).items.add(bean);
                            c3Types.add(medalRecord.achievementType);
                        }
                    }
                }
                //设置已记录的勋章数量
                list.get(0).achievedCount = list.get(1).items.size();
                // These counts are taken before padding, so each title's achieved count is the
                // number of records in its section, whether achieved or not. Section 0's count,
                // set on the line above, follows the same rule.
                list.get(2).achievedCount = list.get(3).items.size();
                list.get(4).achievedCount = list.get(5).items.size();
                //补齐未记录的勋章类型，跳过各分段之间不存在的类型
                int i = 100;
                // The loop walks only these runs of types: 100-102, 200-203, 300-307, 400-406,
                // 500-502, 600-603 and 700-704. The checks below jump from the last type of one
                // run to the first of the next, so after 102 the next type checked is 200. Each
                // type with no record gets a bean that is not achieved, has count 0 and an empty
                // achieveTime, which MedalItemAdapter shows as a blank time.
                while (i <= 704) {
                    if (!c1Types.contains(i) && !c2Types.contains(i) && !c3Types.contains(i)) {
                        AchievementBean bean = new AchievementBean();
                        bean.type = i;
                        bean.isAchieved = false;
                        bean.achieveTime = "";
                        bean.achievedCount = 0;
                        if (i >= 100 && i <= 203) {
                            list.get(3).items.add(bean);
                            c1Types.add(i);
                        } else if (i >= 300 && i <= 406) {
                            list.get(5).items.add(bean);
                            c2Types.add(i);
                        } else if (i >= 500 && i <= 704) {
                            list.get(1).items.add(bean);
                            c3Types.add(i);
                        }
                    }
                    // Each jump uses continue so the i++ at the bottom is skipped; without it the
                    // next type would be one past the run's start, for example 201 instead of 200.
                    if (i == 102) {
                        i = 200;
                        continue;
                    }
                    if (i == 203) {
                        i = 300;
                        continue;
                    }
                    if (i == 307) {
                        i = 400;
                        continue;
                    }
                    if (i == 406) {
                        i = 500;
                        continue;
                    }
                    if (i == 502) {
                        i = 600;
                        continue;
                    }
                    if (i == 603) {
                        i = 700;
                        continue;
                    }
                    i++;
                }
                //设置勋章总数量
                list.get(0).totalCount = list.get(1).items.size();
                // These totals are taken after padding: 7 for the continue group, 15 for the
                // milepost group and 12 for the challenge group. Any recorded in-range types
                // outside the walked runs, and any repeated records, add to these. For example,
                // records for types 100 and 101 alone give the continue title 2/7.
                list.get(2).totalCount = list.get(3).items.size();
                list.get(4).totalCount = list.get(5).items.size();

                // A new adapter is built on every result; layout_medal_list is the layout for
                // content sections and medal_header_item the layout for title sections.
                adapter = new MedalListAdapter(
                        MedalListActivity.this,
                        R.layout.layout_medal_list,
                        R.layout.medal_header_item,
                        list);
                recyclerView.setAdapter(adapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
            }
        });
    }

    private void initData() {
    }

    @Override
    public String getPageName() {
        return "勋章列表界面";
    }
}
