/*
 * Protobuf message with three strings (id, title, remark) and three int32 fields (nowCnt, total,
 * state), made directly or through the Builder, which passes every field to the public
 * constructor. The strings have no initializer and stay null when unset, while the integers fall
 * back to 0. Equality compares all six fields in order, and the hash is computed lazily and then
 * cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MTask extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_REMARK = "";
	public static final Integer DEFAULT_NOWCNT = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer nowCnt = DEFAULT_NOWCNT;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer state = DEFAULT_STATE;

	public MTask() {
	}

	/**
	 * Null arguments keep each field's starting value, which is null for the strings and 0 for
	 * nowCnt, total and state.
	 */
	public MTask(String id, String title, String remark, Integer nowCnt, Integer total,
			Integer state) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.remark = remark == null ? this.remark : remark;
		this.nowCnt = nowCnt == null ? this.nowCnt : nowCnt;
		this.total = total == null ? this.total : total;
		this.state = state == null ? this.state : state;
	}

	/**
	 * build ends here, so any builder field left null reaches the public constructor and gets
	 * those same defaults.
	 */
	private MTask(Builder builder) {
		this(builder.id, builder.title, builder.remark, builder.nowCnt, builder.total,
				builder.state);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MTask))
			return false;
		MTask o = (MTask) other;
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(remark, o.remark)
				&& equals(nowCnt, o.nowCnt)
				&& equals(total, o.total)
				&& equals(state, o.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields combine in declaration order, each step multiplying by 37 and adding the next
			// hash. A default task gives 0 at every step, since Integer 0 hashes to 0, so its
			// result stays 0 and is recomputed on each call. Example: with nowCnt 1 and everything
			// else default, the steps give 0, 0, 0, then 1, then 37, then 1369.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (nowCnt != null ? nowCnt.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTask> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String remark;
		public Integer nowCnt;
		public Integer total;
		public Integer state;

		public Builder() {
		}

		/**
		 * A null message returns an empty builder; otherwise all six values are assigned across.
		 */
		public Builder(MTask message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			remark = message.remark;
			nowCnt = message.nowCnt;
			total = message.total;
			state = message.state;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder remark(String remark) {
			this.remark = remark;
			return this;
		}

		public Builder nowCnt(Integer nowCnt) {
			this.nowCnt = nowCnt;
			return this;
		}

		public Builder total(Integer total) {
			this.total = total;
			return this;
		}

		public Builder state(Integer state) {
			this.state = state;
			return this;
		}

		@Override
		public MTask build() {
			return new MTask(this);
		}
	}
}
