/*
 * A protobuf message with seven fields: id, time, remark, totalPrice, price and img as strings and
 * type as an int32; time and both prices are plain strings, not numeric or time types. It is
 * filled either by the public constructor or by Builder.build(), which forwards the builder's
 * fields to that constructor and then calls setBuilder. equals and hashCode cover all seven fields
 * in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMoney extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_TOTALPRICE = "";
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_IMG = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String totalPrice;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	/**
	 * type is the only field with an initializer, so it is the only one that reads 0 rather than
	 * null when left unset.
	 */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String img;

	/**
	 * totalPrice and price are adjacent String parameters, so swapping them compiles without
	 * error; a null for any argument keeps that field's initial value.
	 */
	public MMoney(String id, String time, String remark, String totalPrice,
			String price, Integer type, String img) {
		this.id = id == null ? this.id : id;
		this.time = time == null ? this.time : time;
		this.remark = remark == null ? this.remark : remark;
		this.totalPrice = totalPrice == null ? this.totalPrice : totalPrice;
		this.price = price == null ? this.price : price;
		this.type = type == null ? this.type : type;
		this.img = img == null ? this.img : img;
	}

	public MMoney() {
	}

	private MMoney(Builder builder) {
		this(builder.id, builder.time, builder.remark, builder.totalPrice,
				builder.price, builder.type, builder.img);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MMoney)) {
			return false;
		} else {
			final MMoney that = (MMoney) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.time, that.time))
				return false;
			if (!equals(this.remark, that.remark))
				return false;
			if (!equals(this.totalPrice, that.totalPrice))
				return false;
			if (!equals(this.price, that.price))
				return false;
			if (!equals(this.type, that.type))
				return false;
			if (!equals(this.img, that.img))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// A stored 0 means the hash has not been computed; once it is non-zero it is returned
		// without reading the fields again, including fields changed after the first call.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.time != null ? this.time.hashCode() : 0);
			result = result * 37
					+ (this.remark != null ? this.remark.hashCode() : 0);
			result = result * 37
					+ (this.totalPrice != null ? this.totalPrice.hashCode() : 0);
			result = result * 37
					+ (this.price != null ? this.price.hashCode() : 0);
			result = result * 37
					+ (this.type != null ? this.type.hashCode() : 0);
			result = result * 37 + (this.img != null ? this.img.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMoney> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String time;

		public String remark;

		public String totalPrice;

		public String price;

		public Integer type;

		public String img;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check, so the base builder also receives the null;
		 * with null, every field here stays null.
		 */
		public Builder(MMoney message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.time = message.time;
				this.remark = message.remark;
				this.totalPrice = message.totalPrice;
				this.price = message.price;
				this.type = message.type;
				this.img = message.img;
			}
		}

		@Override
		public MMoney build() {
			return new MMoney(this);
		}
	}
}
