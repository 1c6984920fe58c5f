package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Singleton around the default adapter. It holds the A2DP and HFP profile proxies, which arrive
 * asynchronously after construction.
 */
public class CBTManager {
    public static final String TAG = CBTManager.class.getName();

    private BluetoothAdapter bluetoothAdapter;
    private static CBTManager instance;
    private BluetoothA2dp a2dpProfile;  //A2DP协议的连接和断开
    private BluetoothHeadset headsetProfile;  //HFP协议的连接和断开

    /**
     * Both proxies are requested here, but the fields stay null until the service listeners fire.
     * Until then, connect and disconnect calls do nothing and never retry.
     */
    private CBTManager(Context context) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //连接A2DP协议所需的代理
        bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // The cast holds because this listener was registered only for
                // BluetoothProfile.A2DP.
                a2dpProfile = (BluetoothA2dp) proxy;
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);

        //连接HFP协议所需的代理
        bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // The cast holds because this listener was registered only for
                // BluetoothProfile.HEADSET.
                headsetProfile = (BluetoothHeadset) proxy;
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }

    //连接A2DP协议
    private void connectA2dp(BluetoothDevice bluetoothDevice) {
        // This is skipped silently if the A2DP proxy has not been delivered yet.
        if (a2dpProfile != null) {
            //一个设备只需要连接一次
            if (a2dpProfile.getConnectionState(bluetoothDevice) != BluetoothA2dp.STATE_CONNECTED) {
                try {
                    // connect(BluetoothDevice) is not part of the public SDK, so it is reached by
                    // reflection. getMethod sees only public methods, and any failure is only
                    // printed.
                    Method connect = a2dpProfile.getClass().getMethod("connect", BluetoothDevice.class);
                    // True means the request was accepted, not that the device is connected yet.
                    // The connection completes later.
                    boolean invokeResult = (boolean)connect.invoke(a2dpProfile, bluetoothDevice);
                    Log.d(TAG, "connect:" + invokeResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(TAG, "设备已经连接");
            }
        }
    }

    //断开A2DP协议
    private void disconnectA2dp(BluetoothDevice bluetoothDevice) {
        if (a2dpProfile != null) {
            // Only a fully connected device is disconnected. Connecting or disconnecting states
            // are left alone.
            if (a2dpProfile.getConnectionState(bluetoothDevice) == BluetoothA2dp.STATE_CONNECTED) {
                try {
                    Method disconnect = a2dpProfile.getClass().getMethod("disconnect", BluetoothDevice.class);
                    boolean invokeResult = (boolean)disconnect.invoke(a2dpProfile, bluetoothDevice);
                    Log.d(TAG, "disconnect:" + invokeResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //连接HFP协议
    private void connectHeadset(BluetoothDevice bluetoothDevice) {
        // Only the three checked reflection exceptions are caught. Runtime exceptions from the
        // lookup propagate to the caller.
        try {
            if (headsetProfile != null) {
                if (headsetProfile.getConnectionState(bluetoothDevice) != BluetoothHeadset.STATE_CONNECTED) {
                    // getDeclaredMethod sees only methods declared on the proxy's own runtime
                    // class, not inherited ones. setAccessible allows a non-public one.
                    Method method = headsetProfile.getClass()
                            .getDeclaredMethod("connect", BluetoothDevice.class);
                    method.setAccessible(true);
                    boolean invokeResult = (boolean)method.invoke(
                            headsetProfile, bluetoothDevice);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    //断开HFP协议
    private void disconnectHeadset(BluetoothDevice bluetoothDevice) {
        try {
            if (headsetProfile != null) {
                if (headsetProfile.getConnectionState(bluetoothDevice) == BluetoothHeadset.STATE_CONNECTED) {
                    Method method = headsetProfile.getClass()
                            .getDeclaredMethod("disconnect", BluetoothDevice.class);
                    method.setAccessible(true);
                    method.invoke(headsetProfile, bluetoothDevice);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy singleton without synchronization. Only the first caller's context is used to request
     * the proxies, and later contexts are ignored.
     */
    public static CBTManager getInstance(Context context) {
        if (instance == null) instance = new CBTManager(context);
        return instance;
    }

    /**
     * Handles four actions, and any other action is only logged. EXTRA_DEVICE is read for every
     * action but dereferenced only in the found and bond-state branches.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "action:" + action);
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (action.equals(BluetoothDevice.ACTION_FOUND)) { //扫描到一个外围设备
                // Bonded devices are skipped here because they are added in bulk when discovery
                // finishes. There is no duplicate check, so a device reported twice is added
                // twice.
                if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED && bluetoothDevice.getName() != null) {
                    foundDevices.add(bluetoothDevice);  //添加到蓝牙设备列表
                    String deviceName = bluetoothDevice.getName();
                    Log.d(TAG, "deviceName:" + deviceName);
                    //可以根据蓝牙设备名或蓝牙设备的Mac Address进行配对
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) { //配对状态发生变化
                int state = bluetoothDevice.getBondState();
                switch (state) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, "取消配对"); //结束配对
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG, "正在配对"); //正在配对
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG, "完成配对");//配对成功
                        // Completing a bond immediately starts the HFP and A2DP connects on the
                        // singleton.
                        getInstance(context).connect2(bluetoothDevice); //可以连接设备
                        break;
                }
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) { //蓝牙扫描完毕
                Log.d(TAG, "搜索完成");
                foundDevices.addAll(getInstance(context).getBondedDevices());  //添加到蓝牙设备列表
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)){
                Log.d(TAG, "状态变化");
            }
        }
    };

    private List<BluetoothDevice> foundDevices = new ArrayList<>();  //已查找的设备

    /**
     * A null device is ignored. HFP is connected before A2DP.
     */
    public void connect2(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return;
        }
        connectHeadset(bluetoothDevice);
        connectA2dp(bluetoothDevice);
    }

    public void disconnect(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return;
        }
        // The same order as connect2: HFP first, then A2DP.
        disconnectHeadset(bluetoothDevice);
        disconnectA2dp(bluetoothDevice);
    }

    public void disableBluetooth() {
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();  //关闭蓝牙适配器
        }
    }

    public void startDiscovery2() {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();  //如果当前处于扫描状态，先结束扫描再重新扫描
        }
        if (!foundDevices.isEmpty()) {
            foundDevices.clear();  //清空蓝牙设备列表已方便获取最新的蓝牙设备集合
        }
        // If the adapter is off, discovery is tried once after 1000 ms without rechecking.
        // startDiscovery does not start a scan if the adapter is still off by then.
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.startDiscovery();  //已开启蓝牙则直接扫描
        } else {
            //延时一秒再进行扫描
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bluetoothAdapter.startDiscovery();
                }
            }, 1000);
        }
    }

    public void enableBluetooth() {
        if (!bluetoothAdapter.isEnabled()) {
            // enable() returns before the adapter is actually on. The new state arrives later.
            bluetoothAdapter.enable();  //打开蓝牙适配器
        }
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return bluetoothAdapter.getBondedDevices();
    }

    /**
     * Connecting a socket blocks, so it runs on a separate HandlerThread instead of the caller's
     * thread.
     */
    public void pair(final BluetoothDevice device) {
        final HandlerThread loopThread = new HandlerThread("pair");
        loopThread.start();
        new Handler(loopThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    Method m = device.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
                    // The argument 1 is the RFCOMM channel passed to createRfcommSocket.
                    socket = (BluetoothSocket) m.invoke(device, 1);
                    socket.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loopThread.quit();
                }
            }
        });
    }

}
