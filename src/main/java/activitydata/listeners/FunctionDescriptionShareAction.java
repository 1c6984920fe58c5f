/*
 * When clicked, opens the function description activity's URL as a web page titled with the
 * function instructions string.
 */
package activitydata.listeners;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;

public class FunctionDescriptionShareAction extends ThrottledClickListener {
    public final FunctionDescriptionActivity activity;

    public FunctionDescriptionShareAction(FunctionDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The URL field is read at click time, so the value the activity holds at that moment is
        // the one opened, not its value at construction.
        DeviceHelper.openWebPage(activity, activity.functionUrl, activity.getString(R.string.function_instructions));
    }
}
