/*
 * Builds MRegist requests from phone, code, password, device, cid and inviteCode, packed as string
 * pairs in that order. A second set of overloads leaves out cid, so that form sends no cid pair at
 * all. Each get stores the method name, context and parent and returns initUpdateOne's result.
 * load sends that single UpdateOne through ApiManager.Load with the stored values, and set calls
 * get with nulls and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMRegist extends ApiUpdate {
	/**
	 * All six arguments go in as given with no conversion, so a null value stays in its pair as
	 * null instead of being skipped.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String phone, String code, String password, String device, String cid, String inviteCode) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MRegist", new String[][] { 
				new String[] { "phone" , phone } 	,
				new String[] { "code" , code } 	,
				new String[] { "password" , password } 	,
				new String[] { "device" , device } 	,
				new String[] { "cid" , cid } 	,
				new String[] { "inviteCode" , inviteCode } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String phone, String code, String password, String device, String cid, String inviteCode) {
		// Passes every argument straight to get so that the stored context and parent match the
		// ones Load reads back below.
		UpdateOne updateOne = get(context, object, funname, phone, code, password, device, cid, inviteCode);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	/**
	 * Both set overloads take only strings, so passing six or five arguments decides whether the
	 * cid pair is built.
	 */
	public ApiMRegist set(String phone, String code, String password, String device, String cid, String inviteCode) {
		get(null, null, null, phone, code, password, device, cid, inviteCode);
		return this;
	}	
	/**
	 * Leaves out the cid pair; the other five keep the same keys and order as the six-field form.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String phone, String code, String password, String device, String inviteCode) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MRegist", new String[][] { 
				new String[] { "phone" , phone } 	,
				new String[] { "code" , code } 	,
				new String[] { "password" , password } 	,
				new String[] { "device" , device } 	,
				new String[] { "inviteCode" , inviteCode } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String phone, String code, String password, String device, String inviteCode) {
		UpdateOne updateOne = get(context, object, funname, phone, code, password, device, inviteCode);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	/**
	 * Like the six-argument set, this clears the method name, context and parent through get and
	 * drops the UpdateOne it returns.
	 */
	public ApiMRegist set(String phone, String code, String password, String device, String inviteCode) {
		get(null, null, null, phone, code, password, device, inviteCode);
		return this;
	}	
}
