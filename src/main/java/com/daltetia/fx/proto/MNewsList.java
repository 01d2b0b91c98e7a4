/*
 * Protobuf message carrying one repeated field of MNews entries, constructed directly or via the
 * Builder, with equality on the list and a hash computed once and then cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNewsList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MNews> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MNews.class)
	public List<MNews> list = immutableCopyOf(null);

	public MNewsList() {
	}

	public MNewsList(List<MNews> list) {
		this.list = immutableCopyOf(list);
	}

	private MNewsList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MNewsList))
			return false;
		return equals(list, ((MNewsList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list and an empty one both yield 1, because an empty List hashes to 1. Any
			// nonzero result is stored and reused.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNewsList> {

		private static final long serialVersionUID = 1L;

		public List<MNews> list;

		public Builder() {
		}

		/**
		 * Passing null gives an empty builder; otherwise the list is taken through copyOf.
		 */
		public Builder(MNewsList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		public Builder list(List<MNews> list) {
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MNewsList build() {
			return new MNewsList(this);
		}
	}
}
