/*
 * Shows a list of text labels, each in its own data-bound row, and passes the tapped label to an
 * OnLabelChooseListener. Taps are debounced through a single timestamp shared by all rows, so a
 * second tap anywhere within 500 ms of the last accepted one is dropped. The labels are copied at
 * construction and never changed afterwards.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemLabelBinding;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> labels = new ArrayList<>();
    private LayoutInflater inflater;
    private OnLabelChooseListener chooseListener;

    /**
     * Time of the last accepted tap across all rows; starts at 0, so the first tap always passes.
     */
    private long lastClickTime = 0;

    public LabelsAdapter(Context context, List<String> labels, OnLabelChooseListener chooseListener) {
        this.context = context;
        init(labels);
        inflater = LayoutInflater.from(context);
        this.chooseListener = chooseListener;
    }

    /**
     * Copies the given labels into the adapter's own list; null leaves the list empty.
     */
    private void init(List<String> labels) {
        if (labels != null) {
            this.labels.clear();
            this.labels.addAll(labels);
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelViewHolder) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            labelViewHolder.binding.label.setText(labels.get(position));
            labelViewHolder.binding.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore clicks within 500 ms of the previous one
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis();
                        if (chooseListener != null) {
                            // Uses the position captured when the row was bound; labels never
                            // change after construction, so it still points at the shown text.
                            chooseListener.onLabelChosen(labels.get(position));
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLabelBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_label, parent, false);
        return new LabelViewHolder(binding);
    }

    /**
     * Built this way the adapter has no labels and no listener, so it shows nothing and taps do
     * nothing.
     */
    public LabelsAdapter(Context context) {
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a row's holder for a
        // different position.
        return position;
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public ItemLabelBinding binding;

        public LabelViewHolder(ItemLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnLabelChooseListener {
        void onLabelChosen(String label);
    }
}
