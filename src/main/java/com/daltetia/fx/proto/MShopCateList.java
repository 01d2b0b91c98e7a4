/*
 * Wire protocol-buffer message wrapping one repeated MCategory field at tag 1. Builder.build
 * passes the builder's list to the one-argument constructor and then to setBuilder.
 * Builder(message) copies the list out of an existing message through copyOf for editing and
 * rebuilding.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MShopCateList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MCategory> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, messageType = MCategory.class, label = REPEATED)
	public List<MCategory> list = immutableCopyOf(null);

	public MShopCateList() {
	}

	public MShopCateList(List<MCategory> list) {
		this.list = immutableCopyOf(list);
	}

	private MShopCateList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MShopCateList))
			return false;
		return equals(list, ((MShopCateList) obj).list);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
		// list counts as 1, the hash an empty List also has, and equals likewise compares only the
		// list.
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MShopCateList> {

		private static final long serialVersionUID = 1L;

		public List<MCategory> list;

		public Builder() {
		}

		public Builder(MShopCateList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		@Override
		public MShopCateList build() {
			return new MShopCateList(this);
		}
	}
}
