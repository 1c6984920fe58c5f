/*
 * Handler bound to a caller-given looper that forwards each message unchanged to its
 * PairingManager's handleMessage on that looper's thread.
 */
package com.calrovia.plugin.ble.device.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

      public class PairingHandler extends Handler
{
  public final PairingManager owner;
  
  public PairingHandler(PairingManager manager, Looper looper)
  {
    super(looper);
    owner = manager;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    owner.handleMessage(msg);
  }
}
