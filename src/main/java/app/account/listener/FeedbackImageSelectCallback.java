package app.account.listener;

import app.device.ui.model.ListItem;

import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 - 选择图片回调
 * 点击加号时弹出底部菜单，否则说明要删除图片
 */
public class FeedbackImageSelectCallback implements r.b.o.c {
    public final FeedbackSubmitActivity activity;

    public FeedbackImageSelectCallback(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) throws Exception {
        // obj is the tapped index into the adapter list; an out-of-range index throws.
        int index = (int) obj;

        // With no adapter, the tap is ignored.
        if (activity.imageAdapter != null) {
            List imageList = activity.imageAdapter.a_4;
            ListItem item = (ListItem) imageList.get(index);
            // itemType 1 is the add slot and opens the menu. Other items are removed, only while
            // the list holds more than one entry.
            if (item.itemType == 1) {
                // 弹出拍照/相册选择菜单
                j.n.c.a.y.c.b popupInfo = new j.n.c.a.y.c.b();
                ArrayList<XpopViewDataBean> items = activity.popupItems;
                FeedbackCancelListener cancelListener = new FeedbackCancelListener(this);
                FeedbackPhotoSelectCallback selectCallback = new FeedbackPhotoSelectCallback(this);
                j.n.c.a.y.d.e_2 bottom = j.n.c.a.y.d.e_2.Bottom;
                BottomListPopupView view = new BottomListPopupView<>(activity);
                view.J = 17;
                view.S = "";
                view.U = items;
                view.V = null;
                view.I = false;
                view.a(new int[]{-1});
                view.M = true;
                view.N = true;
                view.K = false;
                view.L = true;
                view.W = selectCallback;
                view.a_4 = popupInfo;
                view.setOnCancelListener(cancelListener);
                // Stored on the activity so the cancel and photo callbacks can reach it.
                activity.popupView = view;
                activity.popupView.o();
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
