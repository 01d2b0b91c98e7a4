/*
 * Wire protobuf message for one credit record: title and time strings (tags 1 and 2) and INT32
 * type and credit (tags 3 and 4). The Builder's build() goes through the four-argument
 * constructor, where a null argument keeps the field's initial value, and then calls setBuilder.
 * Equality and the cached hash use all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCreditLog extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_TIME = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_CREDIT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String time;

	/**
	 * type and credit start at 0 while the strings start null, so new MCreditLog("a", null, null,
	 * 5) gives time null, type 0 and credit 5.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer credit = DEFAULT_CREDIT;

	public MCreditLog() {
	}

	public MCreditLog(String title, String time, Integer type, Integer credit) {
		this.title = title == null ? this.title : title;
		this.time = time == null ? this.time : time;
		this.type = type == null ? this.type : type;
		this.credit = credit == null ? this.credit : credit;
	}

	private MCreditLog(Builder builder) {
		this(builder.title, builder.time, builder.type, builder.credit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCreditLog))
			return false;
		MCreditLog o = (MCreditLog) other;
		return equals(title, o.title)
				&& equals(time, o.time)
				&& equals(type, o.type)
				&& equals(credit, o.credit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// The hash is ((title*37+time)*37+type)*37+credit over the field hashes, with null
			// counted as 0. It is stored in the inherited hashCode field, and a result of 0 is
			// recomputed on each call.
			result = result * 37 + (credit != null ? credit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditLog> {

		private static final long serialVersionUID = 1L;

		public String title;
		public String time;
		public Integer type;
		public Integer credit;

		public Builder() {
		}

		public Builder(MCreditLog message) {
			super(message);
			if (message == null)
				return;
			title = message.title;
			time = message.time;
			type = message.type;
			credit = message.credit;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder time(String time) {
			this.time = time;
			return this;
		}

		/**
		 * Passing null here is allowed and leaves type at 0 after build().
		 */
		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder credit(Integer credit) {
			this.credit = credit;
			return this;
		}

		@Override
		public MCreditLog build() {
			return new MCreditLog(this);
		}
	}
}
