/*
 * Lets a PrivyMessageModel travel through an Android Parcel by way of Parceler's ParcelWrapper
 * contract. writeToParcel starts a fresh IdentityCollection and calls write, which emits an
 * identity int and then the seven string fields. CREATOR.createFromParcel calls read with its own
 * fresh IdentityCollection, and read takes the int and the strings back in the same sequence. The
 * writeString calls in write and the readString calls in read must stay in the same order, or
 * values land in the wrong fields. The IdentityCollection lets an instance already handled in the
 * same parcel be referenced by its key instead of repeated.
 */
package com.ixrolia.ecmall.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrivyMessageModel$$Parcelable implements Parcelable, ParcelWrapper<com.ixrolia.ecmall.model.message.PrivyMessageModel> {

  /**
   * The wrapped model; getParcel returns this same reference.
   */
  private com.ixrolia.ecmall.model.message.PrivyMessageModel privyMessageModel$$0;

  public PrivyMessageModel$$Parcelable(com.ixrolia.ecmall.model.message.PrivyMessageModel privyMessageModel$$2) {
    privyMessageModel$$0 = privyMessageModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means keys are only meaningful within this one
    // parcel.
    write(privyMessageModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.ixrolia.ecmall.model.message.PrivyMessageModel privyMessageModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet recorded; any other value means it was already
    // written, so only that key goes out and the fields are skipped.
    int identity$$0 = identityMap$$0.getKey(privyMessageModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next key, which is written before the fields so read can register the
      // instance under the same key.
      parcel$$1.writeInt(identityMap$$0.put(privyMessageModel$$1));
      parcel$$1.writeString(privyMessageModel$$1.senderid);
      parcel$$1.writeString(privyMessageModel$$1.contact_name);
      parcel$$1.writeString(privyMessageModel$$1.receiverid);
      parcel$$1.writeString(privyMessageModel$$1.contact_portrait);
      parcel$$1.writeString(privyMessageModel$$1.sendcontent);
      parcel$$1.writeString(privyMessageModel$$1.contact_id);
      parcel$$1.writeString(privyMessageModel$$1.sendtime);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ixrolia.ecmall.model.message.PrivyMessageModel getParcel() {
    return privyMessageModel$$0;
  }

  /**
   * Android calls createFromParcel to rebuild the wrapper on the receiving side; newArray only
   * allocates an empty array of the given size.
   */
  public static final Parcelable.Creator<PrivyMessageModel$$Parcelable> CREATOR = new Parcelable.Creator<PrivyMessageModel$$Parcelable>() {
    @Override
    public PrivyMessageModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new PrivyMessageModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public PrivyMessageModel$$Parcelable[] newArray(int size) {
      return new PrivyMessageModel$$Parcelable[size];
    }
  };

  public static com.ixrolia.ecmall.model.message.PrivyMessageModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is always the identity key that write emitted, whether or not fields follow
    // it.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an instance that is still being built, so a reference back to it
      // cannot be satisfied and read stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ixrolia.ecmall.model.message.PrivyMessageModel) identityMap$$1.get(identity$$1);
    }
    // Reserving a key and storing the empty instance before reading its fields lets any later
    // reference to it resolve to this object.
    int key$$2 = identityMap$$1.reserve();
    com.ixrolia.ecmall.model.message.PrivyMessageModel privyMessageModel$$3 = new com.ixrolia.ecmall.model.message.PrivyMessageModel();
    identityMap$$1.put(key$$2, privyMessageModel$$3);
    privyMessageModel$$3.senderid = parcel$$2.readString();
    privyMessageModel$$3.contact_name = parcel$$2.readString();
    privyMessageModel$$3.receiverid = parcel$$2.readString();
    privyMessageModel$$3.contact_portrait = parcel$$2.readString();
    privyMessageModel$$3.sendcontent = parcel$$2.readString();
    privyMessageModel$$3.contact_id = parcel$$2.readString();
    privyMessageModel$$3.sendtime = parcel$$2.readString();
    // Also registered under the key read from the parcel, so later back-references in the same
    // parcel return this instance.
    identityMap$$1.put(identity$$1, privyMessageModel$$3);
    return privyMessageModel$$3;
  }

}
