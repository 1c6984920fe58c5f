/*
 * Click handler for HourlyActivityDayFragment. Its onThrottledClick, invoked through
 * ThrottledClickListener, logs an analytics event and then opens the keep-activity web page,
 * titled with the function_instructions string, in the fragment's activity.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.log.Analytics;
import app.main.Urls;

import com.brirenia.elsadex.activitydata.R;

public class FunctionInstructionClickListener extends ThrottledClickListener 
{
    public final HourlyActivityDayFragment fragment;

    public FunctionInstructionClickListener(HourlyActivityDayFragment fragment) 
    {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() 
	{
        Analytics.logSimpleEvent("APP首页保持活动功能说明");
        DeviceHelper.openWebPage(this.fragment.getActivity(), Urls.keepActivityUrl, this.fragment.getString(R.string.function_instructions));
    }
}
