/*
 * Carries one GeoNames search entry from the JSON reply, through Gson, to other components as a
 * Parcelable. Gson fills the private fields from the keys named in @SerializedName, and the long
 * constructor builds an entry directly. writeToParcel and the Parcel constructor are a matched
 * pair: every field is written and read in one fixed order, and each Integer field has a one-byte
 * null flag before its value. Only the name, admin, country and coordinate getters are public; the
 * other fields travel through the parcel without being read here.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place entry of a GeoNames search. The constructor takes the fields in the order the Done
 * path passes them. The Parcel constructor reads the fields back in the order writeToParcel wrote
 * them, so both must change together if a field is added.
 */
public class LiveEarthStreetViewGeonameModelClass implements Parcelable {

    /**
     * Parcelable requires this exact public static name; the platform finds it by reflection to
     * rebuild entries from a Parcel.
     */
    public static final Creator<LiveEarthStreetViewGeonameModelClass> CREATOR = new Creator<LiveEarthStreetViewGeonameModelClass>() {
        @Override
        public LiveEarthStreetViewGeonameModelClass createFromParcel(Parcel in) {
            return new LiveEarthStreetViewGeonameModelClass(in);
        }

        @Override
        public LiveEarthStreetViewGeonameModelClass[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new LiveEarthStreetViewGeonameModelClass[size];
        }
    };
    @SerializedName("adminCode1")
    @Expose
    private String adminCode1;
    /**
     * Coordinates stay strings, exactly as they come in the JSON, so callers must parse them to
     * numbers.
     */
    @SerializedName("lng")
    @Expose
    private String lng;
    /**
     * Boxed so that a missing key stays null; the parcel code marks that case with a flag byte.
     */
    @SerializedName("geonameId")
    @Expose
    private Integer geonameId;
    @SerializedName("toponymName")
    @Expose
    private String toponymName;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("fcl")
    @Expose
    private String fcl;
    @SerializedName("population")
    @Expose
    private Integer population;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fclName")
    @Expose
    private String fclName;
    @SerializedName("adminCodes1")
    @Expose
    private LiveEarthStreetViewAdminCodes adminCodes1;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("fcodeName")
    @Expose
    private String fcodeName;
    @SerializedName("adminName1")
    @Expose
    private String adminName1;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("fcode")
    @Expose
    private String fcode;

    /**
     * Stores each argument unchanged and accepts null for any of them.
     */
    public LiveEarthStreetViewGeonameModelClass(String adminCode1, String lng, Integer geonameId, String toponymName,
                                                String countryId, String fcl, Integer population, String countryCode,
                                                String name, String fclName, LiveEarthStreetViewAdminCodes adminCodes1,
                                                String countryName, String fcodeName, String adminName1, String lat,
                                                String fcode) {
        this.adminCode1 = adminCode1;
        this.lng = lng;
        this.geonameId = geonameId;
        this.toponymName = toponymName;
        this.countryId = countryId;
        this.fcl = fcl;
        this.population = population;
        this.countryCode = countryCode;
        this.name = name;
        this.fclName = fclName;
        this.adminCodes1 = adminCodes1;
        this.countryName = countryName;
        this.fcodeName = fcodeName;
        this.adminName1 = adminName1;
        this.lat = lat;
        this.fcode = fcode;
    }

    protected LiveEarthStreetViewGeonameModelClass(Parcel in) {
        adminCode1 = in.readString();
        lng = in.readString();
        // A 0 byte means the number was null and no int follows.
        geonameId = in.readByte() == 0 ? null : in.readInt();
        toponymName = in.readString();
        countryId = in.readString();
        fcl = in.readString();
        // Uses the same flag-then-value form as geonameId.
        population = in.readByte() == 0 ? null : in.readInt();
        countryCode = in.readString();
        name = in.readString();
        fclName = in.readString();
        // The class loader of LiveEarthStreetViewAdminCodes lets the parcel find that class's
        // CREATOR; a null written by writeParcelable reads back as null.
        adminCodes1 = in.readParcelable(LiveEarthStreetViewAdminCodes.class.getClassLoader());
        countryName = in.readString();
        fcodeName = in.readString();
        adminName1 = in.readString();
        lat = in.readString();
        fcode = in.readString();
    }

    public String getLng() {
        return lng;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAdminName1() {
        return adminName1;
    }

    public String getLat() {
        return lat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminCode1);
        dest.writeString(lng);
        // Null writes only flag 0; a value writes flag 1 and then the int, so 42 writes 1 followed
        // by 42. Without the flag every later read would be shifted.
        if (geonameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(geonameId);
        }
        dest.writeString(toponymName);
        dest.writeString(countryId);
        dest.writeString(fcl);
        if (population == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(population);
        }
        dest.writeString(countryCode);
        dest.writeString(name);
        dest.writeString(fclName);
        // The flags are passed on so the nested object is written in the same context.
        dest.writeParcelable(adminCodes1, flags);
        dest.writeString(countryName);
        dest.writeString(fcodeName);
        dest.writeString(adminName1);
        dest.writeString(lat);
        dest.writeString(fcode);
    }
}
