/*
 * Fragment that inflates the bar chart layout as its view and keeps the root in rootView; no chart
 * data is loaded here.
 */
package com.brirenia.elsadex.rentafen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.elsadex.rentafen.R;

import app.log.Logger;
import com.brirenia.control.ui.BaseFragment;

public class TrainingChartFragment extends BaseFragment {
    public View rootView;

    public TrainingChartFragment() {
    }

    public TrainingChartFragment(Context context, String trainId, int type) {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Logger.logInfo("SpeedPerKmFragment onCreateView", false);
        // Inflated with attachToRoot false so the fragment manager can attach the returned root.
        this.rootView = layoutInflater.inflate(R.layout.layout_bar_chart, viewGroup, false);
        TextView textView = (TextView) this.rootView.findViewById(R.id.txt_unit);
        TextView textView2 = (TextView) this.rootView.findViewById(R.id.txt_title);
        return this.rootView;
    }
}
