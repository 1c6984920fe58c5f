/*
 * Picker change listener that only logs the three option indexes; the TargetActivity passed to the
 * constructor is not kept.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.log.Logger;
import app.picker.listener.OnOptionsChangeListener;

public class TargetOptionsListener implements OnOptionsChangeListener{
    public TargetOptionsListener(TargetActivity act){
    }
    @Override
    public void onOptionsChanged(int options1, int options2, int options3) {
        Logger.logInfo("onOptionsSelectChanged options1="+options1+";options2="+options2+";options3="+options3,false);
    }
}
