/*
 * Holds a payment request made of a price string (tag 1), an ids string (tag 2) and an int offline
 * flag (tag 3). Builder gathers the values and build() passes them to the three-argument
 * constructor, whose null handling both paths share.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPayMixOrder extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * The string defaults are not assigned to fields, so price and ids start null. Only offline
	 * has an initializer.
	 */
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_IDS = "";
	public static final Integer DEFAULT_OFFLINE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String ids;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer offline = DEFAULT_OFFLINE;

	public MPayMixOrder() {
	}

	/**
	 * A null argument keeps the current field: a null offline leaves 0, and a null price or ids
	 * leaves null.
	 */
	public MPayMixOrder(String price, String ids, Integer offline) {
		this.price = price == null ? this.price : price;
		this.ids = ids == null ? this.ids : ids;
		this.offline = offline == null ? this.offline : offline;
	}

	private MPayMixOrder(Builder builder) {
		this(builder.price, builder.ids, builder.offline);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MPayMixOrder))
			return false;
		MPayMixOrder o = (MPayMixOrder) other;
		return equals(price, o.price)
				&& equals(ids, o.ids)
				&& equals(offline, o.offline);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: price "a" (97), ids null and offline 0 give ((97 * 37) + 0) * 37 + 0
			// = 132,793.
			result = price != null ? price.hashCode() : 0;
			result = result * 37 + (ids != null ? ids.hashCode() : 0);
			result = result * 37 + (offline != null ? offline.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPayMixOrder> {

		private static final long serialVersionUID = 1L;

		public String price;
		public String ids;
		public Integer offline;

		public Builder() {
		}

		/**
		 * Takes all three fields from an existing message. Null returns early, so a later build()
		 * still gets offline 0 from the constructor.
		 */
		public Builder(MPayMixOrder message) {
			super(message);
			if (message == null)
				return;
			price = message.price;
			ids = message.ids;
			offline = message.offline;
		}

		public Builder price(String price) {
			this.price = price;
			return this;
		}

		public Builder ids(String ids) {
			this.ids = ids;
			return this;
		}

		/**
		 * Setting null here is allowed, and build() then turns it into 0 through the constructor.
		 */
		public Builder offline(Integer offline) {
			this.offline = offline;
			return this;
		}

		@Override
		public MPayMixOrder build() {
			return new MPayMixOrder(this);
		}
	}
}
