/*
 * Wraps a repeated field of MOrder entries under tag 1, with the same constructor, Builder, equals
 * and hashCode pattern as the other single-list messages.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MOrder> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MOrder.class)
	public List<MOrder> list = immutableCopyOf(null);

	public MOrderList() {
	}

	public MOrderList(List<MOrder> list) {
		// Always reassigns list through immutableCopyOf, so a null argument does not fall back to
		// the field initializer the way scalar fields do.
		this.list = immutableCopyOf(list);
	}

	private MOrderList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MOrderList))
			return false;
		return equals(list, ((MOrderList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, and the value is stored in the inherited cache only after
			// it is computed.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MOrder> list;

		public Builder() {
		}

		public Builder(MOrderList message) {
			super(message);
			if (message == null)
				return;
			// Fills the builder from an existing list message through copyOf. A null message
			// leaves list null.
			list = copyOf(message.list);
		}

		public Builder list(List<MOrder> list) {
			// The list is checked by checkForNulls before it is stored.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MOrderList build() {
			return new MOrderList(this);
		}
	}
}
