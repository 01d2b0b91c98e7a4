/*
 * Holds one category as a Wire protobuf message: id, title, code and icon strings, an INT32
 * sortOrder, and a repeated list of MClientSon children under tag 5. Builder fields go through the
 * six-argument constructor, which keeps field defaults for null arguments, and the builder is then
 * passed to setBuilder. equals and hashCode compare and combine the same six fields in tag order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MClientCategory extends Message {

	/**
	 * None of these string defaults is assigned to a field, so unset strings stay null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_ICON = "";

	public static final Integer DEFAULT_SORTORDER = 0;
	public static final List<MClientSon> DEFAULT_SON = immutableCopyOf(null);
	private static final long serialVersionUID = 1L;
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String code;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer sortOrder = DEFAULT_SORTORDER;
	@ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = MClientSon.class)
	public List<MClientSon> son = immutableCopyOf(null);
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String icon;

	public MClientCategory() {
	}

	/**
	 * Null arguments keep initializer values, so a null sortOrder stays 0 and a null id stays
	 * null. son is always rebuilt with immutableCopyOf, null included.
	 */
	public MClientCategory(String id, String title, String code,
			Integer sortOrder, List<MClientSon> son, String icon) {
		this.id = (id == null ? this.id : id);
		this.title = (title == null ? this.title : title);
		this.code = (code == null ? this.code : code);
		this.sortOrder = (sortOrder == null ? this.sortOrder : sortOrder);
		this.son = immutableCopyOf(son);
		this.icon = (icon == null ? this.icon : icon);
	}

	private MClientCategory(Builder builder) {
		this(builder.id, builder.title, builder.code, builder.sortOrder,
				builder.son, builder.icon);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if ((obj instanceof MClientCategory)) {
			MClientCategory o = (MClientCategory) obj;
			return (equals(this.id, o.id))
					&& (equals(this.title, o.title))
					&& (equals(this.code, o.code))
					&& (equals(this.sortOrder, o.sortOrder))
					&& (equals(this.son, o.son))
					&& (equals(this.icon, o.icon));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// The hash is built in tag order with multiplier 37 and cached in the inherited field,
		// where 0 means not yet computed.
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result
					* 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result
					* 37
					+ (this.code != null ? this.code.hashCode() : 0);
			result = result
					* 37
					+ (this.sortOrder != null ? this.sortOrder.hashCode() : 0);
			// A null son list adds 1, not 0.
			result = result
					* 37
					+ (this.son != null ? this.son.hashCode() : 1);
			result = result
					* 37
					+ (this.icon != null ? this.icon.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientCategory> {
		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String code;
		public Integer sortOrder;
		public List<MClientSon> son;
		public String icon;

		public Builder() {
		}

		/**
		 * A null message leaves all fields null. Otherwise son is taken via copyOf instead of
		 * sharing the message's list.
		 */
		public Builder(MClientCategory message) {
			super(message);
			if (message == null)
				return;

			this.id = message.id;
			this.title = message.title;
			this.code = message.code;
			this.sortOrder = message.sortOrder;
			this.son = MClientCategory.copyOf(message.son);
			this.icon = message.icon;
		}

		public MClientCategory build() {
			return new MClientCategory(this);
		}
	}
}
