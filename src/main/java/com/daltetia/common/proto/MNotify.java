/*
 * Holds one notice: a title, a creation time and a content string under tags 1 to 3, plus an int
 * read flag under tag 4. Instances come from the four-argument constructor or from Builder, which
 * calls that constructor. equals and hashCode both use all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNotify extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * The string defaults are not assigned to their fields, so title, createTime and content start
	 * null, not the empty string.
	 */
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CREATETIME = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Integer DEFAULT_ISREAD = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String content;

	/**
	 * isRead is the only field with an initializer, so it alone starts at 0 (DEFAULT_ISREAD) when
	 * nothing is given.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer isRead = DEFAULT_ISREAD;

	public MNotify() {
	}

	/**
	 * Null keeps the field's current value. For example, new MNotify("t", null, null, null) leaves
	 * isRead at 0 and createTime and content null.
	 */
	public MNotify(String title, String createTime, String content, Integer isRead) {
		this.title = title == null ? this.title : title;
		this.createTime = createTime == null ? this.createTime : createTime;
		this.content = content == null ? this.content : content;
		this.isRead = isRead == null ? this.isRead : isRead;
	}

	private MNotify(Builder builder) {
		this(builder.title, builder.createTime, builder.content, builder.isRead);
		// setBuilder runs after every field is assigned by the public constructor.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MNotify))
			return false;
		MNotify o = (MNotify) other;
		return equals(title, o.title)
				&& equals(createTime, o.createTime)
				&& equals(content, o.content)
				&& equals(isRead, o.isRead);
	}

	@Override
	public int hashCode() {
		// The cached result in the inherited hashCode field is reused only when non-zero.
		int result = hashCode;
		if (result == 0) {
			// Worked example: title "a" (hash 97) with the two other strings null and isRead 0
			// gives 97 * 37 * 37 * 37 = 4,913,341, because Integer 0 hashes to 0 and null strings
			// add 0.
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNotify> {

		private static final long serialVersionUID = 1L;

		public String title;
		public String createTime;
		public String content;
		public Integer isRead;

		public Builder() {
		}

		/**
		 * Copies all four fields from an existing notice. With null, the builder stays empty,
		 * including isRead, which only becomes 0 when build() runs the constructor.
		 */
		public Builder(MNotify message) {
			super(message);
			if (message == null)
				return;
			title = message.title;
			createTime = message.createTime;
			content = message.content;
			isRead = message.isRead;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder createTime(String createTime) {
			this.createTime = createTime;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder isRead(Integer isRead) {
			this.isRead = isRead;
			return this;
		}

		@Override
		public MNotify build() {
			return new MNotify(this);
		}
	}
}
