/*
 * A Wire message for one item with ten fields under tags 1 to 10: six strings (id, title, img,
 * price, endTime, url) and four int32 values (credit, total, isOver, state). The ten-argument
 * constructor is the only place these fields are set. Builder.build reaches it through the private
 * Builder constructor, and a null argument leaves a field at its initial value. equals compares
 * all ten fields in tag order, and hashCode folds them in that same order with factor 37 and
 * caches the result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCreditGoods extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";
	/**
	 * price is held as a string, not as a number. None of the six string DEFAULT_ constants is
	 * used as an initial value, so those fields start null.
	 */
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_CREDIT = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	public static final String DEFAULT_ENDTIME = "";
	public static final String DEFAULT_URL = "";
	public static final Integer DEFAULT_ISOVER = 0;
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String price;

	/**
	 * The four int32 fields start at their DEFAULT_ value of 0. A message built without them reads
	 * 0, not null.
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer credit = DEFAULT_CREDIT;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String endTime;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String url;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer isOver = DEFAULT_ISOVER;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer state = DEFAULT_STATE;

	public MCreditGoods() {
	}

	/**
	 * Parameter order matches tag order. Four leading Strings sit side by side, so swapping
	 * arguments among them still compiles but stores values in the wrong fields.
	 */
	public MCreditGoods(String id, String title, String img, String price, Integer credit,
			Integer total, String endTime, String url, Integer isOver, Integer state) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.img = img == null ? this.img : img;
		this.price = price == null ? this.price : price;
		this.credit = credit == null ? this.credit : credit;
		this.total = total == null ? this.total : total;
		this.endTime = endTime == null ? this.endTime : endTime;
		this.url = url == null ? this.url : url;
		this.isOver = isOver == null ? this.isOver : isOver;
		this.state = state == null ? this.state : state;
	}

	private MCreditGoods(Builder builder) {
		// The private Builder constructor must pass the builder fields in exactly the order of the
		// parameter list above.
		this(builder.id, builder.title, builder.img, builder.price, builder.credit, builder.total,
				builder.endTime, builder.url, builder.isOver, builder.state);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCreditGoods))
			return false;
		MCreditGoods o = (MCreditGoods) other;
		// The && chain stops at the first differing field, so the cheap id check runs first.
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(img, o.img)
				&& equals(price, o.price)
				&& equals(credit, o.credit)
				&& equals(total, o.total)
				&& equals(endTime, o.endTime)
				&& equals(url, o.url)
				&& equals(isOver, o.isOver)
				&& equals(state, o.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: every string null, credit 1 and the other ints 0 give 0 for the
			// first four fields, then 1 (credit), 37, 1369, 50653, 1874161 and 69343957. The last
			// value is stored in hashCode.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (credit != null ? credit.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			result = result * 37 + (isOver != null ? isOver.hashCode() : 0);
			// With many non-null fields the products exceed the int range and wrap around under
			// Java int arithmetic. No exception is thrown.
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String img;
		public String price;
		public Integer credit;
		public Integer total;
		public String endTime;
		public String url;
		public Integer isOver;
		public Integer state;

		public Builder() {
		}

		/**
		 * A field added to this message also needs a Builder field, a copy line here, a setter, a
		 * constructor parameter and a place in equals and hashCode.
		 */
		public Builder(MCreditGoods message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			img = message.img;
			price = message.price;
			credit = message.credit;
			total = message.total;
			endTime = message.endTime;
			url = message.url;
			isOver = message.isOver;
			// All ten fields are assigned directly, since MCreditGoods has no list needing copyOf.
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

		public Builder img(String img) {
			this.img = img;
			return this;
		}

		public Builder price(String price) {
			this.price = price;
			return this;
		}

		public Builder credit(Integer credit) {
			this.credit = credit;
			return this;
		}

		public Builder total(Integer total) {
			this.total = total;
			return this;
		}

		public Builder endTime(String endTime) {
			this.endTime = endTime;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		public Builder isOver(Integer isOver) {
			this.isOver = isOver;
			return this;
		}

		/**
		 * A null state set here turns back into 0 when build runs the constructor, and the same
		 * holds for credit, total and isOver.
		 */
		public Builder state(Integer state) {
			this.state = state;
			return this;
		}

		@Override
		public MCreditGoods build() {
			return new MCreditGoods(this);
		}
	}
}
