/*
 * Protobuf message wrapping one repeated field of MModule entries, created directly or through its
 * Builder, with equality on the list and a cached hash.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MModuleList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MModule> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MModule.class)
	public List<MModule> list = immutableCopyOf(null);

	public MModuleList() {
	}

	public MModuleList(List<MModule> list) {
		this.list = immutableCopyOf(list);
	}

	private MModuleList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MModuleList))
			return false;
		return equals(list, ((MModuleList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, and List.hashCode also returns 1 for an empty list, so both
			// cases give 1. The result is cached in the inherited hashCode field, where 0 means
			// not yet computed.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MModuleList> {

		private static final long serialVersionUID = 1L;

		public List<MModule> list;

		public Builder() {
		}

		/**
		 * With a null message the builder's list stays null; otherwise the list is taken through
		 * copyOf.
		 */
		public Builder(MModuleList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MModule> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MModuleList build() {
			return new MModuleList(this);
		}
	}
}
