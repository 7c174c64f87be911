/*
 * Lets an OrderSubmitModel travel through an Android Parcel under the Parceler library's
 * ParcelWrapper contract. writeToParcel and CREATOR each begin a fresh IdentityCollection and pass
 * control to the static write and read. Those tag each instance with an int identity, so a
 * repeated instance is written once and restored as one object. Strings are written directly, and
 * each of the four maps is written as a count followed by key and value pairs. write and read must
 * visit the fields in exactly the same order, because a Parcel is read back by position alone.
 */
package com.ixrolia.ecmall.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderSubmitModel$$Parcelable implements Parcelable, ParcelWrapper<OrderSubmitModel>
{

    /**
     * Holds the wrapped model, which getParcel returns as is.
     */
    private OrderSubmitModel orderSubmitModel$$0;

    public OrderSubmitModel$$Parcelable(OrderSubmitModel orderSubmitModel$$2)
    {
        orderSubmitModel$$0 = orderSubmitModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(orderSubmitModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either the identity of an instance already written in this pass, or a new identity
     * followed by every field.
     */
    public static void write(OrderSubmitModel orderSubmitModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
    {
        int identity$$0 = identityMap$$0.getKey(orderSubmitModel$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
        }
        else
        {
            // put registers the instance and returns its new identity, which read later uses to
            // hand back the same object.
            parcel$$1.writeInt(identityMap$$0.put(orderSubmitModel$$1));
            parcel$$1.writeString(orderSubmitModel$$1.phone_mob);
            // A null map is marked by a count of -1. An empty map writes 0 and no pairs, so null
            // and empty stay distinct after a round trip.
            if (orderSubmitModel$$1.shipping_id == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(orderSubmitModel$$1.shipping_id.size());
                // Each entry becomes two strings, key then value; for shipping_id {"0":"1"} the
                // parcel gets 1, "0", "1".
                for (java.util.Map.Entry<String, String> entry$$0 : orderSubmitModel$$1.shipping_id.entrySet())
                {
                    parcel$$1.writeString(entry$$0.getKey());
                    parcel$$1.writeString(entry$$0.getValue());
                }
            }
            if (orderSubmitModel$$1.use_integral == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(orderSubmitModel$$1.use_integral.size());
                for (java.util.Map.Entry<String, String> entry$$1 : orderSubmitModel$$1.use_integral.entrySet())
                {
                    parcel$$1.writeString(entry$$1.getKey());
                    parcel$$1.writeString(entry$$1.getValue());
                }
            }
            // These six strings sit between use_integral's pairs and coupon_sn's count, and read
            // expects them at exactly this spot.
            parcel$$1.writeString(orderSubmitModel$$1.consignee);
            parcel$$1.writeString(orderSubmitModel$$1.address);
            parcel$$1.writeString(orderSubmitModel$$1.phone_tel);
            parcel$$1.writeString(orderSubmitModel$$1.region_id);
            parcel$$1.writeString(orderSubmitModel$$1.zipcode);
            parcel$$1.writeString(orderSubmitModel$$1.pd_amount);
            // coupon_sn and postscrip follow the same layout: -1 for null, or a count followed by
            // pairs.
            if (orderSubmitModel$$1.coupon_sn == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(orderSubmitModel$$1.coupon_sn.size());
                for (java.util.Map.Entry<String, String> entry$$2 : orderSubmitModel$$1.coupon_sn.entrySet())
                {
                    parcel$$1.writeString(entry$$2.getKey());
                    parcel$$1.writeString(entry$$2.getValue());
                }
            }
            parcel$$1.writeString(orderSubmitModel$$1.address_optioins);
            parcel$$1.writeString(orderSubmitModel$$1.region_name);
            if (orderSubmitModel$$1.postscrip == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(orderSubmitModel$$1.postscrip.size());
                for (java.util.Map.Entry<String, String> entry$$3 : orderSubmitModel$$1.postscrip.entrySet())
                {
                    parcel$$1.writeString(entry$$3.getKey());
                    parcel$$1.writeString(entry$$3.getValue());
                }
            }
            parcel$$1.writeString(orderSubmitModel$$1.recid);
        }
    }

    public int describeContents()
    {
        // No file descriptors or other special objects are written, so the flag mask is 0.
        return 0;
    }

    public OrderSubmitModel getParcel()
    {
        return orderSubmitModel$$0;
    }

    /**
     * Android finds this static field by name when unparceling, and each call starts its own
     * identity table.
     */
    public static final Creator<OrderSubmitModel$$Parcelable> CREATOR = new Creator<OrderSubmitModel$$Parcelable>()
    {
        public OrderSubmitModel$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new OrderSubmitModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public OrderSubmitModel$$Parcelable[] newArray(int size)
        {
            return new OrderSubmitModel$$Parcelable[size];
        }
    };

    /**
     * Reads an identity first. A known identity returns the cached instance, or throws if that
     * identity is only reserved, which means an instance loop during construction.
     */
    public static OrderSubmitModel read(Parcel parcel$$4, IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1))
        {
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderSubmitModel) identityMap$$1.get(identity$$1);
        }

        // The slot is reserved before any fields are read, so a reference back to this object can
        // be caught. The no-argument constructor runs, so field defaults exist until they are
        // overwritten below.
        int reservation$$0 = identityMap$$1.reserve();
        OrderSubmitModel orderSubmitModel$$3 = new OrderSubmitModel();
        identityMap$$1.put(reservation$$0, orderSubmitModel$$3);
        orderSubmitModel$$3.phone_mob = parcel$$4.readString();
        java.util.Map<String, String> map$$5;
        int i$$1 = parcel$$4.readInt();
        // Any negative count, as written for a null map, yields null. Otherwise the map is sized
        // to the count and filled pair by pair; for a count of 2 it reads four strings: key,
        // value, key, value.
        if (i$$1 < 0)
        {
            map$$5 = null;
        }
        else
        {
            map$$5 = new HashMap<String, String>(i$$1);
            for (int i$$2 = 0;i$$2 < i$$1; i$$2++)
            {
                String key$$5;
                String value$$5;
                key$$5 = parcel$$4.readString();
                value$$5 = parcel$$4.readString();
                map$$5.put(key$$5, value$$5);
            }
        }
        orderSubmitModel$$3.shipping_id = map$$5;
        java.util.Map<String, String> map$$7;
        int i$$4 = parcel$$4.readInt();
        if (i$$4 < 0)
        {
            map$$7 = null;
        }
        else
        {
            map$$7 = new HashMap<String, String>(i$$4);
            for (int i$$5 = 0;i$$5 < i$$4; i$$5++)
            {
                String key$$6;
                String value$$6;
                key$$6 = parcel$$4.readString();
                value$$6 = parcel$$4.readString();
                map$$7.put(key$$6, value$$6);
            }
        }
        orderSubmitModel$$3.use_integral = map$$7;
        orderSubmitModel$$3.consignee = parcel$$4.readString();
        orderSubmitModel$$3.address = parcel$$4.readString();
        orderSubmitModel$$3.phone_tel = parcel$$4.readString();
        orderSubmitModel$$3.region_id = parcel$$4.readString();
        orderSubmitModel$$3.zipcode = parcel$$4.readString();
        orderSubmitModel$$3.pd_amount = parcel$$4.readString();
        java.util.Map<String, String> map$$9;
        int i$$6 = parcel$$4.readInt();
        if (i$$6 < 0)
        {
            map$$9 = null;
        }
        else
        {
            map$$9 = new HashMap<String, String>(i$$6);
            for (int i$$8 = 0;i$$8 < i$$6; i$$8++)
            {
                String key$$7;
                String value$$7;
                key$$7 = parcel$$4.readString();
                value$$7 = parcel$$4.readString();
                map$$9.put(key$$7, value$$7);
            }
        }
        orderSubmitModel$$3.coupon_sn = map$$9;
        // These two strings follow coupon_sn's pairs, mirroring the order used in write.
        orderSubmitModel$$3.address_optioins = parcel$$4.readString();
        orderSubmitModel$$3.region_name = parcel$$4.readString();
        java.util.Map<String, String> map$$11;
        int i$$9 = parcel$$4.readInt();
        if (i$$9 < 0)
        {
            map$$11 = null;
        }
        else
        {
            map$$11 = new HashMap<String, String>(i$$9);
            for (int i$$11 = 0;i$$11 < i$$9; i$$11++)
            {
                String key$$8;
                String value$$8;
                key$$8 = parcel$$4.readString();
                value$$8 = parcel$$4.readString();
                map$$11.put(key$$8, value$$8);
            }
        }
        orderSubmitModel$$3.postscrip = map$$11;
        orderSubmitModel$$3.recid = parcel$$4.readString();
        // Registering the object under the identity from the parcel lets later references to that
        // identity return this same object.
        identityMap$$1.put(identity$$1, orderSubmitModel$$3);
        return orderSubmitModel$$3;
    }
}
