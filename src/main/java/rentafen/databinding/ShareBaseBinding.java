/*
 * Abstract base for the share layout binding. It exposes the share container, the
 * TrainingDetailView and the sport-type TextView, plus a mutable HealthTrainItemBean that the
 * subclass sets through setVariable.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

public abstract class ShareBaseBinding extends ViewDataBinding {
    public HealthTrainItemBean mHealthTrainItem;
    public final RelativeLayout rootLayout;
    public final TrainingDetailView detailView;
    public final TextView sportTypeText;

    public ShareBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            Button btnShare,
            ImageView ivLogo,
            RelativeLayout layoutShare,
            RelativeLayout rlShare,
            TrainingDetailView trainingDetail,
            TextView txtSportType) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is filled from the layoutShare argument, not from the layout's root view.
        this.rootLayout = layoutShare;
        this.detailView = trainingDetail;
        this.sportTypeText = txtSportType;

    }

}
