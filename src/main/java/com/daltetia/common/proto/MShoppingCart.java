/*
 * Holds one store's checkout preview: store id and name, an optional MCoupon, three repeated lists
 * (MCart goods, int payType values and MExpress choices), a total string and an int isTime flag.
 * Builder collects these eight values and build() passes them to the eight-argument constructor,
 * where scalars and the coupon skip nulls and each list is always replaced through
 * immutableCopyOf. equals and hashCode walk all eight fields in declaration order, so any new
 * field must be added to the constructor, equals, hashCode and Builder alike.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Checkout preview of one store. payType lists the pay ways (1 online, 2 cash on delivery);
 * isTime is non-zero when a delivery time must be given.
 */
public final class MShoppingCart extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_STOREID = "";
	/**
	 * The three list defaults and list initializers all come from immutableCopyOf(null). The
	 * string defaults are not used as initial values.
	 */
	public static final List<MCart> DEFAULT_GOODS = immutableCopyOf(null);
	public static final List<Integer> DEFAULT_PAYTYPE = immutableCopyOf(null);
	public static final List<MExpress> DEFAULT_EXPRESS = immutableCopyOf(null);
	public static final String DEFAULT_TOTAL = "";
	public static final Integer DEFAULT_ISTIME = 0;
	public static final String DEFAULT_STORENAME = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String storeId;

	/**
	 * coupon is a nested message with no initializer, so it stays null unless one is given.
	 */
	@ProtoField(tag = 2)
	public MCoupon coupon;

	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MCart.class)
	public List<MCart> goods = immutableCopyOf(null);

	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public List<Integer> payType = immutableCopyOf(null);

	@ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = MExpress.class)
	public List<MExpress> express = immutableCopyOf(null);

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String total;

	/**
	 * isTime is the only scalar with an initializer, so it reads 0 when not supplied.
	 */
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer isTime = DEFAULT_ISTIME;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String storeName;

	public MShoppingCart() {
	}

	/**
	 * Null storeId, coupon, total, isTime or storeName keeps the current value (null, or 0 for
	 * isTime), but goods, payType and express are reassigned even when null.
	 */
	public MShoppingCart(String storeId, MCoupon coupon, List<MCart> goods, List<Integer> payType,
			List<MExpress> express, String total, Integer isTime, String storeName) {
		this.storeId = storeId == null ? this.storeId : storeId;
		this.coupon = coupon == null ? this.coupon : coupon;
		this.goods = immutableCopyOf(goods);
		this.payType = immutableCopyOf(payType);
		this.express = immutableCopyOf(express);
		this.total = total == null ? this.total : total;
		this.isTime = isTime == null ? this.isTime : isTime;
		this.storeName = storeName == null ? this.storeName : storeName;
	}

	private MShoppingCart(Builder builder) {
		this(builder.storeId, builder.coupon, builder.goods, builder.payType, builder.express,
				builder.total, builder.isTime, builder.storeName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MShoppingCart))
			return false;
		MShoppingCart o = (MShoppingCart) other;
		// coupon is compared through MCoupon's own equals, and the three lists are compared
		// element by element through the list equals.
		return equals(storeId, o.storeId)
				&& equals(coupon, o.coupon)
				&& equals(goods, o.goods)
				&& equals(payType, o.payType)
				&& equals(express, o.express)
				&& equals(total, o.total)
				&& equals(isTime, o.isTime)
				&& equals(storeName, o.storeName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null scalars and a null coupon add 0, and null lists add 1. For storeId "a" with
			// every other field null or empty, the 97 is multiplied by 37 seven times, and the int
			// wraps on overflow.
			result = storeId != null ? storeId.hashCode() : 0;
			result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
			result = result * 37 + (goods != null ? goods.hashCode() : 1);
			result = result * 37 + (payType != null ? payType.hashCode() : 1);
			result = result * 37 + (express != null ? express.hashCode() : 1);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (isTime != null ? isTime.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MShoppingCart> {

		private static final long serialVersionUID = 1L;

		public String storeId;
		public MCoupon coupon;
		public List<MCart> goods;
		public List<Integer> payType;
		public List<MExpress> express;
		public String total;
		public Integer isTime;
		public String storeName;

		public Builder() {
		}

		/**
		 * Copies every field from an existing preview, taking the three lists through copyOf. A
		 * null preview leaves the builder empty.
		 */
		public Builder(MShoppingCart message) {
			super(message);
			if (message == null)
				return;
			storeId = message.storeId;
			coupon = message.coupon;
			goods = copyOf(message.goods);
			payType = copyOf(message.payType);
			express = copyOf(message.express);
			total = message.total;
			isTime = message.isTime;
			storeName = message.storeName;
		}

		public Builder storeId(String storeId) {
			this.storeId = storeId;
			return this;
		}

		public Builder coupon(MCoupon coupon) {
			this.coupon = coupon;
			return this;
		}

		/**
		 * Each list setter passes its argument through checkForNulls. The scalar and coupon
		 * setters store their argument unchanged.
		 */
		public Builder goods(List<MCart> goods) {
			this.goods = checkForNulls(goods);
			return this;
		}

		public Builder payType(List<Integer> payType) {
			this.payType = checkForNulls(payType);
			return this;
		}

		public Builder express(List<MExpress> express) {
			this.express = checkForNulls(express);
			return this;
		}

		public Builder total(String total) {
			this.total = total;
			return this;
		}

		public Builder isTime(Integer isTime) {
			this.isTime = isTime;
			return this;
		}

		public Builder storeName(String storeName) {
			this.storeName = storeName;
			return this;
		}

		/**
		 * Every list supplied to the builder goes through immutableCopyOf once more inside the
		 * constructor.
		 */
		@Override
		public MShoppingCart build() {
			return new MShoppingCart(this);
		}
	}
}
