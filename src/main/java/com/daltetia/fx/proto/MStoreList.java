/*
 * Protobuf message with a single repeated field of MStore entries, created through the public
 * constructor or the Builder, with equality on the list and a hash cached after the first call.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Answer of the store list requests (near, recommended, search, collected, promoted).
 */
public final class MStoreList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MStore> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStore.class)
	public List<MStore> list = immutableCopyOf(null);

	public MStoreList() {
	}

	public MStoreList(List<MStore> list) {
		this.list = immutableCopyOf(list);
	}

	private MStoreList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MStoreList))
			return false;
		return equals(list, ((MStoreList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both hash to 1, matching List.hashCode for an empty list.
			// Because 0 marks a hash not yet computed, a list whose hash is 0 is recomputed on
			// each call.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreList> {

		private static final long serialVersionUID = 1L;

		public List<MStore> list;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves the builder list null, and build then passes
		 * that null on.
		 */
		public Builder(MStoreList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MStore> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MStoreList build() {
			return new MStoreList(this);
		}
	}
}
