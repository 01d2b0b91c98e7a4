/*
 * Runs the login screen: account-and-password login, plus QQ, Sina Weibo and WeChat sign-in, all
 * ending in the same account handling. Saved accounts are read from and written back to a list
 * stored under the package name plus ".login". init makes sure that list holds a default entry
 * with userId "1" and shows it in a cover flow, where picking an item fills the username and
 * password fields. A password login sends the MD5 of the password, while provider results go to
 * the OAuth login API with a type code. Either success requests user info, whose reply records the
 * account in the saved list and closes the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.apis.ApiMOauthLogin;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaLogin;
import com.daltetia.zj.fancycoverflow.FancyCoverFlow;
import com.daltetia.zj.view.Login;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FraLogin extends MFragment {

    private TextView tv_forget, tv_register;
    private Button btn_login;
    private LinearLayout lin_back;
    private EditText et_username, et_pwd;
    private ImageView iv_clean, iv_eye, iv_sina, iv_qq, iv_weixin;
    /**
     * True while the password is masked. The eye button's click reads it to choose the next state,
     * then flips it.
     */
    private boolean isShow = true;
    private FancyCoverFlow fancyCoverFlow;
    /**
     * Saved login entries shared by the cover flow adapter, isHas and UserInfo. create replaces
     * this list with what was stored, which init then repairs if it is null or empty.
     */
    private List<Login> data = new ArrayList<>();
    private UMShareAPI mShareAPI;
    private IWXAPI mWeixinAPI;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_login);
        LoadingShow = true;
        setId("FraLogin");
        data = Helper.readBuilder(getActivity().getPackageName()
                + ".login", data);
        mShareAPI = UMShareAPI.get(getActivity());
        init();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // obj is cast to String without a check, so under this code it must be the WeChat
            // authorization code.
            case 10000:
                final String code = (String) obj;
                // WeChat's token service is asked off the main thread; its answer logs in on the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getRequest blocks this worker thread, not the UI thread, until the
                            // HTTP reply arrives or fails.
                            String json = getRequest(weixin() + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                                    + code + "&grant_type=authorization_code");
                            // A non-200 status yields null, so the attempt ends with no login and
                            // no message.
                            if (json == null) {
                                return;
                            }
                            // A reply without "openid" or "access_token", such as an error object,
                            // makes getString throw JSONException, which is only printed.
                            JSONObject jsonObject = new JSONObject(json);
                            System.out.println(">>>>>>>>>>>>>>"
                                    + jsonObject.getString("openid"));
                            final String openid = jsonObject.getString("openid"), token = jsonObject.getString("access_token");
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                                    // Type code "3" marks the WeChat path; QQ passes "1" and Sina
                                    // "2". The tag "mOauthLogin" matches the handler method of
                                    // that name.
                                    mOauthLogin.load(getContext(), FraLogin.this, "mOauthLogin", "3",
                                            openid, token, "android");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /**
     * Must run after setContentView in create, because every findViewById here needs the inflated
     * layout.
     */
    void init() {
        et_username = (EditText) findViewById(R.id.et_username);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_register = (TextView) findViewById(R.id.tv_register);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_clean = (ImageView) findViewById(R.id.iv_clean);
        iv_eye = (ImageView) findViewById(R.id.iv_eye);
        lin_back = (LinearLayout) findViewById(R.id.lin_back);
        fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
        Login login = new Login();
        login.setHeadImg("");
        login.setUser("");
        login.setUserId("1");
        login.setPwd("");
        // Writes back only when the default entry is missing, so reopening the screen does not
        // duplicate it; isHas matches on userId alone.
        if (data != null && data.size() > 0) {
            if (!isHas(login)) {
                data.add(login);
                Helper.saveBuilder(getActivity().getPackageName()
                        + ".login", data);
            }
        } else {
            // A null or empty stored list is replaced by one holding just the default entry, and
            // it is saved at once.
            data = new ArrayList<Login>();
            data.add(login);
            Helper.saveBuilder(getActivity().getPackageName()
                    + ".login", data);
        }

        fancyCoverFlow.setAdapter(new AdaLogin(data, getContext()));
        // With callbacks off during a fling, onItemSelected fires only once the flow settles, so
        // the fields are not rewritten for each item passed.
        fancyCoverFlow.setCallbackDuringFling(false);
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the default entry clears both fields because its user and password are
                // empty. Entries saved by UserInfo also carry an empty password, so they refill
                // only the name.
                Login login = (Login) fancyCoverFlow.getAdapter().getItem(position);
                et_username.setText(login.getUser());
                et_pwd.setText(login.getPwd());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 去注册
        tv_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(FraLogin.this.getContext(),
                        FraRegister.class, NoTitleAct.class);
            }
        });
        // 清空输入框
        iv_clean.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the password field only; the username is left as typed.
                et_pwd.setText("");
            }
        });
        // 去找回密码
        tv_forget.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(FraLogin.this.getContext(),
                        FrgFroget.class, NoTitleAct.class);
            }
        });
        // 第三方登录
        iv_sina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginWithSina();
            }
        });
        iv_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginWithQQ();
            }
        });
        iv_weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginWithWeixin();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fields are checked in order, so only the first empty one is reported.
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    Helper.toast("请输入用户名", getContext());
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    Helper.toast("请输入密码", getContext());
                } else {
                    try {
                        // The server receives the MD5 of the typed password rather than the plain
                        // text. Any exception from hashing or the request is printed, and the
                        // click does nothing more.
                        goLogin(et_username.getText().toString(),
                                Md5.md5(et_pwd.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // 显示输入框内内容
        iv_eye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With isShow true the text is masked: the first click reveals it and swaps the
                // icon, and the next click masks it again.
                if (isShow) {
                    iv_eye.setBackgroundResource(R.drawable.ty_bt_eye_n);
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    iv_eye.setBackgroundResource(R.drawable.ty_bt_eye_h);
                }
                isShow = !isShow;
                et_pwd.postInvalidate();
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                CharSequence charSequence = et_pwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        lin_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Creates the WeChat API on first use and reuses it afterwards. When WeChat is not installed
     * the tap does nothing and shows no message.
     */
    private void loginWithWeixin() {
        if (mWeixinAPI == null) {
            mWeixinAPI = WXAPIFactory.createWXAPI(this.getContext(), "YOUR_WX_APP_ID_3", false);
        }
        if (mWeixinAPI.isWXAppInstalled()) {
            mWeixinAPI.registerApp("YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // Asks the WeChat app for authorization with the snsapi_userinfo scope.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            mWeixinAPI.sendReq(req);
        }
    }

    /**
     * Starts UMeng's QQ OAuth. Only onComplete acts, sending uid and access_token with type code
     * "1"; errors and cancels are ignored. The listener depends on onActivityResult forwarding
     * results to mShareAPI.
     */
    public void loginWithQQ() {
        mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.QQ,
                new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform,
                                        int action, Throwable t) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform,
                                           int action, Map<String, String> info) {
                        ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                        mOauthLogin.load(getContext(), FraLogin.this,
                                "mOauthLogin", "1", info.get("uid"),
                                info.get("access_token"), "android");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform,
                                         int action) {
                    }
                });
    }

    /**
     * Same flow as loginWithQQ for Sina Weibo, with type code "2".
     */
    public void loginWithSina() {
        mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.SINA,
                new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action,
                                        Throwable t) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action,
                                           Map<String, String> info) {
                        ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                        mOauthLogin.load(getContext(), FraLogin.this,
                                "mOauthLogin", "2", info.get("uid"),
                                info.get("access_token"), "android");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                    }
                });
    }

    /**
     * Sends the username, the already-hashed password, the platform string "android" and the push
     * client id. The reply is tagged "Login", matching the Login method below.
     */
    private void goLogin(String userName, String password) {
        ApisFactory.getApiMLogin().load(getActivity(), this, "Login", userName,
                password, "android", PushManager.getInstance().getClientid(getContext()));
    }

    /**
     * Counts the reply as a success only when the account is non-null and the error is 0. It
     * passes the account id and verify to F.Login, notifies the handlers named FrgWode,
     * FrgGoodsDetail and ShoppingCarAct, then requests user info.
     */
    public void Login(MAccount account, Son son) {
        if (account != null && son.getError() == 0) {
            F.Login(account.id, account.verify);
            Frame.HANDLES.sentAll("FrgWode", 10, "");
            Frame.HANDLES.sentAll("FrgGoodsDetail", 13, "");
            Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
            getUserInfo();
        }
    }

    /**
     * The request is tagged "UserInfo", matching the UserInfo method below.
     */
    private void getUserInfo() {
        ApisFactory.getApiMGetUserInfo().load(getActivity(), this, "UserInfo");
    }

    /**
     * The entry's name comes from the username field, which the OAuth paths never fill, so such
     * entries keep whatever the field shows. The activity finishes whether or not the entry was
     * new.
     */
    public void UserInfo(MUser user, Son son) {
        if (user != null && son.getError() == 0) {
            F.mUser = user;
            Login login = new Login();
            login.setHeadImg(user.headImg);
            login.setUser(et_username.getText().toString());
            login.setUserId(user.id);
            login.setPwd("");
            if (!isHas(login)) {
                data.add(login);
                Helper.saveBuilder(getActivity().getPackageName()
                        + ".login", data);
            }

            getActivity().finish();
        }
    }

    /**
     * Does a linear scan by userId only and stops at the first match. An empty list gives false.
     */
    private boolean isHas(Login login) {
        boolean isHas = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUserId().equals(login.getUserId())) {
                isHas = true;
                break;
            } else {
                isHas = false;
            }
        }
        return isHas;
    }

    /**
     * Handles replies from all three OAuth providers with the same steps as Login.
     */
    public void mOauthLogin(MAccount account, Son son) {
        if (account != null && son.getError() == 0) {
            F.Login(account.id, account.verify);
            Frame.HANDLES.sentAll("FrgWode", 10, "");
            Frame.HANDLES.sentAll("FrgGoodsDetail", 13, "");
            Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
            getUserInfo();
        }
    }

    /** WeChat's token service: the manifest's "weixin" setting. */
    private String weixin() {
        try {
            return getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("weixin");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Runs an HTTP GET on a new thread and blocks the calling thread until it finishes. A 200
     * reply returns the body as a string and any other status returns null. An I/O failure inside
     * call surfaces as ExecutionException, and an interrupted wait as InterruptedException.
     */
    public static String getRequest(final String url)
            throws InterruptedException, ExecutionException {
        FutureTask<String> task = new FutureTask<String>(
                new Callable<String>() {// 使用Callable接口作为构造参数

                    @Override
                    public String call() throws Exception {
                        HttpGet get = new HttpGet(url);
                        HttpClient httpClient = new DefaultHttpClient();
                        HttpResponse httpResponse = httpClient.execute(get);
                        // 非200时返回null
                        return httpResponse.getStatusLine().getStatusCode() == 200
                                ? EntityUtils.toString(httpResponse.getEntity()) : null;
                    }
                });
        new Thread(task).start();
        // 阻塞等待请求线程返回结果
        return task.get();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        actionBar.setVisibility(View.GONE);
    }
}
