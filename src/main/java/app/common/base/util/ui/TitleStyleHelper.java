package app.common.base.util.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brirenia.common.ui.R;

/**
 * Styles a page after its title bar: the status bar takes the title bar's background colour.
 */
public class TitleStyleHelper {

    public static void apply(Activity activity) {
        View titleLayout = activity.findViewById(R.id.htl_base_tittle);
        if (titleLayout == null) {
            return;
        }
        Drawable background = titleLayout.getBackground();
        if (background instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
    }
}
