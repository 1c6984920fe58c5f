/*
 * Prepares and starts a connection attempt for one MAC. If the bound device type is IW1 and a
 * non-empty saved MAC differs from the target, it first calls Iw1DeviceManager.消息处理 and waits 2 s.
 * It then resets the shared static flags on Iw1DeviceManager and calls retryConnect on the
 * controller.
 */
package app.device.config.sync;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.StringUtils;

/**
 * 执行绑定连接流程时需要执行的逻辑。
 * 1、移除相关的连接配置
 * 2、触发绑定的连接处理流程
 */
public class BindDeviceAction implements Action {
    public final Iw1DeviceManager controller;
    /**
     * 设备mac地址
     */
    public final String deviceMac;
    /**
     * 是否需要绑定
     */
    public final boolean isBind;

    public BindDeviceAction(Iw1DeviceManager controller, String deviceMac, boolean isBind) {
        this.controller = controller;
        this.deviceMac = deviceMac;
        this.isBind = isBind;
    }

    @Override
    public void doAction(ThreadAction action) {
        //是iw1设备
        if (SelroVikType.isBindIW1(DeviceCache.getBindDeviceType())) {
            //已经保存的mac地址
            String savedMac = DeviceCache.getBindMac();
            // The match ignores case, so the same MAC in other letter case skips removal, and so
            // does an empty saved MAC.
            if (StringUtils.isNotEmpty(savedMac) && !savedMac.equalsIgnoreCase(deviceMac)) {
                //mac地址不一致，则先移除绑定
                Iw1DeviceManager.消息处理(controller, deviceMac);
                //休眠一段时间
                try {
                    // Blocks the thread running this action; an interrupt is only printed and the
                    // flow goes on.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        //标识没有连接
        Iw1DeviceManager.isBound = false;
        Iw1DeviceManager.sendNotify = true;
        // The new connection attempt starts unbound and reads needBind to decide whether to pair.
        Iw1DeviceManager.needBind = isBind;
        //触发连接逻辑
        controller.retryConnect();
    }
}
