/*
 * Wire protobuf message for one store's part of an order: six scalar fields under tags 1 to 6 and
 * a repeated list of MStoreCart under tag 7. The Builder gathers values through its setters.
 * build() passes them to the seven-argument constructor, which keeps each field's initial value
 * for a null scalar, and then calls setBuilder. Equality and the cached hash cover all seven
 * fields in declaration order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/**
 * The app fills cart on a new instance, so it starts as a mutable list.
 */
public final class MCartToOrder extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_INFO = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_EXPRESSID = "";
	public static final Integer DEFAULT_PAYTYPE = 0;
	public static final String DEFAULT_COUPONID = "";
	public static final List<MStoreCart> DEFAULT_CART = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String info;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String expressId;

	/**
	 * payType starts at DEFAULT_PAYTYPE, 0, so it reads 0 rather than null when never set, while
	 * the string fields stay null.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer payType = DEFAULT_PAYTYPE;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String couponId;

	/**
	 * Only the no-argument constructor leaves this ArrayList in place. The seven-argument
	 * constructor, and so every build(), replaces it with the result of immutableCopyOf, so code
	 * that adds to cart needs an instance made with new MCartToOrder().
	 */
	@ProtoField(tag = 7, label = Message.Label.REPEATED, messageType = MStoreCart.class)
	public List<MStoreCart> cart = new ArrayList<MStoreCart>();

	public MCartToOrder() {
	}

	public MCartToOrder(String storeId, String info, String time, String expressId, Integer payType,
			String couponId, List<MStoreCart> cart) {
		this.storeId = storeId == null ? this.storeId : storeId;
		this.info = info == null ? this.info : info;
		this.time = time == null ? this.time : time;
		this.expressId = expressId == null ? this.expressId : expressId;
		// Example: a Builder whose payType was never set holds null, so the built message has
		// payType 0, while an unset storeId stays null.
		this.payType = payType == null ? this.payType : payType;
		this.couponId = couponId == null ? this.couponId : couponId;
		// Unlike the scalars, cart is assigned without a null check, so passing null still
		// replaces the initial ArrayList with whatever immutableCopyOf returns.
		this.cart = immutableCopyOf(cart);
	}

	private MCartToOrder(Builder builder) {
		this(builder.storeId, builder.info, builder.time, builder.expressId, builder.payType,
				builder.couponId, builder.cart);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCartToOrder))
			return false;
		MCartToOrder o = (MCartToOrder) other;
		return equals(storeId, o.storeId)
				&& equals(info, o.info)
				&& equals(time, o.time)
				&& equals(expressId, o.expressId)
				&& equals(payType, o.payType)
				&& equals(couponId, o.couponId)
				&& equals(cart, o.cart);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = storeId != null ? storeId.hashCode() : 0;
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (expressId != null ? expressId.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37 + (couponId != null ? couponId.hashCode() : 0);
			// Null scalars add 0 but a null list adds 1. The result is cached in the inherited
			// hashCode field, so all public fields must be set before the first hashCode call,
			// since later changes do not refresh it.
			result = result * 37 + (cart != null ? cart.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCartToOrder> {

		private static final long serialVersionUID = 1L;

		public String storeId;
		public String info;
		public String time;
		public String expressId;
		public Integer payType;
		public String couponId;
		public List<MStoreCart> cart;

		public Builder() {
		}

		public Builder(MCartToOrder message) {
			super(message);
			if (message == null)
				return;
			storeId = message.storeId;
			info = message.info;
			time = message.time;
			expressId = message.expressId;
			payType = message.payType;
			couponId = message.couponId;
			cart = copyOf(message.cart);
		}

		public Builder storeId(String storeId) {
			this.storeId = storeId;
			return this;
		}

		public Builder info(String info) {
			this.info = info;
			return this;
		}

		public Builder time(String time) {
			this.time = time;
			return this;
		}

		public Builder expressId(String expressId) {
			this.expressId = expressId;
			return this;
		}

		public Builder payType(Integer payType) {
			this.payType = payType;
			return this;
		}

		public Builder couponId(String couponId) {
			this.couponId = couponId;
			return this;
		}

		public Builder cart(List<MStoreCart> cart) {
			// The list passes through checkForNulls before it is stored; assigning the public cart
			// field directly skips that call.
			this.cart = checkForNulls(cart);
			return this;
		}

		@Override
		public MCartToOrder build() {
			return new MCartToOrder(this);
		}
	}
}
