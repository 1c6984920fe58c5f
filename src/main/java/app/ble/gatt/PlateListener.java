/*
 * Callback that is handed a whole list of PlateEntity items in a single call.
 */
package app.ble.gatt;

import app.ble.task.PlateEntity;

import java.util.List;

public interface PlateListener {
    void onPlateList(List<PlateEntity> list);
}
