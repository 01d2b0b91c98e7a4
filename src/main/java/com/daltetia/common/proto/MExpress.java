/*
 * Wire protobuf message for one delivery option: id, name and price strings (tags 1 to 3) and an
 * INT32 isDefault (tag 4). It is built through the four-argument constructor or the Builder, and
 * compared and hashed on all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One delivery way of a store; price is a decimal in text.
 */
public final class MExpress extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_ISDEFAULT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	/**
	 * price is kept as text and never parsed here, so equality compares the strings: "5.0" and
	 * "5.00" count as different.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String price;

	/**
	 * isDefault starts at 0; the code only stores it and does not check its range.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer isDefault = DEFAULT_ISDEFAULT;

	public MExpress() {
	}

	public MExpress(String id, String name, String price, Integer isDefault) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.price = price == null ? this.price : price;
		// A null isDefault keeps 0, while null strings stay null because those fields have no
		// initializer.
		this.isDefault = isDefault == null ? this.isDefault : isDefault;
	}

	private MExpress(Builder builder) {
		this(builder.id, builder.name, builder.price, builder.isDefault);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MExpress))
			return false;
		MExpress o = (MExpress) other;
		return equals(id, o.id)
				&& equals(name, o.name)
				&& equals(price, o.price)
				&& equals(isDefault, o.isDefault);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			// The result is cached in the inherited hashCode field. A message with all strings
			// null and isDefault 0 hashes to 0 and so is recomputed on every call.
			result = result * 37 + (isDefault != null ? isDefault.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MExpress> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String price;
		public Integer isDefault;

		public Builder() {
		}

		public Builder(MExpress message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			name = message.name;
			price = message.price;
			isDefault = message.isDefault;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder price(String price) {
			this.price = price;
			return this;
		}

		public Builder isDefault(Integer isDefault) {
			this.isDefault = isDefault;
			return this;
		}

		@Override
		public MExpress build() {
			return new MExpress(this);
		}
	}
}
