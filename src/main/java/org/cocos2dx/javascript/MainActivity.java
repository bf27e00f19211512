/*
 * Runs the game's launch screen on Huawei's HMS platform. It shows two credit lines, waits three
 * seconds, then checks a stored privacy consent flag before any SDK work. Without consent it shows
 * a full-screen policy dialog, and the agree button stores the flag and starts HMS init; with
 * consent, init starts at once. A successful init checks for app updates, enables the floating
 * buoy and tries silent sign-in, falling back to the interactive sign-in screen whose result
 * arrives in onActivityResult. Once the game player is fetched, or at once when no network is
 * found, SplashActivity starts one second later and this activity finishes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bbyapk.zjlgw.huawei.R;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;

public class MainActivity extends Activity {
    /**
     * Copied from SdkConfig.TAG when the instance is built and used for the log output in this
     * class; UpdateCallback reads SdkConfig.TAG on its own.
     */
    public String TAG = SdkConfig.TAG;
    /**
     * Set to the current instance in onCreate and passed as the dialog owner in PrivacyCheck, so
     * it refers to whichever instance last got past the duplicate-launch check.
     */
    public static MainActivity activity;
    /**
     * Holds the privacy dialog built by Show_PrivacyWindow; onClickAgree and onClickConfirm
     * dismiss it, so they rely on that method having run first.
     */
    Dialog dialog;
    public FrameLayout mainFrameLayout;

    /**
     * Filled only from the interactive sign-in result in onActivityResult; the silent sign-in path
     * in signIn does not set it.
     */
    String authorizationCode;
    /**
     * Replaced on each networked pass through huawei_SDK_init and read by checkUpdate, which runs
     * only from that pass's init success listener, so it is set before use.
     */
    private UpdateCallback callback;

    /**
     * Builds the screen, then schedules PrivacyCheck for three seconds later; the credit lines
     * from initMainView stay visible during that delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "MainActivity");
        super.onCreate(savedInstanceState);

        /*——————*/
        /*主界面初始化*/
        /*——————*/
        //解决有时候重复打开问题，如果不是根任务就关闭
        if (!isTaskRoot()) {
            // When this activity is not its task's root and was started by a launcher intent (MAIN
            // action plus LAUNCHER category), it finishes before setContentView, so the static
            // activity field and the delayed privacy check are never set for that copy.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // The layout must be set before the findViewById calls here and in initMainView, which
        // would otherwise return null.
        setContentView(R.layout.main);
        activity = this;
        mainFrameLayout = findViewById(R.id.mainFrameLayout);
        initMainView();
        // 3 * 1000 gives a 3000 ms wait before PrivacyCheck runs.
        int seconds = 3;//延迟3秒
        // A Handler built with no Looper binds to the calling thread's looper; onCreate runs on
        // the main thread, so the runnable runs there too, where dialogs can be shown.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrivacyCheck();
            }
        }, seconds * 1000); // 延迟 seconds 秒

    }

    //跳转到游戏（cocos2d）
    public void toCocos2d() {
        // Called from getGamePlayer's success listener and from the no-network branch of
        // huawei_SDK_init; 1 * 1000 gives a 1000 ms wait on the main looper.
        int seconds = 1;//延迟1秒
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(intent);
                // Finishing removes this activity from the back stack, so leaving SplashActivity
                // does not return to the launch screen.
                finish();
            }
        }, seconds * 1000); // 延迟 seconds 秒
    }

    //——————–————
    //网络环境提示
    //——————–————

    public void Show_NetworkWindow() {
        // Shown when init fails with status 7002. Touching outside does not close it, and its
        // single button finishes the activity instead of continuing to the game.
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("网络异常");
        mDialog.setMessage("当前网络环境异常，无法正常登录，请检查网络");
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
        mDialog.show();
    }

    //——————–————
    //隐私政策同意检查
    //——————–————

    public void PrivacyCheck() {
        // Consent is stored under key AGREE in the private preferences file named "file". A
        // missing key reads as false, so a first install, or one with cleared data, shows the
        // policy.
        SharedPreferences data = getSharedPreferences("file", Context.MODE_PRIVATE);
        Boolean AGREE = data.getBoolean("AGREE", false);
        if (AGREE) {
            //不是第一次进入游戏
            SdkConfig.isFirstToGame = false;
            //SDK初始化
            huawei_SDK_init();
        } else {//第一次进入游戏
            // isFirstToGame is set on both branches, so it always reflects the current launch
            // rather than a previous one.
            SdkConfig.isFirstToGame = true;
            //显示窗口，0显示同意和放弃按钮
            int showtype = 0;
            // Type 0 shows the agree and disagree buttons; type 1 shows only the confirm button
            // for read-only viewing.
            Show_PrivacyWindow(activity, "privacy.txt", showtype);
        }
    }

    public void Show_PrivacyWindow(Activity activity, String Path, int showtype) {


        // initAssets returns the asset's text with every line ended by a newline (see getString).
        String yinsi = initAssets(Path);
        String zhuti = getCompanyName();
        String youxi = getResources().getString(R.string.app_name);

        // replaceAll treats its first argument as a regular expression. These placeholders hold no
        // metacharacters, so every literal occurrence is replaced. An unknown CompanyName yields
        // an empty string, which simply removes the placeholder.
        yinsi = yinsi.replaceAll("游戏主体", zhuti);
        yinsi = yinsi.replaceAll("游戏名称1", youxi);


        View view = LayoutInflater.from(activity).inflate(R.layout.yinsi, null);


        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("隐私政策");
        tv_title.setTextColor(Color.WHITE);


        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(yinsi);
        tv_content.setTextColor(Color.WHITE);

        // The dialog is shown first and then resized and restyled through its window below.
        dialog = new AlertDialog.Builder(activity).setView(view).show();


        //获取屏幕宽高动态设置隐私政策界面宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width and height take the screen's pixel size, for example 1080 by 2340, so the dialog
        // covers the display; the transparent window background leaves only the inflated layout
        // visible.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        // Not cancelable, so neither the back key nor an outside tap closes it; only one of the
        // layout's buttons can.
        dialog.setCancelable(false);//不能取消
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A showtype other than 0 or 1 leaves the three buttons as the layout defines them.
        if (showtype == 0) {
            view.findViewById(R.id.btn_agree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.GONE);
        } else if (showtype == 1) {
            view.findViewById(R.id.btn_agree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.VISIBLE);
        }

    }

    //——————–————
    //读取File到String
    //——————–————

    public static String getString(InputStream inputStream) {
        // Decodes the stream as UTF-8 one line at a time and appends "\n" after each line. A last
        // line with no terminator still gains one, and CRLF endings become LF. An empty stream
        // gives "". An IOException during reading returns whatever was read before it.
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //——————–————
    //读取安装包中的内容
    //——————–————
    public String initAssets(String Path) {
        // If getAssets().open throws, the IOException is caught and null is returned; read errors
        // are handled inside getString and do not reach this catch.
        String TAG_TXT = null;
        InputStream open = null;
        try {
            open = getAssets().open(Path);
            TAG_TXT = getString(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TAG_TXT;
    }

    //——————–————
    //根据SdkConfig.CompanyName返回公司名称
    //——————–————
    public String getCompanyName() {
        // Maps SdkConfig.CompanyName to the entity name put into the policy text, or "" for an
        // unrecognized key. Because this is a switch on a String, a null CompanyName throws
        // NullPointerException.
        String RetValue = "";
        switch (SdkConfig.CompanyName) {
            case "qingge":
                RetValue = "示例主体甲";
                break;
            case "boyou":
                RetValue = "示例主体乙";
                break;
            case "zunshi":
                RetValue = "示例主体丙";
                break;
            case "bby":
                RetValue = "示例主体丁";
                break;
            case "zjhy":
                RetValue = "示例主体戊";
                break;
            default:
                break;
        }
        return RetValue;
    }

    public String getEMail() {
        // Uses the same keys as getCompanyName but returns a contact address, and "" for any key
        // not listed.
        String RetValue = "";
        switch (SdkConfig.CompanyName) {
            case "qingge":
                RetValue = "contact1@mail.example";
                break;
            case "boyou":
                RetValue = "contact2@mail.example";
                break;
            case "zunshi":
                RetValue = "contact3@mail.example";
                break;
            case "bby":
                RetValue = "contact4@mail.example";
                break;
            case "zjhy":
                RetValue = "contact5@mail.example";
                break;
            default:
                break;
        }
        return RetValue;
    }

    //——————–————
    //隐私政策弹窗，放弃同意
    //——————–————

    public void onClickDisagree(View v) {
        // System.exit(0) ends the whole process before consent is stored, so the policy appears
        // again on the next launch.
        Log.d(TAG, "放弃");
        System.exit(0);
    }

    //——————–————
    //隐私政策弹窗，同意
    //——————–————
    public void onClickAgree(View v) {
        // Requires dialog from Show_PrivacyWindow. apply() writes the AGREE flag asynchronously.
        // The ad SDK is then allowed user info, and huawei_SDK_init runs one second later on the
        // main looper.
        Log.d(TAG, "同意");
        //关闭窗口
        dialog.dismiss();
        //写入本地
        getSharedPreferences("file", Context.MODE_PRIVATE).edit().putBoolean("AGREE", true).apply();

        // 允许广告SDK使用用户信息
        HiAd.getInstance(this).enableUserInfo(true);
        // 华为联运初始化
        int seconds = 1;//延迟1秒
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                huawei_SDK_init();
            }
        }, seconds * 1000); // 延迟 seconds 秒
    }

    //——————–————
    //隐私政策弹窗，确定（只读）
    //——————–————
    public void onClickConfirm(View v) {
        // Closes the read-only policy view without touching the stored consent flag.
        dialog.dismiss();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////


    //——————–————
    //SDK设置都在这里
    //——————–————
    int SIGN_IN_INTENT = 999;//app的常数

    /**
     * Handles the sign-in screen that signIn launches with request code SIGN_IN_INTENT. The JSON
     * under HUAWEIID_SIGNIN_RESULT is parsed. Status code 0 stores the authorization code and
     * fetches the player; any other code shows showLogin. A null intent, empty JSON or a
     * JSONException only logs and returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SIGN_IN_INTENT == requestCode) {
            if (data == null) {
                Log.d(TAG, "signIn intent is null");
                return;
            }
            String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT"); // Get account information from the intent.
            if (TextUtils.isEmpty(jsonSignInResult)) {
                Log.d(TAG, "SignIn result is empty");
                return;
            }
            try {
                AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult); // Convert jsonSignInResult into the AccountAuthResult object.
                if (0 == signInResult.getStatus().getStatusCode()) {
                    Log.d(TAG, "Sign in success");
                    this.authorizationCode = signInResult.getAccount().getAuthorizationCode();
                    this.getGamePlayer();
                } else {
                    Log.d(TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
                    showLogin();
                }
            } catch (JSONException e) {
                Log.d(TAG, "Failed to convert json from signInResult.");
            }
        } else {
            Log.d(TAG, "unknown requestCode in onActivityResult");
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground. showFloatWindowNewWay is a no-op
     * until init has succeeded, so the first resume shows no buoy.
     */
    @Override
    protected void onResume() {//onCreate之后执行完毕后调用
        super.onResume();
        //华为联运显示悬浮窗
        showFloatWindowNewWay();

    }

    /**
     * Hides the buoy each time the activity leaves the foreground, whether or not init has
     * finished.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //华为联运隐藏悬浮窗
        hideFloatWindowNewWay();
    }

    /**
     * Fills the two credit TextViews from SdkConfig.zzqr and SdkConfig.rzdjh, so it must run after
     * setContentView.
     */
    public void initMainView() {
        TextView Mytextview = findViewById(R.id.text_zzqr);
        String xinxi = "著作权人：" + SdkConfig.zzqr;
        Mytextview.setText(xinxi);
        Mytextview = findViewById(R.id.text_rzdjh);
        xinxi = "登记号：" + SdkConfig.rzdjh;
        Mytextview.setText(xinxi);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //——————–—
    //Huawei SDK设置都在这里
    //——————–—

    /**
     * 初始化完成标志, 完成前不显示悬浮窗
     */
    private boolean hasInit = false;

    /**
     * Reached from PrivacyCheck, onClickAgree and the retry paths in this class. A
     * NetWorkUtils.getAPNType result of 0 skips the SDK and goes straight to the game. The default
     * label is written first, but it still matches only values other than 0, which take the HMS
     * init path.
     */
    public void huawei_SDK_init() {
        // 判断网络类型
        int NetworkVal = NetWorkUtils.getAPNType(this);

        switch (NetworkVal) {
            default:
                // 华为联运联网初始化
            {
                // The new UpdateCallback holds this activity only through a WeakReference, so a
                // pending update check does not keep it reachable.
                callback = new UpdateCallback(this);
                Log.d(TAG, "huawei sdk init");
                // The game auth params go to init together with an AntiAddictionCallback whose
                // onExit ends the process.
                AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
                JosAppsClient client = JosApps.getJosAppsClient(this); // Obtain the client.
                /*GameSDK初始化*/
                ResourceLoaderUtil.setmContext(this);
                // 防沉迷
                client.init(new AppParams(authParams, new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        System.exit(0);
                    }
                })).addOnSuccessListener(new OnSuccessListener<Void>() {
                    // Order matters: hasInit must be true before showFloatWindowNewWay, which
                    // checks it. Setting it also lets later onResume calls show the buoy. The
                    // update check is started before signIn and reports through UpdateCallback on
                    // its own.
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "init success");
                        // 华为联运检查是否需要更新
                        checkUpdate();
                        //重点这一句
                        hasInit = true;
                        //显示悬浮窗
                        showFloatWindowNewWay();

                        //登录
                        signIn();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    // Status 7401 shows showYinSi, which can only exit, and 7002 shows the network
                    // dialog. 907135003 calls huawei_SDK_init again, repeating for as long as init
                    // keeps returning that code. Other codes and non-ApiException failures get no
                    // handling here.
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            int errorCode = apiException.getStatusCode();
                            if (errorCode == 7401) {
                                //用户已拒绝游戏协议
                                Log.i(TAG, "has reject the protocol");
                                showYinSi();
                            } else if (errorCode == 7002) {
                                Log.i(TAG, "Network error");
                                Show_NetworkWindow();
                            } else if (errorCode == 907135003) {
                                Log.d(TAG, "init statusCode=" + errorCode);
                                huawei_SDK_init();
                            }
                        }
                    }
                });
            }
            break;
            case 0://无网络
            {
                Log.d(TAG, "无网络,直接进入游戏");
                toCocos2d();
            }
            break;
        }
    }

    /**
     * Tries silentSignIn first; success goes straight to getGamePlayer. An ApiException failure
     * opens the HMS sign-in screen with request code 999, whose result comes back through
     * onActivityResult. It is also called from the retry button in showLogin.
     */
    public void signIn() {
        Log.d(TAG, "signIn");
        AccountAuthManager.getService(this, getHuaweiIdParams()).silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // Obtain the user's HUAWEI ID information.
                Log.d(TAG, "Authentication succeeded");
                Log.d(TAG, "display:" + authAccount.getDisplayName());
                getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    // HUAWEI ID sign-in failed. Obtain the failure result.
                    ApiException apiException = (ApiException) e;
                    Log.d(TAG, "signIn failed:" + apiException.getStatusCode());
                    Log.d(TAG, "start getSignInIntent");
                    Intent intent = AccountAuthManager.getService(MainActivity.this, getHuaweiIdParams()).getSignInIntent();
                    startActivityForResult(intent, SIGN_IN_INTENT);
                }
            }
        });
    }

    /*获取华为账号参数*/
    public AccountAuthParams getHuaweiIdParams() {
        // Builds new game auth params on each call and asks for an authorization code, which
        // onActivityResult reads from the interactive result.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .setAuthorizationCode()
                .createParams();
    }

    /*获取游戏玩家信息*/
    public void getGamePlayer() {
        // Fetches the signed-in game player; on success toCocos2d starts the game. Status 7400 or
        // 7018 reruns the full init, update-check and sign-in chain. Other failures only log.
        Log.d(TAG, "getGamePlayer");
        Games.getPlayersClient(this).getGamePlayer()
                .addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player player) {
                        Log.d(TAG, "getGamePlayer onSuccess");
                        String displayName = player.getDisplayName();
                        String unionId = player.getUnionId();
                        String openId = player.getOpenId();
                        toCocos2d();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "getGamePlayer onFailure");
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            String result = "rtnCode:" + apiException.getStatusCode();  //错误码信息
                            Log.d(TAG, "getGamePlayer " + result);
                            if (7400 == apiException.getStatusCode() || 7018 == apiException.getStatusCode()) {
                                //重新初始化并登录
                                huawei_SDK_init();
                            }
                        }
                    }
                });
    }


    /**
     * Shown when interactive sign-in returns a non-zero status. It cannot be cancelled, so the
     * user must either exit the process or retry signIn, which starts again with silent sign-in.
     */
    private void showLogin() {
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setTitle("登录提醒");
        mDialog.setMessage("华为账号登录失败 , 请重新登录");
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭应用", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                System.exit(0);
            }
        });
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "登录账号", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                signIn();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Shown for init status 7401. Its single button ends the process, and init is attempted again
     * on the next launch.
     */
    private void showYinSi() {
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setTitle("温馨提示");
        mDialog.setMessage("由于您未同意华为联运游戏服务声明, 无法继续进行游戏, 需要重新游戏后点击同意服务声明");
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                System.exit(0);
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /*///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    悬浮窗部分*/
    /**
     * 初始化完成后显示悬浮窗
     */
    private void showFloatWindowNewWay() {
        // Guarded by hasInit because onResume calls this before init may have finished.
        if (hasInit) {
            //显示悬浮窗
            Games.getBuoyClient(this).showFloatWindow();
        }
    }

    /**
     * 华为联运隐藏悬浮窗
     */
    private void hideFloatWindowNewWay() {
        // Not guarded by hasInit: onPause calls it even before init completes.
        Games.getBuoyClient(this).hideFloatWindow();
    }

    /*///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    华为联运软件升级部分
     *///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //调用此接口后，UpdateCallback会回调onUpdateInfo接口，携带检查结果。
    public void checkUpdate() {
        //静默检测
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, callback);
    }

    //更新检查回调
    private static class UpdateCallback implements CheckUpdateCallBack {
        /**
         * Log tag copied from SdkConfig.TAG.
         */
        private String tag = SdkConfig.TAG;
        /**
         * When this reference has been cleared, onUpdateInfo skips the update dialog but still
         * logs and still checks the exit flag.
         */
        private WeakReference<Context> contextRef;

        public UpdateCallback(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * A null intent does nothing. Missing status and failcause extras are logged as -99. If
         * the updatesdk_update_info extra is an ApkUpgradeInfo and the context is still reachable,
         * the update dialog is shown. A true compulsoryUpdateCancel ends the process, even when no
         * dialog was shown.
         */
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                int status = intent.getIntExtra("status", -99);
                Log.i(this.tag, "check update status is:" + status);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i(this.tag, "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                // 有新版本时显示更新弹窗
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    Context context = this.contextRef.get();
                    if (context != null) {
                        Log.i(this.tag, "showUpdateDialog");
                        JosApps.getAppUpdateClient(context)
                                .showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }

                    Log.i(this.tag, "check update success and there is a new update");
                }

                Log.i(this.tag, "check update isExit=" + isExit);
                if (isExit) {
                    System.exit(0);
                }
            }

        }

        /**
         * These three store callbacks have empty bodies, so those outcomes cause no action.
         */
        public void onMarketInstallInfo(Intent intent) {}

        public void onMarketStoreError(int responseCode) {}

        public void onUpdateStoreError(int responseCode) {}
    }

    /**
     * Overridden without calling super, so pressing back on this activity's own window does
     * nothing.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
