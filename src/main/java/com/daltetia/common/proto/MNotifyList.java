/*
 * Wraps a repeated field of MNotify items under tag 1. Both construction paths end in
 * immutableCopyOf, and equality and hashing depend only on that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNotifyList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MNotify> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MNotify.class)
	public List<MNotify> list = immutableCopyOf(null);

	public MNotifyList() {
	}

	public MNotifyList(List<MNotify> list) {
		// Reassigned on every call, including when the argument is null, unlike the null-skipping
		// scalar fields of MNotify.
		this.list = immutableCopyOf(list);
	}

	private MNotifyList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MNotifyList))
			return false;
		return equals(list, ((MNotifyList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, the same constant the other list wrappers use.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNotifyList> {

		private static final long serialVersionUID = 1L;

		public List<MNotify> list;

		public Builder() {
		}

		public Builder(MNotifyList message) {
			super(message);
			if (message == null)
				return;
			// The builder's list is taken through copyOf from the message.
			list = copyOf(message.list);
		}

		public Builder list(List<MNotify> list) {
			// The incoming list goes through checkForNulls before the builder keeps it.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MNotifyList build() {
			return new MNotifyList(this);
		}
	}
}
