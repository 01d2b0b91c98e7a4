/*
 * Holds one spec option as three strings, id, title and img, under tags 1 to 3, built through the
 * constructor or through Builder, with equals and hashCode covering the same three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MScSnSon extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * No field is initialized from these constants, so all three fields start null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;

	public MScSnSon() {
	}

	/**
	 * Every argument follows the same rule: null keeps the current value, which here is always
	 * null.
	 */
	public MScSnSon(String id, String title, String img) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.img = img == null ? this.img : img;
	}

	private MScSnSon(Builder builder) {
		this(builder.id, builder.title, builder.img);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MScSnSon))
			return false;
		MScSnSon o = (MScSnSon) other;
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(img, o.img);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: id null, title "a" (97) and img null give (0 * 37 + 97) * 37 + 0 =
			// 3,589.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScSnSon> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String img;

		public Builder() {
		}

		/**
		 * Fills the builder from an existing option, or leaves it blank when the option is null.
		 */
		public Builder(MScSnSon message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			img = message.img;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder img(String img) {
			this.img = img;
			return this;
		}

		@Override
		public MScSnSon build() {
			return new MScSnSon(this);
		}
	}
}
