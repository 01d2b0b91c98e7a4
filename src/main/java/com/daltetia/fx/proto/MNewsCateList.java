/*
 * Protobuf message holding a single repeated field of MNewsCate entries, made directly or through
 * the nested Builder, whose build passes the builder's list into the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNewsCateList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MNewsCate> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MNewsCate.class)
	public List<MNewsCate> list = immutableCopyOf(null);

	public MNewsCateList() {
	}

	public MNewsCateList(List<MNewsCate> list) {
		this.list = immutableCopyOf(list);
	}

	private MNewsCateList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MNewsCateList))
			return false;
		return equals(list, ((MNewsCateList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both hash to 1, since List.hashCode of an empty list is 1. The
			// value is kept in the inherited hashCode field, where 0 stands for not computed yet.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNewsCateList> {

		private static final long serialVersionUID = 1L;

		public List<MNewsCate> list;

		public Builder() {
		}

		/**
		 * A null message returns before the list is touched, so the list stays null.
		 */
		public Builder(MNewsCateList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MNewsCate> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MNewsCateList build() {
			return new MNewsCateList(this);
		}
	}
}
