/*
 * Wire protobuf message carrying a repeated list of MCreditLog records under tag 1.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCreditLogList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MCreditLog> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * A no-argument instance and one built from a Builder whose list was never set both end up
	 * with the immutableCopyOf(null) result.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCreditLog.class)
	public List<MCreditLog> list = immutableCopyOf(null);

	public MCreditLogList() {
	}

	public MCreditLogList(List<MCreditLog> list) {
		this.list = immutableCopyOf(list);
	}

	private MCreditLogList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCreditLogList))
			return false;
		return equals(list, ((MCreditLogList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Whether empty or null, the list contributes 1, so such a message caches hash 1.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditLogList> {

		private static final long serialVersionUID = 1L;

		public List<MCreditLog> list;

		public Builder() {
		}

		public Builder(MCreditLogList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MCreditLog> list) {
			// checkForNulls runs only through this setter; writing the public list field directly
			// skips it.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MCreditLogList build() {
			return new MCreditLogList(this);
		}
	}
}
