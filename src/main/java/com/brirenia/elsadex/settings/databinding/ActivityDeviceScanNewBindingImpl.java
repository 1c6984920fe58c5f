/*
 * Drives the activity_device_scan_new views from a DeviceScanModel with dirty-bit bookkeeping.
 * Each of the model's four observables has a local slot (0 to 3) and a dirty bit (0x1 to 0x8); a
 * new model sets 0x10 and a full refresh sets 0x20. Setters and callbacks only mark bits and
 * request a rebind. executeBindings takes and clears them, rereads the affected observables,
 * re-registers on them, and updates two visibilities and two texts. Two InverseBindingListener
 * instances copy text typed into the tip views back into the model's string fields. The three
 * extra views of this layout are only located, never bound.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;
import app.main.feature.settings.device.scan.DeviceScanModel;

public class ActivityDeviceScanNewBindingImpl extends ActivityDeviceScanNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_device_bind_meno_tv, 5);
    sViewsWithIds.put(R.id.activity_device_bind_rippleView, 6);
    sViewsWithIds.put(R.id.activity_device_scan_type_icon, 7);
    sViewsWithIds.put(R.id.activity_device_bind_listview, 8);
    // Slots 9 to 11 hold scanLayout and the two buttons; like the other views in this table, they
    // are located but get no binding expression.
    sViewsWithIds.put(R.id.layout_scan, 9);
    sViewsWithIds.put(R.id.btn_scan_model, 10);
    sViewsWithIds.put(R.id.btn_qr_scan, 11);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityDeviceScanNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots cover indices 0 to 11 read by the private constructor; both places must change
    // together when a view is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceScanNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the observable slot count (ids 0 to 3); bindings[11] is the QR scan button and
    // bindings[10] the scan model button, so the index order is not the parameter order.
    super(bindingComponent, root, 4
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.ListView) bindings[8]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (com.brirenia.control.customview.RippleView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.Button) bindings[11]
      , (android.widget.Button) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      );
    // The tags existed only so that mapBindings could find these views; clearing them leaves
    // getTag() null afterwards.
    this.animView.setTag(null);
    this.menoLayout.setTag(null);
    this.downTipsView.setTag(null);
    this.upTipsView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the root with this binding so that bind on the same view returns it.
    setRootTag(root);
    // Schedules the initial full pass that sets visibility, text and the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every update mask below and is the only bit that installs the watchers,
        // so assigning it alone forces a complete pass and overwrites the all-ones start value.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, such as a lone 0x8 from upTips, means a pass is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the deviceScanModel id is accepted; any other id returns false.
    if (BindingVariables.deviceScanModel == variableId) {
      setDeviceScanModel((DeviceScanModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceScanModel(@Nullable DeviceScanModel DeviceScanModel) {
    this.mDeviceScanModel = DeviceScanModel;
    synchronized(this) {
      // 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38 but not in 0x20, so a model swap refreshes
      // values and registrations without reinstalling the watchers.
      mDirtyFlags |= 0x10L;
    }
    // Fires the @Bindable property change, then requests the rebind that applies it.
    notifyPropertyChanged(BindingVariables.deviceScanModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches an updateRegistration slot in executeBindings; returning true makes the
    // base class schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceScanModelIsShowAnimView((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeDeviceScanModelDownTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDeviceScanModelIsShowTitleView((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeDeviceScanModelUpTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceScanModelIsShowAnimView(androidx.databinding.ObservableBoolean DeviceScanModelIsShowAnimView, int fieldId) {
    // Only whole-object notifications (BindingVariables._all) set bit 0x1; any other fieldId is
    // ignored.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceScanModelDownTips(androidx.databinding.ObservableField<java.lang.String> DeviceScanModelDownTips, int fieldId) {
    // Bit 0x2 marks downTips for the 0x32 branch.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceScanModelIsShowTitleView(androidx.databinding.ObservableBoolean DeviceScanModelIsShowTitleView, int fieldId) {
    // Bit 0x4 marks isShowTitleView for the 0x34 branch.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceScanModelUpTips(androidx.databinding.ObservableField<java.lang.String> DeviceScanModelUpTips, int fieldId) {
    // Bit 0x8 marks upTips for the 0x38 branch.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
    // mid-pass are kept for the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String deviceScanModelUpTipsGet = null;
    DeviceScanModel deviceScanModel = mDeviceScanModel;
    androidx.databinding.ObservableField<java.lang.String> deviceScanModelDownTips = null;
    java.lang.String deviceScanModelDownTipsGet = null;
    androidx.databinding.ObservableBoolean deviceScanModelIsShowAnimView = null;
    int deviceScanModelIsShowTitleViewViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> deviceScanModelUpTips = null;
    androidx.databinding.ObservableBoolean deviceScanModelIsShowTitleView = null;
    int deviceScanModelIsShowAnimViewViewVISIBLEViewGONE = 0;
    boolean deviceScanModelIsShowTitleViewGet = false;
    boolean deviceScanModelIsShowAnimViewGet = false;

    // 0x3f spans bits 0 to 5, which are every input to the values computed below.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: a change to isShowTitleView alone gives flags 0x4, so only the 0x34 branch runs
      // and only menoLayout's visibility is set.
      if ((dirtyFlags & 0x31L) != 0) {

        if (deviceScanModel != null) {
          // read deviceScanModel.isShowAnimView
          deviceScanModelIsShowAnimView = deviceScanModel.isShowAnimView;
        }
        // Re-points slot 0's listener at the current observable, or unregisters it when there is
        // none, so replacing the model stops updates from the old one.
        updateRegistration(0, deviceScanModelIsShowAnimView);


        // A null model or observable leaves the value false, which becomes View.GONE.
        if (deviceScanModelIsShowAnimView != null) {
          // read deviceScanModel.isShowAnimView.get()
          deviceScanModelIsShowAnimViewGet = deviceScanModelIsShowAnimView.get();
        }
        if((dirtyFlags & 0x31L) != 0) {
          if(deviceScanModelIsShowAnimViewGet) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }


        // read deviceScanModel.isShowAnimView.get() ? View.VISIBLE : View.GONE
        deviceScanModelIsShowAnimViewViewVISIBLEViewGONE = ((deviceScanModelIsShowAnimViewGet) ? (View.VISIBLE) : (View.GONE));
      }
      // Rereads downTips on bit 0x2, 0x10 or 0x20; the text stays null without a model.
      if ((dirtyFlags & 0x32L) != 0) {

        if (deviceScanModel != null) {
          // read deviceScanModel.downTips
          deviceScanModelDownTips = deviceScanModel.downTips;
        }
        updateRegistration(1, deviceScanModelDownTips);


        if (deviceScanModelDownTips != null) {
          // read deviceScanModel.downTips.get()
          deviceScanModelDownTipsGet = deviceScanModelDownTips.get();
        }
      }
      // isShowTitleView goes through slot 2; when it is false or missing, menoLayout becomes GONE.
      if ((dirtyFlags & 0x34L) != 0) {

        if (deviceScanModel != null) {
          // read deviceScanModel.isShowTitleView
          deviceScanModelIsShowTitleView = deviceScanModel.isShowTitleView;
        }
        updateRegistration(2, deviceScanModelIsShowTitleView);


        if (deviceScanModelIsShowTitleView != null) {
          // read deviceScanModel.isShowTitleView.get()
          deviceScanModelIsShowTitleViewGet = deviceScanModelIsShowTitleView.get();
        }
        if((dirtyFlags & 0x34L) != 0) {
          if(deviceScanModelIsShowTitleViewGet) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }


        // read deviceScanModel.isShowTitleView.get() ? View.VISIBLE : View.GONE
        deviceScanModelIsShowTitleViewViewVISIBLEViewGONE = ((deviceScanModelIsShowTitleViewGet) ? (View.VISIBLE) : (View.GONE));
      }
      // upTips goes through slot 3 and bit 0x8.
      if ((dirtyFlags & 0x38L) != 0) {

        if (deviceScanModel != null) {
          // read deviceScanModel.upTips
          deviceScanModelUpTips = deviceScanModel.upTips;
        }
        updateRegistration(3, deviceScanModelUpTips);


        if (deviceScanModelUpTips != null) {
          // read deviceScanModel.upTips.get()
          deviceScanModelUpTipsGet = deviceScanModelUpTips.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

        // Each view write uses the same mask as the read that produced its value, so views whose
        // inputs are unchanged are not touched.
        this.animView.setVisibility(deviceScanModelIsShowAnimViewViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.menoLayout.setVisibility(deviceScanModelIsShowTitleViewViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downTipsView, deviceScanModelUpTipsGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // Installed only on a full pass (0x20), so the watchers survive model swaps; with the
        // three callbacks null, only the listener reacts to text changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.downTipsView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, downTipsListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.upTipsView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, upTipsListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upTipsView, deviceScanModelDownTipsGet);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener downTipsListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of deviceScanModel.upTips.get()
          //         is deviceScanModel.upTips.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(downTipsView);
          // deviceScanModel != null
          boolean deviceScanModelJavaLangObjectNull = false;
          // deviceScanModel.upTips.set((java.lang.String) callbackArg_0)
          boolean deviceScanModelUpTipsJavaLangObjectNull = false;
          // deviceScanModel
          DeviceScanModel deviceScanModel = mDeviceScanModel;
          // deviceScanModel.upTips != null
          boolean deviceScanModelUpTipsJavaLangObjectNull1 = false;
          // deviceScanModel.upTips
          androidx.databinding.ObservableField<java.lang.String> deviceScanModelUpTips = null;



          // Skips the write when the model or its field is null, so text entered before a model is
          // set is not stored.
          deviceScanModelJavaLangObjectNull = (deviceScanModel) != (null);
          if (deviceScanModelJavaLangObjectNull) {


              deviceScanModelUpTipsJavaLangObjectNull1 = (deviceScanModel.upTips) != (null);
              if (deviceScanModelUpTipsJavaLangObjectNull1) {

                  deviceScanModelUpTipsJavaLangObjectNull = true;
              }
          }

          if (deviceScanModelUpTipsJavaLangObjectNull) {


              deviceScanModelUpTips = deviceScanModel.upTips;

              deviceScanModelUpTips.set(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Triggered by the watcher on upTipsView, with the same null checks before the write.
   */
  private InverseBindingListener upTipsListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of deviceScanModel.downTips.get()
          //         is deviceScanModel.downTips.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(upTipsView);
          // deviceScanModel.downTips
          androidx.databinding.ObservableField<java.lang.String> deviceScanModelDownTips = null;
          // deviceScanModel
          DeviceScanModel deviceScanModel = mDeviceScanModel;
          // deviceScanModel != null
          boolean deviceScanModelJavaLangObjectNull = false;
          // deviceScanModel.downTips.set((java.lang.String) callbackArg_0)
          boolean deviceScanModelDownTipsJavaLangObjectNull = false;
          // deviceScanModel.downTips != null
          boolean deviceScanModelDownTipsJavaLangObjectNull1 = false;



          deviceScanModelJavaLangObjectNull = (deviceScanModel) != (null);
          if (deviceScanModelJavaLangObjectNull) {


              deviceScanModelDownTipsJavaLangObjectNull1 = (deviceScanModel.downTips) != (null);
              if (deviceScanModelDownTipsJavaLangObjectNull1) {

                  deviceScanModelDownTipsJavaLangObjectNull = true;
              }
          }

          if (deviceScanModelDownTipsJavaLangObjectNull) {


              deviceScanModelDownTips = deviceScanModel.downTips;

              deviceScanModelDownTips.set(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceScanModel.isShowAnimView
      flag 1 (0x2L): deviceScanModel.downTips
      flag 2 (0x4L): deviceScanModel.isShowTitleView
      flag 3 (0x8L): deviceScanModel.upTips
      flag 4 (0x10L): deviceScanModel
      flag 5 (0x20L): null
      flag 6 (0x40L): deviceScanModel.isShowAnimView.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): deviceScanModel.isShowAnimView.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): deviceScanModel.isShowTitleView.get() ? View.VISIBLE : View.GONE
      flag 9 (0x200L): deviceScanModel.isShowTitleView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
