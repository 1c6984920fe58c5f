/*
 * Lets the user manage the contacts stored for the connected device. Picking a phone entry in the
 * system picker adds it through DeviceSettingsManager, and the adapter's selection callback
 * deletes one. After every add or delete callback, on each resume and on each RefreshConfigEvent,
 * updateContractList rebuilds the screen from DeviceSettingsManager.getContractList(). The
 * activity owns the `contracts` list and shares it with the adapter, so the list is refilled in
 * place. The title's add button and the plus icon both open the picker, but only the title button
 * checks the device's contact limit first.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.ContractBean;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.ContractAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityQuickReplyBinding;

import app.device.sdk.callback.CodeResultCallback;
import shared.device.sdk.util.IdGenerator;
import shared.manager.device.settings.DeviceSettingsManager;
import app.dialog.DialogFactory;
import app.permission.PermissionUtils;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.ListUtils;
import lib.app.common.util.DensityUtils;
import app.platform.common.utils.screen.ScreenUtils;
import app.common.util.LogUtils;
import shared.base.home.card.tracker.ActivityRegistry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 联系人
 */
public class DeviceContractActivity extends BaseDeviceActivity {

    /**
     * Links the picker launch to its branch in onActivityResult; results with any other request
     * code only reach super.
     */
    private static final int REQUEST_CODE = 0x3E8;
    private ActivityQuickReplyBinding binding;

    private RecyclerView recyclerView;

    private View emptyView;

    private ContractAdapter adapter;

    /**
     * The same instance is handed to the adapter in setupRecyclerView, so updateContractList
     * clears and refills it rather than assigning a new list, which would leave the adapter
     * drawing the old one.
     */
    private List<ContractBean> contracts;

    /**
     * Holds a dialog only while one is open; the null check in showPermissionDialog keeps a second
     * dialog from being stacked on it.
     */
    private DialogFactory permissionDialog;

    /**
     * Picking against the phone content URI returns a URI for one phone data row, which carries
     * the NUMBER and DISPLAY_NAME columns read in onActivityResult.
     */
    private void startContactPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_reply;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A cancelled pick delivers no Intent, so nothing is added and the list is left as it
            // was.
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            // If the cursor has no row, the getString calls below throw
            // CursorIndexOutOfBoundsException, which is caught and reported with the permission
            // message.
            cursor.moveToFirst();
            int phoneNum = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameData = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            // getColumnIndex returns -1 for an absent column, and both the number and the name are
            // needed to build a contact, so a row missing either is skipped silently.
            if (phoneNum != -1 && nameData != -1) {
                try {
                    LogUtils.print("联系人电话:" + cursor.getString(phoneNum) + ",联系人姓名：" + cursor.getString(nameData));
                    ContractBean contractBean = new ContractBean();
                    // This generated id is temporary in effect: the sort screen renumbers every
                    // contact's id to its position when the user saves an order.
                    contractBean.id = IdGenerator.nextId();
                    contractBean.number = cursor.getString(phoneNum);
                    contractBean.name = cursor.getString(nameData);
                    // The list is redrawn only when the callback fires, whatever funcId it
                    // reports, so the screen shows the manager's list rather than a local guess.
                    DeviceSettingsManager.addContract(contractBean, new CodeResultCallback() {
                        @Override
                        public void onResult(int funcId, String serializable) {
                            updateContractList();
                        }
                    });
                } catch (CursorIndexOutOfBoundsException e) {
                    ToastUtils.show(DeviceContractActivity.this,getString(R.string.contract_permission_content));
                }
            }
            // Reached after a successful read, after the caught index error, and when a column is
            // missing.
            cursor.close();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        ActivityRegistry.register(this);
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.device_contact));
        setTitleRightText(getString(R.string.add));
        // Starts grey; the first updateContractList in onResume turns it green when the list is
        // below the limit.
        setTitleRightColor(R.color.color_8a8a8a);

        // Available because useDataBinding returns true, so the base class has inflated the layout
        // through data binding.
        binding = (ActivityQuickReplyBinding) viewDataBinding;

        binding.txtContent.setText(getString(com.brirenia.elsadex.theme.R.string.device_contact_detail));
        // Resizes the icon to a 50dp square; the cast requires the icon's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.imgIcon.getLayoutParams();
        param.width = DensityUtils.dp2px(50f);
        param.height = DensityUtils.dp2px(50f);
        binding.imgIcon.setLayoutParams(param);
        binding.imgIcon.setImageDrawable(getDrawable(R.mipmap.btn_add));
        // Unlike the title button, this path opens the picker without checking the contact limit.
        binding.imgIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                startContactPicker();
            }
        });
        emptyView = findViewById(R.id.activity_devices_info_device_no_bg);
        recyclerView = findViewById(R.id.activity_devices_info_device_recyclerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(12f)));
        // Created before setupRecyclerView so the adapter receives this list.
        contracts = new ArrayList<>();
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // At or above the limit the tap does nothing; the grey title colour set in
                // updateContractList shows this state.
                if (contracts.size() >= DeviceSettingsManager.getSettings().maxContracts) {
                    return;
                }
                startContactPicker();
            }
        });
        setupRecyclerView();
        // Shows the dialog only when PermissionUtils reports a missing permission and no dialog is
        // already open.
        showPermissionDialog();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityRegistry.unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode makes the refresh run on the UI thread, where updateContractList touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        updateContractList();
    }

    private void showPermissionDialog() {
        if (PermissionUtils.isPermissionMissing(this) && permissionDialog == null) {
            permissionDialog = DialogFactory.create(this, getString(R.string.contract_permission_content),
                    getString(com.brirenia.elsadex.theme.R.string.go_set), v -> {
                // Both buttons dismiss the dialog and clear the field, so a later
                // showPermissionDialog call can open a new one.
                PermissionUtils.openAppSettings(DeviceContractActivity.this);
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
            }, getString(com.brirenia.elsadex.theme.R.string.cancel), v -> {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                            permissionDialog = null;
                        }
                    });
            permissionDialog.show();
        }
    }


    /**
     * Refills the shared list, notifies the adapter, then derives three view states from the
     * count: the empty view, the sort entry and the add colour. For example, with a limit of 10
     * and 5 contacts, the empty view is hidden, the sort entry is shown and the add text is green.
     */
    private void updateContractList() {
        contracts.clear();
        contracts.addAll(DeviceSettingsManager.getContractList());
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(contracts)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The sort entry appears only with four or more contacts: three contacts hide it, four
        // show it.
        if (contracts.size() >= 4) {
            binding.itemEdit.setVisibility(View.VISIBLE);
            // Reassigned on every refresh, and each assignment replaces the previous listener.
            binding.itemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpDialogHelper.startActivity(DeviceContractActivity.this, DeviceContractEditActivity.class);
                }
            });
        } else {
            binding.itemEdit.setVisibility(View.GONE);
        }
        // The colour mirrors the check in the title button's listener, so grey means a tap will be
        // ignored.
        if (contracts.size() >= DeviceSettingsManager.getSettings().maxContracts) {
            setTitleRightColor(R.color.color_8a8a8a);
        } else {
            setTitleRightColor(R.color.color_32D74B);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here also picks up an order saved on the sort screen once the user returns to
        // this one.
        updateContractList();
    }

    private void initView() {

    }


    private void setupRecyclerView() {
        // Deleting goes through the manager first; the list is redrawn only when its callback
        // fires.
        adapter = new ContractAdapter(this, contracts, new ContractAdapter.ContractSelectListener() {

            @Override
            public void onContractSelected(final ContractBean contractBean) {
                DeviceSettingsManager.deleteContract(contractBean, new CodeResultCallback() {
                    @Override
                    public void onResult(int funcId, String serializable) {
                        updateContractList();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Routes touch events to the SwipeItemLayout rows so their swipe gestures work inside the
        // list.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

}
