/*
 * Wire protobuf message carrying a repeated list of MFocus entries under tag 1.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFocusList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MFocus> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * A no-argument instance and a message built from an empty Builder both hold the
	 * immutableCopyOf(null) result.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MFocus.class)
	public List<MFocus> list = immutableCopyOf(null);

	public MFocusList() {
	}

	public MFocusList(List<MFocus> list) {
		this.list = immutableCopyOf(list);
	}

	private MFocusList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MFocusList))
			return false;
		// Lists are compared with their own equals, which under the List contract means the same
		// size and equal MFocus entries in the same order.
		return equals(list, ((MFocusList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFocusList> {

		private static final long serialVersionUID = 1L;

		public List<MFocus> list;

		public Builder() {
		}

		public Builder(MFocusList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MFocus> list) {
			// checkForNulls applies only through this setter; direct assignment of the public list
			// field skips it.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MFocusList build() {
			return new MFocusList(this);
		}
	}
}
