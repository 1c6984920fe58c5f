/*
 * Shows the signed-in user's family and its member accounts, and routes the user to the family's
 * edit, invite, policy and dissolve flows. Data comes in two steps: loadMyFamily fetches the
 * family from the server and saves it through FamilyManager, then loadFamilyMembers reads the
 * stored members back. loadFamilyMembers sets familyMembers, hasMembers and isOwner, fills the
 * list adapter and calls updateViewVisibility. updateViewVisibility picks between the list layout
 * and the empty-state layout, and decides which title buttons appear based on the current member's
 * role and chaperone values. EventBus events either reload the list after a short delay or offer a
 * login into a family sub-account.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.FamilyMembers;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.FamilyMembersResult;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyBinding;
import com.brirenia.elsadex.settings.family.adapter.FamilyItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.base.text.TextHelper;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.DensityUtils;
import base.common.ui.view.LinkTagHandler;
import lib.core.ui.popup.dialog.InputDialog;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import lib.app.control.widget.popup.callback.ItemSelectCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import base.app.data.AppConfig;
import lib.app.account.FamilyManager;
import shared.core.data.SessionManager;
import shared.core.data.callback.MembersCallback;
import base.core.module.main.login.helper.LoginHelper;
import lib.app.common.util.ErrorLogger;
import shared.core.feature.settings.family.event.FamilyLoginEvent;
import shared.core.feature.settings.family.event.FamilyRefreshEvent;
import app.callback.ResultCallback;

/**
 * 家庭帐户列表界面
 */
public class FamilyActivity extends BaseFamilyActivity {

    /**
     * Built once, either in initViews or on the first non-empty load in loadFamilyMembers. Later
     * loads pass the new snapshot to updateMembers instead of replacing the adapter.
     */
    private FamilyItemAdapter adapter;
    /**
     * Latest snapshot from FamilyManager.queryMembers. It is null until the first callback and is
     * read by every click handler and by updateViewVisibility.
     */
    private FamilyMembers familyMembers;
    private ActivityFamilyBinding binding;
    /**
     * True only when the last snapshot had a non-empty members list. It chooses between the list
     * layout and the empty-state layout.
     */
    private boolean hasMembers = false;
    /**
     * True when the family's uid, turned into a string, equals the current account uid. It is only
     * recomputed when familyBean is non-null, so otherwise the previous value stays.
     */
    private boolean isOwner = false;
    private boolean isSyncing = false;

    /**
     * Password input dialog. It is dismissed before a new one is built and before the policy
     * screen opens.
     */
    private BasePopupView editPopup;

    /**
     * Created on the first showLoading call and reused by every later call.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Menu rows for bottomListPopup. They are only filled when that popup is first built.
     */
    private ArrayList<XpopViewDataBean> popupDataList;
    private BottomPopupView bottomPopup;
    /**
     * Cached after its first build. Later showActionMenu calls show the same instance, so its rows
     * reflect the role at the time of that first build.
     */
    private BottomListPopupView bottomListPopup;
    private RecyclerView recyclerView;

    /**
     * Shared by the title image and the title text. It sends the user to dissolving the family, to
     * account editing, or to member-status editing, depending on role, chaperone and member
     * counts.
     */
    private OnSingleClickListener rightClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick() {
            // With no snapshot there is nothing to edit, so the screen simply closes.
            if (familyMembers == null || familyMembers.currentMember == null) {
                finish();
                return;
            }
            Bundle bundle = new Bundle();
            // A member who is neither owner nor chaperone always goes to account editing, with
            // their role passed in the bundle.
            if (!isOwner && familyMembers.currentMember.family_member.chaperone == 0) {
                bundle.putParcelable("member", familyMembers.currentMember);
                bundle.putInt("role", familyMembers.currentMember.family_member.role);
                HelpDialogHelper.startWithBundle(FamilyActivity.this, FamilyAccountEditActivity.class, bundle);
                return;
            }

            //家庭里除管理员外没有其他有效成员时，只能解散家庭
            boolean isAdminAccount = false;

            // For a role-1 member, a null members list counts as admin-only here. In
            // updateViewVisibility the same null list gives false, so the two checks can disagree
            // on that case.
            if (familyMembers != null && familyMembers.currentMember != null) {
                if (familyMembers.currentMember.family_member.role == 1) {
                    isAdminAccount = familyMembers.members == null || assertAdminAccounts();
                }
            }

            // Dissolving is offered only to role 1 when a single member remains or only admins
            // remain. Example: membersCount 1 calls deleteFamily2 at once; membersCount 3 with all
            // three admins shows the confirm dialog first.
            if (familyMembers.currentMember.family_member.role == 1
                    && (familyMembers.membersCount == 1 || isAdminAccount)) {
                if (familyMembers.membersCount > 1) {
                    showDeleteConfirmDialog();
                } else {
                    deleteFamily2();
                }
            } else {
                // isLastOwner starts true, so every case except the one tested below opens
                // member-status editing.
                boolean isLastOwner = true;
                if (familyMembers != null) {
                    int ownerCount = 0;
                    // Counts members with role 2. The count is used only in the role-3 chaperone
                    // test below.
                    for (FamilyMemberAccountBean accountBean : familyMembers.members) {
                        if (accountBean.family_member.role == 2) {
                            ownerCount++;
                        }
                    }

                    // Example: a role-3 chaperone in a two-entry list, or in any list without a
                    // role-2 member, gets isLastOwner false and goes to account editing with the
                    // role. Any other combination goes to status editing.
                    if (familyMembers.currentMember.family_member.role == 3
                            && familyMembers.currentMember.family_member.chaperone == 1
                            && (familyMembers.members.size() == 2 || ownerCount == 0)) {
                        isLastOwner = false;
                    }

                    if (isLastOwner) {
                        bundle.putParcelable("member", familyMembers.currentMember);
                        HelpDialogHelper.startWithBundle(FamilyActivity.this, FamilyMemberStatusEditActivity.class, bundle);
                    } else {
                        bundle.putParcelable("member", familyMembers.currentMember);
                        bundle.putInt("role", familyMembers.currentMember.family_member.role);
                        HelpDialogHelper.startWithBundle(FamilyActivity.this, FamilyAccountEditActivity.class, bundle);
                    }
                }
            }
        }
    };

    /**
     * 解散家庭前的确认提示
     */
    private void showDeleteConfirmDialog() {
        // "No" does nothing and just closes the dialog. "Yes" runs the same deletion as the
        // single-member path.
        DeviceDialogUtils.showConfirmDialog(FamilyActivity.this, "", getString(R.string.family_52), getString(R.string.no),
                new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                }, getString(R.string.yes), new BindResetCallback() {
                    @Override
                    public void onReset() {
                        deleteFamily2();
                    }
                });
    }

    /**
     * 删除家庭
     */
    private void deleteFamily2() {
        // The network is checked before the loading popup appears, so no spinner is left open when
        // offline. The message shown is the one for code 10000.
        if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
            ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(10000));
            return;
        }
        showLoading();
        FamilyHttp.getInstance().deleteFamily(new app.callback2.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                TextHelper.logConcat("删除家庭：", s);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // Local cleanup uses the familyId of the first member in the list. Its result is
                // ignored, and the screen moves on whether it succeeds or fails.
                if (familyMembers != null && familyMembers.members != null) {
                    FamilyManager.deleteFamilyData(TextHelper.newBuilder("")
                            .append(familyMembers.members.get(0).family_member.familyId)
                            .toString(), new app.callback2.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // do nothing
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // do nothing
                        }
                    });
                }

                // This screen closes and the no-family screen opens in its place.
                finish();
                HelpDialogHelper.start(FamilyActivity.this, FamilyNoneActivity.class);
            }

            @Override
            public void onFail(int errorCode) {
                // Code 1713 also reloads the family from the server, in addition to the toast
                // shown for every failure.
                if (errorCode == 1713) {
                    loadMyFamily(false);
                }
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(errorCode));
            }
        });
    }

    /**
     * 查询自己所在家庭的信息并更新本地数据
     *
     * @param isSyncFilter 是否由下拉同步触发
     */
    private void loadMyFamily(boolean isSyncFilter) {
        // On success the result is saved, and only after the save finishes are the members re-read
        // from local storage. This keeps the list showing what was actually stored.
        FamilyHttp.getInstance().getMyFamily(new app.callback2.ResultCallback<FamilyMembersResult>() {
            @Override
            public void onSuccess(FamilyMembersResult s) {
                // Only a pull-to-refresh call changes the header text. finishRefresh(1000) keeps
                // the finished text visible for one second before the header closes.
                if (isSyncFilter) {
                    String syncing_stop = getString(R.string.synced, "");
                    CustomHeader customHeader = (CustomHeader) binding.familyRefreshLayout.getRefreshHeader();
                    customHeader.setSrl_header_refreshing(syncing_stop);
                    binding.familyRefreshLayout.finishRefresh(1000);
                }
                Logger.log("s:" + s);
                // A null result saves nothing and skips loadFamilyMembers, so the list keeps its
                // previous contents.
                if (s != null) {
                    FamilyManager.saveFamily(s, new ResultCallback<String>() {
                        @Override
                        public void onResult(String data) {
                            loadFamilyMembers();
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode) {
                if (isSyncFilter) {
                    String syncing_stop = getString(R.string.data_sync_fail_try_again);
                    CustomHeader customHeader = (CustomHeader) binding.familyRefreshLayout.getRefreshHeader();
                    customHeader.setSrl_header_refreshing(syncing_stop);
                    binding.familyRefreshLayout.finishRefresh(1000);
                }

                // Code 1704 clears the local family for this uid, posts an ErrorLogger event and
                // closes the screen. Every other failure falls back to the stored data through
                // loadFamilyMembers.
                if (errorCode == 1704) {
                    FamilyManager.clearFamily(UserDataManager.getAccount().uid);
                    ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(errorCode));
                    EventBus.getDefault().post(new ErrorLogger());
                    finish();
                } else {
                    loadFamilyMembers();
                }
            }
        });
    }

    /**
     * 打开家庭守则界面
     */
    private void openFamilyPolicy() {
        // The password dialog is closed first so it is not left behind the policy screen.
        if (editPopup != null) {
            editPopup.dismiss();
        }
        //打开家庭守则
        Intent intent = new Intent();
        intent.setClass(FamilyActivity.this, FamilyPolicyActivity.class);
        // Request code 101 is handled in onActivityResult: a result of 1 goes on to the user-info
        // screen.
        HelpDialogHelper.startForResult(FamilyActivity.this, intent, 101);
    }

    /**
     * 判断家庭中所有有效成员(status != 2)是否都是管理员
     *
     * @return true：都是管理员 false：还有其他成员
     */
    private boolean assertAdminAccounts() {
        // Null entries and members with status 2 are skipped, and any remaining member whose role
        // is not 1 returns false. Example: [role 1 status 0, role 3 status 2] gives true. An empty
        // list also gives true.
        for (FamilyMemberAccountBean accountBean : familyMembers.members) {
            if (accountBean != null && accountBean.family_member.status != 2) {
                if (accountBean.family_member.role != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The string resource carries link markup, which LinkTagHandler turns into clickable
        // spans. A click opens an explanation popup instead of following the URL.
        String familyText = getString(R.string.family_22);
        binding.moreText.setText(Html.fromHtml(familyText,
                null, new LinkTagHandler(new LinkTagHandler.OnLinkClickListener() {
                    // 点击链接时弹出说明
                    @Override
                    public void onLinkClick(String url) {
                        // Back presses and outside touches cannot close this popup. onBackPressed
                        // returning true consumes the back key, so only the confirm button closes
                        // it.
                        new PopupBuilder.Builder(FamilyActivity.this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(new BaseExpandListener() {
                                    @Override
                                    public boolean onBackPressed() {
                                        return true;
                                    }
                                })
                                .autoDismiss(false)
                                .asConfirm(getString(R.string.family_21),
                                        getString(R.string.family_20) + "\n", "",
                                        getString(R.string.get_it),
                                        null, null, true)
                                .show();
                    }
                })));
        // Without LinkMovementMethod the spans would render but would not receive clicks.
        binding.moreText.setMovementMethod(LinkMovementMethod.getInstance());
        // Visibility is set before any adapter exists. When called from onCreate, hasMembers is
        // still false, so the empty-state layout shows first and the adapter is normally built
        // later in loadFamilyMembers.
        updateViewVisibility();
        if (hasMembers) {
            if (adapter == null) {
                adapter = new FamilyItemAdapter(null);
                recyclerView = binding.accountsList;
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                // 8 dp gap between rows, converted to pixels for the current screen density.
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtils.dp2px(8.0F), false);
                recyclerView.addItemDecoration(spacesItemDecoration);
                // Swipe actions on rows are enabled only for the owner or a chaperone. The check
                // runs once, when the list is first set up.
                if (isOwner || (familyMembers != null && familyMembers.currentMember != null
                        && familyMembers.currentMember.family_member.chaperone == 1)) {
                    recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
                }
            } else {
                // Passes null as the snapshot, then redraws all rows.
                adapter.updateMembers(null, false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据所在家庭的账户情况更新界面提示
     */
    private void updateViewVisibility() {

        // Any exception, such as a null members list, stops the update silently.
        // Views and title buttons then stay as they were set up to that point.
        try {
            // The list layout needs hasMembers plus a snapshot with familyBean. Every other state
            // falls through to the empty-state branch.
            if (hasMembers && familyMembers != null && familyMembers.familyBean != null) {
                //是否是自己创建的家庭
                if (("" + familyMembers.familyBean.uid).equals(UserDataManager.getAccount().uid)) {
                    binding.moreText.setVisibility(View.VISIBLE);
                } else {
                    binding.moreText.setVisibility(View.GONE);
                }

                //有账户可以管理
                binding.accountsList.setVisibility(View.VISIBLE);
                binding.familyRefreshLayout.setVisibility(View.VISIBLE);
                binding.addImage.setVisibility(View.GONE);
                binding.noticeText.setVisibility(View.GONE);

                //是否可以添加新账户
                binding.addFrontImage.setVisibility(View.GONE);

                // Counts as a controlling member when chaperone is 1 or role is 1.
                boolean isControlParent = familyMembers.currentMember != null
                        && (familyMembers.currentMember.family_member.chaperone == 1
                        || familyMembers.currentMember.family_member.role == 1);

                // The add button appears only for a controlling member who is not logged in as a
                // sub-account, and only while membersCount is below 11. Example: 10 shows it, 11
                // hides it.
                if (!FamilyManager.isSubAccount() && isControlParent) {
                    if (familyMembers.membersCount < 11) {
                        binding.addFrontImage.setVisibility(View.VISIBLE);
                        binding.addFrontImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showActionMenu();
                            }
                        });
                    } else {
                        binding.addFrontImage.setVisibility(View.GONE);
                    }
                }

                // A one-entry list overrides all settings above and shows the empty-state layout,
                // even for a controlling member.
                if (familyMembers.members.size() == 1) {
                    binding.accountsList.setVisibility(View.GONE);
                    binding.familyRefreshLayout.setVisibility(View.GONE);
                    binding.addImage.setVisibility(View.VISIBLE);
                    binding.addFrontImage.setVisibility(View.GONE);
                    binding.noticeText.setVisibility(View.VISIBLE);
                    binding.moreText.setVisibility(View.GONE);
                }
            } else {
                // No usable snapshot: show only the add image and the notice text.
                binding.moreText.setVisibility(View.GONE);
                binding.accountsList.setVisibility(View.GONE);
                binding.familyRefreshLayout.setVisibility(View.GONE);
                binding.addImage.setVisibility(View.VISIBLE);
                binding.noticeText.setVisibility(View.VISIBLE);
                binding.addFrontImage.setVisibility(View.GONE);
            }

            //根据管理员权限不同显示不同的标题按钮
            setTitleRightText("");
            // The title text and its listener are reset first because this method runs on every
            // reload. Otherwise an earlier dissolve button could remain.
            setRightTextListener(null);

            // Members who are not sub-accounts get the share image bound to rightClickListener. It
            // may be replaced by the text button below.
            if (hasMembers && !FamilyManager.isSubAccount()) {
                setTitleRightImage(R.drawable.ic_btn_share_green);
                setRightImgVisibility(View.VISIBLE);
                getTitleLayout().getTvRight().setTextColor(getResources().getColorStateList(R.color.selector_confirm_text));
                setRightImgClickListener(rightClickListener);

                //家庭里除管理员外没有其他有效成员时，只能解散家庭

                boolean isAdminAccount = false;

                if (familyMembers != null && familyMembers.currentMember != null) {
                    if (familyMembers.currentMember.family_member.role == 1) {
                        // Unlike rightClickListener, a null members list gives false here.
                        isAdminAccount = familyMembers.members != null && assertAdminAccounts();
                    }
                }

                // && binds tighter than ||, so this holds either for a role-1 member in a
                // one-member family, or whenever isAdminAccount is true.
                if (familyMembers != null && familyMembers.currentMember != null
                        && familyMembers.currentMember.family_member.role == 1
                        && familyMembers.membersCount == 1 || isAdminAccount) {
                    setTitleRightText(getString(R.string.family_34));
                    getTitleRightView().setMaxLines(1);
                    getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                    setRightTextListener(rightClickListener);
                    setTitleRightColor(R.color.color_32D74B);
                    setRightImgVisibility(View.GONE);
                    setRightImgClickListener(null);
                    // The notice stays visible only when the family has exactly one member.
                    if (familyMembers.membersCount == 1) {
                        binding.noticeText.setVisibility(View.VISIBLE);
                    } else {
                        binding.noticeText.setVisibility(View.GONE);
                    }
                }
            } else {
                // Sub-accounts and users without members get no title action.
                setRightImgVisibility(View.GONE);
                setRightImgClickListener(null);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 弹窗显示操作菜单
     */
    private void showActionMenu() {
        // No snapshot means no role to act on, so the menu is not shown.
        if (familyMembers == null || familyMembers.currentMember == null) {
            return;
        }
        // Only role 1 sees the menu. Every other role goes straight to the invitation screen.
        if (familyMembers.currentMember.family_member.role != 1) {
            //打开用户家庭邀请界面
            Intent intent = new Intent();
            intent.setClass(FamilyActivity.this, FamilyInvitationActivity.class);
            HelpDialogHelper.startIntent(FamilyActivity.this, intent);
        } else {
            // Reuses the earlier menu rather than rebuilding its rows.
            if (bottomListPopup != null) {
                bottomListPopup.show();
                return;
            }
            if (popupDataList == null) {
                popupDataList = new ArrayList<>();
            }
            popupDataList.clear();

            // Inside this branch the role is always 1, so the policy row is always added ahead of
            // the invitation row.
            if (familyMembers.currentMember.family_member.role == 1) {
                XpopViewDataBean dataBean = new XpopViewDataBean();
                dataBean.setValue(getString(R.string.family_28));
                popupDataList.add(dataBean);
            }

            XpopViewDataBean dataBean2 = new XpopViewDataBean();
            dataBean2.setValue(getString(R.string.family_27));
            popupDataList.add(dataBean2);

            // Tapping the cancel view only dismisses the menu. Row selection is handled in
            // onItemSelected.
            bottomListPopup = new PopupBuilder.Builder(this).asBottomList(popupDataList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomListPopup.dismiss();
                        }
                    }, new ItemSelectCallback() {
                        @Override
                        public void onItemSelected(int position, Object item) {
                            XpopViewDataBean text = (XpopViewDataBean) item;
                            // When offline the menu stays open, because the dismiss comes after
                            // this check.
                            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                                ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(10000));
                                return;
                            }
                            bottomListPopup.dismiss();
                            // Rows are matched by their displayed text, so the comparison strings
                            // must match the row text set above.
                            if (getString(R.string.family_28).equals(text.getValue())) {
                                // 先验证登录密码
                                showEditDialog(new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String jsonString) {
                                        // If the typed password, after trimming, does not match
                                        // the stored one, it is checked by a real login with that
                                        // password. A match skips the network and opens the policy
                                        // screen directly.
                                        String pw = jsonString.toString();
                                        if (!AppConfig.getInstance().checkPassword(pw.trim())) {
                                            AccountBean accountBean = UserDataManager.getAccount();
                                            // The shared account bean is changed in place before
                                            // login, so the old password is saved to put back if
                                            // the login fails.
                                            final String previousPassword = accountBean.password;
                                            accountBean.password = pw;
                                            AppConfig.getInstance().login(0, accountBean, false, true, new app.callback2.ResultCallback<LoginResult>() {
                                                @Override
                                                public void onSuccess(LoginResult resultBean) {
                                                    openFamilyPolicy();
                                                }

                                                @Override
                                                public void onFail(int code, String errorMsg) {
                                                    // Puts the old password back so a wrong entry does
                                                    // not stay on the shared account bean.
                                                    accountBean.password = previousPassword;
                                                    // Code 1307 shows the localized wrong-password text.
                                                    // Any other code shows the message the server
                                                    // returned.
                                                    String message = code == 1307
                                                            ? getString(R.string.password_wrong)
                                                            : errorMsg;
                                                    ToastUtils.show(FamilyActivity.this, message);
                                                }
                                            });
                                        } else {
                                            openFamilyPolicy();
                                        }
                                    }
                                });
                            } else if (getString(R.string.family_27).equals(text.getValue())) {
                                //打开用户家庭邀请界面
                                Intent invitationIntent = new Intent();
                                invitationIntent.setClass(FamilyActivity.this, FamilyInvitationActivity.class);
                                HelpDialogHelper.startIntent(FamilyActivity.this, invitationIntent);
                            }
                        }

                        @Override
                        public void onMultiSelect(List positions, List items) {
                            // ignore
                        }

                        @Override
                        public void onItemsChanged(List positions, List items) {
                        }
                    },
                    true);
            bottomListPopup.show();
        }
    }

    /**
     * Closes any open password dialog and builds a new one. Only confirm is wired to the caller;
     * cancel and the text watcher do nothing.
     */
    private void showEditDialog(OnInputConfirmListener listener) {
        if (editPopup != null) {
            editPopup.dismiss();
        }
        editPopup = new InputDialog.Builder(this).setHint("")
                .setTitle(getString(R.string.family_26))
                .setHint(getString(R.string.hint_mail_password))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnConfirmListener(listener)
                .setOnCancelListener(new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                    }
                })
                .addTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                })
                .build()
                .show();

    }

    /**
     * A single loading popup is reused. Dismissing before show keeps repeated calls from stacking
     * more than one spinner.
     */
    private void showLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            // The builder config is applied once, with no shadow and back presses ignored. The
            // returned value is not kept because loadingPopup already refers to the view.
            new PopupBuilder.Builder(this).hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .asCustom(loadingPopup);
        }
        loadingPopup.show();
    }

    /**
     * Reads the members stored for the current uid. The callback updates the snapshot, the flags,
     * the adapter and then the visible views.
     */
    private void loadFamilyMembers() {
        FamilyManager.queryMembers(UserDataManager.getAccount().uid, new MembersCallback() {
            @Override
            public void onMembersLoaded(FamilyMembers familyMembers) {
                // The parameter hides the field, so the field is reached through
                // FamilyActivity.this. It is set even when the result is null.
                FamilyActivity.this.familyMembers = familyMembers;
                // Only a non-empty members list counts as having members. A null or empty result
                // goes to the else branch.
                if (familyMembers != null && familyMembers.members != null && familyMembers.members.size() > 0) {
                    if (FamilyActivity.this.familyMembers.familyBean != null) {
                        isOwner = TextHelper.newBuilder("").append(FamilyActivity.this.familyMembers.familyBean.uid)
                                .toString().equals(UserDataManager.getAccount().uid);
                    }
                    hasMembers = true;
                    // The first non-empty load builds the list. The swipe listener is chosen only
                    // here, so a later change in isOwner does not add it.
                    if (adapter == null) {
                        adapter = new FamilyItemAdapter(FamilyActivity.this.familyMembers);
                        recyclerView = binding.accountsList;
                        recyclerView.setLayoutManager(new LinearLayoutManager(FamilyActivity.this));
                        recyclerView.setAdapter(adapter);
                        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtils.dp2px(8.0F), false);
                        recyclerView.addItemDecoration(spacesItemDecoration);
                        if (isOwner || (FamilyActivity.this.familyMembers != null && FamilyActivity.this.familyMembers.currentMember != null
                                && FamilyActivity.this.familyMembers.currentMember.family_member.chaperone == 1)) {
                            recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(FamilyActivity.this));
                        }
                    } else {
                        adapter.updateMembers(FamilyActivity.this.familyMembers, false);
                    }
                    // Runs after both the create path and the update path, so rows always redraw.
                    adapter.notifyDataSetChanged();
                } else {
                    // isOwner and familyBean-related state are left as they were; only the layout
                    // switches to the empty state.
                    hasMembers = false;
                }
                updateViewVisibility();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override
    public String getPageName() {
        // No page name is supplied for this screen.
        return null;
    }

    @Override
    public boolean useDataBinding() {
        // Must stay true: onCreate casts super.binding to ActivityFamilyBinding.
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Chains the screens: request 100 with result 1 opens the policy screen, and request 101 with
     * result 1 opens user info. Any other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1) {
            Intent intent = new Intent();
            intent.setClass(this, FamilyPolicyActivity.class);
            HelpDialogHelper.startForResult(FamilyActivity.this, intent, 101);
        } else if (requestCode == 101 && resultCode == 1) {
            Intent intent = new Intent();
            intent.setClass(this, FamilyUserInfoActivity.class);
            HelpDialogHelper.startIntent(FamilyActivity.this, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_37));
        // This cast works only because useDataBinding returns true.
        binding = (ActivityFamilyBinding) super.binding;
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionMenu();
            }
        });
        // Runs before any data has loaded, so the screen starts in the empty-state layout.
        initViews();
        //下拉同步功能
        binding.familyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header shows the syncing text until loadMyFamily(true) replaces it with the
                // result text and finishes the refresh.
                String syncingStr = getString(R.string.syncing);
                CustomHeader customHeader = (CustomHeader) binding.familyRefreshLayout.getRefreshHeader();
                customHeader.setSrl_header_refreshing(syncingStr);
                loadMyFamily(true);
            }
        });

        SessionManager.getInstance().prepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls run: the stored list shows at once, and a successful server fetch later
        // triggers a second loadFamilyMembers with the saved data.
        loadMyFamily(false);
        loadFamilyMembers();
    }

    /**
     * 刷新家庭列表
     *
     * @param event 是否需要同步数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFamily(final FamilyRefreshEvent event) {
        // Waits 500 ms and then runs on the main thread. The timer emits one value and completes,
        // so all the work happens in onComplete.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // needsReload fetches again from the server; otherwise only the stored
                        // members are re-read.
                        if (event.needsReload) {
                            loadMyFamily(false);
                        } else {
                            loadFamilyMembers();
                        }
                    }
                });
    }

    /**
     * 提示是否登录家庭子账号
     *
     * @param event 账号信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(final FamilyLoginEvent event) {
        // Events without an accountId are ignored.
        if (event != null) {
            if (!TextUtils.isEmpty(event.accountId)) {
                // "No" shows the same non-dismissable explanation popup used by the text link.
                // "Yes" logs into the sub-account after a network check.
                DeviceDialogUtils.showConfirmDialogWithOptions(FamilyActivity.this,
                        getString(R.string.family_48, event.nickName),
                        getString(R.string.family_50), getString(R.string.no), new BindCancelCallback() {
                            @Override
                            public void onCancel() {
                                new PopupBuilder.Builder(FamilyActivity.this).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new BaseExpandListener() {
                                            @Override
                                            public boolean onBackPressed() {
                                                return true;
                                            }
                                        })
                                        .autoDismiss(false)
                                        .asConfirm(getString(R.string.family_21),
                                                getString(R.string.family_20) + "\n", "",
                                                getString(R.string.get_it),
                                                null, null, true)
                                        .show();
                            }
                        }, getString(R.string.yes), new BindResetCallback() {
                            @Override
                            public void onReset() {
                                if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                                    ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(10000));
                                    return;
                                }
                                FamilyHttp.getInstance().loginFamilyAccount(event.accountId, new app.callback2.ResultCallback<LoginResult>() {
                                    @Override
                                    public void onSuccess(LoginResult s) {
                                        Logger.log("登录子账号成功");
                                        // Hands the login result to LoginHelper and then closes
                                        // this screen.
                                        LoginHelper.handleLogin(s, "", true);

                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode) {
                                        // A failed sub-account login only shows the message for
                                        // the returned error code.
                                        ToastUtils.show(FamilyActivity.this, CommonUtil.errorCodeMessage(errorCode));
                                    }
                                });
                            }
                        }, null, false, false);
            }
        }
    }

}
