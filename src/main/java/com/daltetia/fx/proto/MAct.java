/*
 * A Wire message with id, title, logo, an int32 vip and a repeated MMiniGoods list under tags 1 to
 * 5. The five-argument constructor is the only place the fields are set. Builder.build reaches it
 * through the private Builder constructor, and a null argument there leaves that field at its
 * initial value. equals and hashCode both go over the five fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MAct extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * The string DEFAULT_ constants are not used as initial values: id, title and logo start null,
	 * and only vip is given its default.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_LOGO = "";
	public static final Integer DEFAULT_VIP = 0;
	public static final List<MMiniGoods> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String logo;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer vip = DEFAULT_VIP;

	@ProtoField(tag = 5, label = Label.REPEATED, messageType = MMiniGoods.class)
	public List<MMiniGoods> list = immutableCopyOf(null);

	public MAct() {
	}

	public MAct(String id, String title, String logo, Integer vip, List<MMiniGoods> list) {
		// Field initializers have already run, so keeping this.x means null for the strings and
		// DEFAULT_VIP (0) for vip. A null vip argument therefore leaves vip at 0.
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.logo = logo == null ? this.logo : logo;
		this.vip = vip == null ? this.vip : vip;
		// list has no null guard: it is always replaced by what immutableCopyOf returns, even when
		// list is null.
		this.list = immutableCopyOf(list);
	}

	private MAct(Builder builder) {
		this(builder.id, builder.title, builder.logo, builder.vip, builder.list);
		// setBuilder has to follow this(...), because Java requires the delegating constructor
		// call first. By then every field has been assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MAct))
			return false;
		MAct o = (MAct) other;
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(logo, o.logo)
				&& equals(vip, o.vip)
				&& equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A stored 0 means "not yet computed". A message whose fields all hash to 0 is recomputed
		// on every call, with the same result each time.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (vip != null ? vip.hashCode() : 0);
			// A null list adds 1, while every other null field adds 0. Each step multiplies by 37
			// first, e.g. a previous result of 2 and a list hash of 5 give 2*37+5 = 79.
			result = result * 37 + (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MAct> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String logo;
		public Integer vip;
		public List<MMiniGoods> list;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check. A null message leaves every builder field
		 * null, and build then turns those into the initial values.
		 */
		public Builder(MAct message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			logo = message.logo;
			vip = message.vip;
			// list goes through copyOf, while the other four fields are assigned directly from the
			// message.
			list = copyOf(message.list);
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder logo(String logo) {
			this.logo = logo;
			return this;
		}

		public Builder vip(Integer vip) {
			this.vip = vip;
			return this;
		}

		public Builder list(List<MMiniGoods> list) {
			// Only the list setter goes through checkForNulls. The scalar setters store whatever
			// they get, and a null is later read by the constructor as "keep the initial value".
			this.list = checkForNulls(list);
			return this;
		}

		@Override
		public MAct build() {
			return new MAct(this);
		}
	}
}
