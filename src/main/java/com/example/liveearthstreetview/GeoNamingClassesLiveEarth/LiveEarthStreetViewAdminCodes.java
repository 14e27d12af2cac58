/*
 * Holds one administrative code that Gson reads from JSON under the key ISO3166_2, and carries it
 * between Android components as a Parcelable. The parcel holds a single string. writeToParcel
 * writes it and the Parcel constructor reads it back in the same position, so both must change
 * together if a field is added.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveEarthStreetViewAdminCodes implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<LiveEarthStreetViewAdminCodes> CREATOR = new Creator<LiveEarthStreetViewAdminCodes>() {
        @Override
        public LiveEarthStreetViewAdminCodes createFromParcel(Parcel in) {
            return new LiveEarthStreetViewAdminCodes(in);
        }

        @Override
        public LiveEarthStreetViewAdminCodes[] newArray(int size) {
            return new LiveEarthStreetViewAdminCodes[size];
        }
    };
    @SerializedName("ISO3166_2")
    @Expose
    private String iSO31662;

    public LiveEarthStreetViewAdminCodes(String iSO31662) {
        this.iSO31662 = iSO31662;
    }

    protected LiveEarthStreetViewAdminCodes(Parcel in) {
        iSO31662 = in.readString();
    }

    public String getISO31662() {
        return iSO31662;
    }

    public void setISO31662(String iSO31662) {
        this.iSO31662 = iSO31662;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iSO31662);
    }
}
