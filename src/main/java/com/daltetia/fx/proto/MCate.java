/*
 * A protobuf message with string id, title and icon fields and an int32 count, encoded by the Wire
 * library through the ProtoField tags. It is filled either by the four-argument constructor or by
 * Builder, whose build() passes itself to a private constructor. That constructor forwards the
 * builder's fields and then calls setBuilder. equals and hashCode both walk all four fields in
 * declaration order, and hashCode caches its result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCate extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_ICON = "";
	public static final Integer DEFAULT_COUNT = 0;

	/**
	 * Tags 1 to 4 fix each field's position in the encoded bytes, so renumbering one breaks
	 * reading data written before the change.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String icon;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer count = DEFAULT_COUNT;

	/**
	 * A null argument keeps the field's initial value: count stays DEFAULT_COUNT (0) and the
	 * strings stay null, so new MCate(null, "a", null, null) has id null, title "a", icon null and
	 * count 0.
	 */
	public MCate(String id, String title, String icon, Integer count) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.icon = icon == null ? this.icon : icon;
		this.count = count == null ? this.count : count;
	}

	public MCate() {
	}

	private MCate(Builder builder) {
		this(builder.id, builder.title, builder.icon, builder.count);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MCate)) {
			return false;
		} else {
			final MCate that = (MCate) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.title, that.title))
				return false;
			if (!equals(this.icon, that.icon))
				return false;
			if (!equals(this.count, that.count))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result * 37
					+ (this.icon != null ? this.icon.hashCode() : 0);
			result = result * 37
					+ (this.count != null ? this.count.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCate> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String icon;

		public Integer count;

		public Builder() {
		}

		public Builder(MCate message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
				this.icon = message.icon;
				this.count = message.count;
			}
		}

		@Override
		public MCate build() {
			return new MCate(this);
		}
	}
}
