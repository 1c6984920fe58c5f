/*
 * Base binding for a tabbed page. It stores a NoScrollViewPager for content, an
 * InterceptRelativeLayout overlay and a Material TabLayout as final fields, after handing the
 * component, root and local field count to ViewDataBinding.
 */
package app.devices.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.NoScrollViewPager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final NoScrollViewPager contentPager;
    public final com.brirenia.control.customview.InterceptRelativeLayout overlayLayout;
    public final com.google.android.material.tabs.TabLayout tabs;

    public TabPagerBaseBinding(Object component
            , View root
            , int localFieldCount
            , NoScrollViewPager contentPager1
            , com.brirenia.control.customview.InterceptRelativeLayout overlayLayout1
            , com.google.android.material.tabs.TabLayout tabs1
    ) {
        super(component, root, localFieldCount);
        this.contentPager = contentPager1;
        this.overlayLayout = overlayLayout1;
        this.tabs = tabs1;
    }

}
