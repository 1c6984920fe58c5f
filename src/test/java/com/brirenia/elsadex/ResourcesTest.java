package com.brirenia.elsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource APK that aapt builds from src/main/res keeps the ids of the committed R$ files. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void stringIsReadByItsPinnedId() {
        // settings R$string: app_name = 2131820644
        assertEquals(2131820644, com.brirenia.elsadex.settings.R.string.app_name);
        assertEquals("Elsadex", RuntimeEnvironment.getApplication().getString(2131820644));
    }

    @Test
    public void baseLayoutInflatesByItsPinnedIdWithTheTitleBar() {
        // common.ui R$layout: activity_base = 2131492918; settings R$id: htl_base_tittle = 2131296724
        assertEquals(2131492918, com.brirenia.common.ui.R.layout.activity_base);
        assertEquals(2131296724, com.brirenia.common.ui.R.id.htl_base_tittle);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.brirenia.elsadex.theme.R.style.AppTheme_Dark);
        View root = LayoutInflater.from(context).inflate(2131492918, null);
        assertTrue(root instanceof LinearLayout);
        assertNotNull(root.findViewById(2131296724));
    }
}
