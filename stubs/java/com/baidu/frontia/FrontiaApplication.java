// Stand-in for the Baidu Frontia SDK's FrontiaApplication (served by no registry): a plain Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
