/*
 * Static helpers that build and show the app's popups: bottom and centered confirm dialogs,
 * single- and multi-select bottom lists, an hour/minute picker and a three-column options picker.
 * Each confirm helper fills a BottomConfirmPopupView's text and listener fields, attaches a
 * PopupBuilder with back-press, soft-input and lifecycle-callback settings, calls show() and
 * returns the view. The list helpers share static state: currentListPopup points at the open list,
 * selectedItem holds the single-select choice and listItems the multi-select choice. Opening a
 * second list overwrites the state of the first. Many overloads only forward to showBottomConfirm
 * or showConfirmDialogWithOptions with fixed defaults.
 */
package com.brirenia.control.customview;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.PopupWindow;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.XpopViewDataBean;
import app.base.ui.widget.xpopup.data.XpopupViewData;
import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.control.widget.NoOpPickerListener;
import app.control.widget.TimePickerListener;
import app.notice.NoticeData;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.popup.BaseExpandListener;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import lib.app.control.widget.popup.callback.ExtraClickCallback;
import lib.app.control.widget.popup.callback.ItemSelectCallback;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * TITLE：设备弹窗信息
 **/
public class DeviceDialogUtils {

    /**
     * The list popup opened by showSelectList or showListPopup. Its cancel and confirm handlers
     * clear it, and opening another list overwrites it.
     */
    public static BottomListPopupView currentListPopup;

    /**
     * 弹窗选中数据
     **/
    public static SetListItem selectedItem = null;
    /**
     * Multi-select choice for showListPopup. It is seeded from the caller's selected rows and read
     * by that popup's confirm handler.
     */
    public static List<SetListItem> listItems = new ArrayList<>();
    
    /**
     * 通用是否弹窗
     */
    public static BasePopupView showConfirm(Context context, String title, String content, BindCancelCallback leftAction, String btnText, BindResetCallback rightAction) {
        // Passes no top title and no dismiss listener. The title becomes the content line, the
        // content becomes the extra line, and the cancel button stays shown (flag false).
        return showBottomConfirmWithListener(context, (String) null, title, content, leftAction, btnText, rightAction, (PopupWindow.OnDismissListener) null);
    }

    /**
     * 通用是否弹窗
     */
    public static BasePopupView showConfirmWithGravity(Context context, String title, String content,int gravity, String btnText, BindResetCallback rightAction) {
        // Unlike showBottomConfirm, the title goes to the top title field and the content to the
        // content field with the given gravity. The extra line is empty and the cancel button is
        // always hidden, so only the confirm action is offered.
        PopupBuilder popupInfo = new PopupBuilder();
        popupInfo.dismissOnBackPressed = false;
        popupInfo.coverSoftInput = true;
        // A plain BaseExpandListener, so no dismiss hook is wired for this dialog.
        popupInfo.popupCallback = new BaseExpandListener();
        BottomConfirmPopupView popupView = new BottomConfirmPopupView(context);
        popupView.titleText = title;
        popupView.contentText = content;
        popupView.extraText = "";
        popupView.confirmText = btnText;
        popupView.cancelListener = null;
        popupView.confirmListener = rightAction;
        popupView.setContentGravity(gravity);
        popupView.hideCancel = true;
        popupView.popupBuilder = popupInfo;
        popupView.show();
        return popupView;
    }

    /**
     * Shared builder behind showConfirm and the showBottomConfirm* overloads. topTitle, title and
     * content fill the title, content and extra text fields, and back never closes the popup.
     */
    public static BasePopupView showBottomConfirm(Context context, String topTitle, String title, String content, BindCancelCallback leftAction, String btnText, BindResetCallback rightAction, PopupWindow.OnDismissListener dismissListener, boolean flag) {
        PopupBuilder popupInfo = new PopupBuilder();
        popupInfo.dismissOnBackPressed = false;
        popupInfo.coverSoftInput = true;
        // Forwards dismissal to the optional PopupWindow listener. canDismiss returning true lets
        // every dismiss request through.
        popupInfo.popupCallback = new BaseExpandListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }

            @Override
            public boolean canDismiss() {
                return true;
            }

            @Override
            public void onShow() {
            }

            @Override
            public void beforeShow() {
            }
        };
        BottomConfirmPopupView popupView = new BottomConfirmPopupView(context);
        popupView.titleText = topTitle;
        popupView.contentText = title;
        popupView.extraText = content;
        popupView.confirmText = btnText;
        popupView.cancelListener = leftAction;
        popupView.confirmListener = rightAction;
        // hideCancel is only set when flag is true; with flag false the view keeps its own
        // default.
        if (flag) {
            popupView.hideCancel = true;
        }
        popupView.popupBuilder = popupInfo;
        popupView.show();
        return popupView;
    }

    public static BasePopupView showCenterConfirm(Context context, String topTitle, String title, String content, BindCancelCallback leftAction, String btnText, BindResetCallback rightAction, ExtraClickCallback extraClickListener) {
        // The anonymous subclass swaps in the centered custom confirm layout and keeps all other
        // behaviour of the bottom confirm view.
        BottomConfirmPopupView popupView = new BottomConfirmPopupView(context) {
            @Override
            public int getImplLayoutId() {
                return R.layout._xpopup_center_impl_custom_confirm;
            }
        };
        popupView.titleText = topTitle;
        popupView.contentText = title;
        popupView.extraText = content;
        popupView.setContentGravity(16);
        popupView.confirmText = btnText;
        // The extra line is styled as a plain grey secondary line at size 16. ExtraClickBinder
        // makes it clickable once the popup shows.
        popupView.extraBold = false;
        popupView.extraTextColor = context.getColor(R.color.color_999999);
        popupView.extraTextSize = 16;
        popupView.cancelListener = leftAction;
        popupView.confirmListener = rightAction;
        PopupBuilder popupInfo = new PopupBuilder();
        // Neither the back key nor a touch outside dismisses this popup.
        popupInfo.dismissOnBackPressed = false;
        popupInfo.dismissOnTouchOutside = false;
        popupInfo.coverSoftInput = true;
        PopupPosition position = PopupPosition.Center;
        // ExtraClickBinder is the lifecycle callback. On show it wires the extra text view so a
        // tap dismisses this popup and then calls extraClickListener.
        popupInfo.popupCallback = new ExtraClickBinder(popupView, extraClickListener);
        if ((Object) popupView instanceof CenterPopupView) {
            PopupPosition popupPosition = PopupPosition.Center;
        } else {
            PopupPosition popupPosition = PopupPosition.Bottom;
        }
        popupView.popupBuilder = popupInfo;
        popupView.show();
        return popupView;
    }

    /**
     * With flag true the cancel button is hidden; no dismiss listener is set.
     */
    public static BasePopupView showBottomConfirmFlag(Context context, String topTitle, String title, String content, BindCancelCallback btnTextLeft, String btnTextRight, BindResetCallback listener, boolean flag) {
        return showBottomConfirm(context, topTitle, title, content, btnTextLeft, btnTextRight, listener, (PopupWindow.OnDismissListener)null, flag);
    }

    /**
     * The cancel button stays shown and no dismiss listener is set.
     */
    public static BasePopupView showBottomConfirmSimple(Context context, String topTitle, String title, String content, BindCancelCallback btnTextLeft, String btnTextRight, BindResetCallback listener) {
        return showBottomConfirm(context, topTitle, title, content, btnTextLeft, btnTextRight, listener, (PopupWindow.OnDismissListener)null, false);
    }

    /**
     * The cancel button stays shown and dismissal is reported to the given listener.
     */
    public static BasePopupView showBottomConfirmWithListener(Context context, String topTitle, String title, String content, BindCancelCallback btnTextLeft, String btnTextRight, BindResetCallback listener, PopupWindow.OnDismissListener dismiss) {
        return showBottomConfirm(context, topTitle, title, content, btnTextLeft, btnTextRight, listener, dismiss, false);
    }

    /**
     * 底部弹窗列表
     *
     * @param title    标题
     * @param position 默认选中项索引值
     */
    public static void showSelectList(Context context, String title, float height, List<SetListItem> list, int position, SelectionCallback listener) {
        // A negative index or one at or past the end leaves selectedItem empty until a row is
        // tapped.
        selectedItem = null;
        // Example: with 3 items, position 2 preselects the third item; positions 3 or -1 leave
        // selectedItem null.
        if (!CommonUtil.isEmptyList(list) && list.size() > position && position >= 0) {
            selectedItem = list.get(position);
        }
        PopupBuilder popupInfo = new PopupBuilder();
        popupInfo.coverSoftInput = false;
        popupInfo.dismissOnBackPressed = true;
        // Cancel closes the current list popup and clears the shared pointer without calling the
        // listener.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomPopupView popup = currentListPopup;
                if (popup != null) {
                    popup.dismiss();
                    currentListPopup = null;
                }
            }
        };
        // Confirm does nothing until a row is chosen or preselected. Otherwise it logs the chosen
        // text, hands the choice to the listener and then dismisses.
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == selectedItem) {
                    return;
                }
                StringBuilder builder = AppUtils.newBuilder("选中:  ");
                XpopupViewData item = selectedItem;
                Logger.logInfo(builder.append(item == null ? "" : item.getXpopupViewText()).toString(), false);
                if (listener != null) {
                    // The listener runs before dismiss, so the popup it receives is still open and
                    // currentListPopup still points at it.
                    listener.onSelected(currentListPopup, selectedItem);
                }
                BottomPopupView popup = currentListPopup;
                if (popup != null) {
                    popup.dismiss();
                    currentListPopup = null;
                }
            }
        };
        // Each tap overwrites the static selectedItem, which confirm then reads. The item must be
        // a SetListItem or the cast fails.
        ItemSelectCallback itemCallback = new ItemSelectCallback() {
            @Override
            public void onItemSelected(int position, Object item) {
                selectedItem = (SetListItem) item;
            }

            @Override
            public void onItemsChanged(List oldItems, List newItems) {

            }
        };
        // setSelectedPositions takes an array, so single-select wraps the start index in a
        // one-element array.
        int[] selectedStartIndex = {position};
        PopupPosition type = PopupPosition.Bottom;
        BottomListPopupView popupView = new BottomListPopupView<>(context);
        popupView.title = title;
        popupView.items = list;
        popupView.icons = null;
        popupView.popupHeight = height;
        popupView.multiSelect = false;
        popupView.setSelectedPositions(selectedStartIndex);
        popupView.selectListener = itemCallback;
        // Runs on dismissal by any route. It clears the shared pointer only while it still points
        // at this popup, so closing an older list cannot wipe a newer one's reference.
        popupInfo.popupCallback = new BaseExpandListener() {
            @Override
            public void onDismiss() {
                if (currentListPopup == popupView) {
                    currentListPopup = null;
                }
            }
        };
        popupView.popupBuilder = popupInfo;
        popupView.setOnCancelListener(cancelListener);
        popupView.setOnConfirmListener(confirmListener);
        // Set before show so the cancel and confirm handlers above can reach this popup through
        // the shared field.
        currentListPopup = popupView;
        popupView.show();
    }

    /**
     * Receives the still-open list popup and the chosen item from showSelectList's confirm.
     */
    public interface SelectionCallback {
        void onSelected(BottomListPopupView popupView, SetListItem setListItem);
    }

    /**
     * 睡眠时间选项
     */
    public static void showTimePicker(Context context, String cancel, String confirm, String more, List<String> hourOptions, String hourOption,
                                      List<String> minOptions, String minOption, List<String> amPm, int daySelected, int minSelected, TextPairCallback listener) {
        // Labels follow the column layout. Without an AM/PM list, the hour and minute labels sit
        // on columns one and two. With one, column one holds AM/PM with no label and the other
        // labels shift right.
        String labelFirst;
        String labelSecond;
        String labelThird;
        if (CommonUtil.isEmptyList(amPm)) {
            labelFirst = hourOption;
            labelSecond = minOption;
            labelThird = "";
        } else {
            labelSecond = hourOption;
            labelThird = minOption;
            labelFirst = "";
        }

        boolean is24Format = DateFormat.is24HourFormat(context);
        int layoutResID;
        // The regular layout is used for Chinese or Japanese, or whenever the clock is 24-hour.
        // Other languages on a 12-hour clock get the behind-time layout.
        if (CommonUtil.isChineseOrJapanese() || is24Format) {
            layoutResID = R.layout.pickerview_custom_time_regular_sleep_options;
        }else {
            layoutResID = R.layout.pickerview_custom_behind_time_regular_sleep_options;
        }
        TimePickerListener dateOption = new TimePickerListener(hourOptions, minOptions, amPm, listener, context);
        PickerBuilder optionBuilder = new PickerBuilder(1);
        optionBuilder.context = context;
        optionBuilder.optionsSelectListener = dateOption;
        // The parameters fill slots that differ from their names: cancel becomes the title,
        // confirm the submit button and more the cancel button.
        optionBuilder.titleText = cancel;
        optionBuilder.dividerColor = context.getResources().getColor(com.brirenia.common.R.color.line_626262);
        optionBuilder.itemsVisibleCount = 3;
        optionBuilder.submitText = confirm;
        optionBuilder.cancelText = more;
        // Three rows are visible with wide line spacing, and all three columns wrap around.
        optionBuilder.lineSpacingMultiplier = 3.0F;
        optionBuilder.option1 = 0;
        optionBuilder.option2 = 0;
        optionBuilder.cyclicFirst = true;
        optionBuilder.cyclicSecond = true;
        optionBuilder.cyclicThird = true;
        optionBuilder.labelFirst = labelFirst;
        optionBuilder.labelSecond = labelSecond;
        optionBuilder.labelThird = labelThird;
        optionBuilder.optionsChangeListener = new NoOpPickerListener();
        optionBuilder.isAlphaGradient = true;
        optionBuilder.layoutRes = layoutResID;
        optionBuilder.customListener = null;

        // The default hour comes from the current time: HOUR (0-11) on a 12-hour clock,
        // HOUR_OF_DAY (0-23) on a 24-hour clock.
        Calendar calendar = Calendar.getInstance();
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        int hourSelect = calendar.get(Calendar.HOUR);
        if (is24HourFormat) {
            hourSelect = calendar.get(Calendar.HOUR_OF_DAY);
        }
        // A non-negative daySelected overrides the current hour. On a 12-hour clock it is reduced
        // mod 12, so 15 becomes 3 and 12 becomes 0.
        if (daySelected >= 0) {
            if (!is24HourFormat) {
                hourSelect = daySelected % 12;
            } else {
                hourSelect = daySelected;
            }
        }
        // A minute index past the last option rolls over to minute 0 of the next hour. For
        // example, 60 options with minSelected 60 gives hour + 1 and index 0.
        if (minSelected >= minOptions.size()) {
            hourSelect++;
            minSelected = 0;
        }
        // On a 12-hour clock, hour 0 is shown as 12. For example, daySelected 12 gives 0 above and
        // then 12 here.
        if (!DateFormat.is24HourFormat(context) && hourSelect == 0) {
            hourSelect = 12;
        }
        OptionsPickerView pickerView = new OptionsPickerView<>(optionBuilder);
        /*添加两个滚轮选择时间*/
        if (CommonUtil.isEmptyList(amPm)) {
            // Without AM/PM the hour value is used directly as the index into hourOptions.
            pickerView.setPicker(hourOptions, minOptions, null);
            pickerView.setSelectOptions(hourSelect, minSelected);
        } else {
            // With AM/PM the first column defaults to the current AM/PM value, and the hour index
            // below is hourSelect - 1. So hour 3 selects index 2 and hour 12 selects index 11.
            int daySelect2 = calendar.get(Calendar.AM_PM);
            if (daySelected >= 0) {
                // Hours 12 and above pick index 1; below 12 pick index 0.
                daySelect2 = daySelected >= 12 ? 1 : 0;
            }
            //noinspection unchecked
            pickerView.setPicker(amPm, hourOptions, minOptions);
            pickerView.setSelectOptions(daySelect2, hourSelect - 1, minSelected);
        }
        pickerView.show();
    }

    /**
     * 设置选项
     *
     */
    public static OptionsPickerView<Integer> showOptionsPicker(Activity activity, NoticeData config, final OnOptionsSelectListener listener,
                                                               View.OnClickListener cancel) {
        // 进行设置默认值
        if (config == null) {
            // A null config is replaced by a fresh NoticeData so the field reads below have an
            // object to read.
            config = new NoticeData();
        }
        // Logs the three chosen indices, then forwards them unchanged to the caller's listener if
        // one was given.
        OnOptionsSelectListener dateOption = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int v1, int v2, int v3, View v4) {
                AppUtils.appendAndSetFlag(AppUtils.buildMixed("三个列表的对话框选中---> ", v1, " : ", v2, " : "), v3, false);
                if (listener != null) {
                    listener.onOptionsSelect(v1, v2, v3, v4);
                }
            }
        };
        PickerBuilder optionBuilder = new PickerBuilder(1);
        optionBuilder.context = activity;
        optionBuilder.optionsSelectListener = dateOption;
        optionBuilder.titleText = config.title;
        optionBuilder.option1 = config.valueCount;
        optionBuilder.option2 = config.captionCount;
        optionBuilder.option3 = config.hintCount;
        optionBuilder.cyclicFirst = true;
        optionBuilder.cyclicSecond = true;
        optionBuilder.cyclicThird = true;
        optionBuilder.labelFirst = config.subtitle;
        optionBuilder.labelSecond = config.caption;
        optionBuilder.labelThird = config.hint;
        optionBuilder.itemsVisibleCount = 3;
        optionBuilder.submitColor = activity.getColor(R.color.color_666666);
        optionBuilder.textSizeContent = 12;
        optionBuilder.cancelListener = cancel;
        OptionsPickerView<Integer> pickerView = new OptionsPickerView<>(optionBuilder);
        pickerView.setPicker(config.values, config.captions, config.hints);
        return pickerView;
    }

    /**
     * Called back with two texts when the time picker selection is confirmed.
     */
    public interface TextPairCallback {
        /**
         * In the time picker, a and b carry the hour and minute texts, as the two sub-interfaces
         * below name them.
         */
        void onTextPair(String a, String b);
    }

    public interface SelectionListener {
        /** checks: the ticked positions of the list; content: their text. */
        void onChoice(boolean[] checks, String content);
    }

    /** A confirm dialog with its own cancel and confirm texts. */
    public static BasePopupView showConfirmDialog(Context context, String content, String cancelText, BindCancelCallback cancelAction,
                                                  String confirmText, BindResetCallback confirmAction) {
        // setupChoice takes the confirm action before the cancel action, the reverse of this
        // method's parameter order. No title is passed.
        BasePopupView popupView = new app.popup.ConfirmDialogBuilder(context).setupChoice(null, content, cancelText, confirmText, confirmAction, cancelAction);
        popupView.show();
        return popupView;
    }

    /** A confirm dialog with a title and its own cancel and confirm texts. */
    public static BasePopupView showConfirmDialog(Context context, String title, String content, String cancelText, BindCancelCallback cancelAction,
                                                  String confirmText, BindResetCallback confirmAction) {
        // Same as the overload above, but with a title.
        BasePopupView popupView = new app.popup.ConfirmDialogBuilder(context).setupChoice(title, content, cancelText, confirmText, confirmAction, cancelAction);
        popupView.show();
        return popupView;
    }

    /**
     * A confirm dialog with a title and its own cancel and confirm texts; dismissListener is told
     * when it closes, hideCancel hides the cancel button, dismissOnBackPressed lets back close it.
     */
    public static BasePopupView showConfirmDialogWithOptions(Context context, String title, String content, String cancelText, BindCancelCallback cancelAction,
                                                             String confirmText, BindResetCallback confirmAction, PopupWindow.OnDismissListener dismissListener,
                                                             boolean hideCancel, boolean dismissOnBackPressed) {
        // The built view then gets a fresh PopupBuilder, replacing the reference setupChoice may
        // have set. The new builder carries only the back-press flag and a dismiss hook.
        BottomConfirmPopupView popupView = new app.popup.ConfirmDialogBuilder(context).setupChoice(title, content, cancelText, confirmText, confirmAction, cancelAction);
        PopupBuilder popupInfo = new PopupBuilder();
        popupInfo.dismissOnBackPressed = dismissOnBackPressed;
        // Forwards dismissal to the optional listener.
        popupInfo.popupCallback = new BaseExpandListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        };
        popupView.hideCancel = hideCancel;
        popupView.popupBuilder = popupInfo;
        popupView.show();
        return popupView;
    }

    /** A confirm dialog with a title; dismissListener is told when it closes. */
    public static BasePopupView showTitledConfirmDialog(Context context, String title, String content, String cancelText, BindCancelCallback cancelAction,
                                                        String confirmText, BindResetCallback confirmAction, PopupWindow.OnDismissListener dismissListener) {
        // The cancel button stays shown and back closes the dialog.
        return showConfirmDialogWithOptions(context, title, content, cancelText, cancelAction, confirmText, confirmAction, dismissListener, false, true);
    }

    public static BasePopupView showConfirmPopup(Context context, String content, String cancelText, BindCancelCallback cancelAction,
                                                 String confirmText, BindResetCallback confirmAction, PopupWindow.OnDismissListener dismissListener) {
        // No title; the cancel button stays shown and back closes the dialog.
        return showConfirmDialogWithOptions(context, null, content, cancelText, cancelAction, confirmText, confirmAction, dismissListener, false, true);
    }

    /**
     * The device could not connect: cancel, or reset to try again. The notice line under the
     * title opens the phone's settings; the keep-alive listener is taken for the callers' sake
     * and has no link of its own here.
     */
    public static BasePopupView showConnectFailDialog(Context context, String title, String content, String cancelText, BindCancelCallback cancelAction,
                                                      String resetText, BindResetCallback resetAction,
                                                      final app.common.ui.widget.popup.callback.OnChildClickListener settingsListener,
                                                      app.common.ui.widget.popup.callback.OnChildClickListener keepAliveListener) {
        // A centered confirm with no top title: title and content become the content and extra
        // lines. Tapping the extra line dismisses the popup through ExtraClickBinder, then calls
        // settingsListener if set.
        return showCenterConfirm(context, null, title, content, cancelAction, resetText, resetAction, new ExtraClickCallback() {
            @Override
            public void onExtraClick() {
                if (settingsListener != null) {
                    settingsListener.onChildClick();
                }
            }
        });
    }

    /**
     * Adapter for implementers: they write onTimeConfirm, and the default onTextPair routes the
     * picker's two texts to it as hour and minute.
     */
    public interface OnTimeConfirmListener extends TextPairCallback {
        void onTimeConfirm(String hour, String minute);

        @Override
        default void onTextPair(String hour, String minute) {
            onTimeConfirm(hour, minute);
        }
    }

    /**
     * The same adapter as OnTimeConfirmListener under a different method name.
     */
    public interface OnTimeSelectListener extends TextPairCallback {
        void onTimeSelect(String hour, String minute);

        @Override
        default void onTextPair(String hour, String minute) {
            onTimeSelect(hour, minute);
        }
    }

    /** The hour and minute picker with a title and its own cancel and confirm texts. */
    public static void showTimePickerDialog(Context context, String title, String cancelText, String confirmText,
                                            List<String> hourOptions, String hourLabel, List<String> minuteOptions, String minuteLabel,
                                            List<String> amPm, int hourIndex, int minuteIndex, TextPairCallback listener) {
        // showTimePicker takes the title, then the submit text, then the cancel text, hence
        // confirmText before cancelText here.
        showTimePicker(context, title, confirmText, cancelText, hourOptions, hourLabel, minuteOptions, minuteLabel, amPm, hourIndex, minuteIndex, listener);
    }

    /**
     * Receives the still-open multi-select popup and a copy of the chosen rows.
     */
    public interface OnListSelectListener {
        void onSelect(BottomListPopupView popupView, List<SetListItem> results);
    }

    /**
     * A bottom list where several rows can be ticked, starting with the selected ones; confirm
     * hands the ticked rows (listItems) to the listener. With allowEmpty false, confirm does
     * nothing while no row is ticked.
     */
    public static void showListPopup(Context context, String title, List<SetListItem> items, List<SetListItem> selected,
                                     boolean dismissOnBack, boolean allowEmpty, int firstIndex, int maxCount, final OnListSelectListener listener) {
        // Clearing first drops rows left over from an earlier list before the caller's selection
        // is copied in.
        listItems.clear();
        listItems.addAll(selected);
        // Each selected row maps to its index in items by equals, and a row missing from items
        // gives -1. For example, selected [B] in items [A, B, C] gives [1].
        int[] positions = new int[selected.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = items.indexOf(selected.get(i));
        }
        PopupBuilder popupInfo = new PopupBuilder();
        // Automatic dismissal is off, and both handlers below dismiss explicitly.
        popupInfo.autoDismiss = false;
        popupInfo.dismissOnBackPressed = dismissOnBack;
        BottomListPopupView popupView = new BottomListPopupView<>(context);
        popupView.title = title;
        popupView.items = items;
        popupView.icons = null;
        popupView.popupHeight = 0.0F;
        popupView.multiSelect = true;
        popupView.setSelectedPositions(positions);
        // MultiChoiceCallback is the select listener; the rows handed on at confirm are read from
        // listItems.
        popupView.selectListener = new app.control.widget.MultiChoiceCallback();
        popupView.popupBuilder = popupInfo;
        // Cancel closes without calling the listener and clears the shared pointer
        // unconditionally.
        popupView.setOnCancelListener(v -> {
            popupView.dismiss();
            currentListPopup = null;
        });
        popupView.setOnConfirmListener(v -> {
            // With allowEmpty false and nothing in listItems, confirm is ignored and the popup
            // stays open.
            if (!allowEmpty && listItems.isEmpty()) {
                return;
            }
            if (listener != null) {
                // A copy is passed, so the listener's list is unaffected when listItems is cleared
                // by the next showListPopup.
                listener.onSelect(popupView, new ArrayList<>(listItems));
            }
            popupView.dismiss();
            currentListPopup = null;
        });
        // Only the cancel and confirm handlers clear this pointer, because this popup sets no
        // dismiss hook.
        currentListPopup = popupView;
        popupView.show();
    }
}
