/*
 * Holds one spec-combination entry: a string key sns (tag 1), a price string (tag 2) and an int
 * stock count total (tag 3). Builder and the constructor share one null rule, and equals and
 * hashCode cover all three fields in the same order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Price and stock of one spec combination; sns joins the spec ids with "-".
 */
public final class MScPriceList extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * These string defaults are not field initializers, so sns and price start null. total alone
	 * starts at DEFAULT_TOTAL, which is 0.
	 */
	public static final String DEFAULT_SNS = "";
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_TOTAL = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String sns;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;

	public MScPriceList() {
	}

	/**
	 * A null argument keeps the current value. With total null, the stock stays 0, so an unset
	 * count cannot be told apart from a real 0.
	 */
	public MScPriceList(String sns, String price, Integer total) {
		this.sns = sns == null ? this.sns : sns;
		this.price = price == null ? this.price : price;
		this.total = total == null ? this.total : total;
	}

	private MScPriceList(Builder builder) {
		this(builder.sns, builder.price, builder.total);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MScPriceList))
			return false;
		MScPriceList o = (MScPriceList) other;
		return equals(sns, o.sns)
				&& equals(price, o.price)
				&& equals(total, o.total);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: sns "a" (97), price null and total 5 give 97 * 37 = 3,589, then
			// 3,589 * 37 + 5 = 132,798.
			result = sns != null ? sns.hashCode() : 0;
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScPriceList> {

		private static final long serialVersionUID = 1L;

		public String sns;
		public String price;
		public Integer total;

		public Builder() {
		}

		/**
		 * Copies all three fields. A null message leaves them null, and a later build() turns
		 * total into 0.
		 */
		public Builder(MScPriceList message) {
			super(message);
			if (message == null)
				return;
			sns = message.sns;
			price = message.price;
			total = message.total;
		}

		public Builder sns(String sns) {
			this.sns = sns;
			return this;
		}

		public Builder price(String price) {
			this.price = price;
			return this;
		}

		/**
		 * Any int is accepted, including negative values, because no range check is made here or
		 * in the constructor.
		 */
		public Builder total(Integer total) {
			this.total = total;
			return this;
		}

		@Override
		public MScPriceList build() {
			return new MScPriceList(this);
		}
	}
}
