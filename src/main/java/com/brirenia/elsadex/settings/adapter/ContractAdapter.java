/*
 * Shows a list of ContractBean entries in a RecyclerView, each row giving the contract's name and
 * number in the quick-reply row layout. Tapping a row's delete view asks AppSettings to delete
 * that contract, and when the callback answers, the same contract is passed to the
 * ContractSelectListener. The list is held by reference, so the caller owns it. The class also
 * holds a rename dialog that edits selectedContract, saves it, posts RefreshConfigEvent and
 * dismisses the popup kept in popupView.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.ContractBean;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.control.customview.SlideButton;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;

import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import lib.core.ui.popup.dialog.InputDialog;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ItemHolder> {

    private Context context;
    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<ContractBean> contracts;
    /**
     * May be null; the delete callback checks it before calling.
     */
    private ContractSelectListener callBack;
    /**
     * Starts null; showEditDialog reads it for the dialog's starting text and renames it on
     * confirm.
     */
    private ContractBean selectedContract = null;
    /**
     * Set from show() at the end of showEditDialog so the confirm handler can dismiss that same
     * popup.
     */
    private BasePopupView popupView;

    public ContractAdapter(Context con, List<ContractBean> data, ContractSelectListener listener) {
        this.context = con;
        this.contracts = data;
        this.callBack = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied and
        // RecyclerView gives the row default params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_quick_reply, null);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ContractBean contract = contracts.get(position);
        // The switch is INVISIBLE and keeps its space, while the edit icon is GONE and takes none.
        holder.alarmSwitch.setVisibility(View.INVISIBLE);
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.contentView.setText(contract.name);
        holder.descView.setText(contract.number);
        holder.editIcon.setVisibility(View.GONE);
        // A fresh listener is set on every bind so it captures this position's contract and
        // replaces the one left on a recycled holder.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.deleteContract(contract,
                        new CodeResultCallback() {
                            @Override
                            public void onResult(int error, String info) {
                                // error and info are not inspected, so the listener is called
                                // whatever the delete result.
                                if (callBack != null) {
                                    callBack.onContractSelected(contract);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets text, visibility and the
     * click listener.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView descView;
        public SlideButton alarmSwitch;
        public TextView deleteView;
        public RelativeLayout contentLayout;
        public ImageView editIcon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            descView = (TextView) itemView.findViewById(R.id.item_desc);
            alarmSwitch = (SlideButton) itemView.findViewById(R.id.item_activity_devices_alarm_swtich);
            deleteView = (TextView) itemView.findViewById(R.id.item_activity_devices_alarm_delete);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            editIcon = (ImageView)itemView.findViewById(R.id.img_edit);
        }
    }

    /**
     * Receives the contract whose delete request has completed.
     */
    public interface ContractSelectListener {
        void onContractSelected(ContractBean contract);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the contract in it.
        return position;
    }

    /**
     * Opens an input dialog prefilled with selectedContract's name, or with empty text when none
     * is set.
     */
    private void showEditDialog() {
        InputDialog.Builder builder = new InputDialog.Builder(context)
                .setHint("")
                .setTitle(context.getString(R.string.edit)) // 标题
                .setContent(selectedContract != null ? selectedContract.name : "")
                .setOnConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (selectedContract != null) {
                            // Changes the bean in place, so a row bound to it shows the new name
                            // once it is rebound.
                            selectedContract.name = content;
                        }

                        // After the save answers, RefreshConfigEvent goes to EventBus subscribers;
                        // the error code is not checked.
                        AppSettings.saveContract(selectedContract, new CodeResultCallback() {
                            @Override
                            public void onResult(int error, String info) {
                                EventBus.getDefault().post(
                                        new RefreshConfigEvent()
                                );
                            }
                        });
                        // Runs right away, before the save result arrives, on the popup stored at
                        // the end of this method.
                        popupView.dismiss();
                    }
                })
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
                });
        popupView = builder.build().show();
    }
}
