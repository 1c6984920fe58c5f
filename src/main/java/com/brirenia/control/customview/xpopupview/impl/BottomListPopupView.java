package com.brirenia.control.customview.xpopupview.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.widget.xpopup.data.XpopupViewData;
import lib.app.control.widget.popup.callback.ItemSelectCallback;

/**
 * A list to choose from at the bottom of the page, with a title and optional cancel and confirm
 * buttons (each shown once it has a listener). A tap marks the row and tells selectListener; in a
 * multiple choice list a tap toggles the row.
 */
public class BottomListPopupView<T> extends BottomPopupView {

    public String title;
    public List<T> items;
    public int[] icons;

    /**
     * The title's text size in sp (the callers' register note passes 12, as their pickers' titleSize);
     * 0 keeps the layout's size.
     */
    public float popupHeight;

    public boolean multiSelect;
    public int contentGravity;
    public ItemSelectCallback selectListener;

    public List<Integer> selectedPositions = new ArrayList<>();

    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public ListAdapter adapter;

    public BottomListPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._xpopup_center_impl_list;
    }

    public void setSelectedPositions(int[] positions) {
        selectedPositions.clear();
        for (int position : positions) {
            if (position >= 0) {
                selectedPositions.add(position);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onCreate() {
        View content = getContentView();
        TextView titleView = content.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        ListView listView = content.findViewById(R.id.select_dialog_listview);
        if (popupHeight > 0) {
            titleView.setTextSize(popupHeight);
        }
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        TextView cancelView = content.findViewById(R.id.tv_cancel);
        TextView confirmView = content.findViewById(R.id.tv_confirm);
        cancelView.setVisibility(cancelListener == null ? GONE : VISIBLE);
        confirmView.setVisibility(confirmListener == null ? GONE : VISIBLE);
        cancelView.setOnClickListener(cancelListener);
        confirmView.setOnClickListener(confirmListener);
    }

    public void onRowClick(int position) {
        if (multiSelect) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(Integer.valueOf(position));
            } else {
                selectedPositions.add(position);
            }
        } else {
            selectedPositions.clear();
            selectedPositions.add(position);
        }
        adapter.notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onItemSelected(position, items.get(position));
            if (multiSelect) {
                selectListener.onItemsChanged(new ArrayList<>(selectedPositions), items);
            }
        }
    }

    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout._xpopup_adapter_text, parent, false);
            T item = items.get(position);
            TextView textView = row.findViewById(R.id.tv_text);
            textView.setText(item instanceof XpopupViewData ? ((XpopupViewData) item).getXpopupViewText() : String.valueOf(item));
            if (contentGravity != 0) {
                textView.setGravity(contentGravity);
            }
            ImageView iconView = row.findViewById(R.id.iv_image);
            if (icons != null && position < icons.length) {
                iconView.setImageResource(icons[position]);
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
            ImageView checkView = row.findViewById(R.id.check_view);
            checkView.setSelected(selectedPositions.contains(position));
            return row;
        }
    }
}
