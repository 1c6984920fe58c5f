/*
 * Holds the account shown on the profile screen and turns it into display values: birthday text,
 * gender label, and height and weight in metric or imperial units. Changing a unit sets the same
 * account again so that observers recompute.
 */
package user.profile;

import android.content.Context;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.theme.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * View model of the user's profile.
 */
public class ProfileViewModel extends ViewModel {

    /**
     * The account data to be displayed
     */
    public MutableLiveData<AccountBean> accountLiveData = new MutableLiveData<>();

    public boolean loaded = false;

    public boolean saving = false;

    public boolean dirty = false;

    public boolean changed = false;

    public boolean metricHeight = true;

    public boolean metricWeight = true;

    public Context appContext;

    public ProfileViewModel() {
    }

    public void setMetricHeight(boolean metricHeight) {
        this.metricHeight = metricHeight;
        // Setting the current value again makes observers fire even though the account is
        // unchanged; LiveData requires setValue on the main thread.
        accountLiveData.setValue(accountLiveData.getValue());
    }

    public void setMetricWeight(boolean metricWeight) {
        this.metricWeight = metricWeight;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    public String getBirthdayText() {
        // Like the other getters, this dereferences the current value, so an account must be set
        // before it is called.
        String dateStr = accountLiveData.getValue().birthday;
        Date date = CommonUtil.parseDateTimeString(dateStr);
        // A birthday that cannot be parsed is returned as the raw stored string.
        if (date != null) {
            dateStr = CommonUtil.formatDateWithYear(date, true);
        }

        return dateStr;
    }

    public float getHeightValue() {
        double heightValue;
        int decimals;
        if (metricHeight) {
            heightValue = accountLiveData.getValue().height;
            decimals = 1;
        } else {
            heightValue = CommonUtil.cmToFeet((double) accountLiveData.getValue().height);
            // Feet keep five decimals, while centimetres are rounded to one.
            decimals = 5;
        }
        heightValue = CommonUtil.roundScale(heightValue, decimals);
        return (float)heightValue;
    }

    public String getGenderText() {
        Context context = appContext;
        if (context == null) {
            // Falls back to the application context when no context was set.
            context = CommonUtil.application;
        }

        String text;
        // 1 and 2 select their labels, and any other value gives the private label.
        if (accountLiveData.getValue().gender == 1 /* Man */) {
            text = context.getString(R.string.gender_man);
        } else if (accountLiveData.getValue().gender == 2) {
            text = context.getString(R.string.gender_women);
        } else {
            text = context.getString(R.string.gender_private);
        }

        return text;
    }

    public float getWeightValue() {
        double weight;
        if (metricWeight) {
            weight = accountLiveData.getValue().weight;
        } else {
            weight = CommonUtil.kgToPounds((double) accountLiveData.getValue().weight);
        }

        return (float)CommonUtil.roundScale(weight, 1);
    }

    public String getWeightText() {
        float weight = getWeightValue();

        // The trailing space is part of the returned text.
        return StringUtils.formatFloat(weight) + " ";
    }

}
