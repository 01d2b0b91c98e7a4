/*
 * Holds one goods comment as six optional string fields that Wire encodes under tags 1 to 6. A
 * value is made either with the six-argument constructor or through Builder, whose build() goes
 * through that same constructor, so both paths share its null handling. equals and hashCode walk
 * the same six fields in the same order, so two equal comments always hash alike, and the hash is
 * stored in the inherited hashCode field after the first non-zero result.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * imgs holds image URLs joined by commas.
 */
public final class MGoodsComment extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * None of these constants is assigned to a field: every field below starts null, so an unset
	 * field reads null in Java, not the empty string.
	 */
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_SCORE = "";
	public static final String DEFAULT_IMGS = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String score;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String imgs;

	public MGoodsComment() {
	}

	/**
	 * A null argument leaves the field at its current value, which is null because no field here
	 * has an initializer, so passing null and leaving a field out give the same result.
	 */
	public MGoodsComment(String headImg, String nickName, String content, String time, String score,
			String imgs) {
		this.headImg = headImg == null ? this.headImg : headImg;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.content = content == null ? this.content : content;
		this.time = time == null ? this.time : time;
		this.score = score == null ? this.score : score;
		this.imgs = imgs == null ? this.imgs : imgs;
	}

	/**
	 * Routes the builder's fields through the public constructor so both creation paths apply one
	 * null rule, then passes the builder on to setBuilder.
	 */
	private MGoodsComment(Builder builder) {
		this(builder.headImg, builder.nickName, builder.content, builder.time, builder.score,
				builder.imgs);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MGoodsComment))
			return false;
		MGoodsComment o = (MGoodsComment) other;
		// Compares each field with the inherited null-aware equals helper; the field order must
		// stay in step with hashCode.
		return equals(headImg, o.headImg)
				&& equals(nickName, o.nickName)
				&& equals(content, o.content)
				&& equals(time, o.time)
				&& equals(score, o.score)
				&& equals(imgs, o.imgs);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field acts as a cache, and 0 means "not computed", so a comment
		// whose hash really is 0 (all six fields null) is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field, with null counted as 0. For imgs
			// = "a" and every other field null, the earlier steps stay 0 and the last step gives 0
			// * 37 + 97 = 97. int overflow on longer strings simply wraps around.
			result = headImg != null ? headImg.hashCode() : 0;
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (score != null ? score.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging object: each public field stays null until a setter or the copying
	 * constructor fills it, and each setter returns this so calls can be chained before build().
	 */
	public static final class Builder extends Message.Builder<MGoodsComment> {

		private static final long serialVersionUID = 1L;

		public String headImg;
		public String nickName;
		public String content;
		public String time;
		public String score;
		public String imgs;

		public Builder() {
		}

		/**
		 * Prefills the builder from an existing comment. A null message leaves all six fields null
		 * after the super call.
		 */
		public Builder(MGoodsComment message) {
			super(message);
			if (message == null)
				return;
			headImg = message.headImg;
			nickName = message.nickName;
			content = message.content;
			time = message.time;
			score = message.score;
			imgs = message.imgs;
		}

		public Builder headImg(String headImg) {
			this.headImg = headImg;
			return this;
		}

		public Builder nickName(String nickName) {
			this.nickName = nickName;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder time(String time) {
			this.time = time;
			return this;
		}

		public Builder score(String score) {
			this.score = score;
			return this;
		}

		public Builder imgs(String imgs) {
			this.imgs = imgs;
			return this;
		}

		/**
		 * Each call makes a new immutable-style message from the builder's current field values.
		 */
		@Override
		public MGoodsComment build() {
			return new MGoodsComment(this);
		}
	}
}
