/*
 * Subclasses WBShareCallBackActivity with no added members or overrides.
 */
package com.daltetia.zj;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
