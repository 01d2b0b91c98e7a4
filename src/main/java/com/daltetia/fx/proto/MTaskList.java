/*
 * Protobuf message with one repeated field of MTask entries, constructed directly or via the
 * Builder, compared on the list and hashed once with the result cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MTaskList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MTask> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MTask.class)
	public List<MTask> list = immutableCopyOf(null);

	public MTaskList() {
	}

	public MTaskList(List<MTask> list) {
		this.list = immutableCopyOf(list);
	}

	private MTaskList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MTaskList))
			return false;
		return equals(list, ((MTaskList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both hash to 1, because an empty List hashes to 1. The nonzero
			// result is then stored for later calls.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTaskList> {

		private static final long serialVersionUID = 1L;

		public List<MTask> list;

		public Builder() {
		}

		/**
		 * A null message returns before copyOf runs, so the builder list stays null.
		 */
		public Builder(MTaskList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MTask> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MTaskList build() {
			return new MTaskList(this);
		}
	}
}
