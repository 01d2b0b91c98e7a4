/*
 * Wraps a repeated list of MClientCategory messages under tag 1 as a single Wire message, built
 * either directly from a list or through its Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MClientCategoryList extends Message {

	public static final List<MClientCategory> DEFAULT_CATES = immutableCopyOf(null);
	private static final long serialVersionUID = 1L;
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MClientCategory.class)
	public List<MClientCategory> cates = immutableCopyOf(null);

	public MClientCategoryList() {
	}

	public MClientCategoryList(List<MClientCategory> cates) {
		// The list is always passed through immutableCopyOf, null included, so the field is never
		// the caller's own list.
		this.cates = immutableCopyOf(cates);
	}

	private MClientCategoryList(Builder builder) {
		this(builder.cates);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if ((obj instanceof MClientCategoryList)) {
			MClientCategoryList o = (MClientCategoryList) obj;
			return equals(this.cates, o.cates);
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// With one field the hash is just the list's hash, or 1 when cates is null. It is
			// cached in the inherited field, and 0 means not yet computed.
			result = this.cates != null ? this.cates.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MClientCategoryList> {
		private static final long serialVersionUID = 1L;

		public List<MClientCategory> cates;

		public Builder() {
		}

		public Builder(MClientCategoryList message) {
			super(message);
			if (message == null)
				return;

			// cates is taken through copyOf; a null message leaves it null, so build falls back to
			// immutableCopyOf(null).
			this.cates = MClientCategoryList.copyOf(message.cates);
		}

		public MClientCategoryList build() {
			return new MClientCategoryList(this);
		}
	}
}
