/*
 * Wire protocol-buffer message with four optional fields: strings at tags 1, 2 and 4, and an int32
 * at tag 3. Builder collects the values, and build() passes them to the four-argument constructor
 * before calling setBuilder. Builder(message) copies an existing message's fields back out for
 * editing. equals and hashCode both cover all four fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MQuickFocus extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_IMG = "";
	/**
	 * Only redirectType is initialised from its DEFAULT_ constant. id, img and redirectContent
	 * start null, not at the empty-string defaults.
	 */
	public static final Integer DEFAULT_REDIRECTTYPE = 0;
	public static final String DEFAULT_REDIRECTCONTENT = "";

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String img;

	@ProtoField(tag = 3, type = INT32)
	public Integer redirectType = DEFAULT_REDIRECTTYPE;

	@ProtoField(tag = 4, type = STRING)
	public String redirectContent;

	public MQuickFocus() {
	}

	public MQuickFocus(String id, String img, Integer redirectType,
			String redirectContent) {
		// A null argument keeps the field's initial value. Passing null for redirectType leaves it
		// at 0, and null strings stay null.
		this.id = id == null ? this.id : id;
		this.img = img == null ? this.img : img;
		this.redirectType = redirectType == null ? this.redirectType
				: redirectType;
		this.redirectContent = redirectContent == null ? this.redirectContent : redirectContent;
	}

	private MQuickFocus(Builder builder) {
		this(builder.id, builder.img, builder.redirectType, builder.redirectContent);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MQuickFocus))
			return false;
		MQuickFocus other = (MQuickFocus) obj;
		return equals(id, other.id) && equals(img, other.img)
				&& equals(redirectType, other.redirectType)
				&& equals(redirectContent, other.redirectContent);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 meaning not computed.
		// Example with id "a" and the rest default: 97, then 97*37=3589, then 3589*37=132793, then
		// 132793*37=4913341. An all-default instance hashes to 0, so its hash is recomputed on
		// every call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37
					+ (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37
					+ (redirectContent != null ? redirectContent.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MQuickFocus> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public Integer redirectType;
		public String redirectContent;

		public Builder() {
		}

		public Builder(MQuickFocus message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			img = message.img;
			redirectType = message.redirectType;
			redirectContent = message.redirectContent;
		}

		@Override
		public MQuickFocus build() {
			return new MQuickFocus(this);
		}
	}
}
