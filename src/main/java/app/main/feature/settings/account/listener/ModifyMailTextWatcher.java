package app.main.feature.settings.account.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirenia.elsadex.settings.account.activity.ModifyMailActivity;

/**
 * Enables the next button of the change-mail page while the new address field holds text.
 */
public class ModifyMailTextWatcher implements TextWatcher {
    public final ModifyMailActivity activity;

    public ModifyMailTextWatcher(ModifyMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.mailBinding.nextButton.setEnabled(editable.toString().length() > 0);
    }
}
