/*
 * Protobuf message with three string fields, id, headImg and nickName, made directly or through
 * the Builder, which feeds its values into the public constructor. None of the fields has an
 * initializer, so every unset field stays null. Equality covers all three fields, and the hash is
 * computed once and then cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSeller extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_NICKNAME = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String nickName;

	public MSeller() {
	}

	/**
	 * Each null argument keeps the field's current value, which is null here, so passing null and
	 * leaving a value out behave the same.
	 */
	public MSeller(String id, String headImg, String nickName) {
		this.id = id == null ? this.id : id;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.nickName = nickName == null ? this.nickName : nickName;
	}

	private MSeller(Builder builder) {
		this(builder.id, builder.headImg, builder.nickName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MSeller))
			return false;
		MSeller o = (MSeller) other;
		return equals(id, o.id)
				&& equals(headImg, o.headImg)
				&& equals(nickName, o.nickName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with id "a" and headImg and nickName null, "a".hashCode() is 97, then
			// 97*37=3589, then 3589*37=132793.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSeller> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String headImg;
		public String nickName;

		public Builder() {
		}

		/**
		 * A null message returns early with all builder fields null; otherwise each string is
		 * carried over as is.
		 */
		public Builder(MSeller message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			headImg = message.headImg;
			nickName = message.nickName;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder headImg(String headImg) {
			this.headImg = headImg;
			return this;
		}

		public Builder nickName(String nickName) {
			this.nickName = nickName;
			return this;
		}

		@Override
		public MSeller build() {
			return new MSeller(this);
		}
	}
}
