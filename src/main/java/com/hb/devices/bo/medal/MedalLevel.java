/*
 * Classifies a score into one of seven medal levels and attaches that level's calorie bounds. A
 * level is built either from a type code (1 WHITE to 7 BLACK) or from a score, which picks the
 * type first. Both paths create a MedalLevelRange and then call initRange to fill it from the
 * type. Instances also travel through an Android Parcel, with the range nested as its own
 * Parcelable.
 */
package com.hb.devices.bo.medal;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalLevel implements Parcelable {
    public static final int WHITE = 1;
    public static final int YELLOW = 2;
    public static final int ORANGE = 3;
    public static final int GREEN = 4;
    public static final int BLUE = 5;
    public static final int PURPLE = 6;
    public static final int BLACK = 7;
    /**
     * Defaults to WHITE. The score constructor keeps this value when no branch matches, which
     * happens only for a NaN score, since every comparison with NaN is false.
     */
    public int type = 1;
    public MedalLevelRange range;
    public double score;

    public MedalLevel() {
    }

    /**
     * Overloads on parameter type: an int argument such as getMedalLevel(3) selects the type-code
     * constructor, while a double such as getMedalLevel(3.0) classifies by score and gives WHITE.
     */
    public static MedalLevel getMedalLevel(int type) {
        return new MedalLevel(type);
    }

    public static MedalLevel getMedalLevel(double score) {
        return new MedalLevel(score);
    }

    /**
     * Leaves score at 0. A code outside 1-7 matches no case in initRange, so range stays at 0 to
     * 0.
     */
    public MedalLevel(int type) {
        this.type = type;
        this.range = new MedalLevelRange();
        this.initRange();
    }

    public MedalLevel(double score) {
        this.score = score;
        this.range = new MedalLevelRange();
        // Each branch is reached only after every earlier upper bound has failed, so the 500 <=
        // score part is already true by then. For example, 3000 fails < 500 and < 2500, passes <
        // 10000 and becomes ORANGE with range 2500 to 9999.
        if (score < 500) {
            this.type = WHITE;
        } else if (500 <= score && score < 2500) {
            this.type = YELLOW;
        } else if (500 <= score && score < 10000) {
            this.type = ORANGE;
        } else if (500 <= score && score < 25000) {
            this.type = GREEN;
        } else if (500 <= score && score < 50000) {
            this.type = BLUE;
        } else if (500 <= score && score < 150000) {
            this.type = PURPLE;
        } else if (150000 <= score) {
            this.type = BLACK;
        }
        this.initRange();
    }

    /**
     * Needs range to be non-null, which both type-setting constructors ensure by creating it
     * first. The bounds are inclusive integers that line up with the score thresholds, and BLACK
     * is open-ended with Integer.MAX_VALUE.
     */
    private void initRange() {
        switch (this.type) {
            case WHITE:
                this.range.minCalorie = 0;
                this.range.maxCalorie = 499;
                break;

            case YELLOW:
                this.range.minCalorie = 500;
                this.range.maxCalorie = 2499;
                break;

            case ORANGE:
                this.range.minCalorie = 2500;
                this.range.maxCalorie = 9999;
                break;

            case GREEN:
                this.range.minCalorie = 10000;
                this.range.maxCalorie = 24999;
                break;

            case BLUE:
                this.range.minCalorie = 25000;
                this.range.maxCalorie = 49999;
                break;

            case PURPLE:
                this.range.minCalorie = 50000;
                this.range.maxCalorie = 149999;
                break;

            case BLACK:
                this.range.minCalorie = 150000;
                this.range.maxCalorie = Integer.MAX_VALUE;
                break;

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.range = source.readParcelable(MedalLevelRange.class.getClassLoader());
        this.score = source.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable records the range's class name before its fields, which is why both
        // readers pass MedalLevelRange's class loader. The order type, range, score must match the
        // readers.
        dest.writeParcelable(this.range, flags);
        dest.writeDouble(this.score);
    }

    public MedalLevel(Parcel in) {
        this.type = in.readInt();
        this.range = in.readParcelable(MedalLevelRange.class.getClassLoader());
        this.score = in.readDouble();
    }

    public static final Parcelable.Creator<MedalLevel> CREATOR = new Parcelable.Creator<MedalLevel>() {
        @Override
        public MedalLevel createFromParcel(Parcel source) {
            return new MedalLevel(source);
        }

        @Override
        public MedalLevel[] newArray(int size) {
            return new MedalLevel[size];
        }
    };
}
