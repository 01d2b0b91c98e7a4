/*
 * A Wire message with a single repeated MCity field under tag 1. The public constructor, which
 * build reaches through the private Builder constructor, always runs the list through
 * immutableCopyOf. equals and hashCode look only at the list, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCityList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MCity> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCity.class)
	public List<MCity> list = immutableCopyOf(null);

	public MCityList() {
	}

	public MCityList(List<MCity> list) {
		this.list = immutableCopyOf(list);
	}

	private MCityList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCityList))
			return false;
		return equals(list, ((MCityList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1. A computed 0 is stored but recomputed on every call, since
			// 0 is the "not yet computed" marker.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCityList> {

		private static final long serialVersionUID = 1L;

		public List<MCity> list;

		public Builder() {
		}

		public Builder(MCityList message) {
			super(message);
			if (message == null)
				return;
			// When message is null, list stays null. build still passes it to immutableCopyOf in
			// the constructor.
			list = copyOf(message.list);
		}

		public Builder list(List<MCity> list) {
			// The list goes through checkForNulls before it is stored. build later replaces it
			// with the result of immutableCopyOf.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MCityList build() {
			return new MCityList(this);
		}
	}
}
