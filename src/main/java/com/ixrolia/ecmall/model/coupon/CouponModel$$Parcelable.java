/*
 * Lets a CouponModel travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and call the static write or read. Each model goes out as
 * an int identity, and a model not yet seen in that pass is followed by its fourteen String
 * fields. read consumes fields in exactly the order write emits them, so a field added to
 * CouponModel needs matching lines at the same position in both methods.
 */
package com.ixrolia.ecmall.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code from Parceler - do not modify!
 */
public class CouponModel$$Parcelable
        implements Parcelable, ParcelWrapper<CouponModel>
{

    /**
     * The wrapped model; getParcel returns this same reference, not a copy.
     */
    private CouponModel couponModel$$0;
    @SuppressWarnings("all")
    public static final Parcelable.Creator<CouponModel$$Parcelable> CREATOR = new Creator<CouponModel$$Parcelable>() {


        @Override
        public CouponModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CouponModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponModel$$Parcelable[] newArray(int size) {
            return new CouponModel$$Parcelable[size] ;
        }

    };

    public CouponModel$$Parcelable(CouponModel model) {
        couponModel$$0 = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(couponModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CouponModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a model not yet recorded in this map, which selects the full-write
        // branch.
        int identity = identityMap .getKey(model) ;
        if (identity != -1) {
            // This model was already written in this pass, so only its identity int goes out and
            // read resolves it to the same object.
            parcel .writeInt(identity) ;
        }
        else {
            parcel .writeInt(identityMap .put(model)) ;
            parcel .writeString(model .store_id) ;
            parcel .writeString(model .if_issue) ;
            parcel .writeString(model .min_amount) ;
            parcel .writeString(model .mall_recommended) ;
            parcel .writeString(model .end_time) ;
            parcel .writeString(model .coupon_name) ;
            parcel .writeString(model .coupon_value) ;
            parcel .writeString(model .remain_times) ;
            parcel .writeString(model .start_time) ;
            parcel .writeString(model .coupon_sn) ;
            parcel .writeString(model .coupon_id) ;
            parcel .writeString(model .user_id) ;
            parcel .writeString(model .store_name) ;
            parcel .writeString(model .coupon_bg) ;
        }
    }

    @Override
    public CouponModel getParcel() {
        return couponModel$$0;
    }

    public static CouponModel read(Parcel parcel, IdentityCollection identityMap) {
        CouponModel model;
        int identity = parcel .readInt() ;
        if (identityMap .containsKey(identity)) {
            // An identity that is still only reserved belongs to an object still being built, so
            // reading it again would loop; deserialization aborts.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            model = ((CouponModel) identityMap .get(identity));
        }
        else {
            // Claims a slot and places the new instance in it before any field is read; only
            // afterwards is it filed under its written identity.
            int reservation = identityMap .reserve() ;
            model = new CouponModel();
            identityMap .put(reservation, model);
            model .store_id = parcel .readString();
            model .if_issue = parcel .readString();
            model .min_amount = parcel .readString();
            model .mall_recommended = parcel .readString();
            model .end_time = parcel .readString();
            model .coupon_name = parcel .readString();
            model .coupon_value = parcel .readString();
            model .remain_times = parcel .readString();
            model .start_time = parcel .readString();
            model .coupon_sn = parcel .readString();
            model .coupon_id = parcel .readString();
            model .user_id = parcel .readString();
            model .store_name = parcel .readString();
            model .coupon_bg = parcel .readString();
            // Stores the model under the identity read from the parcel, so a later repeat of that
            // int returns this object.
            identityMap .put(identity, model);
        }
        return model;
    }

}
