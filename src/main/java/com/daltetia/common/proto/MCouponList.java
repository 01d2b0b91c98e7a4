/*
 * Wire protobuf message carrying a repeated list of MCoupon under tag 1, set through the
 * one-argument constructor or the Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCouponList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MCoupon> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * Starts from immutableCopyOf(null), the same call that produces DEFAULT_LIST, so a
	 * no-argument instance and a message built from an empty Builder both get that result.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCoupon.class)
	public List<MCoupon> list = immutableCopyOf(null);

	public MCouponList() {
	}

	public MCouponList(List<MCoupon> list) {
		this.list = immutableCopyOf(list);
	}

	private MCouponList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCouponList))
			return false;
		return equals(list, ((MCouponList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// An empty list hashes to 1 under the List contract, and a null list is also given 1,
			// so both cases cache 1.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCouponList> {

		private static final long serialVersionUID = 1L;

		public List<MCoupon> list;

		public Builder() {
		}

		public Builder(MCouponList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MCoupon> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MCouponList build() {
			return new MCouponList(this);
		}
	}
}
