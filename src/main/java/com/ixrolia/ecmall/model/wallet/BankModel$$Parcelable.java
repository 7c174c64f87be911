/*
 * Wraps a BankModel so it can travel through an Android Parcel, with write and read converting its
 * seven string fields in one fixed order. Both share an IdentityCollection for one pass, so an
 * instance met again costs only its integer key. The constructor and getParcel hold the wrapped
 * object, and CREATOR rebuilds a wrapper by calling read with a fresh collection.
 */
package com.ixrolia.ecmall.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BankModel$$Parcelable implements Parcelable, ParcelWrapper<com.ixrolia.ecmall.model.wallet.BankModel> {

	private com.ixrolia.ecmall.model.wallet.BankModel bankModel$$0;

	public BankModel$$Parcelable(com.ixrolia.ecmall.model.wallet.BankModel bankModel$$2) {
		bankModel$$0 = bankModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(bankModel$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.ixrolia.ecmall.model.wallet.BankModel bankModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
		// getKey gives -1 for an instance not yet seen, so a BankModel written twice in one pass,
		// say under key 0, emits 0 plus seven strings the first time and only 0 the second.
		int identity$$1 = identity$$0.getKey(bankModel$$1);
		if (identity$$1 != -1) {
			parcel$$1 .writeInt(identity$$1);
		} else {
			identity$$1 = identity$$0.put(bankModel$$1);
			// The key goes first so read can tell a back-reference from a new object before
			// touching any field.
			parcel$$1 .writeInt(identity$$1);
			// This field order must match the reads below exactly, or every later string lands in
			// the wrong field.
			parcel$$1 .writeString(bankModel$$1.bank_type);
			parcel$$1 .writeString(bankModel$$1.user_id);
			parcel$$1 .writeString(bankModel$$1.bank_id);
			parcel$$1 .writeString(bankModel$$1.bank_num);
			parcel$$1 .writeString(bankModel$$1.account_name);
			parcel$$1 .writeString(bankModel$$1.bank_name);
			parcel$$1 .writeString(bankModel$$1.card_type);
		}
	}

	@Override
	public com.ixrolia.ecmall.model.wallet.BankModel getParcel() {
		return bankModel$$0;
	}

	public static final Creator<com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable> CREATOR = new Creator<com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable>() {
		@Override
		public com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable[] newArray(int size) {
			return new com.ixrolia.ecmall.model.wallet.BankModel$$Parcelable[size];
		}
	};

	public static com.ixrolia.ecmall.model.wallet.BankModel read(Parcel parcel$$3, IdentityCollection identity$$2) {
		int identity$$3 = parcel$$3 .readInt();
		if (identity$$2.containsKey(identity$$3)) {
			// A reserved key means that object is still being built higher up the same read, so it
			// cannot be returned yet.
			if (identity$$2.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.ixrolia.ecmall.model.wallet.BankModel) identity$$2.get(identity$$3);
		} else {
			// Reserving a slot before reading fields lets nested reads detect this object while it
			// is unfinished.
			int identity$$4 = identity$$2.reserve();
			com.ixrolia.ecmall.model.wallet.BankModel bankModel$$3 = new com.ixrolia.ecmall.model.wallet.BankModel();
			identity$$2.put(identity$$4, bankModel$$3);
			bankModel$$3.bank_type = parcel$$3 .readString();
			bankModel$$3.user_id = parcel$$3 .readString();
			bankModel$$3.bank_id = parcel$$3 .readString();
			bankModel$$3.bank_num = parcel$$3 .readString();
			bankModel$$3.account_name = parcel$$3 .readString();
			bankModel$$3.bank_name = parcel$$3 .readString();
			bankModel$$3.card_type = parcel$$3 .readString();
			// The object is stored again under the key read from the parcel, so later
			// back-references with that key return this same instance.
			identity$$2.put(identity$$3, bankModel$$3);
			return bankModel$$3;
		}
	}

	@Override
	public int describeContents() {
		// Zero tells Android the parcel carries no file descriptors.
		return 0;
	}
}
