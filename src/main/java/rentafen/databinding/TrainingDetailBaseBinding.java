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

/**
 * Views of the training detail layout plus two settable beans. The subclass assigns every view in
 * its constructor, and the beans only through its variable setter.
 */
public abstract class TrainingDetailBaseBinding extends ViewDataBinding {
    public final Button btnMap;
    public final Button btnSubmit;
    public final Button btnTrainDetailTryAgain;
    public final BlurView bvTrainDetailTryAgain;
    public final ConstraintLayout clTrainingDetailParent;
    public final JumpProgressLayout jplTrainingDetail;
    public final LinearLayout layoutChat;
    public final ConstraintLayout layoutHeartArea;
    public final RelativeLayout layoutTrainingDetail;
    public final ProgressBar pbHeartBurning;
    public final ProgressBar pbHeartEndurance;
    public final ProgressBar pbHeartLimit;
    public final ProgressBar pbHeartOxygen;
    public final ProgressBar pbHeartWarm;
    public final RecyclerView rcvSpeed;
    public final ScrollerContainer scMap;
    public final TrainingDetailView trainingDetail;
    public final TextView txtHeartBurningPercent;
    public final TextView txtHeartEndurancePercent;
    public final TextView txtHeartLimitPercent;
    public final TextView txtHeartOxygenPercent;
    public final TextView txtHeartWarmPercent;
    public final View viewSpace;
    /**
     * Null until the subclass setter receives id 45; nothing in this class reads it.
     */
    public HealthTrainBean mHealthTrain;
    /**
     * Null until the subclass setter receives id 46.
     */
    public HealthTrainItemBean mHealthTrainItem;

    /**
     * Every view is passed by position and several types repeat: three Buttons, two
     * ConstraintLayouts, five ProgressBars and eleven TextViews. A reordered argument therefore
     * compiles yet wires the wrong view. Zone bars and percent labels come in pairs: warm,
     * burning, oxygen, endurance and limit.
     */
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
        // The field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.btnSubmit = btnSubmit;
        this.btnTrainDetailTryAgain = btnTrainDetailTryAgain;
        this.bvTrainDetailTryAgain = bvTrainDetailTryAgain;
        this.clTrainingDetailParent = clTrainingDetailParent;
        this.jplTrainingDetail = jplTrainingDetail;
        this.layoutChat = layoutChat;
        this.layoutHeartArea = layoutHeartArea;
        this.layoutTrainingDetail = layoutTrainingDetail;
        this.pbHeartBurning = pbHeartBurning;
        this.pbHeartEndurance = pbHeartEndurance;
        this.pbHeartLimit = pbHeartLimit;
        this.pbHeartOxygen = pbHeartOxygen;
        this.pbHeartWarm = pbHeartWarm;
        this.rcvSpeed = rcvSpeed;
        this.scMap = scMap;
        this.trainingDetail = trainingDetail;
        this.txtHeartBurningPercent = txtHeartBurningPercent;
        this.txtHeartEndurancePercent = txtHeartEndurancePercent;
        this.txtHeartLimitPercent = txtHeartLimitPercent;
        this.txtHeartOxygenPercent = txtHeartOxygenPercent;
        this.txtHeartWarmPercent = txtHeartWarmPercent;
        this.viewSpace = viewSpace;

    }

}
