/*
 * Applies the outcome of a dial deletion to the installed list. On true it removes the row at the
 * action's position, rewrites the "installed (n)" title, hides the edit button and leaves edit
 * mode once the list is empty, then schedules a reload. A false result changes nothing.
 */
package app.dial.market;

import android.view.View;

import androidx.annotation.NonNull;

import com.brirenia.elsadex.settings.R;

import app.callback.ResultCallback;

public class DeleteDialResultCallback implements ResultCallback<Boolean> {
    public final DeleteDialAction action;

    public DeleteDialResultCallback(@NonNull DeleteDialAction action) {
        this.action = action;
    }

    @Override
    public void onResult(@NonNull Boolean t) {
        if (t) {
            action.listener.fragment.adapter.removeAt(action.position);
            action.listener.fragment.binding.installedTitle.setText(action.listener.fragment.getString(R.string.installed)
                    + "(" + action.listener.fragment.adapter.getData().size() + ")");
            action.listener.fragment.binding.editButton.setVisibility(action.listener.fragment.adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            if (action.listener.fragment.adapter.getData().size() == 0) {
                action.listener.fragment.resetEditMode();
            }
            // Pending handler work is cleared first, so rapid deletions collapse into one
            // ReloadRunnable that runs 500 ms after the last success.
            action.listener.fragment.handler.removeCallbacksAndMessages(null);
            action.listener.fragment.handler.postDelayed(new ReloadRunnable(action.listener.fragment), 500);
        }
    }
}
