/*
 * Models a search response decoded by Gson: a total result count and a list of place entries, each
 * itself Parcelable. writeToParcel and the Parcel constructor must stay in lockstep: a presence
 * byte, then the count when present, then the typed list. The Retrofit search interface in this
 * package returns this type.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveEarthStreetViewGeoNameModel implements Parcelable {


    public static final Creator<LiveEarthStreetViewGeoNameModel> CREATOR = new Creator<LiveEarthStreetViewGeoNameModel>() {
        @Override
        public LiveEarthStreetViewGeoNameModel createFromParcel(Parcel in) {
            return new LiveEarthStreetViewGeoNameModel(in);
        }

        @Override
        public LiveEarthStreetViewGeoNameModel[] newArray(int size) {
            return new LiveEarthStreetViewGeoNameModel[size];
        }
    };
    @SerializedName("totalResultsCount")
    @Expose
    private Integer totalResultsCount;
    @SerializedName("geonames")
    @Expose
    private List<LiveEarthStreetViewGeonameModelClass> geonames = null;

    /**
     * Reads in the order writeToParcel wrote. A 0 byte means the count was null and no int
     * follows; otherwise the next int is the count.
     */
    protected LiveEarthStreetViewGeoNameModel(Parcel in) {
        totalResultsCount = in.readByte() == 0 ? null : in.readInt();
        geonames = in.createTypedArrayList(LiveEarthStreetViewGeonameModelClass.CREATOR);
    }

    public Integer getTotalResultsCount() {
        return totalResultsCount;
    }

    public void setTotalResultsCount(Integer totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public List<LiveEarthStreetViewGeonameModelClass> getGeonames() {
        return geonames;
    }

    public void setGeonames(List<LiveEarthStreetViewGeonameModelClass> geonames) {
        this.geonames = geonames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets a null Integer survive the round trip, since writeInt cannot hold
        // null. For a count of 42 the parcel holds byte 1, then int 42, then the list.
        if (totalResultsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalResultsCount);
        }
        dest.writeTypedList(geonames);
    }
}
