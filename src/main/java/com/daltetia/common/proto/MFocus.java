/*
 * Wire protobuf message with an img string (tag 1), an INT32 redirectType (tag 2) and a
 * redirectContent string (tag 3). It is built through the three-argument constructor or the
 * Builder, and compared and hashed on all three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MFocus extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_IMG = "";
	public static final Integer DEFAULT_REDIRECTTYPE = 0;
	public static final String DEFAULT_REDIRECTCONTENT = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String img;

	/**
	 * redirectType starts at 0 and is only stored. No value is mapped or checked in this code, so
	 * its meaning lies with the code that reads it.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer redirectType = DEFAULT_REDIRECTTYPE;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String redirectContent;

	public MFocus() {
	}

	public MFocus(String img, Integer redirectType, String redirectContent) {
		this.img = img == null ? this.img : img;
		// A null redirectType keeps 0, while a null img or redirectContent stays null, so new
		// MFocus(null, null, "x") gives img null and redirectType 0.
		this.redirectType = redirectType == null ? this.redirectType : redirectType;
		this.redirectContent = redirectContent == null ? this.redirectContent : redirectContent;
	}

	private MFocus(Builder builder) {
		this(builder.img, builder.redirectType, builder.redirectContent);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MFocus))
			return false;
		MFocus o = (MFocus) other;
		return equals(img, o.img)
				&& equals(redirectType, o.redirectType)
				&& equals(redirectContent, o.redirectContent);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = img != null ? img.hashCode() : 0;
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			// Combined as (img*37+redirectType)*37+redirectContent, with nulls as 0, and cached in
			// the inherited hashCode field, so the public fields must be set before the first
			// hashCode call.
			result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFocus> {

		private static final long serialVersionUID = 1L;

		public String img;
		public Integer redirectType;
		public String redirectContent;

		public Builder() {
		}

		public Builder(MFocus message) {
			super(message);
			if (message == null)
				return;
			img = message.img;
			redirectType = message.redirectType;
			redirectContent = message.redirectContent;
		}

		public Builder img(String img) {
			this.img = img;
			return this;
		}

		public Builder redirectType(Integer redirectType) {
			this.redirectType = redirectType;
			return this;
		}

		public Builder redirectContent(String redirectContent) {
			this.redirectContent = redirectContent;
			return this;
		}

		@Override
		public MFocus build() {
			return new MFocus(this);
		}
	}
}
