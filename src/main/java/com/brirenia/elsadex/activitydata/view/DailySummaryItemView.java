/*
 * A frame that inflates a three-line item layout and exposes its top, center and bottom text views
 * through getters and setters; setContent fills all three and switches the top line's typeface by
 * whether its text is numeric.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brirenia.elsadex.activitydata.R;

import lib.app.common.util.ViewUtils;
import lib.app.common.util.NumberFormatUtils;

public class DailySummaryItemView extends FrameLayout {

    private TextView topView;
    private TextView centerView;
    private TextView bottomView;

    public DailySummaryItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates without a parent and adds the result filling this frame, so MATCH_PARENT replaces
     * the layout root's own size parameters.
     */
    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_daily_summary_item,
                null);
        topView = view.findViewById(R.id.txt_top);
        // The number typeface is set here. setContent may switch it to the default, and it
        // switches back for numeric text.
        ViewUtils.setNumberTypeface(getContext(), topView);
        centerView = view.findViewById(R.id.txt_center);
        bottomView = view.findViewById(R.id.txt_bottom);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Arguments map by position, not by name: topStr goes to the top view, bottomStr to the center
     * view and lastStr to the bottom view.
     */
    public void setContent(String topStr, String bottomStr, String lastStr){
        // Non-numeric top text drops to the default typeface; numeric text gets the number
        // typeface again.
        if (!NumberFormatUtils.isNumeric(topStr)){
            topView.setTypeface(Typeface.DEFAULT);
        } else {
            ViewUtils.setNumberTypeface(getContext(), topView);
        }
        topView.setText(topStr);
        centerView.setText(bottomStr);
        bottomView.setText(lastStr);
    }

    public TextView getBottomView() {
        return bottomView;
    }

    public TextView getCenterView() {
        return centerView;
    }

    public TextView getTopView() {
        return topView;
    }

    public void setBottomContent(String content){
        bottomView.setText(content);
    }

    public void setCenterContent(String content){
        centerView.setText(content);
    }

    /**
     * Sets only the text; the top view keeps whatever typeface the last setContent chose, even
     * when this text is not numeric.
     */
    public void setTopContent(String content){
        topView.setText(content);
    }

    /**
     * Inflation also runs here, so a view created from XML has its children ready right after
     * construction.
     */
    public DailySummaryItemView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
}
