/*
 * Shows family members as rows in a RecyclerView and runs the delete, restore, edit and view-data
 * actions on them. The constructors and updateMembers pass the data to updateData, which copies
 * the members into the adapter's own FamilyMembers, filters them in one edit-mode case and sorts
 * them. onBindViewHolder then sets each row's buttons and labels from the member's role,
 * chaperone, status and age and from the viewer's own entry. Delete and restore go through
 * runDeleteOrRestore, which saves the row index in selectedPosition; a delete also needs password
 * confirmation in showPasswordDialog before deleteMember calls the server. After a successful
 * change the code updates the FamilyManager cache, notifies the adapter and posts a
 * FamilyRefreshEvent on EventBus.
 */
package com.brirenia.elsadex.settings.family.adapter;

import app.callback2.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.FamilyMemberBean;
import com.brirenia.common.bean.FamilyMemberExpandData;
import com.brirenia.common.bean.FamilyMembers;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemFamilyAccountBinding;
import com.brirenia.elsadex.settings.family.activity.FamilyAccountEditActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyMemberHealthDataActivity;

import app.common.base.text.TextHelper;
import base.app.data.AppConfig;
import lib.app.account.FamilyManager;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import lib.core.ui.popup.dialog.InputDialog;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import base.core.module.main.login.helper.LoginHelper;
import shared.core.feature.settings.family.event.FamilyRefreshEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Uses one view type; context is set only in onCreateViewHolder, so dialogs, toasts and activity
 * launches all depend on at least one holder having been created.
 */
public class FamilyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every position reports this type, and onCreateViewHolder builds an ItemViewHolder whatever
     * type it gets.
     */
    private static final int ITEM_VIEW_TYPE = 1;
    /**
     * Taken from the parent view when a holder is created; it is null until then.
     */
    private Context                 context;
    /**
     * updateData rewrites this object's fields and list in place and never replaces the object, so
     * a reference returned by getFamilyData stays current.
     */
    private FamilyMembers familyData   = new FamilyMembers();
    /**
     * Read both by the filter in updateData and by the edit-button rules in onBindViewHolder;
     * updateMembers sets it before refiltering.
     */
    private boolean                 editMode         = false;
    /**
     * Recomputed on every updateData; it is true only when the viewer's own role is 1.
     */
    private boolean                 isCurrentUserAdmin = false;
    // 弹窗
    private LoadingPopupView        loadingPopup;
    /**
     * The password dialog from showPasswordDialog; an existing one is dismissed before a new one
     * is built.
     */
    private BasePopupView           confirmDialog;
    /**
     * Row index saved by runDeleteOrRestore and read later inside asynchronous callbacks; starting
     * a second action before the first returns overwrites it.
     */
    private int selectedPosition;
    /**
     * Set before showPasswordDialog runs, because both the dialog hint and deleteMember read it.
     */
    private FamilyMemberAccountBean selectedMember;

    /**
     * Edit mode stays false, so updateData copies the members without filtering.
     */
    public FamilyItemAdapter(FamilyMembers data) {
        updateData(data);
    }

    /**
     * editMode has to be assigned before updateData, because the filter reads it.
     */
    public FamilyItemAdapter(FamilyMembers data, boolean isEditMode) {
        this.editMode = isEditMode;
        updateData(data);
    }

    /**
     * 获取家庭成员数量
     *
     * @return 家庭成员数量
     */
    public int getDataSize() {
        // familyData is assigned only at its declaration, so in practice this branch is the one
        // that runs.
        if (null != familyData) {
            return familyData.members.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return familyData.members.size();
    }

    /**
     * 获取家庭数据
     */
    public FamilyMembers getFamilyData() {
        return familyData;
    }

    /**
     * A null argument or a null member list returns early and leaves the current rows and admin
     * flag unchanged.
     */
    private void updateData(FamilyMembers data) {
        if (data == null || data.members == null) {
            return;
        }
        familyData.familyBean = data.familyBean;
        familyData.currentMember = data.currentMember;
        // The list is cleared before refilling, so repeated updates replace rows instead of adding
        // to them.
        familyData.members.clear();

        // Filters only in edit mode when the viewer has chaperone 1 and role 3. It drops every
        // role-1 member, every role-3 member except the viewer, and role-2 members with status 2.
        // Example: roles 1, 2 (status 1), 2 (status 2), 3 (the viewer) and 3 (another) leave only
        // the status-1 role-2 member and the viewer.
        if (editMode && familyData.currentMember != null && familyData.currentMember.family_member.chaperone == 1 && familyData.currentMember.family_member.role == 3) {
            for (FamilyMemberAccountBean memberAccountBean : data.members) {
                FamilyMemberBean familyMemberBean = memberAccountBean.family_member;
                if (familyMemberBean.role == 1) {
                    continue;
                }
                if (familyMemberBean.role == 3 && familyMemberBean.uid != data.currentMember.family_member.uid) {
                    continue;
                }
                if (familyMemberBean.role == 2 && familyMemberBean.status == 2) {
                    continue;
                }
                familyData.members.add(memberAccountBean);
            }
        } else {
            // In every other case all members are kept, including status-2 rows, which later show
            // a recover action.
            familyData.members.addAll(data.members);
        }
        // Requires data.currentMember and its family_member to be non-null once past the early
        // return.
        isCurrentUserAdmin = familyData.currentMember.family_member.role == 1;
        // Sorts by FamilyMemberAccountBean's natural ordering; every position used later by
        // listeners and callbacks refers to this sorted list.
        Collections.sort(familyData.members);
    }

    /**
     * notifyDataSetChanged is used because the filter can change which rows exist, not only their
     * contents.
     */
    public void updateMembers(FamilyMembers newData, boolean isEditMode) {
        this.editMode = isEditMode;
        updateData(newData);
        notifyDataSetChanged();
    }

    /**
     * 长按删除
     */
    private class LongClickListener implements View.OnLongClickListener {
        final private RecyclerView.ViewHolder    holder;
        final private FamilyMemberAccountBean    member;
        final private int                        position;
        final private FamilyItemAdapter adapter;

        public LongClickListener(FamilyItemAdapter adapter, RecyclerView.ViewHolder holder, FamilyMemberAccountBean member,
                                 int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.member = member;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopMenuStyle);
            // A menu with the normal style is built first and is replaced for status-2 rows by one
            // with the recover style and the recover menu.
            PopupMenu menu = new PopupMenu(wrapper, ((ItemViewHolder)holder).contentLayout, Gravity.RIGHT);
            if (member.family_member.status == 2) {
                ContextThemeWrapper wrapperRecover = new ContextThemeWrapper(context, R.style.PopMenuStyleRecover);
                menu = new PopupMenu(wrapperRecover, ((ItemViewHolder)holder).contentLayout, Gravity.RIGHT);
                menu.getMenuInflater().inflate(R.menu.menu_recover, menu.getMenu());
            } else {
                menu.getMenuInflater().inflate(R.menu.menu_item, menu.getMenu());
            }
            // Both menus share one item listener, so any item leads to the same action.
            menu.setOnMenuItemClickListener(new LongClickListener.MenuItemClickListener());
            menu.show();
            return true;
        }

        /**
         * menu item点击事件
         */
        private class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // runDeleteOrRestore chooses between delete and restore from the member's status,
                // not from which menu item was picked.
                adapter.runDeleteOrRestore(position, member);
                return false;
            }
        }
    }

    /**
     * Both the delete button and the long-press menu call this. Nothing happens beyond a toast
     * (the message CommonUtil maps to code 10000) when there is no network.
     */
    private void runDeleteOrRestore(int position, FamilyMemberAccountBean member) {
        if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
            ToastUtils.show(context, CommonUtil.errorCodeMessage(10000));
            return;
        }
        // Stored before branching so the restore callback and, later, deleteMember know which row
        // to refresh or remove.
        selectedPosition = position;
        // Status 2 is the state a role-2 member gets after deleteMember, so the same entry point
        // restores such a row instead of deleting it.
        if (member.family_member.status == 2) {
            showLoadingDialog();
            // 恢复家人
            FamilyHttp.getInstance().restoreFamilyMember(member.user_info.uid, new ResultCallback<String>() {
                @Override
                public void onSuccess(String uid) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    TextHelper.logMessage("恢复子账号：", uid);

                    // The in-memory member, the FamilyManager cache and the visible row are
                    // updated in that order, then other screens get a FamilyRefreshEvent.
                    member.family_member.status = 1;
                    // 恢复本地数据
                    FamilyManager.updateMemberStatus(TextHelper.newBuilder("").append(member.family_member.uid).toString(), 1);
                    notifyItemChanged(selectedPosition);
                    EventBus.getDefault().post(new FamilyRefreshEvent());
                }

                @Override
                public void onFail(int errCode) {
                    ToastUtils.show(context, CommonUtil.errorCodeMessage(errCode));
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                }
            });
        } else {
            // No server call here; deletion waits until the password dialog is confirmed.
            selectedMember = member;
            // 删除家人
            showPasswordDialog();
        }
    }

    /**
     * Called only from the password dialog's confirm path, after selectedMember and
     * selectedPosition have been set.
     */
    private void deleteMember() {
        showLoadingDialog();
        FamilyHttp.getInstance().deleteFamilyMember(selectedMember.user_info.uid, new ResultCallback<String>() {
            @Override
            public void onSuccess(String uid) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                TextHelper.logMessage("删除账号:", uid);
                // A role-2 member is kept with status 2, so the row stays and now offers recover.
                // Any other role is removed from the FamilyManager cache and, only when that
                // succeeds, from the list.
                if (selectedMember.family_member.role == 2) {
                    selectedMember.family_member.status = 2;
                    FamilyManager.updateMemberStatus(TextHelper.newBuilder("").append(selectedMember.family_member.uid).toString(), 2);
                    // 删除成功notify
                    notifyItemChanged(selectedPosition);
                    EventBus.getDefault().post(new FamilyRefreshEvent());
                } else {
                    // 去掉缓存
                    FamilyManager.removeMember(TextHelper.newBuilder("").append(selectedMember.family_member.familyId).toString(), selectedMember.user_info.uid, new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Removes by the saved index. notifyItemRangeChanged rebinds the rows
                            // that follow, because their click listeners captured their old
                            // positions at bind time.
                            familyData.members.remove(selectedPosition);
                            FamilyItemAdapter.this.notifyItemRemoved(selectedPosition);
                            FamilyItemAdapter.this.notifyItemRangeChanged(selectedPosition, getItemCount());
                            EventBus.getDefault().post(new FamilyRefreshEvent());
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            // If the cache removal fails, the server delete has already succeeded,
                            // but the row stays on screen and only a toast is shown.
                            ToastUtils.show(context, CommonUtil.errorCodeMessage(errCode));
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // For code 1721 the member's nickname is read from the list before the entry is
                // removed, then the row is dropped locally with no server retry.
                if (errorCode == 1721) {
                    ToastUtils.show(context, context.getString(R.string.family_46, familyData.members.get(selectedPosition).user_info.nickName));
                    familyData.members.remove(selectedPosition);
                    FamilyItemAdapter.this.notifyItemRemoved(selectedPosition);
                    FamilyItemAdapter.this.notifyItemRangeChanged(selectedPosition, getItemCount());
                } else {
                    // Any other code at or above 1703 also posts FamilyRefreshEvent(true) before
                    // the error toast; lower codes only show the toast.
                    if (errorCode >= 1703) {
                        EventBus.getDefault().post(new FamilyRefreshEvent(true));
                    }
                    ToastUtils.show(context, CommonUtil.errorCodeMessage(errorCode));
                }
            }
        });
    }

    /**
     * Builds a password-input dialog whose confirm handler either deletes at once or first checks
     * the password by logging in again.
     */
    private void showPasswordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // Of the three setHint calls, the last one picks the hint by the selected member's role:
        // family_40 for role 2, otherwise the password hint.
        confirmDialog = new InputDialog.Builder(context)
                .setHint("")
                .setTitle(context.getString(R.string.logoff)) // 设置标题
                .setHint(context.getString(R.string.hint_mail_password)) // 设置提示
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) // 设置输入参数
                .setHint(selectedMember.family_member.role == 2 ? context.getString(R.string.family_40) : context.getString(R.string.hint_mail_password))
                .setOnConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String input) {
                        String password = input.toString();
                        // The trimmed input goes to AppConfig.checkPassword; when that fails, the
                        // untrimmed input is put on the account and checked with a fresh login
                        // instead.
                        if (!AppConfig.getInstance().checkPassword(password.trim())) {
                            AccountBean account = UserDataManager.getAccount();
                            // The old password is kept so the failure path can put it back; on
                            // success the new value stays on the account.
                            final String previousPassword = account.password;
                            account.password = password;
                            AppConfig.getInstance().login(0, account, false, true, new ResultCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult result) {
                                    // The dialog closes only on success, so after a failed login
                                    // the user can retype without reopening it.
                                    confirmDialog.dismiss();
                                    // 删除
                                    deleteMember();
                                }

                                @Override
                                public void onFail(int errorCode, String msg) {
                                    account.password = previousPassword;
                                    String errMsg;
                                    // Code 1307 shows the app's wrong-password text; any other
                                    // failure shows the message from the login callback.
                                    if (errorCode == 1307) {
                                        //提示密码错误
                                        errMsg = context.getString(R.string.password_wrong);
                                    } else {
                                        errMsg = msg;
                                    }
                                    ToastUtils.show(context, errMsg);
                                }
                            });
                        } else {
                            confirmDialog.dismiss();
                            deleteMember();
                        }
                    }
                })
                .setOnCancelListener(new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                })
                .build()
                .show();
    }

    /**
     * The popup is created and set up once through PopupBuilder so that the back key and outside
     * touches don't close it; later calls dismiss and show the same instance again.
     */
    private void showLoadingDialog() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(context) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            new PopupBuilder.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingPopup);
        }
        loadingPopup.show();
    }

    public class ItemNoDataHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ItemNoDataHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * contentLayout is found by id and serves as the anchor for the long-press popup menu.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout contentLayout;
        public ItemFamilyAccountBinding binding;

        public ItemViewHolder(ItemFamilyAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            contentLayout = binding.getRoot().findViewById(R.id.layout_content);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // The context saved here is used by every later dialog, toast and activity launch in this
        // adapter.
        this.context = parent.getContext();
        // Inflated without attaching to the parent; RecyclerView attaches the view itself.
        ItemFamilyAccountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_family_account, parent, false);
        return new ItemViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // With an empty list nothing is bound; the holder check also guards the cast.
        if (familyData.members.size() > 0 && holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final FamilyMemberAccountBean member = familyData.members.get(position);
            AccountBean accountBean = member.user_info;
            // age and currentChaperone stay 0 when user_info is null, and the long-press and edit
            // checks further down then use those defaults.
            int age = 0;
            int currentChaperone = 0;
            if (accountBean != null) {
                age = DateUtils.getAge(accountBean.birthday);
                FamilyMemberBean familyMemberBean = member.family_member;
                int role = familyMemberBean.role;
                int guardRole = familyMemberBean.chaperone;
                currentChaperone = familyData.currentMember.family_member.chaperone;
                // A row is the viewer's own when its uid equals the logged-in account's uid.
                boolean isSelf = accountBean.uid.equals(UserDataManager.getAccount().uid);
                // A role-1 row never gets a delete button; its edit icon is shown only for the
                // viewer's own row in edit mode.
                if (role == 1) {
                    // 主账号删除按钮不显示
                    viewHolder.binding.layoutDelete.setVisibility(View.GONE);
                    viewHolder.binding.textDelete.setVisibility(View.GONE);
                    TextHelper.appendAndSetText(
                            new StringBuilder().append(accountBean.nickName),
                            isSelf ? TextHelper.newBuilder("(").append(context.getString(R.string.family_17)).append(")").toString() : "",
                            viewHolder.binding.textName);
                    //编辑按钮
                    if (isSelf && editMode) {//是主账号自己且是编辑模式
                        viewHolder.binding.imageEdit.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.imageEdit.setVisibility(View.GONE);
                    }
                } else {
                    // 其他家人可以删除
                    if (isCurrentUserAdmin) {//登录者是主账户
                        viewHolder.binding.layoutDelete.setVisibility(View.VISIBLE);
                        viewHolder.binding.textDelete.setVisibility(View.VISIBLE);
                    } else if (currentChaperone == 1 && role == 3 && guardRole != 1 && !isSelf) {//当前被监护人是被监护人团队最大的
                        viewHolder.binding.layoutDelete.setVisibility(View.VISIBLE);
                        viewHolder.binding.textDelete.setVisibility(View.VISIBLE);
                    } else {
                        //其他二级设置不显示
                        viewHolder.binding.layoutDelete.setVisibility(View.GONE);
                        viewHolder.binding.textDelete.setVisibility(View.GONE);
                    }
                    //编辑按钮
                    viewHolder.binding.imageEdit.setVisibility(View.GONE);
                    if (editMode) {//编辑模式
                        if (!FamilyManager.isSubAccount()) {
                            // For another member the viewer must be the creator (role 1) or
                            // have currentChaperone == 1, and the row either an adult role 3 or
                            // any role 2. && binds tighter than ||, so the age check applies to
                            // role 3 only.
                            if (isSelf
                                    || (familyData.currentMember != null
                                    && (familyData.currentMember.family_member.role == 1
                                        || currentChaperone == 1)
                                    && (age >= 18 && role == 3 || role == 2))) {
                                if (isSelf) { //不管主账号自己3还是2都可以编辑
                                    viewHolder.binding.imageEdit.setVisibility(View.VISIBLE);
                                } else {
                                    //主账号能编辑被监护人3或监护人2的账号
                                    if ((isCurrentUserAdmin && currentChaperone == 1)
                                            || (isCurrentUserAdmin && familyData.chaperoneCount < 3)
                                            || (currentChaperone == 1 && role == 2)) {
                                        //主账号最多编辑3个被监护人团队的信息
                                        viewHolder.binding.imageEdit.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolder.binding.imageEdit.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    // Status-2 rows show the deleting suffix and a recover label and background on
                    // the delete button; whether that button is visible still comes from the
                    // checks above.
                    if (member.family_member.status == 2) {
                        viewHolder.binding.textName.setText(accountBean.nickName + "(" + context.getString(R.string.deleting) + ")");
                        viewHolder.binding.textDelete.setText(context.getString(R.string.recover));
                        viewHolder.binding.textDelete.setBackground(context.getDrawable(R.drawable.recover));
                    } else {
                        TextHelper.appendAndSetText(
                                new StringBuilder().append(accountBean.nickName),
                                isSelf ? TextHelper.newBuilder("(").append(context.getString(R.string.family_17)).append(")").toString() : "",
                                viewHolder.binding.textName);
                        viewHolder.binding.textDelete.setText(context.getString(R.string.delete));
                        viewHolder.binding.textDelete.setBackground(context.getDrawable(R.drawable.delete));
                    }
                }

                FamilyMemberExpandData expandData = member.expandData;
                // Steps show only when avgSteps is above 0 and updateStepsTime, in seconds and so
                // multiplied by 1000, falls within the last 7 days (604,800,000 ms). A value
                // updated 8 days ago shows "--".
                if (expandData == null || expandData.avgSteps <= 0) {
                    viewHolder.binding.textSteps.setText(TextHelper.newBuilder("-- ").append(context.getString(R.string.steps_per_day)).toString());
                } else {
                    // 数据超过1周就不显示
                    if (member.expandData.updateStepsTime <= 0 || (System.currentTimeMillis() - member.expandData.updateStepsTime*1000L) >= 7*24*60*60*1000L) {
                        viewHolder.binding.textSteps.setText(TextHelper.newBuilder("-- ").append(context.getString(R.string.steps_per_day)).toString());
                    } else {
                        // TODO 千分位处理
                        viewHolder.binding.textSteps.setText(member.expandData.avgSteps + " " + context.getString(R.string.steps_per_day));
                    }
                }
                //第二行文案显示
                if (role == 1) {
                    viewHolder.binding.textDetail.setText(context.getString(R.string.family_45));
                } else if (member.family_member.chaperone == 1) {//被监护人
                    viewHolder.binding.textDetail.setText(context.getString(R.string.family_19));
                } else if (age < 18) {
                    viewHolder.binding.textDetail.setText(context.getString(R.string.family_16, TextHelper.concat("", age)));
                } else {
                    viewHolder.binding.textDetail.setText(context.getString(R.string.family_18));
                }
            }
            //删除按钮点击事件
            viewHolder.binding.textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyItemAdapter.this.runDeleteOrRestore(position, member);
                }
            });
            //编辑按钮点击事件
            viewHolder.binding.imageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("member", member);
                    bundle.putInt("role", FamilyItemAdapter.this.familyData.currentMember.family_member.role);
                    HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyAccountEditActivity.class, bundle);
                }
            });

            // The next arrow shows only outside edit mode and when the edit icon, as just set
            // above, is hidden.
            if (!editMode && viewHolder.binding.imageEdit.getVisibility() == View.GONE) {
                viewHolder.binding.imageNext.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.imageNext.setVisibility(View.GONE);
            }
            if (!editMode) {
                viewHolder.binding.textSteps.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.textSteps.setVisibility(View.GONE);
            }

            // Long-press is attached only when the viewer is role 1 or has chaperone 1 and the
            // delete button is visible; otherwise it is cleared so a recycled holder keeps no
            // earlier listener.
            if (isCurrentUserAdmin || currentChaperone == 1) {
                if (viewHolder.binding.textDelete.getVisibility() == View.VISIBLE) {
                    viewHolder.binding.layoutContent.setOnLongClickListener(new LongClickListener(this, holder, member, position));
                } else {
                    viewHolder.binding.layoutContent.setOnLongClickListener(null);
                }
            } else {
                viewHolder.binding.layoutContent.setOnLongClickListener(null);
            }
            // Taps in edit mode on a row with a visible edit icon go straight to the edit screen;
            // every other tap on a row that isn't status 2 goes through the role checks below.
            viewHolder.binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!editMode || viewHolder.binding.imageEdit.getVisibility() != View.VISIBLE) {
                        if (member.family_member.status != 2) {
                            FamilyMemberBean familyMemberBean = member.family_member;
                            if (familyMemberBean != null) {
                                boolean isSelf = accountBean.uid.equals(UserDataManager.getAccount().uid);
                                // For someone else's role-2 row a role-1 or chaperone-1 viewer
                                // either logs in as that member, when DeviceCache reports a bound
                                // device for the uid, or opens the health-data screen. Any other
                                // viewer is first stopped when both active_status and
                                // health_status are 0.
                                if (familyMemberBean.role == 2) {
                                    if (!isSelf) {
                                        if (familyData.currentMember != null
                                                && familyData.currentMember.family_member != null
                                                && (familyData.currentMember.family_member.role == 1
                                                    || familyData.currentMember.family_member.chaperone == 1)) {
                                            if (DeviceCache.isBinded(TextHelper.newBuilder("").append(familyMemberBean.uid).toString())) {
                                                //点击免密登录家人的数据
                                                if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                                                    ToastUtils.show(context, CommonUtil.errorCodeMessage(10000));
                                                    return;
                                                }
                                                showLoadingDialog();
                                                FamilyHttp.getInstance().loginFamilyAccount(TextHelper.newBuilder("").append(familyMemberBean.uid).toString(), new ResultCallback<LoginResult>() {
                                                    @Override
                                                    public void onSuccess(LoginResult result) {
                                                        if (loadingPopup != null) {
                                                            loadingPopup.dismiss();
                                                        }
                                                        Logger.log("登录子账号：" + familyMemberBean.uid);
                                                        // The login result is handed to LoginHelper, which
                                                        // takes over the session switch; the adapter does
                                                        // nothing further.
                                                        LoginHelper.handleLogin(result, "", false);
                                                    }

                                                    @Override
                                                    public void onFail(int errCode) {
                                                        ToastUtils.show(context, CommonUtil.errorCodeMessage(errCode));
                                                        if (loadingPopup != null) {
                                                            loadingPopup.dismiss();
                                                        }
                                                    }
                                                });
                                            } else {
                                                //点击没绑定的家人
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("member", familyMemberBean);
                                                bundle.putString("nickName", member.user_info.nickName);
                                                bundle.putParcelable("account", member.user_info);
                                                bundle.putParcelable("roleMember", familyData.currentMember);
                                                HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyMemberHealthDataActivity.class, bundle);
                                            }
                                        } else {
                                            //主账号和监护人：没绑定设备且没有上报过数据，health_status 和active_status 状态都是0， 同理监护-监护人也是
                                            //被监护人也是
                                            if (familyMemberBean.active_status == 0 && familyMemberBean.health_status == 0) {
                                                ToastUtils.show(context, context.getString(R.string.family_3, accountBean.nickName));
                                                return;
                                            }
                                            //点击免密登录的监护人或被监护人的数据
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("member", familyMemberBean);
                                            bundle.putString("nickName", member.user_info.nickName);
                                            bundle.putParcelable("roleMember", familyData.currentMember);
                                            bundle.putParcelable("account", member.user_info);
                                            HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyMemberHealthDataActivity.class, bundle);
                                        }
                                    } else {//这是登录者的个人信息
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("member", familyMemberBean);
                                        bundle.putString("nickName", context.getString(R.string.family_17));
                                        bundle.putParcelable("roleMember", familyData.currentMember);
                                        bundle.putParcelable("account", member.user_info);
                                        HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyMemberHealthDataActivity.class, bundle);
                                    }
                                } else {//点击特别关注的家人
                                    if (isSelf) {//这是登录者的个人信息
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("member", familyMemberBean);
                                        bundle.putString("nickName", context.getString(R.string.family_17));
                                        bundle.putParcelable("roleMember", familyData.currentMember);
                                        bundle.putParcelable("account", member.user_info);
                                        HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyMemberHealthDataActivity.class, bundle);
                                    } else {
                                        //主账号和监护人：没绑定设备且没有上报过数据，health_status 和active_status 状态都是0， 同理监护-监护人也是
                                        if (familyMemberBean.active_status == 0 && familyMemberBean.health_status == 0) {
                                            ToastUtils.show(context, context.getString(R.string.family_3, accountBean.nickName));
                                            return;
                                        }
                                        //被监护人未绑定手环不可免密
                                        if (familyData.currentMember.family_member.role == 2 && familyMemberBean.active_status == 0) {
                                            ToastUtils.show(context, context.getString(R.string.family_3, accountBean.nickName));
                                            return;
                                        }
                                        //点击免密登录的监护人或被监护人的数据
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("member", familyMemberBean);
                                        bundle.putString("nickName", member.user_info.nickName);
                                        bundle.putParcelable("roleMember", familyData.currentMember);
                                        bundle.putParcelable("account", member.user_info);
                                        HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyMemberHealthDataActivity.class, bundle);
                                    }
                                }
                                // Every branch above either launches a screen or shows a toast, so
                                // the edit screen below is not opened as well.
                                return;
                            }

                        }
                    }
                    //编辑模式
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("member", member);
                    bundle.putInt("role", FamilyItemAdapter.this.familyData.currentMember.family_member.role);
                    HelpDialogHelper.startActivity(FamilyItemAdapter.this.context, FamilyAccountEditActivity.class, bundle);
                }
            });
        }
    }
}
