/*
 * Click handler that forwards to onBackPressed of the Activity stored as the title layout's
 * context; any other context type makes the cast throw.
 */
package app.control.widget;

import android.app.Activity;
import android.view.View;

import com.brirenia.control.customview.HbTitleLayout;

public class TitleBackClickListener implements View.OnClickListener {
    public final HbTitleLayout titleLayout;

    public TitleBackClickListener(HbTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {
        ((Activity) titleLayout.context).onBackPressed();
    }
}
