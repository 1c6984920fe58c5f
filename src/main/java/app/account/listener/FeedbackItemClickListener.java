/*
 * Forwards a child-view click on a feedback list item into the activity's debounce stream by
 * emitting the clicked position through the holder's emitter.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import app.event.FeedbackStateHolder;

import io.reactivex.ObservableEmitter;

public class FeedbackItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final FeedbackSubmitActivity activity;

    public FeedbackItemClickListener(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FeedbackStateHolder debounceSubject = activity.debounceSubject;
        // If the holder or its emitter is null, the click is dropped with no other effect.
        if (debounceSubject != null) {
            ObservableEmitter emitter = debounceSubject.emitter;
            if (emitter != null) {
                emitter.onNext(position);
            }
        }
    }
}
