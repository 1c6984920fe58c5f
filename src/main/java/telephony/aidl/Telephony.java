/*
 * Binder interface with two remote calls: ending a call and checking radio state.
 */
package telephony.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface Telephony extends IInterface {
    void endCall() throws RemoteException;

    boolean isRadioOn() throws RemoteException;
}
