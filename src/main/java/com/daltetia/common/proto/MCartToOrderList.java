/*
 * Wire protobuf message wrapping a whole order request: an INT32 showName (tag 1), an addressId
 * string (tag 2) and the per-store MCartToOrder entries (tag 3). It is filled either directly on a
 * no-argument instance or through the Builder, whose build() goes through the three-argument
 * constructor and then setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/**
 * The app fills store on a new instance, so it starts as a mutable list.
 */
public final class MCartToOrderList extends Message {

	private static final long serialVersionUID = 1L;
	public static final Integer DEFAULT_SHOWNAME = 0;
	public static final String DEFAULT_ADDRESSID = "";
	public static final List<MCartToOrder> DEFAULT_STORE = immutableCopyOf(null);

	/**
	 * showName starts at 0, so a value left unset in the Builder still gives 0 after build();
	 * addressId has no initializer and stays null.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer showName = DEFAULT_SHOWNAME;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String addressId;

	/**
	 * Only a no-argument instance keeps this ArrayList. The three-argument constructor always
	 * assigns the immutableCopyOf result, even when store is null.
	 */
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MCartToOrder.class)
	public List<MCartToOrder> store = new ArrayList<MCartToOrder>();

	public MCartToOrderList() {
	}

	public MCartToOrderList(Integer showName, String addressId, List<MCartToOrder> store) {
		this.showName = showName == null ? this.showName : showName;
		this.addressId = addressId == null ? this.addressId : addressId;
		this.store = immutableCopyOf(store);
	}

	private MCartToOrderList(Builder builder) {
		this(builder.showName, builder.addressId, builder.store);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCartToOrderList))
			return false;
		MCartToOrderList o = (MCartToOrderList) other;
		return equals(showName, o.showName)
				&& equals(addressId, o.addressId)
				&& equals(store, o.store);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = showName != null ? showName.hashCode() : 0;
			result = result * 37 + (addressId != null ? addressId.hashCode() : 0);
			// With showName 0, addressId null and an empty store list, the hash is (0*37+0)*37+1 =
			// 1, since an empty List hashes to 1. The value is cached after the first call.
			result = result * 37 + (store != null ? store.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCartToOrderList> {

		private static final long serialVersionUID = 1L;

		public Integer showName;
		public String addressId;
		public List<MCartToOrder> store;

		public Builder() {
		}

		public Builder(MCartToOrderList message) {
			super(message);
			if (message == null)
				return;
			showName = message.showName;
			addressId = message.addressId;
			store = copyOf(message.store);
		}

		public Builder showName(Integer showName) {
			this.showName = showName;
			return this;
		}

		public Builder addressId(String addressId) {
			this.addressId = addressId;
			return this;
		}

		public Builder store(List<MCartToOrder> store) {
			// The list goes through checkForNulls; setting the public store field directly
			// bypasses it.
			this.store = checkForNulls(store);
			return this;
		}

		@Override
		public MCartToOrderList build() {
			return new MCartToOrderList(this);
		}
	}
}
