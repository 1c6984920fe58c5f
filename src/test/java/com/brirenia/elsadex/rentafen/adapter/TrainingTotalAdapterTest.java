package com.brirenia.elsadex.rentafen.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingTotalBinding;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.query.TrainTotalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainingTotalAdapterTest {

    @Test
    public void rowIsInflatedThroughItsBindingAndShowsTheTotal() {
        Application app = RuntimeEnvironment.getApplication();
        TrainingTotalAdapter.TotalBean total = new TrainingTotalAdapter.TotalBean();
        total.title = "Distance";
        total.valueText = new SpannableString("5.2 km");
        total.subText = new SpannableString("4.1 km avg");
        TrainingTotalAdapter adapter = new TrainingTotalAdapter(app, 120f, Collections.singletonList(total));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        ItemTrainingTotalBinding binding = ((TrainingTotalAdapter.TrainingTotalViewHolder) holder).binding;
        assertSame(binding, DataBindingUtil.getBinding(holder.itemView));
        assertSame(holder.itemView, binding.layoutContent);
        assertNull(holder.itemView.getTag());
        assertEquals(R.id.tv_name, binding.nameText.getId());
        assertEquals("Distance", binding.nameText.getText().toString());
        assertEquals(120, binding.nameText.getLayoutParams().width);
        assertEquals("5.2 km", binding.contentText.getText().toString());
        assertEquals("4.1 km avg", binding.contentAvgText.getText().toString());
    }

    @Test
    public void aMonthHeaderWithoutTotalsShowsNoneOfTheMonthItShowedBefore() {
        Application app = RuntimeEnvironment.getApplication();
        HealthTrainBean june = new HealthTrainBean();
        june.date = "2024-06";
        june.totalInfo = new TrainTotalInfo();
        june.totalInfo.totalCount = 3;
        june.totalInfo.heartZone = "10,20,30,20,20";
        HealthTrainBean may = new HealthTrainBean();
        may.date = "2024-05";
        RentaFenAdapter adapter = new RentaFenAdapter(app, List.of(june, may));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));

        RentaFenAdapter.MonthViewHolder header = (RentaFenAdapter.MonthViewHolder) adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals(View.VISIBLE, header.heartIntervalLayout.getVisibility());
        adapter.onBindViewHolder(header, 1);

        assertNull(header.trainingList.getAdapter());
        assertEquals(View.GONE, header.heartIntervalLayout.getVisibility());
        assertEquals(View.GONE, header.unfoldImage.getVisibility());
    }
}
