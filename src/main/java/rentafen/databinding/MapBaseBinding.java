/*
 * Abstract base for the map layout binding. It holds the back button and the ScrollerContainer,
 * plus two mutable fields for a HealthTrainBean and a HealthTrainItemBean that the subclass fills
 * from setVariable.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;

public abstract class MapBaseBinding extends ViewDataBinding {
    public final Button backButton;
    public final ScrollerContainer mapContainer;
    /**
     * These fields start as null and stay so until setVariable receives the matching id.
     */
    public HealthTrainBean mHealthTrain;
    public HealthTrainItemBean mHealthTrainItem;

    public MapBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            Button btnBack,
            ScrollerContainer scMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = btnBack;
        this.mapContainer = scMap;

    }

}
