/*
 * Holds a cart made of a repeated list of per-store MShoppingCart entries (tag 1) and an overall
 * total string (tag 2). The list is always replaced through immutableCopyOf, while total keeps its
 * current value on null. Builder feeds the same constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MShoppingCartList extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * DEFAULT_TOTAL is not assigned anywhere in this class, so total starts null.
	 */
	public static final List<MShoppingCart> DEFAULT_CART = immutableCopyOf(null);
	public static final String DEFAULT_TOTAL = "";

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MShoppingCart.class)
	public List<MShoppingCart> cart = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String total;

	public MShoppingCartList() {
	}

	/**
	 * Passing null for total leaves it null, and passing null for cart still replaces cart through
	 * immutableCopyOf.
	 */
	public MShoppingCartList(List<MShoppingCart> cart, String total) {
		this.cart = immutableCopyOf(cart);
		this.total = total == null ? this.total : total;
	}

	private MShoppingCartList(Builder builder) {
		this(builder.cart, builder.total);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MShoppingCartList))
			return false;
		MShoppingCartList o = (MShoppingCartList) other;
		return equals(cart, o.cart)
				&& equals(total, o.total);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null cart adds 1 and a null total adds 0. For a cart list hashing to h with total
			// null, the result is h * 37, and each nested MShoppingCart supplies its own cached
			// hash to h.
			result = cart != null ? cart.hashCode() : 1;
			result = result * 37 + (total != null ? total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MShoppingCartList> {

		private static final long serialVersionUID = 1L;

		public List<MShoppingCart> cart;
		public String total;

		public Builder() {
		}

		/**
		 * Takes the cart list through copyOf and shares the total string. A null message leaves
		 * both null.
		 */
		public Builder(MShoppingCartList message) {
			super(message);
			if (message == null)
				return;
			cart = copyOf(message.cart);
			total = message.total;
		}

		public Builder cart(List<MShoppingCart> cart) {
			// The per-store list is checked by checkForNulls before it is stored.
			this.cart = checkForNulls(cart);
			return this;
		}

		public Builder total(String total) {
			this.total = total;
			return this;
		}

		@Override
		public MShoppingCartList build() {
			return new MShoppingCartList(this);
		}
	}
}
