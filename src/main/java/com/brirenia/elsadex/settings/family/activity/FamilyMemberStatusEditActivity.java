/*
 * Lets the signed-in user leave their family or, as its owner, dissolve it, while showing the
 * member list. Each onResume reloads members through FamilyManager.queryMembers, which sets the
 * shared isOwner flag and builds or refreshes the adapter; submit then reads that flag to choose a
 * path. Non-owners confirm with their password, checked locally and then by a fresh login, before
 * requestExitFamily. Owners must pass a status check over the adapter's members, plus a yes/no
 * dialog when some member has status 2, before requestDeleteFamily. Both requests clear local
 * family data and move to FamilyNoneActivity on success.
 */
package com.brirenia.elsadex.settings.family.activity;

import app.callback2.ResultCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.FamilyMembers;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyEditListBinding;
import com.brirenia.elsadex.settings.family.adapter.FamilyItemAdapter;

import base.app.data.AppConfig;
import lib.app.account.FamilyManager;
import shared.core.data.callback.MembersCallback;
import lib.app.core.account.user.UserDataManager;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.DensityUtils;
import lib.core.ui.popup.dialog.InputDialog;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import core.common.module.settings.family.event.ExitEvent;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberStatusEditActivity extends BaseFamilyActivity {

    private RecyclerView recyclerView;

    private UnitBean unitBean;

    /**
     * Member passed in the "member" intent extra. Its role picks the button label and its familyId
     * names the local data cleared after leaving. It stays null when the extra is absent.
     */
    public FamilyMemberAccountBean memberAccount;

    public AccountBean accountBean;

    /**
     * Password dialog currently on screen. It is kept so a new dialog can dismiss the old one
     * before showing, and so requestExitFamily can close it.
     */
    private BasePopupView popupView;

    /**
     * Set by each load, possibly to null, and replaced for owners by the adapter's copy in submit.
     * requestDeleteFamily reads its first member's familyId.
     */
    private FamilyMembers familyMembers;

    private boolean isSubmitting = false;

    private FamilyItemAdapter itemAdapter;
    private ActivityFamilyEditListBinding binding;

    /**
     * True only when the loaded family's uid, as a string, equals the signed-in account uid. It
     * stays false until the first load returns, so an early submit takes the leave path.
     */
    private boolean isOwner = false;

    /**
     * Built once by showLoadingDialog and reused for later requests.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_edit_list;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_37));
        // The base class inflates the layout; this cast gives typed access to btnNext and
        // rcvAccounts.
        binding = (ActivityFamilyEditListBinding) super.binding;

        final Intent intent = getIntent();
        // Each check guards the next: a missing intent, missing extras or no "member" key leaves
        // memberAccount null.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("member")) {
            memberAccount = (FamilyMemberAccountBean) intent.getExtras().get("member");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开启加载家庭成员
        loadFamilyMembers();
    }

    /**
     * Shows a masked password dialog and hands the typed text to confirmListener. Dismissing any
     * earlier popupView first keeps at most one dialog open. Cancel and text changes do nothing.
     */
    private void showEditDialog(OnInputConfirmListener confirmListener) {
        if (popupView != null)
            popupView.dismiss();

        // The later setHint replaces the empty hint, so the field shows the mail-password hint.
        popupView = new InputDialog.Builder(this).setHint("")
                .setTitle(getString(R.string.family_33)).setHint(getString(R.string.hint_mail_password))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnConfirmListener(confirmListener).setOnCancelListener(new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                }).addTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }).build();
        popupView.show();
    }

    /**
     * 加载家庭成员数据
     */
    private void loadFamilyMembers() {
        // Role 1 gets the family_34 label and every other role gets family_33. The button colour
        // and background are the same either way.
        if (memberAccount.family_member.role == 1) {
            binding.btnNext.setText(getString(R.string.family_34));
        } else {
            binding.btnNext.setText(getString(R.string.family_33));
        }
        binding.btnNext.setTextColor(getColor(R.color.color_FF3E0D));
        binding.btnNext.setBackground(getDrawable(R.drawable.shape_button_pressed_24));
        binding.rcvAccounts.setVisibility(View.VISIBLE);
        // A null family or an empty member list leaves the list and adapter as they were, though
        // familyMembers is still overwritten.
        FamilyManager.queryMembers(UserDataManager.getAccount().uid, new MembersCallback() {
            @Override
            public void onMembersLoaded(FamilyMembers familyData) {
                familyMembers = familyData;
                if (familyData != null && familyData.members != null && familyData.members.size() > 0) {
                    if (familyMembers.familyBean != null) {
                        isOwner = (familyMembers.familyBean.uid + "").equals(UserDataManager.getAccount().uid);
                    }

                    // Setup runs once per activity. Later loads only swap the adapter's data, so
                    // the 8dp spacing and the swipe listener are not added again.
                    if (itemAdapter == null) {
                        itemAdapter = new FamilyItemAdapter(familyData, true);
                        recyclerView = binding.rcvAccounts;
                        recyclerView.setLayoutManager(new LinearLayoutManager(FamilyMemberStatusEditActivity.this));
                        recyclerView.setAdapter(itemAdapter);

                        final SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DensityUtils.dpToPx(8.0F), false);
                        recyclerView.addItemDecoration(itemDecoration);
                        // Row swipe gestures are enabled only for the owner or for a current
                        // member whose chaperone flag is 1. The choice is fixed at the first load.
                        if(isOwner || familyMembers.currentMember.family_member.chaperone == 1)
                            recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(FamilyMemberStatusEditActivity.this));
                    } else {
                        itemAdapter.updateMembers(familyData, true);
                    }
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Non-owners go through password confirmation before leaving. Owners may dissolve the family
     * only when no member with a role other than 1 has status 1.
     */
    public void submit(View view) {
        if (!isOwner) {
            // The offline check runs before the dialog opens and shows the message for error code
            // 10000.
            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                ToastUtils.show(this, CommonUtil.errorCodeMessage(10000));
                return;
            }
            showEditDialog(new OnInputConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    String password = text.toString();
                    // A password matching the stored one skips the network. Otherwise the typed
                    // text is checked by logging in with it, and only a successful login leads to
                    // requestExitFamily.
                    if (AppConfig.getInstance().checkPassword(password.trim())) {
                        requestExitFamily();
                    } else {
                        // 校验密码
                        AccountBean accountBean = UserDataManager.getAccount();
                        final String previousPassword = accountBean.password;
                        // The account's password is swapped in place for the login and restored in
                        // onFail, so a wrong entry does not replace the stored password. After a
                        // successful login it keeps the new value.
                        accountBean.password = password;
                        AppConfig.getInstance().login(0, accountBean, false, true,
                                new ResultCallback<LoginResult>() {
                                    @Override
                                    public void onSuccess(LoginResult result) {
                                        requestExitFamily();
                                    }

                                    @Override
                                    public void onFail(int i, String msg) {
                                        accountBean.password = previousPassword;
                                        // Code 1307 gets the localized wrong-password text; any
                                        // other failure shows the message as given.
                                        if (i == 1307) {
                                            msg = getString(R.string.password_wrong);
                                        }
                                        ToastUtils.show(FamilyMemberStatusEditActivity.this, msg);
                                    }
                                });
                    }

                }
            });
        } else {
            if(isOwner){
                // toggleMember stays true unless a blocking member is found. delMember records
                // whether any member checked has status 2 and so needs a second confirmation.
                boolean toggleMember = true;
                boolean delMember = false;
                // Takes the list from the adapter rather than from the last load. itemAdapter is
                // non-null here because isOwner is only set in the same callback that creates it.
                familyMembers = itemAdapter.getFamilyData();
                // With one member or none, the loop is skipped and the family is deleted without
                // checks or confirmation.
                if(familyMembers != null && familyMembers != null &&
                        familyMembers.members != null && familyMembers.members.size() > 1){
                    for (FamilyMemberAccountBean familyMemberAccountBean : familyMembers.members) {
                        // Example: members with roles 1, 2, 2 and statuses 1, 2, 1. The second
                        // member sets delMember, and the third has role 2 with status 1, so the
                        // loop stops and the family_32 toast is shown.
                        if(familyMemberAccountBean.family_member.role != 1 &&
                                familyMemberAccountBean.family_member.status == 1){
                            toggleMember = false;
                            break;
                        }
                        if(familyMemberAccountBean.family_member.status == 2){
                            delMember = true;
                        }
                    }
                }
                if(!toggleMember){
                    ToastUtils.show(this,getString(R.string.family_32));
                    return;
                }
                if(delMember){
                    showDeleteConfirm();
                }else {
                    requestDeleteFamily();
                }
            }
        }
    }

    /**
     * Leaves the family on the server after closing the password dialog.
     */
    private void requestExitFamily() {
        if(popupView != null)
            popupView.dismiss();
        FamilyHttp.getInstance().exitFamily(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.log("退出家庭：" + s);
                // Local data is cleared by the familyId of the member passed in. A failure there
                // is only toasted.
                if(memberAccount != null && memberAccount.family_member != null){
                    FamilyManager.deleteFamilyData(String.valueOf(memberAccount.family_member.familyId), new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onFail(int i, String errorMsg) {
                            ToastUtils.show(FamilyMemberStatusEditActivity.this,errorMsg);
                        }
                    });
                }
                // FamilyNoneActivity is started right after deleteFamilyData is called, whatever
                // its result.
                HelpDialogHelper.startActivity(FamilyMemberStatusEditActivity.this, FamilyNoneActivity.class);
                finish();
            }

            @Override
            public void onFail(int i) {
                // Every failure posts an ExitEvent on the default EventBus before the error text
                // is shown.
                EventBus.getDefault().post(new ExitEvent());
                ToastUtils.show(FamilyMemberStatusEditActivity.this, CommonUtil.errorCodeMessage(i));
                // 1721 时关闭页面
                if (i == 1721) {
                    FamilyMemberStatusEditActivity.this.finish();
                }
            }
        });
    }


    /**
     * Dissolves the family on the server behind a loading popup, which is dismissed on both
     * outcomes. An offline device gets the code-10000 message and no request is sent.
     */
    private void requestDeleteFamily() {
        if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
            ToastUtils.show(this, CommonUtil.errorCodeMessage(10000));
            return;
        }
        showLoadingDialog();
        FamilyHttp.getInstance().deleteFamily(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(loadingPopup != null)
                    loadingPopup.dismiss();
                Logger.log("删除家庭：" + result);
                if(familyMembers != null && familyMembers.members != null){
                    // Local data is cleared by the first member's familyId, and the result is
                    // ignored either way.
                    FamilyManager.deleteFamilyData(familyMembers.members.get(0).family_member.familyId + "", new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onFail(int i, String errorMsg) {
                        }
                    });
                }
                // Unlike the leave path, this finishes before starting FamilyNoneActivity.
                finish();
                HelpDialogHelper.startActivity(FamilyMemberStatusEditActivity.this, FamilyNoneActivity.class);
            }

            @Override
            public void onFail(int i) {
                if(loadingPopup != null)
                    loadingPopup.dismiss();
                ToastUtils.show(FamilyMemberStatusEditActivity.this, CommonUtil.errorCodeMessage(i));
            }
        });
    }
    /**
     * 二次确认
     */
    private void showDeleteConfirm(){
        // The dialog has an empty title. "No" closes it with no action, while "yes" arrives
        // through onReset and runs requestDeleteFamily.
        DeviceDialogUtils.showConfirmDialog(this, "", getString(R.string.family_52),
                getString(R.string.no), new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                }, getString(R.string.yes), new BindResetCallback() {
                    @Override
                    public void onReset() {
                        requestDeleteFamily();
                    }
                });
    }

    /**
     * Creates the popup once with the network-loading layout, blocked from closing by back press
     * or outside touch. Later calls dismiss and reshow the same instance.
     */
    private void showLoadingDialog() {
        if (loadingPopup != null)
            loadingPopup.dismiss();

        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            new PopupBuilder.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(loadingPopup);
        }
        loadingPopup.show();
    }
}
