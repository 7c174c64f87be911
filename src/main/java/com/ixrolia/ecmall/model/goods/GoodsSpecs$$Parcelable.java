/*
 * Lets a GoodsSpecs travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and call the static write or read. Each object goes out as
 * an int identity, and one not yet seen in that pass is followed by eighteen fields: mostly
 * Strings, with member_price and pro_price as doubles and is_pro as an int. The write order
 * differs from the field declarations, so read must mirror write line for line; swapping two
 * String lines would silently exchange their values.
 */
package com.ixrolia.ecmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code from Parceler - do not modify!
 */
public class GoodsSpecs$$Parcelable
        implements Parcelable, ParcelWrapper<GoodsSpecs>
{

    private GoodsSpecs goodsSpecs$$0;
    @SuppressWarnings("all")
    public static final Parcelable.Creator<GoodsSpecs$$Parcelable> CREATOR = new Creator<GoodsSpecs$$Parcelable>() {


        @Override
        public GoodsSpecs$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, so identities never carry over
            // between parcels.
            return new GoodsSpecs$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GoodsSpecs$$Parcelable[] newArray(int size) {
            return new GoodsSpecs$$Parcelable[size] ;
        }

    };

    public GoodsSpecs$$Parcelable(GoodsSpecs specs) {
        goodsSpecs$$0 = specs;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(goodsSpecs$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GoodsSpecs specs, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(specs) ;
        // getKey returned a recorded identity, so only that int is written and the fields are not
        // repeated.
        if (identity != -1) {
            parcel .writeInt(identity) ;
        }
        else {
            // put records the object and returns the identity that is written ahead of its fields.
            parcel .writeInt(identityMap .put(specs)) ;
            parcel .writeString(specs .spec_2value) ;
            parcel .writeString(specs .color_rgb) ;
            parcel .writeString(specs .spec_4) ;
            parcel .writeString(specs .goods_id) ;
            parcel .writeString(specs .tax_price) ;
            // member_price and pro_price are doubles and is_pro is an int, so read must call
            // readDouble and readInt at these same positions.
            parcel .writeDouble(specs .member_price) ;
            parcel .writeString(specs .spec_4value) ;
            parcel .writeString(specs .spec_1value) ;
            parcel .writeDouble(specs .pro_price) ;
            parcel .writeString(specs .spec_id) ;
            parcel .writeString(specs .price) ;
            parcel .writeInt(specs .is_pro) ;
            parcel .writeString(specs .spec_3value) ;
            parcel .writeString(specs .spec_3) ;
            parcel .writeString(specs .spec_2) ;
            parcel .writeString(specs .spec_1) ;
            parcel .writeString(specs .stock) ;
            parcel .writeString(specs .sku) ;
        }
    }

    @Override
    public GoodsSpecs getParcel() {
        return goodsSpecs$$0;
    }

    public static GoodsSpecs read(Parcel parcel, IdentityCollection identityMap) {
        GoodsSpecs specs;
        int identity = parcel .readInt() ;
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                // An identity that is still reserved means its object is mid-construction, so a
                // repeat would loop; reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            specs = ((GoodsSpecs) identityMap .get(identity));
        }
        else {
            // The new instance is placed under a reserved slot before any field is read.
            int reservation = identityMap .reserve() ;
            specs = new GoodsSpecs();
            identityMap .put(reservation, specs);
            specs .spec_2value = parcel .readString();
            specs .color_rgb = parcel .readString();
            specs .spec_4 = parcel .readString();
            specs .goods_id = parcel .readString();
            specs .tax_price = parcel .readString();
            specs .member_price = parcel .readDouble();
            specs .spec_4value = parcel .readString();
            specs .spec_1value = parcel .readString();
            specs .pro_price = parcel .readDouble();
            specs .spec_id = parcel .readString();
            specs .price = parcel .readString();
            specs .is_pro = parcel .readInt();
            specs .spec_3value = parcel .readString();
            specs .spec_3 = parcel .readString();
            specs .spec_2 = parcel .readString();
            specs .spec_1 = parcel .readString();
            specs .stock = parcel .readString();
            specs .sku = parcel .readString();
            // Files the object under its written identity so later repeats of that int resolve to
            // it.
            identityMap .put(identity, specs);
        }
        return specs;
    }

}
