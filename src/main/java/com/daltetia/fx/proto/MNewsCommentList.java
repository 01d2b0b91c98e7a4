/*
 * Wire protocol-buffer message holding one repeated field of MNewsComment entries at tag 1.
 * Builder.build passes the builder's list through the one-argument constructor and then to
 * setBuilder. Builder(message) goes the other way: it copies the list out of an existing message
 * through copyOf so it can be edited and rebuilt.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MNewsCommentList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MNewsComment> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, messageType = MNewsComment.class, label = REPEATED)
	public List<MNewsComment> list = immutableCopyOf(null);

	public MNewsCommentList() {
	}

	public MNewsCommentList(List<MNewsComment> list) {
		this.list = immutableCopyOf(list);
	}

	private MNewsCommentList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MNewsCommentList))
			return false;
		return equals(list, ((MNewsCommentList) obj).list);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
		// list counts as 1, the same hash the List contract gives an empty list, so null and empty
		// hash alike.
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MNewsCommentList> {

		private static final long serialVersionUID = 1L;

		public List<MNewsComment> list;

		public Builder() {
		}

		public Builder(MNewsCommentList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
		}

		@Override
		public MNewsCommentList build() {
			return new MNewsCommentList(this);
		}
	}
}
