/*
 * A protobuf message with string id, title, img and time fields and two int32 counters, readCnt
 * and commentCnt. Builder.build() hands the builder to a private constructor that forwards its six
 * fields to the public constructor and then calls setBuilder. equals and hashCode compare and fold
 * the six fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNews extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";
	public static final Integer DEFAULT_READCNT = 0;
	public static final Integer DEFAULT_COMMENTCNT = 0;
	public static final String DEFAULT_TIME = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	/**
	 * Both counters start at 0 from their DEFAULT_ constants, and a null constructor argument
	 * keeps that 0; time, by contrast, is a String field with no initializer and starts null.
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer readCnt = DEFAULT_READCNT;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer commentCnt = DEFAULT_COMMENTCNT;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String time;

	/**
	 * readCnt and commentCnt are adjacent Integer parameters, so swapping them compiles; for
	 * example, new MNews("1", null, null, 3, null, null) gives readCnt 3, commentCnt 0 and null
	 * strings apart from id.
	 */
	public MNews(String id, String title, String img, Integer readCnt,
			Integer commentCnt, String time) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.img = img == null ? this.img : img;
		this.readCnt = readCnt == null ? this.readCnt : readCnt;
		this.commentCnt = commentCnt == null ? this.commentCnt : commentCnt;
		this.time = time == null ? this.time : time;
	}

	public MNews() {
	}

	private MNews(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.readCnt,
				builder.commentCnt, builder.time);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MNews)) {
			return false;
		} else {
			final MNews that = (MNews) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.title, that.title))
				return false;
			if (!equals(this.img, that.img))
				return false;
			if (!equals(this.readCnt, that.readCnt))
				return false;
			if (!equals(this.commentCnt, that.commentCnt))
				return false;
			if (!equals(this.time, that.time))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 37 and adds the next field's hash, with null
		// counting as 0 and overflow wrapping; a zero result cannot be told apart from "not
		// cached", so it is recomputed on every call.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result * 37 + (this.img != null ? this.img.hashCode() : 0);
			result = result * 37
					+ (this.readCnt != null ? this.readCnt.hashCode() : 0);
			result = result * 37
					+ (this.commentCnt != null ? this.commentCnt.hashCode() : 0);
			result = result * 37
					+ (this.time != null ? this.time.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNews> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String img;

		public Integer readCnt;

		public Integer commentCnt;

		public String time;

		public Builder() {
		}

		public Builder(MNews message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
				this.img = message.img;
				this.readCnt = message.readCnt;
				this.commentCnt = message.commentCnt;
				this.time = message.time;
			}
		}

		@Override
		public MNews build() {
			return new MNews(this);
		}
	}
}
