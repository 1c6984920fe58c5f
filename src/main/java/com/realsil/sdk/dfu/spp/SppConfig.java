/*
 * Carries the settings for an SPP link: a service UUID and an integer transport value. Callers
 * create it through Builder, and it moves between Android components as a Parcelable. Builder
 * starts from the vendor SPP UUID and transport 0, and build() copies both values into a new
 * instance. writeToParcel and the Parcel constructor must handle the two fields in the same order,
 * because CREATOR relies on that constructor to rebuild the object.
 */
package com.realsil.sdk.dfu.spp;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.realsil.sdk.bbpro.core.transportlayer.TransportConnParams;

import java.util.Locale;

public final class SppConfig implements Parcelable {

    public ParcelUuid uuid;
    public int transport;

    /**
     * Only Builder.build() reaches this constructor, so outside code gets instances from Builder
     * or from a Parcel.
     */
    private SppConfig(ParcelUuid uuid,int transport){
        this.uuid = uuid;
        this.transport = transport;
    }

    public int getTransport() {
        return transport;
    }

    public ParcelUuid getUuid() {
        return uuid;
    }

    /**
     * Reads uuid first and then transport, mirroring writeToParcel; changing either order would
     * misread the parcel.
     */
    public SppConfig(Parcel in) {
        uuid = in.readParcelable(ParcelUuid.class.getClassLoader());
        transport = in.readInt();
    }

    public static final Creator<SppConfig> CREATOR = new Creator<SppConfig>() {
        @Override
        public SppConfig createFromParcel(Parcel in) {
            return new SppConfig(in);
        }

        @Override
        public SppConfig[] newArray(int size) {
            return new SppConfig[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SppConfig{\n");
        stringBuilder.append(String.format(Locale.US, "\tuuid=%s," +
                "transport=%d\n", uuid,transport));
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uuid, flags);
        dest.writeInt(transport);
    }

    public static final class Builder {

        /**
         * These defaults apply when uuid(...) is never called: the vendor SPP UUID and transport
         * 0.
         */
        public ParcelUuid uuid = new ParcelUuid(TransportConnParams.RTK_VENDOR_SPP_UUID);
        public int transport = 0;

        /**
         * Sets both values together, since there is no separate setter for transport.
         */
        public Builder uuid(ParcelUuid uuid,int transport) {
            this.uuid = uuid;
            this.transport = transport;
            return this;
        }

        public SppConfig build() {
            return new SppConfig(uuid,transport);
        }
    }
}
