/*
 * Wraps a repeated list of MUserAddress as a Wire message with a nested Builder. Both
 * constructors, and build() through them, store the list via immutableCopyOf, and equality and
 * hashing depend only on that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserAddressList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MUserAddress> DEFAULT_ADDRESS = immutableCopyOf(null);

	/**
	 * Tag 1 is marked repeated, so the whole list is encoded as repeated entries of this one
	 * field, each an MUserAddress.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MUserAddress.class)
	public List<MUserAddress> address = immutableCopyOf(null);

	public MUserAddressList() {
	}

	public MUserAddressList(List<MUserAddress> address) {
		this.address = immutableCopyOf(address);
	}

	private MUserAddressList(Builder builder) {
		this(builder.address);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MUserAddressList))
			return false;
		return equals(address, ((MUserAddressList) other).address);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A non-null list uses the List hash, so an empty list gives 1. The fallback of 1
			// covers a null field.
			result = address != null ? address.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserAddressList> {

		private static final long serialVersionUID = 1L;

		public List<MUserAddress> address;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves address null, and build() then passes that null
		 * to immutableCopyOf in the constructor.
		 */
		public Builder(MUserAddressList message) {
			super(message);
			if (message == null)
				return;
			address = copyOf(message.address);
		}

		public Builder address(List<MUserAddress> address) {
			this.address = checkForNulls(address);
			return this;
		}

		@Override
		public MUserAddressList build() {
			return new MUserAddressList(this);
		}
	}
}
