/*
 * RxJava consumer that logs each emitted int array, wraps it in a DeviceCallType with type 2 and
 * the array as extra, and hands it to the CallStateHandler singleton. The constructor ignores the
 * manager it is given.
 */
package app.iw2.connection;

import com.melteto.iw2.bean.DeviceCallType;

import app.log.Logger;
import app.util.AppUtils;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

public class Iw2CallConsumer implements Consumer<int[]> {

    public Iw2CallConsumer(Iw2ConnectionManager iw2ConnectionManager) {
    }

    @Override
    public void accept(int[] o) throws Exception {
        Logger.logInfoWithTag("IW2ConnBindManagement---", AppUtils.newBuilderString(" myOberservableOnSubscribe1 accept o---------> ")
                .append(Arrays.toString(o)).toString(), false);
        DeviceCallType deviceCallType = new DeviceCallType();
        deviceCallType.type = 2;
        deviceCallType.extra = o;
        CallStateHandler.getInstance().handleCall(deviceCallType);
    }
}
