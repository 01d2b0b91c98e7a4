/*
 * Holds a user profile as a Wire protobuf message with ten tagged fields: strings for id,
 * nickname, head image and money, and int32 values for the other six. Instances come from the
 * no-argument constructor, from the ten-argument constructor, or from Builder.build, which passes
 * the builder's fields through that same constructor. equals and hashCode look at every field, and
 * hashCode caches its result in the hashCode field inherited from Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUser extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * No field uses these string defaults as its initializer, so id, nickName, headImg and money
	 * start as null, while the six Integer fields start at their 0 defaults below.
	 */
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_MONEY = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final Integer DEFAULT_SEX = 0;
	public static final Integer DEFAULT_VIP = 0;
	public static final Integer DEFAULT_CREDIT = 0;
	public static final Integer DEFAULT_ISSIGN = 0;
	public static final Integer DEFAULT_CREDITCNT = 0;
	public static final Integer DEFAULT_NEXTLEVELCREDIT = 0;

	/**
	 * The tag number is each field's identity in the encoded data, so renumbering one breaks
	 * reading data that was written under the old number.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer sex = DEFAULT_SEX;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer vip = DEFAULT_VIP;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer credit = DEFAULT_CREDIT;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String money;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer isSign = DEFAULT_ISSIGN;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public Integer creditCnt = DEFAULT_CREDITCNT;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public Integer nextLevelCredit = DEFAULT_NEXTLEVELCREDIT;

	public MUser() {

	}

	/**
	 * Runs the ten-argument constructor first so that null builder fields fall back to the field
	 * initializers, then hands the builder to the Message base through setBuilder.
	 */
	private MUser(MUser.Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.sex,
				builder.vip, builder.credit, builder.money, builder.isSign,
				builder.creditCnt, builder.nextLevelCredit);
		setBuilder(builder);
	}

	/**
	 * A null argument keeps the field's initializer. A null sex leaves sex at DEFAULT_SEX (0), but
	 * a null id leaves id null because id has no initializer. Non-null values are stored as given,
	 * without copying.
	 */
	public MUser(String id, String nickName, String headImg, Integer sex,
			Integer vip, Integer credit, String money, Integer isSign,
			Integer creditCnt, Integer nextLevelCredit) {
		this.id = id == null ? this.id : id;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.sex = sex == null ? this.sex : sex;
		this.vip = vip == null ? this.vip : vip;
		this.credit = credit == null ? this.credit : credit;
		this.money = money == null ? this.money : money;
		this.isSign = isSign == null ? this.isSign : isSign;
		this.creditCnt = creditCnt == null ? this.creditCnt : creditCnt;
		this.nextLevelCredit = nextLevelCredit == null ? this.nextLevelCredit
				: nextLevelCredit;
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MUser)) {
			return false;
		}
		MUser other = (MUser) obj;
		// Fields are compared with the equals(Object, Object) helper inherited from Message, so
		// null matches only null and Integers compare by value.
		return (equals(this.id, other.id))
				&& (equals(this.nickName, other.nickName))
				&& (equals(this.headImg, other.headImg))
				&& (equals(this.sex, other.sex))
				&& (equals(this.vip, other.vip))
				&& (equals(this.credit, other.credit))
				&& (equals(this.money, other.money))
				&& (equals(this.isSign, other.isSign))
				&& (equals(this.creditCnt, other.creditCnt))
				&& (equals(this.nextLevelCredit, other.nextLevelCredit));
	}

	public int hashCode() {
		// A cached 0 means not yet computed, so a message whose hash really is 0 is recomputed on
		// every call. The cached value is still returned after a public field is changed.
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in declaration order as result*37 plus the field's hash, with null
			// counting as 0 and int overflow wrapping. Example with only sex=1, the other Integers
			// 0 and all strings null: 1, 37, 1369, 50653, 1874161, 69343957, then 2565726409,
			// which wraps to -1729240887.
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
			result = result * 37 + (this.headImg != null ? this.headImg.hashCode() : 0);
			result = result * 37 + (this.sex != null ? this.sex.hashCode() : 0);
			result = result * 37 + (this.vip != null ? this.vip.hashCode() : 0);
			result = result * 37 + (this.credit != null ? this.credit.hashCode() : 0);
			result = result * 37 + (this.money != null ? this.money.hashCode() : 0);
			result = result * 37 + (this.isSign != null ? this.isSign.hashCode() : 0);
			result = result * 37 + (this.creditCnt != null ? this.creditCnt.hashCode() : 0);
			result = result * 37 + (this.nextLevelCredit != null ? this.nextLevelCredit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUser> {

		private static final long serialVersionUID = 1L;

		/**
		 * Builder fields have no initializers, so any field left unset reaches the constructor as
		 * null and the message keeps its own default.
		 */
		public String headImg;

		public String id;

		public String money;

		public String nickName;

		public Integer sex;

		public Integer vip;

		public Integer credit;

		public Integer isSign;

		public Integer creditCnt;

		public Integer nextLevelCredit;

		public Builder() {
		}

		/**
		 * Copies each field reference from message; when message is null, every field stays null
		 * after the super call.
		 */
		public Builder(MUser message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.sex = message.sex;
			this.vip = message.vip;
			this.credit = message.credit;
			this.money = message.money;
			this.isSign = message.isSign;
			this.creditCnt = message.creditCnt;
			this.nextLevelCredit = message.nextLevelCredit;
		}

		/**
		 * Each call creates a new MUser from the builder's current fields, so the builder can be
		 * reused.
		 */
		public MUser build() {
			return new MUser(this);
		}
	}

}
