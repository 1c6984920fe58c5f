package com.brirenia.elsadex.medal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.HbEditTextView;

/**
 * Views of activity_medal_detail: the medal picture, when it was earned, its name and what it asks for, the share button; as a share card also the nick name and the part that is shared.
 */
public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
    public final ImageView imgLevel;
    public final TextView medalShareBtn;
    public final TextView txtContent;
    public final TextView txtDetail;
    public final TextView txtTitle;
    public final HbEditTextView nickName;
    public final LinearLayout shareView;

    public ActivityMedalDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imgLevel,
            TextView medalShareBtn,
            TextView txtContent,
            TextView txtDetail,
            TextView txtTitle,
            HbEditTextView nickName,
            LinearLayout shareView) {
        super(bindingComponent, root, localFieldCount);
        this.imgLevel = imgLevel;
        this.medalShareBtn = medalShareBtn;
        this.txtContent = txtContent;
        this.txtDetail = txtDetail;
        this.txtTitle = txtTitle;
        this.nickName = nickName;
        this.shareView = shareView;
    }
}
