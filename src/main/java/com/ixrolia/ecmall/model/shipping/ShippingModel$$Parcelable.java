/*
 * Lets a ShippingModel travel through an Android Parcel using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection. The static write and read
 * methods then walk the nine fields in the same fixed order, so they must always be changed
 * together. An instance already seen in the same pass is written and read back as just its
 * identity key.
 */
package com.ixrolia.ecmall.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShippingModel$$Parcelable implements Parcelable, ParcelWrapper<ShippingModel> {

  /**
   * The wrapped model; getParcel returns this same reference.
   */
  private ShippingModel shippingModel$$0;

  /**
   * Android calls this to rebuild wrappers; each rebuilt object starts from its own empty identity
   * map.
   */
  public static final Parcelable.Creator<ShippingModel$$Parcelable> CREATOR = new Parcelable.Creator<ShippingModel$$Parcelable>() {
    @Override
    public ShippingModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ShippingModel$$Parcelable(ShippingModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ShippingModel$$Parcelable[] newArray(int size) {
      return new ShippingModel$$Parcelable[size];
    }
  };

  /**
   * Wraps the given model by reference, without copying it.
   */
  public ShippingModel$$Parcelable(ShippingModel shippingModel$$2) {
    shippingModel$$0 = shippingModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(shippingModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ShippingModel shippingModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A key of -1 means this instance has not been written yet in this pass.
    int identity$$0 = identityMap$$0.getKey(shippingModel$$1);
    if (identity$$0 != -1) {
      // Repeat instance: only its key goes out. Writing the same model twice emits a key plus nine
      // fields the first time and a lone int the second time.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a new key, and it is written first so that read can register the instance
      // before reading its fields.
      parcel$$1.writeInt(identityMap$$0.put(shippingModel$$1));
      // Field order here must match read exactly; any mismatch shifts every later value.
      parcel$$1.writeString(shippingModel$$1.shipping_id);
      parcel$$1.writeString(shippingModel$$1.store_id);
      parcel$$1.writeDouble(shippingModel$$1.shipping_total_price);
      parcel$$1.writeString(shippingModel$$1.first_price);
      parcel$$1.writeString(shippingModel$$1.step_price);
      parcel$$1.writeString(shippingModel$$1.shipping_name);
      parcel$$1.writeString(shippingModel$$1.sort_order);
      parcel$$1.writeString(shippingModel$$1.shipping_desc);
      parcel$$1.writeString(shippingModel$$1.enabled);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public ShippingModel getParcel() {
    return shippingModel$$0;
  }

  /**
   * Mirrors write: it reads the key first, then either returns the earlier instance or builds a
   * new one.
   */
  public static ShippingModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means the object is referenced while it is still
      // being built.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ShippingModel) identityMap$$1.get(identity$$1);
    } else {
      // Reserves a slot and fills it with the empty model before reading any fields, so the key is
      // held during construction.
      int key$$1 = identityMap$$1.reserve();
      ShippingModel shippingModel$$3 = new ShippingModel();
      identityMap$$1.put(key$$1, shippingModel$$3);
      shippingModel$$3.shipping_id = parcel$$3.readString();
      shippingModel$$3.store_id = parcel$$3.readString();
      shippingModel$$3.shipping_total_price = parcel$$3.readDouble();
      shippingModel$$3.first_price = parcel$$3.readString();
      shippingModel$$3.step_price = parcel$$3.readString();
      shippingModel$$3.shipping_name = parcel$$3.readString();
      shippingModel$$3.sort_order = parcel$$3.readString();
      shippingModel$$3.shipping_desc = parcel$$3.readString();
      shippingModel$$3.enabled = parcel$$3.readString();
      // Also files the finished model under the key read from the parcel, so later repeats of that
      // key return this same object.
      identityMap$$1.put(identity$$1, shippingModel$$3);
      return shippingModel$$3;
    }
  }
}
