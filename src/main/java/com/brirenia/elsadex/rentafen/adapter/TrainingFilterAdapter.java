/*
 * Lists training filters in an ArrayAdapter with a tick beside the selected row. The adapter keeps
 * its rows in its own filters list rather than ArrayAdapter's storage, so getCount and getView
 * read filters, and setFilters replaces that list's contents. Each row is a data-bound item view
 * whose holder is cached in the view tag. Tapping a row records its position, redraws all rows so
 * the tick moves, then tells the listener which filter was chosen. TrainingFilter is the
 * Parcelable row value with a name, type and value.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;

import com.brirenia.elsadex.rentafen.databinding.ItemTrainingFilterBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainingFilterAdapter extends ArrayAdapter<TrainingFilterAdapter.TrainingFilter> {
    public Context context;
    public List<TrainingFilter> filters;
    public OnFilterSelectedListener listener;
    /**
     * Row index that shows the tick; a value matching no row, such as -1, shows no tick anywhere.
     */
    public int selectedPosition;

    public interface OnFilterSelectedListener {
        void onFilterSelected(TrainingFilter trainingFilter);
    }

    public TrainingFilterAdapter(Context context, List<TrainingFilter> list, OnFilterSelectedListener onFilterSelectedListener, int selectedPosition) {
        super(context, R.layout.item_training_filter);
        // The caller's list is copied into a new list, so later changes to it do not reach the
        // adapter; a null list leaves the adapter empty.
        this.filters = new ArrayList();
        this.selectedPosition = 0;
        this.context = context;
        if (list != null) {
            this.filters.addAll(list);
        }
        this.listener = onFilterSelectedListener;
        this.selectedPosition = selectedPosition;
        // Redraws any attached view with the copied rows.
        notifyDataSetChanged();
    }

    public static class TrainingFilter implements Parcelable {
        /**
         * Rebuilds filters through the Parcel constructor.
         */
        public static final Parcelable.Creator<TrainingFilter> CREATOR = new Parcelable.Creator() {
            @Override
            public TrainingFilter createFromParcel(Parcel parcel) {
                return new TrainingFilter(parcel);
            }

            @Override
            public TrainingFilter[] newArray(int size) {
                return new TrainingFilter[size];
            }
        };
        public String filterName;
        public int filterType;
        public int filterValue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Write order is type, name, value and must match the read order in the Parcel
            // constructor, or fields get mixed up.
            parcel.writeInt(this.filterType);
            parcel.writeString(this.filterName);
            parcel.writeInt(this.filterValue);
        }

        public TrainingFilter() {
            // The name defaults to an empty string rather than null.
            this.filterName = "";
        }

        public TrainingFilter(Parcel parcel) {
            this.filterName = "";
            this.filterType = parcel.readInt();
            this.filterName = parcel.readString();
            this.filterValue = parcel.readInt();
        }
    }

    public void setFilters(List<TrainingFilter> list) {
        if (this.filters == null) {
            this.filters = new ArrayList();
        }
        // Replaces the rows in place instead of swapping in the caller's list.
        this.filters.clear();
        this.filters.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.filters.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        FilterViewHolder filterViewHolder;
        if (view == null) {
            // Inflated with attachToRoot false; the parent only supplies layout params, and the
            // list view attaches the row itself.
            ItemTrainingFilterBinding itemTrainingFilterBinding = (ItemTrainingFilterBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_training_filter, viewGroup, false);
            View root = itemTrainingFilterBinding.getRoot();
            FilterViewHolder newHolder = new FilterViewHolder(itemTrainingFilterBinding);
            // The holder is stored in the tag so a recycled row skips inflation.
            root.setTag(newHolder);
            filterViewHolder = newHolder;
            view = root;
        } else {
            filterViewHolder = (FilterViewHolder) view.getTag();
        }
        // Only the row at selectedPosition shows the icon.
        filterViewHolder.binding.imageTick.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        filterViewHolder.binding.setFilter(this.filters.get(position));
        // The listener is set on every bind because a recycled row may now sit at a different
        // position, and the closure captures this call's position.
        filterViewHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                TrainingFilterAdapter.this.selectedPosition = position;
                // Redraws every row so the previous tick is hidden and the new one shown.
                TrainingFilterAdapter.this.notifyDataSetChanged();
                if (TrainingFilterAdapter.this.listener != null) {
                    TrainingFilterAdapter.this.listener.onFilterSelected(TrainingFilterAdapter.this.filters.get(position));
                }
            }
        });
        return view;
    }

    /**
     * Holds the row binding; it extends RecyclerView.ViewHolder but here serves only as the tag
     * object.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ItemTrainingFilterBinding binding;

        public FilterViewHolder(ItemTrainingFilterBinding itemTrainingFilterBinding) {
            super(itemTrainingFilterBinding.getRoot());
            this.binding = itemTrainingFilterBinding;
            ConstraintLayout constraintLayout = (ConstraintLayout) itemTrainingFilterBinding.getRoot().findViewById(R.id.layout_content);
        }
    }
}
