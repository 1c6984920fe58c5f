/*
 * Holds one AccountBean in a LiveData and turns its fields into values for a user profile screen.
 * Every getter reads getValue() directly, so setAccount must run first; otherwise the null value
 * is dereferenced and throws a NullPointerException. Each field setter changes the shared bean in
 * place and then calls setValue with that same object, which is what notifies observers. The unit
 * flags change only how height and weight are converted and rounded on read, never the stored
 * numbers. The has* flags are set from outside and are used only by isInfoComplete.
 */
package com.brirenia.elsadex.settings.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.theme.R;

import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;

public class UserInfoViewModel extends ViewModel {
    private MutableLiveData<AccountBean> accountLiveData = new MutableLiveData<>();

    /**
     * 是否有生日数据
     */
    public boolean hasBirthday = false;
    /**
     * 是否身高数据
     */
    public boolean hasHeight = false;
    /**
     * 是否体重数据
     */
    public boolean hasWeight = false;
    /**
     * 是否有昵称
     */
    public boolean hasNickName = false;
    /**
     * 是否选择了性别
     */
    public boolean genderSelected = false;

    /**
     * When true, the stored height and weight are returned as they are; when false, they pass
     * through UnitConverter first.
     */
    public boolean isHeightCm = true;
    public boolean isWeightKg = true;

    /**
     * Optional; when null, getGenderText falls back to ChartDataUtils.getAppContext().
     */
    private Context mContext;

    /**
     * 获取用户昵称
     */
    public String getNickName() {
        return accountLiveData.getValue().nickName;
    }

    /**
     * 显示用户昵称
     */
    public String getDisplayName() {
        return accountLiveData.getValue().nickName;
    }

    /**
     * 生日
     */
    public String getBirthday() {
        return DateUtils.formatDate(accountLiveData.getValue().birthday);
    }

    /**
     * 获取性别
     */
    public String getGenderText() {
        Context context = mContext == null ? ChartDataUtils.getAppContext() : mContext;
        // Codes 1 and 2 select the two named strings; any other value, including 0, gives the
        // private text.
        if (accountLiveData.getValue().gender == 1) { // man
            return context.getString(R.string.gender_man);
        } else if (accountLiveData.getValue().gender == 2) {
            return context.getString(R.string.gender_women);
        } else {
            return context.getString(R.string.gender_private);
        }
    }

    /**
     * 身高
     */
    public float getHeight() {
        // The stored height is converted only on read, and the round precision differs by path: 1
        // for the unconverted value, 5 for the converted one.
        double mHeight = isHeightCm
                ? accountLiveData.getValue().height
                : UnitConverter.cmToImperial(accountLiveData.getValue().height);
        return (float) AxisUtils.round(mHeight, isHeightCm ? 1 : 5);
    }

    /**
     * 显示 身高
     */
    public String getHeightText() {
        // A trailing space follows the formatted number.
        return NumberFormatUtils.format(getHeight()) + " ";
    }

    /**
     * 体重
     */
    public float getWeight() {
        return (float) AxisUtils.round(
                isWeightKg ? accountLiveData.getValue().weight : UnitConverter.kgToImperial(accountLiveData.getValue().weight), 1);
    }

    /**
     * 显示 体重
     */
    public String getWeightText() {
        return NumberFormatUtils.format(getWeight()) + " ";
    }


    /**
     * 会员类型
     */
    public int getSubscribe() {
        return accountLiveData.getValue().subscribe;
    }

    /**
     * 是否填充完整数据
     */
    public boolean isInfoComplete() {
        // All four flags must be true; genderSelected is not part of the check.
        return hasNickName && hasHeight && hasWeight && hasBirthday;
    }

    /**
     * 获取 account bean
     */
    public MutableLiveData<AccountBean> getAccountLiveData() {
        return accountLiveData;
    }

    /**
     * 获取邮箱
     */
    public String getEmail() {
        return accountLiveData.getValue().email;
    }

    public void setNickName(String userName) {
        accountLiveData.getValue().nickName = userName;
        // Setting the same mutated object again is what publishes the change; without it,
        // observers would not see the new name. LiveData.setValue must run on the main thread.
        accountLiveData.setValue(accountLiveData.getValue());// 同步状态

    }

    public void setBirthday(String birthday) {
        accountLiveData.getValue().birthday = birthday;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    public void setEmail(String email) {
        accountLiveData.getValue().email = email;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    public void setSubscribe(int subscribe) {
        accountLiveData.getValue().subscribe = subscribe;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    /**
     * Replaces the whole bean; later setters mutate this instance.
     */
    public void setAccount(AccountBean accountBean) {
        accountLiveData.setValue(accountBean);
    }

    public void setGender(int gender) {
        accountLiveData.getValue().gender = gender;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    /**
     * 设置身高
     */
    public void setHeight(int h) {
        // Stores h unchanged whatever isHeightCm is; getHeight does any conversion when reading.
        accountLiveData.getValue().height = h;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    /**
     * 设置是否是公制
     */
    public void setHeightCm(boolean isCM) {
        // Re-posts the unchanged bean so observers recompute the shown height with the new unit.
        this.isHeightCm = isCM;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    /**
     * 设置体重
     */
    public void setWeight(int w) {
        accountLiveData.getValue().weight = w;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    /**
     * 设置体重公制
     */
    public void setWeightKg(boolean isKG) {
        // Same re-post as setHeightCm, so weight is redisplayed in the new unit.
        this.isWeightKg = isKG;
        accountLiveData.setValue(accountLiveData.getValue());
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

}
