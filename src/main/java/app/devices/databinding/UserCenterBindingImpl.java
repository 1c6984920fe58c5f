/*
 * Maps a user center layout into thirteen slots, the ConstraintLayout root at 0 and twelve views
 * keyed in viewIndexes, and passes the twelve to UserCenterBinding in its parameter order.
 * Construction ends with i(), which sets one dirty bit and requests a rebind. executeBindings only
 * zeroes the flags, so it writes no variable into any view. setVariable knows ten ids.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

public class UserCenterBindingImpl extends UserCenterBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rl_userinfo_tittle, 1);
        viewIndexes.put(R.id.txt_title, 2);
        viewIndexes.put(R.id.user_login_status, 3);
        viewIndexes.put(R.id.user_name, 4);
        viewIndexes.put(R.id.app_language, 5);
        viewIndexes.put(R.id.speech, 6);
        viewIndexes.put(R.id.background_process, 7);
        viewIndexes.put(R.id.author_data, 8);
        viewIndexes.put(R.id.feedback_help, 9);
        viewIndexes.put(R.id.app_about, 10);
        viewIndexes.put(R.id.txt_office, 11);
        // Slots run from the title layout at 1 to the company url text at 12; the constructor's
        // casts must agree, for example slot 1 as RelativeLayout and slot 12 as TextView.
        viewIndexes.put(R.id.txt_company_url, 12);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public UserCenterBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        // Thirteen slots: index 0 for the root plus the twelve keyed ids.
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 13, viewIndexes));
    }

    private UserCenterBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        // Slots go in base parameter order: about 10, language 5, author data 8, background
        // process 7, feedback 9, title layout 1, speech 6, company url 12, office 11, title 2,
        // login status 3, user name 4.
        super(bindingComponent, itemView, 0, (ListItemView) bindings[10], (ListItemView) bindings[5],
                (ListItemView) bindings[8], (ListItemView) bindings[7], (ListItemView) bindings[9],
                (RelativeLayout) bindings[1], (ListItemView) bindings[6], (TextView) bindings[12],
                (ListItemView) bindings[11], (TextView) bindings[2], (TextView) bindings[3],
                (ListItemView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    public void i() {
        synchronized (this) {
            // This is bit 10: 0x400 = 1 << 10 = 1024. Any non-zero value keeps c() true until executeBindings()
            // clears it.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock ends the pending state; nothing here reads
            // account, so a rebind changes no view.
            this.dirtyFlags = 0L;
        }
    }

    // Only the account is stored; the other variables are accepted (type-checked) without effect
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            case 48: {
                // A value of another class throws ClassCastException here, while null passes the
                // cast and the id still returns true.
                DeviceBaseInfo deviceInfo = (DeviceBaseInfo) value;
                break;
            }
            case 50: {
                String text = (String) value;
                break;
            }
            case 10: {
                DeviceBaseInfo deviceInfo = (DeviceBaseInfo) value;
                break;
            }
            case 34: {
                Boolean flag = (Boolean) value;
                break;
            }
            case 1:
                // Assigning the field directly sets no dirty bit and requests no rebind, so
                // hasPendingBindings is unchanged by this case.
                account = (AccountBean) value;
                break;
            case 28: {
                Boolean flag = (Boolean) value;
                break;
            }
            case 27: {
                Boolean flag = (Boolean) value;
                break;
            }
            case 7: {
                Boolean flag = (Boolean) value;
                break;
            }
            case 40: {
                String text = (String) value;
                break;
            }
            case 6: {
                Boolean flag = (Boolean) value;
                break;
            }
            default:
                // Any id not listed, for example 2, returns false and leaves all state as it was.
                variableSet = false;
                break;
        }
        return variableSet;

    }
}
