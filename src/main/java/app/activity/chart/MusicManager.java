/*
 * Lifecycle listener for ActivityDataFragment's share popup. Only onCreated acts, turning on the
 * popup's left back control when sharePopup exists.
 */
package app.activity.chart;

import app.control.popup.BaseExpandListener;

public class MusicManager extends BaseExpandListener {
    public final ActivityDataFragment owner;

    
    public MusicManager(ActivityDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are answered with false.
        return false;
    }


    @Override
    public void onCreated() {
        if(owner.sharePopup != null){
            owner.sharePopup.setLeftBackVisible(true);
        }
    }
}
