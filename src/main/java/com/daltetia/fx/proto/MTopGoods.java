/*
 * Wire protocol-buffer message with four string fields at tags 1 to 4. Builder holds the same four
 * fields, and build() passes them to the four-argument constructor and then setBuilder.
 * Builder(message) copies them from an existing message, sharing the immutable Strings.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MTopGoods extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * These empty-string defaults are not assigned to the fields, which start null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_PRICE = "";

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String title;

	@ProtoField(tag = 3, type = STRING)
	public String img;

	@ProtoField(tag = 4, type = STRING)
	public String price;

	public MTopGoods() {
	}

	public MTopGoods(String id, String title, String img, String price) {
		// A null argument leaves the field at its initial null.
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.img = img == null ? this.img : img;
		this.price = price == null ? this.price : price;
	}

	private MTopGoods(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.price);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MTopGoods))
			return false;
		MTopGoods other = (MTopGoods) obj;
		return equals(id, other.id) && equals(title, other.title)
				&& equals(img, other.img) && equals(price, other.price);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 meaning not computed.
		// Example with id "a" and the rest null: 97, then 3589, then 132793, then 4913341. An
		// instance with all four fields null hashes to 0, so its hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTopGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String img;
		public String price;

		public Builder() {
		}

		public Builder(MTopGoods message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			img = message.img;
			price = message.price;
		}

		@Override
		public MTopGoods build() {
			return new MTopGoods(this);
		}
	}
}
