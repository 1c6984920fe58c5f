/*
 * Client side of Telephony that packs each call into a Parcel and sends it over the remote
 * IBinder. Both methods write the same interface token, transact with a fixed code, rethrow any
 * remote exception through readException, and recycle both parcels in finally. isRadioOn reads one
 * int from the reply and treats nonzero as true.
 */
package telephony.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class TelephonyProxy implements Telephony {
    public IBinder remote;

    public TelephonyProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public boolean isRadioOn() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
            // The code must match the receiving side's numbering, and flag 0 makes the call wait
            // for the reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void endCall() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
            // Same pattern with a different code; the reply carries no value, only a possible
            // exception.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
