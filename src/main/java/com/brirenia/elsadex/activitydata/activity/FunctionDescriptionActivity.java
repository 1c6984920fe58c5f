/*
 * Shows a function description text passed in through the intent, with an underlined title below
 * it. The title is hidden when the "url" extra equals Urls.keepActivityUrl. When it is shown, its
 * clicks go to FunctionDescriptionShareAction, which receives this activity and with it the
 * functionUrl field.
 */
package com.brirenia.elsadex.activitydata.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import app.main.Urls;
import activitydata.listeners.FunctionDescriptionShareAction;
import app.activitydata.binding.TextPairBinding;

@Route(path = "/activitydata/FunctionDescriptionActivity")
public class FunctionDescriptionActivity extends BaseActivity {

    public TextPairBinding functionDescriptionBinding;
    /**
     * Overwritten in onCreate with the "url" extra, which may be null when the caller omits it.
     */
    public String functionUrl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_function_description;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            functionDescriptionBinding = (TextPairBinding) binding;
        }
        setTitle(getString(R.string.function_instructions));

        Intent intent = getIntent();
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        String tipText = "" + intent.getStringExtra("content");
        functionDescriptionBinding.tipText.setText(tipText);

        functionDescriptionBinding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        functionDescriptionBinding.titleText.getPaint().setAntiAlias(true);
        functionUrl = intent.getStringExtra("url");
        // equals is called on the constant, so a null functionUrl does not throw and simply leaves
        // the title visible.
        if (Urls.keepActivityUrl.equals(functionUrl)) {
            functionDescriptionBinding.titleText.setVisibility(View.GONE);
        } else {
            functionDescriptionBinding.titleText.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the title is hidden, and a GONE view receives no
        // clicks.
        functionDescriptionBinding.titleText.setOnClickListener(new FunctionDescriptionShareAction(this));


    }


    @Override
    public String getPageName() {
        return null;
    }
}
