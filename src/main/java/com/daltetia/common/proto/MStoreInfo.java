/*
 * Holds one store's profile as a Wire message with thirteen tagged fields: ten strings and three
 * int32 values. Construction runs from the Builder's public fields through build() into the
 * all-argument constructor. That constructor substitutes each field's initializer value for a null
 * argument. Only isClose, isOnline and hasFx have initializers (0); the strings stay null. equals
 * compares all thirteen fields in tag order, and hashCode folds them the same way and caches the
 * result on the instance.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreInfo extends Message {

    /**
     * Only the three Integer defaults are used as field initializers. The String defaults are not
     * applied to any field.
     */
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_PHONE = "";
    public static final Integer DEFAULT_ISCLOSE = 0;
    public static final Integer DEFAULT_ISONLINE = 0;
    public static final String DEFAULT_BALANCE = "";
    public static final Integer DEFAULT_HASFX = 0;
    public static final String DEFAULT_LEVELONE = "";
    public static final String DEFAULT_LEVELTWO = "";
    public static final String DEFAULT_LEVELTHREE = "";
    public static final String DEFAULT_ID = "";
    private static final long serialVersionUID = 1L;

    @ProtoField(type = Message.Datatype.STRING, tag = 2)
    public String name;
    @ProtoField(type = Message.Datatype.STRING, tag = 3)
    public String logo;
    @ProtoField(type = Message.Datatype.STRING, tag = 4)
    public String remark;
    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public String address;
    @ProtoField(type = Message.Datatype.STRING, tag = 6)
    public String phone;
    /**
     * isClose, isOnline and hasFx are int32 on the wire and start at 0 through their DEFAULT_
     * initializers.
     */
    @ProtoField(type = Message.Datatype.INT32, tag = 7)
    public Integer isClose = DEFAULT_ISCLOSE;
    @ProtoField(type = Message.Datatype.INT32, tag = 8)
    public Integer isOnline = DEFAULT_ISONLINE;
    @ProtoField(type = Message.Datatype.STRING, tag = 9)
    public String balance;
    @ProtoField(type = Message.Datatype.INT32, tag = 10)
    public Integer hasFx = DEFAULT_HASFX;
    @ProtoField(type = Message.Datatype.STRING, tag = 11)
    public String levelOne;
    @ProtoField(type = Message.Datatype.STRING, tag = 12)
    public String levelTwo;
    @ProtoField(type = Message.Datatype.STRING, tag = 13)
    public String levelThree;
    /**
     * id has tag 1 even though it is declared last. The tag decides the encoding, not the
     * declaration order.
     */
    @ProtoField(type = Message.Datatype.STRING, tag = 1)
    public String id;

    public MStoreInfo() {
    }

    /**
     * Ten of the thirteen arguments are Strings, so the order here must match the public
     * constructor's parameter list exactly. Swapping two of them still compiles and silently moves
     * values between fields.
     */
    private MStoreInfo(Builder builder) {
        this(builder.id, builder.name, builder.logo, builder.remark, builder.address, builder.phone, builder.isClose, builder.isOnline, builder.balance, builder.hasFx, builder.levelOne, builder.levelTwo, builder.levelThree);
        setBuilder(builder);
    }

    /**
     * Parameters follow tag order 1 to 13. For example, isClose == null keeps 0, and phone == null
     * keeps null.
     */
    public MStoreInfo(String id, String name, String logo, String remark, String address, String phone, Integer isClose, Integer isOnline, String balance, Integer hasFx, String levelOne, String levelTwo, String levelThree) {
        this.id = id == null ? this.id : id;
        this.name = name == null ? this.name : name;
        this.logo = logo == null ? this.logo : logo;
        this.remark = remark == null ? this.remark : remark;
        this.address = address == null ? this.address : address;
        this.phone = phone == null ? this.phone : phone;
        this.isClose = isClose == null ? this.isClose : isClose;
        this.isOnline = isOnline == null ? this.isOnline : isOnline;
        this.balance = balance == null ? this.balance : balance;
        this.hasFx = hasFx == null ? this.hasFx : hasFx;
        this.levelOne = levelOne == null ? this.levelOne : levelOne;
        this.levelTwo = levelTwo == null ? this.levelTwo : levelTwo;
        this.levelThree = levelThree == null ? this.levelThree : levelThree;
    }

    /**
     * Equal only to another MStoreInfo whose thirteen fields all match, checked in tag order. The
     * chain stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreInfo)) {
            return false;
        }
        MStoreInfo mStoreInfo = (MStoreInfo) obj;
        return equals(this.id, mStoreInfo.id) && equals(this.name, mStoreInfo.name) && equals(this.logo, mStoreInfo.logo) && equals(this.remark, mStoreInfo.remark) && equals(this.address, mStoreInfo.address) && equals(this.phone, mStoreInfo.phone) && equals(this.isClose, mStoreInfo.isClose) && equals(this.isOnline, mStoreInfo.isOnline) && equals(this.balance, mStoreInfo.balance) && equals(this.hasFx, mStoreInfo.hasFx) && equals(this.levelOne, mStoreInfo.levelOne) && equals(this.levelTwo, mStoreInfo.levelTwo) && equals(this.levelThree, mStoreInfo.levelThree);
    }

    /**
     * A cached value of 0 means the hash has not been computed yet. With only id "7" set (hash 55)
     * and every other field null or 0, each later field adds 0. The result is therefore 55
     * multiplied by 37 twelve times, in wrapping int arithmetic.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hashCode = this.id != null ? this.id.hashCode() : 0;
        hashCode = hashCode * 37 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 37 + (this.logo != null ? this.logo.hashCode() : 0);
        hashCode = hashCode * 37 + (this.remark != null ? this.remark.hashCode() : 0);
        hashCode = hashCode * 37 + (this.address != null ? this.address.hashCode() : 0);
        hashCode = hashCode * 37 + (this.phone != null ? this.phone.hashCode() : 0);
        hashCode = hashCode * 37 + (this.isClose != null ? this.isClose.hashCode() : 0);
        hashCode = hashCode * 37 + (this.isOnline != null ? this.isOnline.hashCode() : 0);
        hashCode = hashCode * 37 + (this.balance != null ? this.balance.hashCode() : 0);
        hashCode = hashCode * 37 + (this.hasFx != null ? this.hasFx.hashCode() : 0);
        hashCode = hashCode * 37 + (this.levelOne != null ? this.levelOne.hashCode() : 0);
        hashCode = hashCode * 37 + (this.levelTwo != null ? this.levelTwo.hashCode() : 0);
        hashCode = hashCode * 37 + (this.levelThree != null ? this.levelThree.hashCode() : 0);
        // Storing the hash makes later calls return early. Changing a public field afterwards does
        // not update it.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * The builder fields are declared alphabetically, apart from hasFx at the end, rather than in
     * tag order. Only their names matter, because the private message constructor reads them by
     * name.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreInfo> {
        private static final long serialVersionUID = 1;
        public String address;
        public String balance;
        public String id;
        public Integer isClose;
        public Integer isOnline;
        public String levelOne;
        public String levelThree;
        public String levelTwo;
        public String logo;
        public String name;
        public String phone;
        public String remark;
        public Integer hasFx;


        /**
         * Copies all thirteen fields from an existing message so a modified copy can be built. A
         * null message leaves every field null.
         */
        public Builder(MStoreInfo message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.name = message.name;
                this.logo = message.logo;
                this.remark = message.remark;
                this.address = message.address;
                this.phone = message.phone;
                this.isClose = message.isClose;
                this.isOnline = message.isOnline;
                this.balance = message.balance;
                this.hasFx = message.hasFx;
                this.levelOne = message.levelOne;
                this.levelTwo = message.levelTwo;
                this.levelThree = message.levelThree;
            }
        }

        public Builder() {
            super();
        }

        /**
         * Creates a new MStoreInfo from the current builder values. Null fields take the message's
         * initializer values.
         */
        public MStoreInfo build() {
            return new MStoreInfo(this);
        }
    }
}
