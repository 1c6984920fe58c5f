/*
 * Lets the user choose a function type for a dial icon. A click on an unselected entry makes it
 * the only selected one, looks up the function type with the same value, and returns it as the
 * activity result before finishing.
 */
package app.device.callback3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hb.devices.bo.clockdial.ClockFunctionTypeBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.devices.DialIconShowListActivity;

import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.LinkedList;
import java.util.List;

public class IconItemClickListener implements AdapterView.OnItemClickListener {

    public final DialIconShowListActivity activity;
    /**
     * Raw list whose entries are cast to CustomChooseBean on every click.
     */
    public final List items;

    public IconItemClickListener(DialIconShowListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomChooseBean customChooseBean = (CustomChooseBean) items.get(position);
        // Clicking the entry that is already selected does nothing, and the screen stays open.
        if (!customChooseBean.selected) {
            // Since selected is false here, the toggle always sets it to true.
            customChooseBean.selected = !customChooseBean.selected;
            for (int i = 0; i < items.size(); i++) {
                if (i != position) {
                    ((CustomChooseBean)items.get(i)).selected = false;
                }
            }
            activity.adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // Find the function type whose value matches the chosen item
            int value = customChooseBean.value;
            ClockFunctionTypeBean functionType = null;
            // isTop chooses which function type list is searched, and the cast requires that list
            // to be a LinkedList.
            LinkedList functionTypes = (LinkedList) DeviceSettingsFacade.getDataManager()
                    .getFunctionTypes(activity.isTop);
            for (int i = 0; i < functionTypes.size(); i++) {
                ClockFunctionTypeBean typeBean = (ClockFunctionTypeBean) functionTypes.get(i);
                if (typeBean.type.getValue() == value) {
                    functionType = typeBean;
                    break;
                }
            }
            // With no matching value, the extra holds null and the result is still RESULT_OK.
            intent.putExtra("clock_function_type", functionType);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
