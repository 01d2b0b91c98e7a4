package com.daltetia.common.proto;

import com.squareup.wire.Message;

/**
 * Element of MCart.code and MOrderGoods.code. The app reads none of its values, so it has no
 * fields here.
 */
public final class MGoodsCode extends Message {

	private static final long serialVersionUID = 1L;

	public MGoodsCode() {
	}

	private MGoodsCode(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MGoodsCode;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public static final class Builder extends Message.Builder<MGoodsCode> {

		private static final long serialVersionUID = 1L;

		public Builder() {
		}

		public Builder(MGoodsCode message) {
			super(message);
		}

		@Override
		public MGoodsCode build() {
			return new MGoodsCode(this);
		}
	}
}
