/*
 * Lets an IntegralGoodsModel pass through an Android Parcel. writeToParcel sends the model to
 * write, which emits an identity number and then ten string fields. CREATOR.createFromParcel calls
 * read, which rebuilds a model from that same sequence. The IdentityCollection maps each instance
 * to a number, so a model already in the same map is sent as its number alone. read must consume
 * fields in exactly the order write produces them.
 */
package com.ixrolia.ecmall.model.integral;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IntegralGoodsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixrolia.ecmall.model.integral.IntegralGoodsModel>
{

    private com.ixrolia.ecmall.model.integral.IntegralGoodsModel integralGoodsModel$$0;

    public IntegralGoodsModel$$Parcelable(com.ixrolia.ecmall.model.integral.IntegralGoodsModel integralGoodsModel$$2) {
        integralGoodsModel$$0 = integralGoodsModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh map per write means this model is always written in full.
        write(integralGoodsModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.ixrolia.ecmall.model.integral.IntegralGoodsModel integralGoodsModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet in the map; otherwise only the number is
        // written, as a back-reference.
        int identity$$0 = identityMap$$0 .getKey (integralGoodsModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt (identity$$0);
        } else {
            parcel$$1 .writeInt (identityMap$$0 .put (integralGoodsModel$$1));
            // Field order here must match read line for line, because a mismatch shifts every
            // later value; null strings come back as null.
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_stock_exchange);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_name);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_logo);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_point);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_price);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_id);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_state);
            parcel$$1 .writeString (integralGoodsModel$$1 .goods_stock);
            parcel$$1 .writeString (integralGoodsModel$$1 .add_time);
            parcel$$1 .writeString (integralGoodsModel$$1 .sort_order);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.ixrolia.ecmall.model.integral.IntegralGoodsModel getParcel() {
        // Returns the model passed in, or the one rebuilt by read.
        return integralGoodsModel$$0;
    }

    public static final Parcelable.Creator<IntegralGoodsModel$$Parcelable> CREATOR = new Parcelable.Creator<IntegralGoodsModel$$Parcelable>() {


        @Override
        public IntegralGoodsModel$$Parcelable[] newArray(int size) {
            return new IntegralGoodsModel$$Parcelable[size];
        }

        @Override
        public IntegralGoodsModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh map per read means the first number is unknown, so a new model is always
            // built.
            return new IntegralGoodsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    }
    ;

    public static com.ixrolia.ecmall.model.integral.IntegralGoodsModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey (identity$$1)) {
            // A reserved number belongs to an instance still under construction, so the reference
            // cannot be resolved and reading stops.
            if (identityMap$$1 .isReserved (identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.ixrolia.ecmall.model.integral.IntegralGoodsModel) identityMap$$1 .get (identity$$1));
        } else {
            int identity$$2 = identityMap$$1 .reserve ();
            com.ixrolia.ecmall.model.integral.IntegralGoodsModel integralGoodsModel$$3 = new com.ixrolia.ecmall.model.integral.IntegralGoodsModel();
            // The empty model is registered before its fields are read.
            identityMap$$1 .put (identity$$2, integralGoodsModel$$3);
            integralGoodsModel$$3 .goods_stock_exchange = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_name = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_logo = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_point = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_price = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_id = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_state = parcel$$3 .readString();
            integralGoodsModel$$3 .goods_stock = parcel$$3 .readString();
            integralGoodsModel$$3 .add_time = parcel$$3 .readString();
            integralGoodsModel$$3 .sort_order = parcel$$3 .readString();
            // Also maps the number read from the parcel, so later back-references carrying it
            // resolve to this model.
            identityMap$$1 .put (identity$$1, integralGoodsModel$$3);
            return integralGoodsModel$$3;
        }
    }

}
