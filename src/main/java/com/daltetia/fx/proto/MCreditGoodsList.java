/*
 * A Wire message with a single repeated MCreditGoods field under tag 1. The public constructor,
 * which build reaches through the private Builder constructor, always runs the list through
 * immutableCopyOf. equals and hashCode depend only on that list, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCreditGoodsList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MCreditGoods> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCreditGoods.class)
	public List<MCreditGoods> list = immutableCopyOf(null);

	public MCreditGoodsList() {
	}

	public MCreditGoodsList(List<MCreditGoods> list) {
		this.list = immutableCopyOf(list);
	}

	private MCreditGoodsList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCreditGoodsList))
			return false;
		// Two lists are equal only when their elements match in order, and each element is
		// compared with MCreditGoods.equals.
		return equals(list, ((MCreditGoodsList) other).list);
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

	public static final class Builder extends Message.Builder<MCreditGoodsList> {

		private static final long serialVersionUID = 1L;

		public List<MCreditGoods> list;

		public Builder() {
		}

		public Builder(MCreditGoodsList message) {
			super(message);
			if (message == null)
				return;
			// When message is null, list stays null. build still passes it to immutableCopyOf in
			// the constructor.
			list = copyOf(message.list);
		}

		public Builder list(List<MCreditGoods> list) {
			// The list goes through checkForNulls before it is stored. build later replaces it
			// with the result of immutableCopyOf.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MCreditGoodsList build() {
			return new MCreditGoodsList(this);
		}
	}
}
