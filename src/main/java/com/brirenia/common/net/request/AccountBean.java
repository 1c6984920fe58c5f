/*
 * Holds one user account's profile and login fields as a mutable bean, with copying, comparison,
 * birthday parsing and Android Parcel support. clone copies another bean's fields into this one
 * and returns this; password and the two shouldGet flags get special handling unless a full copy
 * is asked for. writeToParcel and the Parcel constructor must keep the same field order, because
 * CREATOR rebuilds a bean by reading the parcel back in sequence. toString renders a JSON-like
 * string that leaves out the password.
 */
package com.brirenia.common.net.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.bluetooth.prompt.StringUtils;

public class AccountBean implements Parcelable {
    public long id;

    public String email = "";

    public String password = "";

    public String nickName = "";

    public float weight;

    public float height;

    public int gender;

    public String country;

    public String birthday;

    /**
     * Bit 0 is what isActivation tests; other bits are carried but not read here.
     */
    public int status;

    public String uid;

    public boolean shouldGetActivities;

    public boolean shouldGetTrainings;

    public float targe_weight;

    public int isUpdate;

    public int subscribe;

    /**
     * Defaults differ from Java zero values: isUpdate starts at 1 and gender at -1, so a fresh
     * bean does not equal one holding gender 0 or isUpdate 0.
     */
    public AccountBean() {
        isUpdate = 1;
        gender = -1;
        shouldGetActivities = false;
        shouldGetTrainings = false;
    }

    /**
     * Partial copy: this bean keeps its two shouldGet flags and takes the other password only when
     * its own is empty.
     */
    public AccountBean clone(AccountBean accountBean) {
        return clone(accountBean, false);
    }

    /**
     * Copies field by field into this bean and returns this for chaining. A null source leaves
     * everything unchanged. String fields end up sharing references with the source.
     */
    public AccountBean clone(AccountBean accountBean, boolean isClone) {
        if (accountBean != null) {
            status = accountBean.status;
            id = accountBean.id;
            uid = accountBean.uid;
            email = accountBean.email;
            // With isClone false the shouldGet flags stay as they were, and password is only
            // filled in when empty. For example, ours "" and theirs "abc" gives "abc", but ours
            // "x" stays "x".
            if (isClone) {
                password = accountBean.password;
                shouldGetActivities = accountBean.shouldGetActivities;
                shouldGetTrainings = accountBean.shouldGetTrainings;
            } else if (TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(accountBean.password)) {
                password = accountBean.password;
            }

            birthday = accountBean.birthday;
            gender = accountBean.gender;
            weight = accountBean.weight;
            height = accountBean.height;
            nickName = accountBean.nickName;
            country = accountBean.country;
            targe_weight = accountBean.targe_weight;
            isUpdate = accountBean.isUpdate;
            subscribe = accountBean.subscribe;

        }

        return this;
    }

    /**
     * Compares every field except id, password and nickName, with floats compared by ==. A string
     * field that is null on this side is skipped whatever the other side holds, so a.equals(b) and
     * b.equals(a) can differ when only one has a null uid. Its parameter type is AccountBean, so
     * it is an overload of Object.equals, not an override.
     */
    public boolean equals(AccountBean bean) {
        if (bean == null) {
            return false;
        }

        boolean ret = status == bean.status;
        if (uid != null) {
            ret = ret && uid.equals(bean.uid);
        }

        if (email != null) {
            ret = ret && email.equals(bean.email);
        }

        ret = ret && shouldGetActivities == bean.shouldGetActivities;
        ret = ret && shouldGetTrainings == bean.shouldGetTrainings;

        if (birthday != null) {
            ret = ret && birthday.equals(bean.birthday);
        }

        ret = ret && gender == bean.gender;

        ret = ret && weight == bean.weight;

        ret = ret && height == bean.height;

        ret = ret && targe_weight == bean.targe_weight;

        ret = ret && isUpdate == bean.isUpdate;
        ret = ret && subscribe == bean.subscribe;

        if (country != null) {
            ret = ret && country.equals(bean.country);
        }

        return ret;
    }

    /**
     * Expects birthday as three '-'-separated parts with the year first. For example, "1990-05-17"
     * passes "05" to StringUtils.parseInt. An empty birthday, or any other number of parts,
     * returns 0.
     */
    public int getMonth() {
        if (!StringUtils.isEmpty(birthday)) {
            String arr[] = birthday.split("-");
            if (arr.length == 3) {
                int month = StringUtils.parseInt(arr[1]);
                return month;
            }

        }
        return 0;
    }

    /**
     * Uses the same split as getMonth but takes the first part, so "1990-05-17" passes "1990" to
     * StringUtils.parseInt. Otherwise it returns 0.
     */
    public int getYear() {
        if (!StringUtils.isEmpty(birthday)) {
            String arr[] = birthday.split("-");
            if (arr.length == 3) {
                int year = StringUtils.parseInt(arr[0]);
                return year;
            }

        }
        return 0;
    }

    /**
     * Tests only bit 0 of status: 3 gives true, 2 gives false, and higher bits are ignored.
     */
    public boolean isActivation() {
        return (status & 1) == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout. The Parcel constructor reads in exactly this order, so a
     * new field must go at the same position in both. Booleans travel as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.nickName);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.height);
        dest.writeInt(this.gender);
        dest.writeString(this.country);
        dest.writeString(this.birthday);
        dest.writeInt(this.status);
        dest.writeString(this.uid);
        dest.writeByte(this.shouldGetActivities ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldGetTrainings ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.targe_weight);
        dest.writeInt(this.isUpdate);
        dest.writeInt(this.subscribe);
    }

    /**
     * Mirrors writeToParcel step for step; one mismatch shifts every later read. It does not run
     * the no-arg constructor, so gender and isUpdate come only from the parcel.
     */
    public AccountBean(Parcel in) {
        this.id = in.readLong();
        this.email = in.readString();
        this.password = in.readString();
        this.nickName = in.readString();
        this.weight = in.readFloat();
        this.height = in.readFloat();
        this.gender = in.readInt();
        this.country = in.readString();
        this.birthday = in.readString();
        this.status = in.readInt();
        this.uid = in.readString();
        // Any non-zero byte reads back as true.
        this.shouldGetActivities = in.readByte() != 0;
        this.shouldGetTrainings = in.readByte() != 0;
        this.targe_weight = in.readFloat();
        this.isUpdate = in.readInt();
        this.subscribe = in.readInt();

    }

    public static final Parcelable.Creator<AccountBean> CREATOR = new Parcelable.Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

    /**
     * Leaves out password and writes nickName under the key name. A null string field prints as
     * the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":").append(id);
        sb.append(",\"email\":\"").append(email).append('\"');
        sb.append(",\"name\":\"").append(nickName).append('\"');
        sb.append(",\"weight\":").append(weight);
        sb.append(",\"height\":").append(height);
        sb.append(",\"gender\":").append(gender);
        sb.append(",\"country\":\"").append(country).append('\"');
        sb.append(",\"birthday\":\"").append(birthday).append('\"');
        sb.append(",\"status\":").append(status);
        sb.append(",\"uid\":").append(uid);
        sb.append(",\"shouldGetActivities\":").append(shouldGetActivities);
        sb.append(",\"shouldGetTrainings\":").append(shouldGetTrainings);
        sb.append(",\"targe_weight\":").append(targe_weight);
        sb.append(",\"isUpdate\":").append(isUpdate);
        sb.append(",\"subscribe\":").append(subscribe);
        sb.append('}');
        return sb.toString();
    }
}
