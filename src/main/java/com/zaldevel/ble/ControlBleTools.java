package com.zaldevel.ble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.protobuf.ByteString;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;

/**
 * The app's entry to the watch SDK: init binds BluetoothService, and each command is a SEWear
 * message (its id names the command) queued on the service's command list.
 */
public class ControlBleTools {
    /** Asks for the records with these ids; they arrive on the SPORT characteristic. */
    public static final int FITNESS_SPORT_DATA_BY_IDS = 119;
    /** Tells the watch the records with these ids are stored, so it may drop them. */
    public static final int CONFIRM_FITNESS_SPORT_DATA_BY_IDS = 120;

    private static final ControlBleTools INSTANCE = new ControlBleTools();
    private BluetoothService service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((BluetoothService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public static ControlBleTools getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (service == null) {
            context.getApplicationContext().bindService(new Intent(context, BluetoothService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public boolean isConnect() {
        return service != null && service.isConnect();
    }

    public void disconnect() {
        if (service != null) {
            service.disconnect(true);
        }
    }

    public void nativeMethodGetFitnessSportDataByIds(ByteString ids) {
        send(fitness(FITNESS_SPORT_DATA_BY_IDS, ids));
    }

    public void nativeMethodConfirmFitnessSportDataByIds(ByteString ids) {
        send(fitness(CONFIRM_FITNESS_SPORT_DATA_BY_IDS, ids));
    }

    /** The records of the current ids are parsed: the request for them is complete. */
    public void nativeMethodSportSingleParsingCompletedByIds(ByteString ids) {
        if (service != null) {
            service.sportSingleCompleted();
        }
    }

    private static WearProtos.SEWear fitness(int id, ByteString ids) {
        return WearProtos.SEWear.newBuilder().setId(id)
                .setFitness(FitnessProtos.SEFitness.newBuilder().setSportIds(ids)).build();
    }

    private void send(WearProtos.SEWear wear) {
        if (service != null) {
            service.writeCmd(wear.toByteArray());
        }
    }
}
