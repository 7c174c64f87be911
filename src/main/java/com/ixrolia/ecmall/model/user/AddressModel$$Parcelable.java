/*
 * Lets an AddressModel travel through an Android Parcel via the Parceler library. write sends the
 * twelve string fields in a fixed order and read takes them back in that same order, so both lists
 * must change together. An IdentityCollection shared across one write or read pass records each
 * object already handled. A repeated reference is then written as a single int and read back as
 * the same instance.
 */
package com.ixrolia.ecmall.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AddressModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixrolia.ecmall.model.user.AddressModel>
{

  private com.ixrolia.ecmall.model.user.AddressModel model;

  public final static Parcelable.Creator<AddressModel$$Parcelable> CREATOR = new Parcelable.Creator<AddressModel$$Parcelable>() {


    @Override
    public AddressModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a new identity map, so keys from one parcel never apply to
      // another.
      return new AddressModel$$Parcelable(com.ixrolia.ecmall.model.user.AddressModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public AddressModel$$Parcelable[] newArray(int size) {
      return new AddressModel$$Parcelable[size] ;
    }

  }
  ;

  public AddressModel$$Parcelable(com.ixrolia.ecmall.model.user.AddressModel model) {
    this.model = model;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(model, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ixrolia.ecmall.model.user.AddressModel object, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A known object is written as its key alone: writing one address twice with the same map
    // gives the key plus twelve strings, then just the key.
    int identity = identityMap.getKey(object);
    if (identity!= (-1)) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(object));
      parcel.writeString(object.zipcode);
      parcel.writeString(object.phone_mob);
      parcel.writeString(object.shipping_fee);
      parcel.writeString(object.consignee);
      parcel.writeString(object.address);
      parcel.writeString(object.user_id);
      parcel.writeString(object.phone_tel);
      parcel.writeString(object.region_id);
      parcel.writeString(object.region_name);
      parcel.writeString(object.is_default);
      parcel.writeString(object.addr_id);
      parcel.writeString(object.user_no);
    }
  }

  public com.ixrolia.ecmall.model.user.AddressModel getParcel() {
    return model;
  }

  public static com.ixrolia.ecmall.model.user.AddressModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ixrolia.ecmall.model.user.AddressModel model;
    int identity = parcel.readInt();
    // A key that is still only reserved means an object is being rebuilt while it refers to
    // itself, which cannot be resolved, so reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.ixrolia.ecmall.model.user.AddressModel) identityMap.get(identity));
      }
    } else {
      // The new instance is registered under a reserved key before its fields are read.
      int key = identityMap.reserve();
      model = new com.ixrolia.ecmall.model.user.AddressModel();
      identityMap.put(key, model);
      model.zipcode = parcel.readString();
      model.phone_mob = parcel.readString();
      model.shipping_fee = parcel.readString();
      model.consignee = parcel.readString();
      model.address = parcel.readString();
      model.user_id = parcel.readString();
      model.phone_tel = parcel.readString();
      model.region_id = parcel.readString();
      model.region_name = parcel.readString();
      model.is_default = parcel.readString();
      model.addr_id = parcel.readString();
      model.user_no = parcel.readString();
      // Also stored under the key read from the parcel, so later occurrences of that key return
      // this same instance.
      identityMap.put(identity, model);
    }
    return model;
  }

  /**
   * Zero, as the contents hold no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

}
