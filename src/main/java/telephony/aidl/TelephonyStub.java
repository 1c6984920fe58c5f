/*
 * Binder base whose asInterface returns a same-process Telephony directly when queryLocalInterface
 * finds one, otherwise wraps obj in a TelephonyProxy, and returns null for null.
 */
package telephony.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TelephonyStub extends Binder implements Telephony {
    public static Telephony asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.android.internal.telephony.ITelephony");
        if (iin == null || !(iin instanceof Telephony)) {
            return new TelephonyProxy(obj);
        }
        return (Telephony) iin;
    }
}
