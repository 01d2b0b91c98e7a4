/*
 * A protobuf message for a category: string id, title and icon, an int32 count, and a repeated
 * list of MCate children in sons, so decoding one also decodes each child MCate. Builder gathers
 * the fields, and build() passes the builder to a private constructor that forwards them to the
 * public one and then calls setBuilder. equals compares the five fields in declaration order, the
 * list by its own equality, and hashCode folds them into a value cached in the inherited hashCode
 * field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategory extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final List<MCate> DEFAULT_SONS = immutableCopyOf(null);
	public static final Integer DEFAULT_COUNT = 0;
	public static final String DEFAULT_ICON = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MCate.class)
	public List<MCate> sons = immutableCopyOf(null);

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer count = DEFAULT_COUNT;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String icon;

	public MCategory(String id, String title, List<MCate> sons, Integer count,
			String icon) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		// Unlike the other fields, sons has no null check here: the argument always goes through
		// immutableCopyOf and replaces the field's initial value.
		this.sons = immutableCopyOf(sons);
		this.count = count == null ? this.count : count;
		this.icon = icon == null ? this.icon : icon;
	}

	public MCategory() {
	}

	private MCategory(Builder builder) {
		this(builder.id, builder.title, builder.sons, builder.count,
				builder.icon);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MCategory)) {
			return false;
		} else {
			final MCategory that = (MCategory) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.title, that.title))
				return false;
			if (!equals(this.sons, that.sons))
				return false;
			if (!equals(this.count, that.count))
				return false;
			if (!equals(this.icon, that.icon))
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
			// A null sons list adds 1 rather than 0, the only field in this class whose null
			// contributes a non-zero amount.
			result = result * 37
					+ (this.sons != null ? this.sons.hashCode() : 1);
			result = result * 37
					+ (this.count != null ? this.count.hashCode() : 0);
			result = result * 37
					+ (this.icon != null ? this.icon.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCategory> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public List<MCate> sons;

		public Integer count;

		public String icon;

		public Builder() {
		}

		public Builder(MCategory message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
				// sons is the only field routed through copyOf; the other four are assigned
				// straight from the message.
				this.sons = copyOf(message.sons);
				this.count = message.count;
				this.icon = message.icon;
			}
		}

		@Override
		public MCategory build() {
			return new MCategory(this);
		}
	}
}
