/*
 * Abstract base for the training-detail screen binding. It holds 23 view references and two
 * mutable data fields for a HealthTrainBean and a HealthTrainItemBean. The views cover a map area,
 * a speed list, five heart-rate bands named warm, burning, oxygen, endurance and limit (each with
 * a ProgressBar and a percentage TextView), a jump-progress layout, a submit button and a
 * try-again button over a BlurView. A subclass maps the views from the inflated layout and passes
 * all 30 in a fixed order.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;
import com.brirenia.elsadex.rentafen.ui.JumpProgressLayout;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

import eightbitlab.com.blurview.BlurView;

public abstract class TrainingDetailBaseBinding extends ViewDataBinding {
    public final Button mapButton;
    public final Button submitButton;
    public final Button tryAgainButton;
    public final BlurView tryAgainBlur;
    public final ConstraintLayout parentLayout;
    public final JumpProgressLayout jumpProgress;
    public final LinearLayout chatLayout;
    public final ConstraintLayout heartAreaLayout;
    /**
     * This field holds the layoutTrainingDetail argument; in TrainingDetailBinding that is the
     * root view, whose tag is cleared there.
     */
    public final RelativeLayout detailLayout;
    /**
     * Each of the five bars shares its band name with one of the percentage TextViews further
     * down, so burningBar goes with burningPercent.
     */
    public final ProgressBar burningBar;
    public final ProgressBar enduranceBar;
    public final ProgressBar limitBar;
    public final ProgressBar oxygenBar;
    public final ProgressBar warmBar;
    public final RecyclerView speedList;
    public final ScrollerContainer mapContainer;
    public final TrainingDetailView detailView;
    public final TextView burningPercent;
    public final TextView endurancePercent;
    public final TextView limitPercent;
    public final TextView oxygenPercent;
    public final TextView warmPercent;
    public final View spaceView;
    /**
     * These data fields are null until a subclass's setVariable stores a value under the matching
     * id.
     */
    public HealthTrainBean training;
    public HealthTrainItemBean trainItem;

    public TrainingDetailBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            Button btnMap,
            Button btnSubmit,
            Button btnTrainDetailTryAgain,
            BlurView bvTrainDetailTryAgain,
            ConstraintLayout clTrainingDetailParent,
            JumpProgressLayout jplTrainingDetail,
            LinearLayout layoutChat,
            ConstraintLayout layoutHeartArea,
            RelativeLayout layoutTrainingDetail,
            NestedScrollView nsvTrainDetail,
            ProgressBar pbHeartBurning,
            ProgressBar pbHeartEndurance,
            ProgressBar pbHeartLimit,
            ProgressBar pbHeartOxygen,
            ProgressBar pbHeartWarm,
            RecyclerView rcvSpeed,
            ScrollerContainer scMap,
            TrainingDetailView trainingDetail,
            TextView txtHeartAreaTitle,
            TextView txtHeartBurning,
            TextView txtHeartBurningPercent,
            TextView txtHeartEndurance,
            TextView txtHeartEndurancePercent,
            TextView txtHeartLimit,
            TextView txtHeartLimitPercent,
            TextView txtHeartOxygen,
            TextView txtHeartOxygenPercent,
            TextView txtHeartWarm,
            TextView txtHeartWarmPercent,
            View viewSpace) {
        // The thirty view parameters are ordered alphabetically by name, not by position in the
        // layout, so a subclass must match that order exactly or its casts will fail.
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored field takes its argument under a shorter name; for example,
        // btnTrainDetailTryAgain becomes tryAgainButton and bvTrainDetailTryAgain becomes
        // tryAgainBlur.
        this.mapButton = btnMap;
        this.submitButton = btnSubmit;
        this.tryAgainButton = btnTrainDetailTryAgain;
        this.tryAgainBlur = bvTrainDetailTryAgain;
        this.parentLayout = clTrainingDetailParent;
        this.jumpProgress = jplTrainingDetail;
        this.chatLayout = layoutChat;
        this.heartAreaLayout = layoutHeartArea;
        this.detailLayout = layoutTrainingDetail;
        this.burningBar = pbHeartBurning;
        this.enduranceBar = pbHeartEndurance;
        this.limitBar = pbHeartLimit;
        this.oxygenBar = pbHeartOxygen;
        this.warmBar = pbHeartWarm;
        this.speedList = rcvSpeed;
        this.mapContainer = scMap;
        this.detailView = trainingDetail;
        this.burningPercent = txtHeartBurningPercent;
        this.endurancePercent = txtHeartEndurancePercent;
        this.limitPercent = txtHeartLimitPercent;
        this.oxygenPercent = txtHeartOxygenPercent;
        this.warmPercent = txtHeartWarmPercent;
        this.spaceView = viewSpace;

    }

}
