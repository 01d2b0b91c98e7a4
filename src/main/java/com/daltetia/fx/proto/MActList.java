/*
 * A Wire message with a single repeated MAct field under tag 1. The public constructor, which
 * build reaches through the private Builder constructor, always runs the list through
 * immutableCopyOf. equals and hashCode depend only on that list, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MActList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MAct> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MAct.class)
	public List<MAct> list = immutableCopyOf(null);

	public MActList() {
	}

	public MActList(List<MAct> list) {
		this.list = immutableCopyOf(list);
	}

	private MActList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MActList))
			return false;
		return equals(list, ((MActList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1. Any computed value is stored, but a result of 0 is
			// recomputed on later calls, since 0 is the "not yet computed" marker.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MActList> {

		private static final long serialVersionUID = 1L;

		public List<MAct> list;

		public Builder() {
		}

		public Builder(MActList message) {
			super(message);
			if (message == null)
				return;
			// When message is null, list stays null. build still passes it to immutableCopyOf in
			// the constructor.
			list = copyOf(message.list);
		}

		public Builder list(List<MAct> list) {
			// The list goes through checkForNulls before it is stored. build later replaces it
			// with the result of immutableCopyOf.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MActList build() {
			return new MActList(this);
		}
	}
}
