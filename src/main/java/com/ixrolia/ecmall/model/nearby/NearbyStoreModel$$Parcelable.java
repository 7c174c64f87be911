/*
 * Wraps a NearbyStoreModel so it can pass through an Android Parcel under the Parceler library's
 * ParcelWrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Those two tag every instance with an int identity, so an
 * object written twice in one pass comes back as one object. write and read must handle the six
 * string fields in the same order, because a Parcel is read back by position alone.
 */
package com.ixrolia.ecmall.model.nearby;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NearbyStoreModel$$Parcelable implements Parcelable, ParcelWrapper<com.ixrolia.ecmall.model.nearby.NearbyStoreModel> {

    private com.ixrolia.ecmall.model.nearby.NearbyStoreModel nearbyStoreModel$$0;

    public NearbyStoreModel$$Parcelable(com.ixrolia.ecmall.model.nearby.NearbyStoreModel nearbyStoreModel$$2) {
        nearbyStoreModel$$0 = nearbyStoreModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(nearbyStoreModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When this instance was already written in the same pass, only its identity is written;
     * otherwise a new identity is written, followed by the fields.
     */
    public static void write(com.ixrolia.ecmall.model.nearby.NearbyStoreModel nearbyStoreModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(nearbyStoreModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(nearbyStoreModel$$1));
            parcel$$1.writeString(nearbyStoreModel$$1.store_id);
            parcel$$1.writeString(nearbyStoreModel$$1.praise_rate);
            parcel$$1.writeString(nearbyStoreModel$$1.address);
            parcel$$1.writeString(nearbyStoreModel$$1.store_logo);
            parcel$$1.writeString(nearbyStoreModel$$1.store_name);
            parcel$$1.writeString(nearbyStoreModel$$1.juli);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public com.ixrolia.ecmall.model.nearby.NearbyStoreModel getParcel() {
        return nearbyStoreModel$$0;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator<NearbyStoreModel$$Parcelable> CREATOR = new Creator<NearbyStoreModel$$Parcelable>() {
        @Override
        public NearbyStoreModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new NearbyStoreModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public NearbyStoreModel$$Parcelable[] newArray(int size) {
            return new NearbyStoreModel$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the cached instance. A new identity first reserves a slot, so a
     * loop back to this object is caught, then reads the fields and registers the finished object
     * under the identity read from the parcel.
     */
    public static com.ixrolia.ecmall.model.nearby.NearbyStoreModel read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ixrolia.ecmall.model.nearby.NearbyStoreModel) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.ixrolia.ecmall.model.nearby.NearbyStoreModel nearbyStoreModel$$3 = new com.ixrolia.ecmall.model.nearby.NearbyStoreModel();
        identityMap$$1.put(reservation$$0, nearbyStoreModel$$3);
        nearbyStoreModel$$3.store_id = parcel$$4.readString();
        nearbyStoreModel$$3.praise_rate = parcel$$4.readString();
        nearbyStoreModel$$3.address = parcel$$4.readString();
        nearbyStoreModel$$3.store_logo = parcel$$4.readString();
        nearbyStoreModel$$3.store_name = parcel$$4.readString();
        nearbyStoreModel$$3.juli = parcel$$4.readString();
        identityMap$$1.put(identity$$1, nearbyStoreModel$$3);
        return nearbyStoreModel$$3;
    }
}
