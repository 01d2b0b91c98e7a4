/*
 * Application startup that registers keys for three share platforms with Umeng PlatformConfig,
 * then initialises Frame and F.
 */
package com.daltetia.zj;

import com.baidu.frontia.FrontiaApplication;
import com.mdx.framework.Frame;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends FrontiaApplication {

    @Override
    public void onCreate() {

        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_APP_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Frame.init runs before F.init, and super.onCreate is called only after both.
        Frame.init(getApplicationContext());
        F.init();
        super.onCreate();
    }

}
