/*
 * Wraps a single repeated field of MGoodsComment entries under tag 1. It has the same constructor
 * and Builder pairing as the other messages, but the list is always replaced through
 * immutableCopyOf rather than skipped when null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodsCommentList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MGoodsComment> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGoodsComment.class)
	public List<MGoodsComment> list = immutableCopyOf(null);

	public MGoodsCommentList() {
	}

	public MGoodsCommentList(List<MGoodsComment> list) {
		// Unlike a scalar field, the list is reassigned even when the argument is null, so the
		// field initializer never survives this constructor.
		this.list = immutableCopyOf(list);
	}

	private MGoodsCommentList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MGoodsCommentList))
			return false;
		return equals(list, ((MGoodsCommentList) other).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list adds 1 here, where a scalar field would add 0, which keeps the list
			// rules in line with the other repeated fields.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodsCommentList> {

		private static final long serialVersionUID = 1L;

		public List<MGoodsComment> list;

		public Builder() {
		}

		public Builder(MGoodsCommentList message) {
			super(message);
			if (message == null)
				return;
			// The builder gets its list through copyOf, not the message's own list reference.
			list = copyOf(message.list);
		}

		public Builder list(List<MGoodsComment> list) {
			// The list is passed through checkForNulls before it is stored.
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MGoodsCommentList build() {
			return new MGoodsCommentList(this);
		}
	}
}
