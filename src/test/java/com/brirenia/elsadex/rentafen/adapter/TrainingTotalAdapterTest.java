package com.brirenia.elsadex.rentafen.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.text.SpannableString;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingTotalBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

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
}
