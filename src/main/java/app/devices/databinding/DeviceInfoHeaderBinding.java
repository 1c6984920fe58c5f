/*
 * Abstract binding for the device info header. The constructor takes the header's views and sets
 * up ViewDataBinding with the component, root and local field count. It stores the root
 * RelativeLayout as rootLayout, whose tag the implementation clears as soon as this constructor
 * returns.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceInfoHeaderBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  public DeviceInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityDevicesInfoDeviceImg, TextView activityDevicesInfoMacTv,
      TextView activityDevicesInfoNameTv, TextView activityDevicesInfoVersionTv,
      FrameLayout flFrameView, ImageView ivConnectProgress, RelativeLayout rootLayout,
      LinearLayout llDevicesInfoNameTv, TextView tvStatusContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
