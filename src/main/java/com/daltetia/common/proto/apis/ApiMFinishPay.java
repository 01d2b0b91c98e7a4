package com.daltetia.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;

/**
 * ConfirmOrderAct obtains this request but never sends it, so it has no parameters yet.
 */
public class ApiMFinishPay extends ApiUpdate {
}
