/*
 * Displays a help text in which every match of a title string is colored white, and closes through
 * the title bar's left button, which calls onBackPressed.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HeartRateDescActivity extends BaseActivity {

    public TextView heartRateDescView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate_desc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lets ARouter fill any route-injected fields of this activity from the launching request.
        ARouter.getInstance().inject(this);

        setTitle(getString(R.string.function_instructions));
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        heartRateDescView = findViewById(R.id.heart_rate_desc_tv);
        String heartRateDesc = getString(R.string.heart_rate_desc);
        // The builder holds exactly the characters of heartRateDesc, so match offsets from the
        // matcher below index the same positions in it.
        SpannableStringBuilder ssbs = new SpannableStringBuilder(heartRateDesc);

        // Highlight every occurrence of the title text inside the description
        Pattern pattern = Pattern.compile(getString(R.string.heart_rate_desc_title));
        Matcher m = pattern.matcher(heartRateDesc);
        while (m.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match uncolored.
            // With no match the text is shown without any span.
            ssbs.setSpan(new ForegroundColorSpan(Color.WHITE),
                    m.start(),m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The span builder is set rather than the plain string, so the colored ranges are
        // displayed.
        heartRateDescView.setText(ssbs);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // 获取页面跟踪埋点的名称(可空)
    @Override
    public String getPageName() {
        return null;
    }
}
