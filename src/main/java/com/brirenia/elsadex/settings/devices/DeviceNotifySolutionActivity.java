/*
 * Builds a fixed list of SolutionItem entries in onCreate and hands it to NotifySolutionAdapter,
 * which the bound notifyListView shows with a vertical LinearLayoutManager. The order of the list
 * is the order on screen. A text entry sets isText true plus a string resource, a color resource,
 * a text size and a top margin. An image entry sets isText false and carries only a mipmap
 * resource and a top margin. All margins pass through DensityUtils.dpToPx when the entries are
 * built.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.NotifySolutionAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityDevicesNotifySolutionBinding;

import lib.app.common.util.DensityUtils;
import app.platform.settings.devices.bean.SolutionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Static help screen that shows a fixed sequence of text and image entries in a vertical
 * RecyclerView. It stays registered with DeviceInfoActivity.addActivity for its whole lifetime.
 */
public class DeviceNotifySolutionActivity extends BaseDeviceActivity {
    /**
     * Holds the same list instance built in onCreate, so the entries in that list are the only
     * content the adapter can show.
     */
    private NotifySolutionAdapter adapter;
    /**
     * Cast from the base class's viewDataBinding, which onCreate can only rely on while
     * useDataBinding returns true.
     */
    private ActivityDevicesNotifySolutionBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_notify_solution;
    }


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        // Must stay true, because onCreate casts viewDataBinding to this screen's generated
        // binding type.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with DeviceInfoActivity.removeActivity in onDestroy; keep both or neither.
        DeviceInfoActivity.addActivity(this);
        setTitle(getString(R.string.see_solution));
        // Each entry is fully configured before it is added. Changing the order of the add calls
        // changes the on-screen order.
        List<SolutionItem> baseGroups = new ArrayList<>();
        // textColor stores a color resource id such as R.color.color_e4e4e4, not a resolved ARGB
        // value. Headings here use e4e4e4 at size 16, and body text uses 777777 at size 14.
        SolutionItem title = new SolutionItem();
        title.isText = true;
        title.resId = R.string.notify_solution_title;
        title.textColor = R.color.color_e4e4e4;
        title.textSize = 16;
        title.marginTop = DensityUtils.dpToPx(16.0F);
        baseGroups.add(title);
        SolutionItem theoryTitle = new SolutionItem();
        theoryTitle.isText = true;
        theoryTitle.resId = R.string.notify_solution_theory;
        theoryTitle.textColor = R.color.color_e4e4e4;
        theoryTitle.textSize = 16;
        theoryTitle.marginTop = DensityUtils.dpToPx(24.0F);
        baseGroups.add(theoryTitle);
        SolutionItem theoryContent = new SolutionItem();
        theoryContent.isText = true;
        theoryContent.resId = R.string.notify_solution_theory_content;
        theoryContent.textColor = R.color.color_777777;
        theoryContent.textSize = 14;
        theoryContent.marginTop = DensityUtils.dpToPx(8.0F);
        baseGroups.add(theoryContent);
        SolutionItem image1 = new SolutionItem();
        // Image entries leave textColor and textSize at their defaults; only resId and marginTop
        // are set for them.
        image1.isText = false;
        image1.resId = R.mipmap.img_04;
        image1.marginTop = DensityUtils.dpToPx(24.0F);
        baseGroups.add(image1);
        SolutionItem image2 = new SolutionItem();
        image2.isText = false;
        image2.resId = R.mipmap.img_05;
        image2.marginTop = DensityUtils.dpToPx(16.0F);
        baseGroups.add(image2);
        SolutionItem theoryContent1 = new SolutionItem();
        theoryContent1.isText = true;
        theoryContent1.resId = R.string.notify_solution_theory_content1;
        theoryContent1.textColor = R.color.color_777777;
        theoryContent1.textSize = 14;
        theoryContent1.marginTop = DensityUtils.dpToPx(25.0F);
        baseGroups.add(theoryContent1);
        // Despite its content-style name, this entry uses the heading style (e4e4e4, size 16) to
        // introduce the text that follows.
        SolutionItem theoryContent2 = new SolutionItem();
        theoryContent2.isText = true;
        theoryContent2.resId = R.string.notify_solution_theory_content2;
        theoryContent2.textColor = R.color.color_e4e4e4;
        theoryContent2.textSize = 16;
        theoryContent2.marginTop = DensityUtils.dpToPx(8.0F);
        baseGroups.add(theoryContent2);
        SolutionItem theoryContent3 = new SolutionItem();
        theoryContent3.isText = true;
        theoryContent3.resId = R.string.notify_solution_theory_content3;
        theoryContent3.textColor = R.color.color_777777;
        theoryContent3.textSize = 14;
        theoryContent3.marginTop = DensityUtils.dpToPx(8.0F);
        baseGroups.add(theoryContent3);
        // Four images follow in a row: the first has a 24dp gap above it, and the next three have
        // 16dp gaps.
        SolutionItem image3 = new SolutionItem();
        image3.isText = false;
        image3.resId = R.mipmap.img_06;
        image3.marginTop = DensityUtils.dpToPx(24.0F);
        baseGroups.add(image3);

        SolutionItem image4 = new SolutionItem();
        image4.isText = false;
        image4.resId = R.mipmap.img_07;
        image4.marginTop = DensityUtils.dpToPx(16.0F);
        baseGroups.add(image4);

        SolutionItem image5 = new SolutionItem();
        image5.isText = false;
        image5.resId = R.mipmap.img_08;
        image5.marginTop = DensityUtils.dpToPx(16.0F);
        baseGroups.add(image5);

        SolutionItem image6 = new SolutionItem();
        image6.isText = false;
        image6.resId = R.mipmap.img_09;
        image6.marginTop = DensityUtils.dpToPx(16.0F);
        baseGroups.add(image6);

        SolutionItem theoryContent4 = new SolutionItem();
        theoryContent4.isText = true;
        theoryContent4.resId = R.string.notify_solution_theory_content4;
        theoryContent4.textColor = R.color.color_777777;
        theoryContent4.textSize = 14;
        theoryContent4.marginTop = DensityUtils.dpToPx(24.0F);
        baseGroups.add(theoryContent4);
        SolutionItem theoryContent5 = new SolutionItem();
        theoryContent5.isText = true;
        theoryContent5.resId = R.string.notify_solution_theory_content5;
        theoryContent5.textColor = R.color.color_e4e4e4;
        theoryContent5.textSize = 16;
        theoryContent5.marginTop = DensityUtils.dpToPx(8.0F);
        // This is the only entry that sets marginBottom, which leaves 60dp of space after the last
        // item at the end of the scroll.
        theoryContent5.marginBottom = DensityUtils.dpToPx(60.0F);
        baseGroups.add(theoryContent5);

        adapter = new NotifySolutionAdapter(this, baseGroups);
        // Done after the list is built; the adapter is attached to notifyListView from the
        // generated layout binding.
        binding = (ActivityDevicesNotifySolutionBinding) viewDataBinding;
        binding.notifyListView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager is vertical by default, so this line states the orientation
        // explicitly rather than changing it.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.notifyListView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate; runs after the base class's own teardown.
        DeviceInfoActivity.removeActivity(this);
    }

    @Override
    public void onPause() {
        // Pass-through to the base class with no added behavior.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Pass-through to the base class with no added behavior.
        super.onResume();
    }
}
