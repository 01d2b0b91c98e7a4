/*
 * Holds one user address as a Wire protobuf message with seven fields, plus a nested Builder that
 * gathers values before build() turns them into a message. The public constructor takes all fields
 * at once and keeps a field's current value for any null argument. The builder path goes through
 * that same constructor and then hands the builder to the base class. equals compares all seven
 * fields, and hashCode works out a combined value once and keeps it in the inherited hashCode
 * field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserAddress extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_AREA = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_ZIPCODE = "";
	/**
	 * The string fields start as null and this class never uses their DEFAULT_ constants, but
	 * isDefault is initialised from this one, so it starts at 0.
	 */
	public static final Integer DEFAULT_ISDEFAULT = 0;

	/**
	 * Tags 1 to 7 fix each field's number in the encoded message, so changing a tag stops older
	 * encoded data from decoding into the right field.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String phone;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String area;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String address;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String zipCode;

	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer isDefault = DEFAULT_ISDEFAULT;

	public MUserAddress() {
	}

	/**
	 * A null argument keeps the field's current value, which after the field initialisers is null
	 * for the strings and 0 for isDefault. For example, passing only an id of "a1" and null for
	 * the rest gives id "a1", name null and isDefault 0.
	 */
	public MUserAddress(String id, String name, String phone, String area, String address,
			String zipCode, Integer isDefault) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.phone = phone == null ? this.phone : phone;
		this.area = area == null ? this.area : area;
		this.address = address == null ? this.address : address;
		this.zipCode = zipCode == null ? this.zipCode : zipCode;
		this.isDefault = isDefault == null ? this.isDefault : isDefault;
	}

	/**
	 * Java requires the this(...) call to come first, so every field is already set before
	 * setBuilder hands the builder to the base class.
	 */
	private MUserAddress(Builder builder) {
		this(builder.id, builder.name, builder.phone, builder.area, builder.address,
				builder.zipCode, builder.isDefault);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MUserAddress))
			return false;
		MUserAddress o = (MUserAddress) other;
		// Uses the base class equals helper one field at a time, and the && chain stops at the
		// first pair that differs.
		return equals(id, o.id)
				&& equals(name, o.name)
				&& equals(phone, o.phone)
				&& equals(area, o.area)
				&& equals(address, o.address)
				&& equals(zipCode, o.zipCode)
				&& equals(isDefault, o.isDefault);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field works as a cache, with 0 meaning not yet computed.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// With every string null and isDefault 0 the result stays 0, so such a message
			// recomputes its hash on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (area != null ? area.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (zipCode != null ? zipCode.hashCode() : 0);
			result = result * 37 + (isDefault != null ? isDefault.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * All public fields start as null and each setter returns the builder so calls can be chained.
	 * build() sends nulls through the constructor defaults, so an isDefault that was never set
	 * builds as 0.
	 */
	public static final class Builder extends Message.Builder<MUserAddress> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String phone;
		public String area;
		public String address;
		public String zipCode;
		public Integer isDefault;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so a caller can change a few fields and build
		 * a new one. A null message leaves every field null.
		 */
		public Builder(MUserAddress message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			name = message.name;
			phone = message.phone;
			area = message.area;
			address = message.address;
			zipCode = message.zipCode;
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

		public Builder phone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder area(String area) {
			this.area = area;
			return this;
		}

		public Builder address(String address) {
			this.address = address;
			return this;
		}

		public Builder zipCode(String zipCode) {
			this.zipCode = zipCode;
			return this;
		}

		public Builder isDefault(Integer isDefault) {
			this.isDefault = isDefault;
			return this;
		}

		@Override
		public MUserAddress build() {
			return new MUserAddress(this);
		}
	}
}
