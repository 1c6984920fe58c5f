/*
 * Shows the saved quick reply texts and lets the user edit or delete them. The delete text and the
 * long-press menu of each row both call AppSettings.deleteQuickReply and then hand the bean to the
 * listener. A plain tap records the row in selected and opens an input dialog. Confirming the
 * dialog writes the new text into that bean, sends it with AppSettings.updateQuickReply, posts a
 * RefreshConfigEvent on the default EventBus and closes the dialog. The click handlers and
 * showEditDialog share selected and popupView, so the dialog edits the row tapped last.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.QuickReplyBean;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.control.customview.SlideButton;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;

import lib.core.ui.popup.dialog.InputDialog;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.ItemHolder> {

    /**
     * The caller's list. The adapter never removes items from it; after a delete it only notifies
     * the listener.
     */
    private List<QuickReplyBean> items;
    private OnReplyClickListener callBack;
    private Context context;
    /**
     * The reply that the edit dialog changes. It is set on each tap, just before showEditDialog
     * runs.
     */
    private QuickReplyBean selected = null;
    /**
     * The dialog currently shown, kept so the confirm handler can dismiss it.
     */
    private BasePopupView popupView;

    public QuickReplyAdapter(Context context, List<QuickReplyBean> alarmClockBeans, OnReplyClickListener callBack) {
        this.context = context;
        this.items = alarmClockBeans;
        this.callBack = callBack;
    }

    public interface OnReplyClickListener {
        void onReplyClick(QuickReplyBean bean);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder viewHolder, int position) {
        final QuickReplyBean bean = items.get(position);


        // The switch is hidden but keeps its space, and the delete text is shown on every quick
        // reply row.
        viewHolder.alarmSwitch.setVisibility(View.INVISIBLE);
        viewHolder.deleteText.setVisibility(View.VISIBLE);
        viewHolder.contentText.setText(bean.content);

        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with the bean for any result code; the adapter does not
                // check the result itself.
                AppSettings.deleteQuickReply(bean, new CodeResultCallback() {
                    @Override
                    public void onResult(int result, String errorMessage) {
                        if (callBack != null) {
                            callBack.onReplyClick(bean);
                        }
                    }
                });
            }
        });
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = bean;
                showEditDialog();
            }
        });

        viewHolder.descText.setVisibility(View.GONE);
        // A long press opens a popup menu anchored to the right of the row. Any item chosen from
        // it deletes the reply, just as the delete text does.
        viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.PopMenuStyle);
                PopupMenu popup = new PopupMenu(ctw, viewHolder.contentLayout, Gravity.RIGHT);

                popup.getMenuInflater().inflate(R.menu.menu_item, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        AppSettings.deleteQuickReply(bean, new CodeResultCallback() {
                            @Override
                            public void onResult(int result, String errorMessage) {
                                if (callBack != null) {
                                    callBack.onReplyClick(bean);
                                }
                            }
                        });
                        return false;
                    }
                });

                popup.show();

                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });

    }


    /**
     * Builds an input dialog limited to 100 characters. It is prefilled with the selected reply's
     * text, or left empty when nothing is selected.
     */
    private void showEditDialog() {
        popupView = new InputDialog.Builder(context).setHint("").setTitle(context.getString(R.string.edit)).setMaxLength(100).setContent(selected != null ? selected.content : "")
                .setOnConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String message) {
                        // The new text is written into the bean held in the list itself, so the
                        // row shows it the next time it is bound.
                        if (selected != null) {
                            selected.content = message;
                        }
                        // Once the update reports back, whatever its result code, a
                        // RefreshConfigEvent is posted on the default EventBus for its
                        // subscribers.
                        AppSettings.updateQuickReply(selected, new CodeResultCallback() {
                            @Override
                            public void onResult(int result, String errorMessage) {
                                EventBus.getDefault().post(new RefreshConfigEvent());
                            }
                        });


                        // The dialog is dismissed right after the update starts, without waiting
                        // for its result.
                        popupView.dismiss();
                    }
                })
                .setOnCancelListener(new BindCancelCallback() {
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
                }).build().show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_reply, null);
        return new ItemHolder(view);
    }

    /**
     * Looks up every row view once, when the holder is created.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;
        public TextView descText;
        public TextView contentText;
        public SlideButton alarmSwitch;
        public ImageView editIcon;
        public TextView deleteText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_content);
            alarmSwitch = itemView.findViewById(R.id.item_activity_devices_alarm_swtich);
            deleteText = itemView.findViewById(R.id.item_activity_devices_alarm_delete);
            contentLayout = itemView.findViewById(R.id.layout_content);
            descText = itemView.findViewById(R.id.item_desc);
            editIcon = itemView.findViewById(R.id.img_edit);
        }
    }
}
