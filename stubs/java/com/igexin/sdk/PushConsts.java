// Stand-in for the Getui push SDK's PushConsts (served by no registry): the action key of its message broadcast and the action of a message.
package com.igexin.sdk;

public class PushConsts {

	public static final String CMD_ACTION = "action";
	public static final int GET_MSG_DATA = 10001;
}
