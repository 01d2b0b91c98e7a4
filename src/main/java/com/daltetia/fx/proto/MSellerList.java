/*
 * Protobuf message with a repeated field of MSeller entries plus one nested MSeller in superior,
 * built directly or via its Builder. Equality and the cached hash both include the nested message,
 * which caches its own hash.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MSellerList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MSeller> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MSeller.class)
	public List<MSeller> list = immutableCopyOf(null);

	@ProtoField(tag = 2)
	public MSeller superior;

	public MSellerList() {
	}

	public MSellerList(List<MSeller> list, MSeller superior) {
		this.list = immutableCopyOf(list);
		// A null superior stays null, since the field has no initializer.
		this.superior = superior == null ? this.superior : superior;
	}

	private MSellerList(Builder builder) {
		this(builder.list, builder.superior);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MSellerList))
			return false;
		MSellerList o = (MSellerList) other;
		return equals(list, o.list)
				&& equals(superior, o.superior);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: an empty list and a null superior give 1, then 1*37+0=37; a superior that
			// is set adds its own hashCode instead of 0.
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (superior != null ? superior.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSellerList> {

		private static final long serialVersionUID = 1L;

		public List<MSeller> list;
		public MSeller superior;

		public Builder() {
		}

		/**
		 * With a null message both builder fields stay null; otherwise the list goes through
		 * copyOf and superior is assigned by reference.
		 */
		public Builder(MSellerList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
			superior = message.superior;
		}

		public Builder list(List<MSeller> list) {
			this.list = checkForNulls(list);
			return this;
		}

		public Builder superior(MSeller superior) {
			this.superior = superior;
			return this;
		}

		@Override
		public MSellerList build() {
			return new MSellerList(this);
		}
	}
}
