/*
 * Lets a GoodsSpec travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and call the static write or read. Each spec goes out as
 * an int identity, and one not yet seen in that pass is followed by list c, list v, then String k.
 * read must take these in exactly that order, or it misreads the values after the mismatch.
 */
package com.ixrolia.ecmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code from Parceler - do not modify!
 */
public class GoodsSpec$$Parcelable
        implements Parcelable, ParcelWrapper<GoodsSpec>
{

    private GoodsSpec goodsSpec$$0;
    @SuppressWarnings("all")
    public static final Parcelable.Creator<GoodsSpec$$Parcelable> CREATOR = new Creator<GoodsSpec$$Parcelable>() {


        @Override
        public GoodsSpec$$Parcelable createFromParcel(Parcel parcel) {
            return new GoodsSpec$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GoodsSpec$$Parcelable[] newArray(int size) {
            return new GoodsSpec$$Parcelable[size] ;
        }

    };

    public GoodsSpec$$Parcelable(GoodsSpec spec) {
        goodsSpec$$0 = spec;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(goodsSpec$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GoodsSpec spec, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(spec) ;
        // This spec was already written in this pass, so only the identity int is sent.
        if (identity != -1) {
            parcel .writeInt(identity) ;
        }
        else {
            parcel .writeInt(identityMap .put(spec)) ;
            // A null list is written as size -1 so that read can restore null rather than an empty
            // list.
            if (spec .c == null) {
                parcel .writeInt(-1) ;
            }
            else {
                // Otherwise the size comes before the elements: c of ["a","b"] writes 2, "a", "b",
                // and an empty list writes just 0.
                parcel .writeInt(spec .c .size()) ;
                for ( String value : spec .c) {
                    parcel .writeString(value) ;
                }
            }
            if (spec .v == null) {
                parcel .writeInt(-1) ;
            }
            else {
                parcel .writeInt(spec .v .size()) ;
                for ( String value : spec .v) {
                    parcel .writeString(value) ;
                }
            }
            parcel .writeString(spec .k) ;
        }
    }

    @Override
    public GoodsSpec getParcel() {
        return goodsSpec$$0;
    }

    public static GoodsSpec read(Parcel parcel, IdentityCollection identityMap) {
        GoodsSpec spec;
        int identity = parcel .readInt() ;
        if (identityMap .containsKey(identity)) {
            // A reserved identity is still under construction, so a repeat would loop; reading
            // stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            spec = ((GoodsSpec) identityMap .get(identity));
        }
        else {
            int reservation = identityMap .reserve() ;
            spec = new GoodsSpec();
            identityMap .put(reservation, spec);
            int cSize = parcel .readInt() ;
            ArrayList< String > cList;
            // Any negative size, such as the -1 written for null, yields a null list.
            if (cSize < 0) {
                cList = null ;
            }
            else {
                // The capacity comes from the stored size, and each readString fills one element
                // in write order.
                cList = new ArrayList< String >(cSize) ;
                for ( int index = 0 ; index < cSize ; index ++ ) {
                    String value;
                    value = parcel .readString();
                    cList .add(value) ;
                }
            }
            spec .c = cList;
            int vSize = parcel .readInt() ;
            ArrayList< String > vList;
            if (vSize < 0) {
                vList = null ;
            }
            else {
                vList = new ArrayList< String >(vSize) ;
                for ( int index = 0 ; index < vSize ; index ++ ) {
                    String value;
                    value = parcel .readString();
                    vList .add(value) ;
                }
            }
            spec .v = vList;
            // k is read last because write emits it after both lists.
            spec .k = parcel .readString();
            // Files the spec under its written identity so a later repeat of that int returns this
            // instance.
            identityMap .put(identity, spec);
        }
        return spec;
    }

}
