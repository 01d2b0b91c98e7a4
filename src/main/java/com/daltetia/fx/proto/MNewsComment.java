/*
 * A protobuf message of five strings, id, nickName, headImg, time and content, with tags 1 to 5.
 * Builder collects them, and build() passes itself to a private constructor that forwards the five
 * values to the public constructor and then calls setBuilder. equals compares the fields in tag
 * order and stops at the first difference; hashCode folds them with a factor of 37 and caches the
 * result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNewsComment extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_CONTENT = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String content;

	/**
	 * All five parameters are Strings, so any two can be swapped without a compile error; because
	 * no field has an initializer, a null argument leaves that field null.
	 */
	public MNewsComment(String id, String nickName, String headImg,
			String time, String content) {
		this.id = id == null ? this.id : id;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.time = time == null ? this.time : time;
		this.content = content == null ? this.content : content;
	}

	public MNewsComment() {
	}

	private MNewsComment(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.time,
				builder.content);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MNewsComment)) {
			return false;
		} else {
			// The cast cannot fail: the instanceof check above already rejected other types, and
			// the class is final, so no subclass reaches this point.
			final MNewsComment that = (MNewsComment) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.nickName, that.nickName))
				return false;
			if (!equals(this.headImg, that.headImg))
				return false;
			if (!equals(this.time, that.time))
				return false;
			if (!equals(this.content, that.content))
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
					+ (this.nickName != null ? this.nickName.hashCode() : 0);
			result = result * 37
					+ (this.headImg != null ? this.headImg.hashCode() : 0);
			result = result * 37
					+ (this.time != null ? this.time.hashCode() : 0);
			result = result * 37
					+ (this.content != null ? this.content.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNewsComment> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String nickName;

		public String headImg;

		public String time;

		public String content;

		public Builder() {
		}

		/**
		 * A null message leaves all five builder fields null; build() then yields a message that
		 * equals new MNewsComment(), since both have every field null.
		 */
		public Builder(MNewsComment message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.nickName = message.nickName;
				this.headImg = message.headImg;
				this.time = message.time;
				this.content = message.content;
			}
		}

		@Override
		public MNewsComment build() {
			return new MNewsComment(this);
		}
	}
}
