package app.account.listener;

import app.device.ui.model.ListItem;

import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import java.util.ArrayList;
import java.util.List;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;

/**
 * 意见反馈 - 选择图片回调
 * 点击加号时弹出底部菜单，否则说明要删除图片
 */
public class FeedbackImageSelectCallback implements io.reactivex.functions.Consumer {
    public final FeedbackSubmitActivity activity;

    public FeedbackImageSelectCallback(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // obj is the tapped index into the adapter list; an out-of-range index throws.
        int index = (int) obj;

        // With no adapter, the tap is ignored.
        if (activity.imageAdapter != null) {
            List imageList = activity.imageAdapter.getData();
            ListItem item = (ListItem) imageList.get(index);
            // itemType 1 is the add slot and opens the menu. Other items are removed, only while
            // the list holds more than one entry.
            if (item.itemType == 1) {
                // 弹出拍照/相册选择菜单
                PopupBuilder popupInfo = new PopupBuilder();
                ArrayList<XpopViewDataBean> items = activity.popupItems;
                FeedbackCancelListener cancelListener = new FeedbackCancelListener(this);
                FeedbackPhotoSelectCallback selectCallback = new FeedbackPhotoSelectCallback(this);
                PopupPosition bottom = PopupPosition.Bottom;
                BottomListPopupView view = new BottomListPopupView<>(activity);
                view.contentGravity = 17;
                view.title = "";
                view.items = items;
                view.icons = null;
                view.multiSelect = false;
                view.setSelectedPositions(new int[]{-1});
                view.selectListener = selectCallback;
                view.popupBuilder = popupInfo;
                view.setOnCancelListener(cancelListener);
                // Stored on the activity so the cancel and photo callbacks can reach it.
                activity.popupView = view;
                activity.popupView.show();
            } else if (imageList.size() > 1) {
                imageList.remove(item);
                // An add slot is re-appended when the list ends in type 2, e.g. [img,img,img]
                // minus one becomes [img,img,add].
                if (((ListItem) imageList.get(imageList.size() - 1)).itemType == 2) {
                    imageList.add(new ListItem(1));
                }
                activity.imageAdapter.notifyDataSetChanged();
                activity.hasUnsavedImages = true;
                // One entry, the trailing add slot, is excluded from the count: [img,img,add]
                // gives 2.
                activity.updateImageCount(imageList.size() - 1);
            }
        }
    }
}
