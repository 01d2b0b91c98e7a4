/*
 * A protobuf message holding two strings, id (tag 1) and title (tag 2). It is built either through
 * the public constructor or through Builder, whose build() forwards both fields and then calls
 * setBuilder; equals and hashCode use both fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNewsCate extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	/**
	 * Neither field has an initializer, so a null argument leaves that field null.
	 */
	public MNewsCate(String id, String title) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
	}

	public MNewsCate() {
	}

	private MNewsCate(Builder builder) {
		this(builder.id, builder.title);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MNewsCate)) {
			return false;
		} else {
			final MNewsCate that = (MNewsCate) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.title, that.title))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// With id "a" and title null, result is "a".hashCode() = 97, then 97 * 37 + 0 = 3589,
		// which is stored; with both fields null the result is 0 and is recomputed on each call.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNewsCate> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public Builder() {
		}

		public Builder(MNewsCate message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
			}
		}

		@Override
		public MNewsCate build() {
			return new MNewsCate(this);
		}
	}
}
