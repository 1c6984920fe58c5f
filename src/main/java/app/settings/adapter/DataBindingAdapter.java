/*
 * Feeds a ListView-style BaseAdapter with data-binding rows: each row inflates one layout and
 * receives its item through one binding variable. Recycled rows reuse the binding already attached
 * to their view, and item ids are simply positions.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBindingAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();
    public int variableId;
    public LayoutInflater inflater;
    public int layoutId;


    /**
     * Keeps the caller's list by reference, so that list must not be null.
     */
    public DataBindingAdapter(Context context,int layoutId,List<T> items,int variableId) {
        this.layoutId = layoutId;
        this.items = items;
        this.variableId = variableId;
        inflater = LayoutInflater.from(context);
    }

    public DataBindingAdapter(Context context,int layoutId,List<T> items,int variableId, boolean nullToEmpty) {
        this.layoutId = layoutId;
        // With nullToEmpty set, items are copied into the adapter's own list, and a null list
        // yields an empty adapter.
        if(nullToEmpty){
            if(items!=null){
                this.items.addAll(items);
            }
        }else {
            this.items = items;
        }

        this.variableId = variableId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewDataBinding dataBinding;
        if(convertView==null){
            dataBinding = DataBindingUtil.inflate(inflater,layoutId,parent,false);
        }else {
            // A recycled view must come from this layout so that getBinding finds its binding.
            dataBinding = DataBindingUtil.getBinding(convertView);
        }
        // The layout must declare a variable with this id for the item to be bound.
        dataBinding.setVariable(variableId,items.get(position));
        return dataBinding.getRoot();
    }

    public static void setImageResourceById(ImageView imageView, int p) {
        imageView.setImageResource(p);
    }
}
