/*
 * Holds one store id string under tag 1, and that id alone decides equality and the hash. It is
 * built either directly or through Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreCart extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	public MStoreCart() {
	}

	/**
	 * A null id leaves the field null, because the class never applies DEFAULT_ID.
	 */
	public MStoreCart(String id) {
		this.id = id == null ? this.id : id;
	}

	private MStoreCart(Builder builder) {
		this(builder.id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MStoreCart))
			return false;
		return equals(id, ((MStoreCart) other).id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For id "a" the hash is 97 and is cached. For id "" or null it is 0, which the cache
			// treats as "not computed", so it is recomputed on every call.
			result = id != null ? id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreCart> {

		private static final long serialVersionUID = 1L;

		public String id;

		public Builder() {
		}

		/**
		 * Copies the id from an existing message. A null message leaves id null.
		 */
		public Builder(MStoreCart message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		@Override
		public MStoreCart build() {
			return new MStoreCart(this);
		}
	}
}
