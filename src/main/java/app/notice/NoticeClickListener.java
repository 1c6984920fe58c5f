/*
 * Dismisses the given PositionNoticeView whenever the view this listener is attached to is
 * clicked.
 */
package app.notice;

import android.view.View;

import com.brirenia.control.customview.dialog.PositionNoticeView;

public class NoticeClickListener implements View.OnClickListener {

    public final PositionNoticeView view;

    public NoticeClickListener(PositionNoticeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
    }
}
