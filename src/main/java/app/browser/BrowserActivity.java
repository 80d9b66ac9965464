/*
 * Hosts the app's in-app browser. onCreate reads the static AppConfig flags, optionally shows a
 * welcome and consent screen with a countdown, and wires the toolbar, download panel and
 * pull-to-refresh frame around a BrowserWebView. Much of the behaviour sits in small listener,
 * timer and handler classes that are built with this activity and call back into its
 * package-private and public methods, such as jump, loadUrl, down and releaseUplaod. File uploads
 * share state: a pending ValueCallback field waits until the picker or camera result arrives in
 * onActivityResult, and each callback is set to null once it has been answered.
 */
package app.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import codec.StringDecoder;

import app.webview.BrowserWebView;
import app.webview.WebViewController;
import app.web.browser.scan.activity.CameraActivity;
import app.web.browser.scan.activity.CameraUtils;
import app.browser.util.BannerAdLoader;
import app.browser.util.MediaHelper;
import app.browser.util.ConfigCache;
import app.browser.util.AppHelper;
import app.browser.util.PermissionUtils;
import app.browser.util.LicenseDialogHelper;
import app.browser.util.MessageEvent;
import app.browser.util.SplashController;
import app.web.browser.utils.UiUtils;
import app.browser.util.TipsDialog;
import app.browser.util.SpUtils;
import app.browser.util.VersionChecker;
import app.browser.util.AdManager;
import app.browser.util.EventBusUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main browser activity, which hosts the WebView and manages all browser functionalities.
 */
public class BrowserActivity extends Activity {
    // region Constants
    private static final String TAG = "==";
    /**
     * Request code matched in onRequestPermissionsResult; only results carrying this code update
     * hasStoragePermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PROGRESS_MAX = 100;
    /**
     * Both chooser methods pass this request code, and onActivityResult and onActivityResultAboveL
     * route picker results by it.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    /**
     * Equals Activity.RESULT_CANCELED (0), so a cancelled picker or camera takes the releaseUplaod
     * branch in onActivityResult.
     */
    public static final int RESULT_NONE = 0;
    public static final int FLAG_ENABLED = 1;
    private static final int MAX_RETRY_COUNT = 14;
    // endregion

    // region Member Variables
    private static long lastBackPressTime = System.currentTimeMillis();
    /**
     * ImageView.setAlpha(int) takes 0 to 255, so changGoForwardButton draws an unavailable button
     * at 120 (about half opacity) and an available one at 255 (opaque).
     */
    private final int DISABLED_ALPHA = 120;
    private final int ENABLED_ALPHA = 255;
    private final int ZERO_VALUE = 0;
    /**
     * Chosen in init from webview1 or webview2, depending on whether pull-to-refresh is on; null
     * until init runs, which loadUrl, onBackPressed, onKeyDown, onNewIntent and onDestroy all
     * check.
     */
    BrowserWebView webView;
    /**
     * Used only in onCreate, to switch between the plain web view and the pull-to-refresh frame.
     */
    private BrowserWebView webView1;
    EditText searchText;
    private ProgressBar progressBar;
    public WebViewController webViewController;
    private LinearLayout videoContainer;
    /**
     * Single-Uri callback answered for request code 0; releaseUplaod answers it with an empty Uri
     * rather than null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Single-Uri callback answered by the camera branch (code 11) or the chooser branch; null
     * whenever no single-file request is pending.
     */
    public ValueCallback<Uri> uploadMessageLegacy;
    /**
     * Array callback; the camera and chooser branches prefer it over uploadMessageLegacy when both
     * are set.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * FileProvider Uri of the photo file created in openPhotoCamera, returned to the pending
     * callback when request 11 succeeds.
     */
    Uri cameraImageUri;
    Uri pictureUri;
    /**
     * http or https address from the launching intent; jump loads it in place of homeUrl when it
     * is non-null.
     */
    private URL startUrl;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton exitButton;
    private boolean isFullScreen = false;
    private ImageButton homeButton;
    private ImageButton moreButton;
    private ImageView qrCodeIcon;
    /**
     * Holds at most one permission dialog at a time; checkPermission dismisses the old one before
     * it builds a new one.
     */
    private AlertDialog permissionDialog;
    /**
     * Built in onCreate from the configured home URL plus a unique-id query parameter.
     */
    String homeUrl = "";
    private String id = StringDecoder.decodeText("");
    /**
     * Reset to false at the start of each checkPermission call, then set from the platform check
     * or from onRequestPermissionsResult.
     */
    private boolean hasStoragePermission = false;
    ViewGroup welcomeContainer;
    FrameLayout lawsFrame;
    ImageView welcomeImage;
    FrameLayout websiteFrame;
    ViewGroup websiteContainer;
    TextView disagreeText;
    TextView agreeText;
    WebView welcomeWebView;
    TextView counterDownText;
    boolean isLoading = false;
    int pageLoadState = 0;

    /**
     * Set to this at the start of onCreate; setStatusBarVisibility and the exit dialogs read it,
     * so they need onCreate to have run.
     */
    public Activity activity;

    RelativeLayout addLayout;
    SplashController adLoader;
    CountDownTimer adTimer;
    TextView adInfoText;
    TextView downloadInfoLabel;
    Button addDownloadButton;
    Button pauseDownloadButton;
    private Button cancelDownloadButton;
    View downloadLayout;
    Handler handler = UiUtils.getHandler();


    static String[] STORAGE_PERMISSIONS = { StringDecoder.decodeText(""), StringDecoder.decodeText("")  };
    // endregion

    public static boolean isNetportUrl(String url) {
        // Returns true for a non-null, non-empty string that starts with either decoded prefix
        // (compared in lower case) or has at least two dots. For example, "a.b.c" splits on the
        // escaped dot into three parts and qualifies, while "example.com" gives two parts and
        // qualifies only through a prefix. formatUrl sends anything this rejects to the search
        // engine.
        return url != null && !url.equals("") && (url.toLowerCase().startsWith(StringDecoder.decodeText("")) || url.toLowerCase().startsWith(StringDecoder.decodeText("")) || url.split("\\.").length > 2);
    }


    /**
     * Looks for an installed activity that matches the decoded action and category and whose app
     * label contains any of three decoded substrings, then opens the URL in it directly. If none
     * matches, it falls back to the system chooser.
     */
    public static void openBrowser(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();

        //check if Browser is installed
        Intent i = new Intent(StringDecoder.decodeText(""), null);
        i.addCategory(StringDecoder.decodeText(""));
        List<ResolveInfo> infoList = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

        String ACTION_VIEW = StringDecoder.decodeText("");
        // A null or empty query result skips straight to the chooser fallback below.
        if (infoList != null && infoList.size() > 0){
            for (ResolveInfo info : infoList) {
                CharSequence label = packageManager.getApplicationLabel(info.activityInfo.applicationInfo);
                // Locale.ROOT keeps the lower-casing independent of the device language, so label
                // matching gives the same result on every locale.
                String label_lc = label.toString().toLowerCase(Locale.ROOT);
                if (label_lc.contains(StringDecoder.decodeText(""))
                        || label_lc.contains(StringDecoder.decodeText(""))
                        || label_lc.contains(StringDecoder.decodeText(""))) {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    context.startActivity(intent);
                    // Returns after the first matching activity, so at most one activity is
                    // started.
                    return;
                }
            }
        }


        Intent intent = new Intent();
        intent.setAction(ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The chooser appears only when at least one activity can handle the view intent;
        // otherwise the method does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.fddaedbjebf)));
        }
    }

    /**
     * Starts the analytics SDK only when an app key is configured, and optionally asks for
     * permissions. onCreate calls it only when consent is already stored or the welcome screen is
     * switched off.
     */
    final void givePermissionEx(){
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals(""))
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

        if (AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD)
            MediaHelper.givePermissionSimple(this, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned first so that helpers built later in onCreate can use the activity field.
        activity = this;
        // 设置屏幕方向
        this.setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 被带到前台时直接结束
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The return skips all further setup, so the views, webView and listeners are never
            // initialised for this instance.
            finish();
            return;
        }
        // 检查是否已同意法律条款
        boolean lawAgreed = ConfigCache.GetConfig(this, StringDecoder.decodeText(""), StringDecoder.decodeText("")).equals(StringDecoder.decodeText(""));
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME)
            lawAgreed = true;
        if (lawAgreed){
            givePermissionEx();
        }

        // Window features must be requested before setContentView, which comes later;
        // requestWindowFeature after content is set throws.
        if (AppConfig.replaceflag_IS_FULL_SCREEN) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 设置状态栏颜色
        UiUtils.setStatusBarColor(this, Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR));
        // 设置布局
        this.setContentView(R.layout.acahhbfiehc);
        // 处理首页URL
        homeUrl = AppConfig.replaceflag_mHomeUrl;
        // The separator depends on whether a query string already exists. For example, "…/p?x=1"
        // becomes "…/p?x=1&" + key + id, and "…/p" becomes "…/p?" + key + id.
        homeUrl += (homeUrl.contains("?") ? "&" : "?") + StringDecoder.decodeText("") + LicenseDialogHelper.getUniqueId(this);
        // 注册事件总线
        EventBusUtils.register(this);
        Intent intent = this.getIntent();
        // 处理传入的Intent
        if (intent != null && isWebUri(intent.getData())){
            try {
                startUrl = new URL(intent.getData().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }catch (Exception e){

            }
        }

        try {
            // Any failure while parsing the SDK string is swallowed, and the hardware-acceleration
            // flag is then left unset.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        adInfoText = findViewById(R.id.txtAdInfo);
        welcomeContainer = findViewById(R.id.divWelcome);
        websiteContainer = findViewById(R.id.divWebsite);
        webView1 = findViewById(R.id.webview1);

        // 防止截屏
        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Has to follow setContentView, because it looks up the toolbar views; it also assigns
        // searchText, which onReceivedTitle uses.
        initBtnListenser();

        PtrClassicFrameLayout ptrFrame = this.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // 根据配置显示/隐藏WebView或下拉刷新布局
        if (!AppConfig.replaceflag_IS_WEB_DOWNPULL) {
            webView1.setVisibility(View.VISIBLE);
            ptrFrame.setVisibility(View.GONE);
        }else {
            webView1.setVisibility(View.GONE);
            ptrFrame.setVisibility(View.VISIBLE);
        }
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PullRefreshHandler(this, ptrFrame));
        // Sends message 1 to the polling handler after 10 ms; PollingHandler decides what that
        // message does.
        timerHandler.sendEmptyMessageDelayed(1, 10);
        //preload ad
        if (AppConfig.replaceflag_IS_SHOW_AD)
            AdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);

        if (AppConfig.replaceflag_IS_SHOW_TIPSDIALOG){
            TipsDialog.show(this, AppConfig.replaceflag_TIPS_DIALOG_INFO, AppConfig.replaceflag_TIPS_DIALOG_URL, AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
        }

        if (AppConfig.replaceflag_IS_SHOW_CHECKVERSION){
            VersionChecker.show(this, AppConfig.replaceflag_CHECKVERSION_URL, AppConfig.replaceflag_CHECKVERSION_EVERYTIME);
        }

        if (AppConfig.replaceflag_IS_SHOW_REGMACHINE){
            LicenseDialogHelper.show(this, AppConfig.replaceflag_REGMACHINE_TIPS, AppConfig.replaceflag_REGMACHINE_SECRET);
        }

        // The span is parsed as whole minutes; 0 or less skips the timer, and text that isn't an
        // integer makes parseInt throw inside onCreate.
        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) > 0)
            PopVideoAd();

        welcomeContainer.setVisibility(AppConfig.replaceflag_IS_SHOW_WELCOME ? View.VISIBLE : View.GONE);
        EditText editText = new EditText(this);
        editText.setOnTouchListener(new NoOpTouchListener(this));

        downloadInfoLabel = findViewById(R.id.mSingleDownloadInfoLabel);
        addDownloadButton = findViewById(R.id.mSingleDownloadAddBtn);
        pauseDownloadButton = findViewById(R.id.mSingleDownloadPauseBtn);
        cancelDownloadButton = findViewById(R.id.mSingleDownloadCancelBtn);
        downloadLayout = findViewById(R.id.divDownload);
        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }


        // With the welcome screen off, the method returns here, so every welcome-view field below
        // stays null.
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME)
            return;

        addLayout = findViewById(R.id.rl_add);
        welcomeImage = findViewById(R.id.iv_welcome);
        welcomeWebView = findViewById(R.id.aabddbbaebr);
        lawsFrame= findViewById(R.id.iv_Law);

        disagreeText = findViewById(R.id.tv_disagree);
        agreeText = findViewById(R.id.tv_agree);
        websiteFrame = findViewById(R.id.frmWebsite);
        // 初始化倒计时文本
        counterDownText = findViewById(R.id.counterDown);
        // Laws are enabled and consent is still pending: show the law frame and hide the counter.
        // Otherwise hide the law frame and go straight to initWelcome.
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS && !lawAgreed){
            if (counterDownText != null)
                counterDownText.setVisibility(View.GONE);
            if (lawsFrame != null)
                lawsFrame.setVisibility(View.VISIBLE);
        }else{
            if (lawsFrame != null)
                lawsFrame.setVisibility(View.GONE);
            initWelcome();
        }

        findViewById(R.id.tv_disagree).setOnClickListener(new ToastClickListener(this));
        findViewById(R.id.tv_agree).setOnClickListener(new LawAgreeSaveListener(this));
        // These listeners capture the value of lawAgreed at creation time; later changes to the
        // stored consent don't reach them.
        findViewById(R.id.iv_welcome).setOnClickListener(new LawConfirmListener(this,lawAgreed));
        findViewById(R.id.counterDown).setOnClickListener(new LawAgreeListener(this, lawAgreed));
        findViewById(R.id.linkLaws).setOnClickListener(new ShowWebPageClickListener(this));
        findViewById(R.id.linkPrivate).setOnClickListener(new LoadLocalPageClickListener(this));
        findViewById(R.id.btnCloseWeb).setOnClickListener(new WebsiteCloseListener(this));

        // 设置倒计时显示
        counterDownText.setVisibility(View.GONE);
        // && binds tighter than ||, so the test reads (laws && agreed) || !laws, which is the same
        // as !laws || agreed. The 3000 ms timer with 1000 ms ticks then runs about three ticks.
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS && lawAgreed || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            counterDownText.setVisibility(AppConfig.replaceflag_IS_SHOW_COUNTER ? View.VISIBLE : View.GONE);
            new SkipCountDownTimer(this, 3000, 1000).start();
        }
    }

    /**
     * Returns the storage permission state as it is at the time of the call. When the permission
     * is missing, it shows a dialog and returns false, and the user's answer only arrives later
     * through the dialog listeners.
     */
    public boolean checkPermission() {
        hasStoragePermission = false;
        // 适配Android 11以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // 如果没有获得所有文件的管理权限,就申请开启
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                permissionDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.hchdbgecedl)
                        .setMessage(R.string.caiebbceeeo)
                        .setNegativeButton(R.string.ajabgabjebe, new DismissListener(this))
                        .setPositiveButton(R.string.jajddegdebg, new ManageStorageListener(this))
                        .create();
                permissionDialog.show();

            } else {
                hasStoragePermission  = true;
            }
        } else {
            // "> M" means API 24 and up, so API 23 and below fall through to the granted branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //没有写文件的权限时，弹出提示对话框
                if (ActivityCompat.checkSelfPermission(this, StringDecoder.decodeText("")) != PackageManager.PERMISSION_GRANTED) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                        permissionDialog = null;
                    }
                    permissionDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.hchdbgecedl)
                            .setMessage(R.string.caiebbceeeo)
                            .setPositiveButton(R.string.jajddegdebg, new PermissionDialogListener(this))
                            .create();
                    permissionDialog.show();
                } else {
                    hasStoragePermission  = true;
                }
            } else {
                hasStoragePermission  = true;
            }
        }
        return  hasStoragePermission ;
    }

    public void hideWelcome(){
        welcomeContainer.setVisibility(View.GONE);
    }

    /**
     * 触发下载功能
     * @param url 要下载的URL
     */
    public  void down(String url){
        // The start listener is bound before performClick, so the download for url starts at once.
        // The cancel and pause listeners are replaced on every call.
        downloadLayout.setVisibility(View.VISIBLE);
        addDownloadButton.setOnClickListener(new StartDownloadClickListener(this, url));
        addDownloadButton.performClick();
        cancelDownloadButton.setOnClickListener(new PauseAllClickListener(this));
        pauseDownloadButton.setOnClickListener(new PauseDownloadClickListener(this));
    }

    /**
     * 初始化欢迎页逻辑
     */
    private void initWelcome(){
        // 启用了法律条款但尚未同意时，重新启动本页面
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS && !ConfigCache.GetConfig(this, StringDecoder.decodeText(""), StringDecoder.decodeText("")).equals(StringDecoder.decodeText(""))) {
            // Only the laws flag and the stored consent are checked here; initWelcome has to be
            // called after addLayout has been found.
            Intent it = new Intent(this, BrowserActivity.class);
            startActivity(it);
            finish();
            return;
        }
        //load ad
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            adLoader = new BannerAdLoader(this);
            adLoader.load(addLayout);
        }
    }

    /**
     * 启动WebView并加载主页
     */
    final void jump(){
        // Needs init to have assigned webView first. It shows the site container, loads startUrl
        // if one was given and homeUrl otherwise, then hides the welcome screen.
        websiteContainer.setVisibility(View.VISIBLE);
        if(startUrl == null)
            webView.loadUrl(homeUrl);
        else
            webView.loadUrl(startUrl.toString());

        welcomeContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the remaining-time label if configured, then restarts the ad countdown.
     */
    private void PopVideoAd(){
        if (AppConfig.replaceflag_IS_SHOWADTIME)
            adInfoText.setVisibility(View.VISIBLE);

        // Cancelling the old timer keeps at most one ad countdown running.
        if (adTimer != null)
            adTimer.cancel();
        // The span is given in minutes; for example "5" gives 5 × 1000 × 60 = 300000 ms with 1000
        // ms ticks.
        adTimer = new AdCountdownTimer(this, Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) * 1000 * 60, 1000).start();
    }

    /**
     * Takes a count of seconds and renders minutes and seconds, each followed by a decoded unit;
     * the minutes part is omitted when it is zero. For example, 125 gives minute 2 and second 5,
     * and 45 gives only the seconds part.
     */
    public  String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
        }
        return (minute>0?minute+StringDecoder.decodeText(""):"")+second + StringDecoder.decodeText("");
    }

    public void openImageChooserActivity() {
        // Asks for permission and opens the option dialog straight away, without waiting for the
        // permission answer.
        MediaHelper.givePermission(this);
        selectImage();
    }

    /**
     * Writes the photo to a new file in the app's private files directory, named from the current
     * millisecond time. It hands the camera a FileProvider Uri whose authority is the package name
     * plus a decoded suffix, and uses request code 11, which the camera branch of onActivityResult
     * matches.
     */
    final void openPhotoCamera(){
        final String CAMERA_ACTION = StringDecoder.decodeText("");
        File imageFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeText(""));
       if (!imageFile.exists()) {
            imageFile.getParentFile().mkdirs();
        } else {
            // A file that already has the same name is deleted, so the camera writes to a fresh
            // file.
            if (imageFile.exists()) imageFile.delete();
        }
        try{
            Intent intent = new Intent(CAMERA_ACTION);
            cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decodeText(""), imageFile);

            intent.putExtra(StringDecoder.decodeText(""), cameraImageUri);
            startActivityForResult(intent, 11);
        }catch (Exception e){
            AppHelper.showToast(this, e.getMessage());
            // On any failure the pending upload callbacks are answered, so the page's file input
            // does not stay waiting.
            releaseUplaod();
        }

    }

    private void afterOpenCamera() {
        File f = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeText(""));
        addImageGallery(f);
    }

    /**
     * Inserts one row into the external MediaStore images table, with the file's absolute path and
     * a second decoded value under decoded column names.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decodeText(""), file.getAbsolutePath());
        values.put(StringDecoder.decodeText(""), StringDecoder.decodeText(""));
        getContentResolver().insert(MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 打开图片选择器
     */
    final void openFileChooseProcess(){
        // Opens a single chooser under FILE_CHOOSER_REQUEST_CODE, so the result comes back through
        // the chooser branch of onActivityResult.
        Intent intent = new Intent(StringDecoder.decodeText(""));
        intent.addCategory(StringDecoder.decodeText(""));
        intent.setType(StringDecoder.decodeText(""));

        startActivityForResult(Intent.createChooser(intent, StringDecoder.decodeText("")), FILE_CHOOSER_REQUEST_CODE);
    }

    final void openFilesChooseProcess(){
        Intent intent = new Intent(StringDecoder.decodeText(""));
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decodeText("")), FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 显示一个对话框以选择文件或拍照
     */
    protected void selectImage() {
        // ChooserOptionListener maps the three labels to actions. Cancelling the dialog releases
        // the callbacks, so the page is not left with an unanswered upload request.
        final String[] items = {getString(R.string.cebdejfaeic), getString(R.string.ddcdcfcjeaq), getString(R.string.dfadfieceea)};

        new AlertDialog.Builder(this)
                .setItems(items, new ChooserOptionListener(this))
                .setOnCancelListener(new CancelReleaseListener(this))
                .show();

    }

    /**
     * 释放所有文件上传回调
     */
    final void releaseUplaod(){
        // Answers every pending callback with an empty or null value and clears it, so each
        // request gets exactly one answer and the page sees the selection as cancelled.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(Uri.parse(""));
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessageLegacy != null) {
            uploadMessageLegacy.onReceiveValue(null);
            uploadMessageLegacy = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e(TAG, StringDecoder.decodeText("") + requestCode + StringDecoder.decodeText("") + resultCode + StringDecoder.decodeText("") + intent);

        // A successful result is handled by request code here; a result of 0 (cancel) clears every
        // pending callback before the chooser check below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    if (uploadMessageAboveL != null) {
                        // The array callback takes priority; the single-Uri callback is answered
                        // only when no array callback is pending.
                        uploadMessageAboveL.onReceiveValue(new Uri[] {cameraImageUri});
                        uploadMessageAboveL = null;
                    } else if (uploadMessageLegacy != null) {
                        uploadMessageLegacy.onReceiveValue(cameraImageUri);
                        uploadMessageLegacy = null;
                    }
                    break;
                case 0:
                    if (uploadMessage != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_NONE) {
            releaseUplaod();
        }

        // Runs after the result-code handling. After a cancel, releaseUplaod has already set both
        // callbacks to null, so the early return below is taken.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessageLegacy == null && uploadMessageAboveL == null) {
                return;
            }

            // The result is null when there is no data intent or the result was not OK, and null
            // tells the page that nothing was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessageLegacy != null) {
                uploadMessageLegacy.onReceiveValue(result);
                uploadMessageLegacy = null;
            }
        }
    }

    /**
     * Builds the array for the array-style callback. Clip data gives one entry per item; for
     * example, two picked files with no data string give a two-element array. A non-null data
     * string replaces that with a single-element array. Any other case sends null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    // 检查是否处于全屏模式
    public void checkFullScreen(){
        // Reads the stored "ft" boolean, defaulting to false, and passes it to fullScreen.
        isFullScreen = SpUtils.getBoolean(this, "ft", false);//当前模式
        fullScreen(isFullScreen);
    }

    // 设置全屏模式
    public void showFullScreen(boolean fullScreen){
        // The bars are switched only when the config shows them at all, while the progress bar and
        // status bar are always switched.
        if (AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR)
            findViewById(R.id.topSearchBar).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        if (AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR)
            findViewById(R.id.bottomNavigateBar).setVisibility(fullScreen ? View.GONE : View.VISIBLE);

        findViewById(R.id.progressBar1).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        setStatusBarVisibility(!fullScreen);
    }

    // 全屏模式切换，当前不做处理
    public void fullScreen(boolean fullScreen) {
    }

    // 设置状态栏的可见性
    private void setStatusBarVisibility(boolean visible) {
        // setFlags(flag, mask) changes only the bits in the mask, so 0 clears FLAG_FULLSCREEN and
        // FLAG_FULLSCREEN sets it, with every other window flag kept.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public boolean isFullScreenMode() {
        return isFullScreen;
    }

    private void initVedioView() {
        // Creates the full-size container once and adds it to the decor view; later calls find it
        // non-null and add nothing.
        if (videoContainer == null) {
            videoContainer = new LinearLayout(this);
            LinearLayout.LayoutParams videoLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) getWindow().getDecorView()).addView(videoContainer, videoLayoutParams);
        }
    }

    final void changGoForwardButton(com.tencent.smtt.sdk.WebView view) {
        // Dims the back and forward buttons to DISABLED_ALPHA whenever the given view has no
        // history in that direction.
        if (view.canGoBack())
            this.backButton.setAlpha(ENABLED_ALPHA);
         else
            this.backButton.setAlpha(DISABLED_ALPHA);


        if (view.canGoForward())
            this.forwardButton.setAlpha(ENABLED_ALPHA);
        else
            this.forwardButton.setAlpha(DISABLED_ALPHA);

    }

    @Override
    public void onBackPressed(){
        // Goes back in page history first; when there is no history or the web view is not built
        // yet, it goes through exit.
        if (this.webView != null && this.webView.canGoBack())
            this.webView.goBack();
        else{
            exit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConf) {
        super.onConfigurationChanged(newConf);
        // Landscape forces the fullscreen flag and portrait forces the not-fullscreen flag; each
        // case clears the opposing flag before adding its own.
        switch(newConf.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    public void exit() {
        // Without the exit dialog, two back presses within 2000 ms end the app. For example,
        // presses at t and t+1500 finish the activity and call System.exit(0), which ends the
        // process; a second press at t+2500 only shows the toast again and resets the time.
        if (!AppConfig.replaceflag_IS_SHOW_EXITDIALOG){
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(),
                        this.getString(R.string.aabcedgaegi), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        }else{
            // With ads on, a loaded feed ad is shown in AdDialog. Without an ad, a message dialog
            // appears whose positive button goes to AdDialogListener; with ads off, that button
            // only dismisses.
            if (AppConfig.replaceflag_IS_SHOW_AD){
                TTNativeExpressAd ttNativeExpressAd = AdManager.getInstance().getAd(this, AppConfig.replaceflag_infoFlowAd);

                if (ttNativeExpressAd!= null){
                    AdDialog adDialog = new AdDialog(this);
                    adDialog.setPositiveButton(getString(R.string.ffffgghaecp), new ExitDialogListener(this));
                    adDialog.setAd(ttNativeExpressAd);
                    adDialog.show();
                }else{
                    MessageDialog adDialog = new MessageDialog(this);
                    adDialog.setTitleEx(activity.getString(R.string.hchdbgecedl))
                            .setMessageEx(getString(R.string.idcbjdcjebj))
                            .setNegativeButton(activity.getString(R.string.jajddegdebg), new ExitDialogListener(this))
                            .setPositiveButton(getString(R.string.bdaiedhfeie), new AdDialogListener(this))
                            .show();
                }

            }else{
                MessageDialog adDialog = new MessageDialog(this);
                adDialog.setTitleEx(activity.getString(R.string.hchdbgecedl))
                        .setMessageEx(getString(R.string.idcbjdcjebj))
                        .setNegativeButton(activity.getString(R.string.jajddegdebg), new ExitDialogListener(this))
                        .setPositiveButton(getString(R.string.bdaiedhfeie), new DismissListener(this))
                        .show();
            }
        }


    }

    public void onReceivedTitle(String title) {
        // Mirrors the page title into the search field. A title containing any of four decoded
        // substrings makes the view load a decoded address. The title must be non-null and
        // searchText assigned.
        searchText.setText(title);
        if(title.contains(StringDecoder.decodeText("")) || title.contains(StringDecoder.decodeText("")) || title.contains(StringDecoder.decodeText("")) || title.contains(StringDecoder.decodeText(""))){
            webView.loadUrl(StringDecoder.decodeText(""));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                //判断是否获取到权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermission = true;
                } else {
                    hasStoragePermission = false;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    private void initProgressBar(){
        progressBar = findViewById(R.id.progressBar1);
        // The maximum of 100 matches percentage progress; a failure while loading the custom
        // drawable is swallowed, and the default look stays.
        progressBar.setMax(PROGRESS_MAX);
        try{
            //设置进度条样式
            Drawable drawable = getResources().getDrawable(R.drawable.dieagbfbehb);
            progressBar.setProgressDrawable(drawable);
        }catch (Exception ex) { }
    }

    public void clearClipboard(){
        // Gets the service by a decoded name. The primary clip is set to itself and the text is
        // then set to null; any exception from either call is ignored.
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decodeText(""));
        if (clipboard!=null){
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            }catch (Exception e){
            }
        }
    }

    /**
     * Needs setContentView to have run. It chooses and sizes the web view, sets up copy blocking,
     * builds the controller and client, applies the settings, starts loading when there is no
     * welcome screen, and syncs cookies.
     */
    final void init(){

        webView = findViewById(AppConfig.replaceflag_IS_WEB_DOWNPULL? R.id.webview2 : R.id.webview1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 设置宽度为父视图的宽度
                ViewGroup.LayoutParams.MATCH_PARENT  // 设置高度为父视图的高度
        );
        webView.setLayoutParams(params);
        MediaHelper.saveBitmap(this, webView);

        if (!AppConfig.replaceflag_IS_CAN_COPY){
            // When copying is disabled, long presses are handed to LongClickBlocker, and a
            // clipboard task is posted to run after 2000 ms.
            webView.setOnLongClickListener(new LongClickBlocker(this));
            // 使用 Handler 延迟执行清空剪贴板操作
            final Handler handler = new Handler();
            handler.postDelayed(new ClipboardClearTask(this, handler), 2000); // 2000 毫秒后执行一次
        }


        // progressBar has to be assigned here, because the WebViewController built below receives
        // it.
        initProgressBar();
        this.webView.setWebViewPage(this);
        this.webView.setDownloadListener(new DownloadStartListener(this));

        webViewController = new WebViewController(this, webView, progressBar, activity);

        initProgressBar();
        this.webView.setWebViewClient(new BrowserWebViewClient(this));

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 设置缓存
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores each use a private app directory under a
        // decoded name.
        webSettings.setAppCachePath(this.getDir(StringDecoder.decodeText(""), Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir(StringDecoder.decodeText(""), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir(StringDecoder.decodeText(""), Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Without a welcome screen, loading starts here; otherwise jump is left to the welcome
        // flow.
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME)
            jump();
        long startTime = System.currentTimeMillis();
        String log = StringDecoder.decodeText("") + (System.currentTimeMillis() - startTime);
        TbsLog.d(StringDecoder.decodeText(""), log);
        // createInstance has to run before getInstance().sync() below, or there is no instance to
        // sync.
        CookieSyncManager.createInstance(this);
        //开启全屏支持
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 开启X5全屏功能
     */
    private void enableX5FullscreenFunc() {
        // Runs only when the X5 extension is present; it passes two booleans and one int under
        // decoded keys to a decoded misc method.
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeText(""), true);
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putInt(StringDecoder.decodeText(""), 2);
            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }
    }

    /**
     * 启动第三方应用处理URL
     * @param url 要处理的URL
     */
    final void startThirdpartyApp(String url){
        try {
            // URI_INTENT_SCHEME parses "intent:" strings with their extras as well as plain URIs.
            Intent intent = Intent.parseUri(url,  Intent.URI_INTENT_SCHEME);
            // 只允许网页可调起的组件，防止网页启动本应用的内部页面
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // When nothing matches the browsable intent, a fallback intent is built from a decoded
            // action: with the URL as data when it contains a decoded marker, otherwise as the
            // intent's Uri.
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                if (url.contains(StringDecoder.decodeText(""))){
                    intent = new Intent(StringDecoder.decodeText(""));
                    intent.setData(Uri.parse(url));
                }else{
                    intent = new Intent(StringDecoder.decodeText(""), Uri.parse(url));
                }
            }

            startActivity(intent);
        } catch (Exception e) {
            // Any failure to parse or start the intent is only logged; the page stays where it is.
            Log.e(TAG, e.getMessage());

        }
    }

    /**
     * 检查URL是否可以被WebView加载
     * @param url 要检查的URL
     * @return 如果URL可以被加载，返回true；否则返回false
     */
    final boolean urlCanLoad(String url){
        // True when the URL starts with any of four decoded prefixes; unlike isNetportUrl, this
        // check is case-sensitive.
        return (url.startsWith(StringDecoder.decodeText("")) || url.startsWith(StringDecoder.decodeText("")) || url.startsWith(StringDecoder.decodeText("")) || url.startsWith(StringDecoder.decodeText("")));
    }

    // 初始化按钮监听器
    private void initBtnListenser(){
        backButton = findViewById(R.id.btnBack1);
        forwardButton = findViewById(R.id.btnForward1);
        exitButton =  findViewById(R.id.btnExit1);
        homeButton = findViewById(R.id.btnHome1);
        searchText = findViewById(R.id.search_text);
        moreButton =  findViewById(R.id.btnMore);
        qrCodeIcon = findViewById(R.id.QR_code_icon);
        // The bars' visibility is fixed here from the config; showFullScreen later switches only
        // the bars enabled here.
        findViewById(R.id.topSearchBar).setVisibility(AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        searchText.setOnKeyListener(new UrlEnterKeyListener(this));
        moreButton.setOnClickListener(new ReloadClickListener(this));
        searchText.setOnFocusChangeListener(new UrlFocusListener(this));
        searchText.addTextChangedListener(new InputTextWatcher(this));
        homeButton.setOnClickListener(new LoadUrlClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));
        qrCodeIcon.setOnClickListener(new CameraClickListener(this));
    }

    final void openCamera(){
        // Opens the scanner only when CameraUtils reports the camera as usable; otherwise it shows
        // a toast.
        if(CameraUtils.isCameraCanUse()){
            startActivity(new Intent(BrowserActivity.this, CameraActivity.class));
        }else{
            Toast.makeText(this, getString(R.string.ieadiiacecd), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press while a custom view is shown clears the flag, restores the configured
        // orientation and leaves full screen. With in-browser video, a page with history goes back
        // and the key is consumed; otherwise it falls through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && MainApplication.customViewShown){
            MainApplication.customViewShown = false;
            BrowserActivity.this.setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(false);
            if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER){
                if (this.webView!= null && this.webView.canGoBack()){
                    this.webView.goBack();
                    if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN)
                        changGoForwardButton(this.webView);
                    return  true;
                }
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
     }

    final void requestPermissions(){
        // Hands one decoded permission name to PermissionUtils; PermissionResultListener receives
        // the outcome.
        PermissionUtils.requestPermissions(this, new PermissionResultListener(this), StringDecoder.decodeText(""));
    }

    // 自动补全URL
    public void loadUrl(String url) {
        // Does nothing until init has created the web view; otherwise it loads the formatted URL
        // and moves focus to the page.
        if (webView == null)
            return;
        this.webView.loadUrl(formatUrl(url));
        this.webView.requestFocus();
    }

    /**
     * Text that isNetportUrl rejects becomes the search-engine prefix plus the raw text, or "" for
     * null. Web-like text is cleaned of repeated scheme patterns and then given the http pattern
     * if it has neither scheme.
     */
    public String formatUrl(String url){
        String formattedUrl = "";
        if (!isNetportUrl(url)) {
            if (url!=null)
                formattedUrl =  AppConfig.replaceflag_search_engine_baidu + url;
        }else{
            String netportHttpPattern = StringDecoder.decodeText("");
            if (url!=null && url.contains(netportHttpPattern)){
                // replaceAll treats the pattern as a regular expression and removes every
                // occurrence. For example, with P as the http pattern, P+P+"host" becomes "host"
                // and is rebuilt as P+"host"; text that is only P stays unchanged.
                String newUrl = url.replaceAll(netportHttpPattern, "");
                if (!newUrl.equals(""))
                    url = netportHttpPattern+ newUrl;
            }
            String netportHttpsPattern = StringDecoder.decodeText("");
            if (url!=null && url.contains(netportHttpsPattern)){
                String newUrl = url.replaceAll(netportHttpsPattern, "");
                if (!newUrl.equals(""))
                    url = netportHttpsPattern+ newUrl;
            }
            if (url!=null){
                String pattern = StringDecoder.decodeText("");
                if (url.contains(pattern)){
                    // The third and fourth decoded patterns are also stripped, and what remains is
                    // always re-prefixed with the http pattern.
                    String newUrl = url.replaceAll(pattern, "");
                    if (!newUrl.equals(""))
                        url = netportHttpPattern + newUrl;
                }
            }

            if (url!=null){
                String pattern =StringDecoder.decodeText("");
                if (url.contains(pattern)){
                    String newUrl = url.replaceAll(pattern, "");
                    if (!newUrl.equals(""))
                        url = netportHttpPattern + newUrl;
                }
            }

            // url is non-null here, because isNetportUrl accepted it and it only accepts non-null
            // text.
            if (!url.contains(netportHttpPattern) && !url.contains(netportHttpsPattern))
                url = netportHttpPattern + url;

            formattedUrl =  url;
        }

        return formattedUrl;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent<String> event) {
        // Runs on the main thread. Each event code is tested on its own: the APK code loads the
        // event data, the overlay code restarts the ad countdown, and the storage code starts the
        // orientation check.
        if (event.getCode() == MainApplication.requestCodeApk)
            loadUrl(event.getData());
        if (event.getCode() == MainApplication.requestCodeOverlay)
            PopVideoAd();
        if (event.getCode() == MainApplication.requestCodeStorage)
            checkVertical();

    }

    private void checkVertical(){
        // 1500 ms with 500 ms ticks gives the timer about three ticks before it finishes.
        new OrientationCountDownTimer(this, 1500, 500).start();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent loads its http or https address into the existing web view; it is ignored
        // before init or when it has no data.
        if (intent !=null && webView!= null && intent.getData()!=null && isWebUri(intent.getData())){
            webView.loadUrl(intent.getData().toString());
        }
    }

    private static boolean isWebUri(Uri uri) {
        if (uri == null)
            return false;
        // A null Uri or a Uri without a scheme gives false, because equalsIgnoreCase(null) returns
        // false.
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private  void downBlobUrl(String url){
        // Only URLs with the decoded prefix are handled. The script embeds the URL twice between
        // decoded fragments and is posted to the web view, so it runs on the view's thread.
        if (url.startsWith(StringDecoder.decodeText(""))){
           String getFileNameJs = StringDecoder.decodeText("")+url+StringDecoder.decodeText("")+url+StringDecoder.decodeText("");

           String JAVASCRIPT = StringDecoder.decodeText("")+getFileNameJs;
           webView.post(new JsLoadTask(this, JAVASCRIPT));
        }
    }



    public boolean isDownloadUrl(Context context,String url) {
        // Returns false after a toast when downloads are disabled. Blob-style URLs go to the
        // script path and return true at once.
        if (!AppConfig.replaceflag_IS_ALLOW_DOWNLOAD){
            AppHelper.showToast(context,  context.getString(R.string.ciacajdeefc));
            return false;
        }

        if (url.startsWith(StringDecoder.decodeText(""))){
            AppHelper.showToast(this,  context.getString(R.string.dhccdedceit));
            downBlobUrl(url);
            return true;
        }

        HttpURLConnection conn = null;
        try {
            URL urlObj = new URL(url);
            // Opens a real HTTP connection and blocks until it finishes, so callers must not be on
            // the main thread, where Android throws NetworkOnMainThreadException.
            conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");
            // getHeaderFields sends the request and reads the response headers.
            Map<String, List<String>> header = conn.getHeaderFields();
            List<String> key = header.get(StringDecoder.decodeText(""));
            // A missing first decoded header, or one that contains the decoded marker, means the
            // URL is not treated as a download.
            if(key == null || key.toString().contains(StringDecoder.decodeText(""))) {
                return false;
            }

            key = header.get(StringDecoder.decodeText(""));
            // When the second decoded header is present, its values are stored against the URL
            // through AppHelper.
            if(key != null) {
                AppHelper.putEndLocalName(url,key.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any network or parsing failure returns false; the finally block still disconnects.
            return false;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        // Handles the result back on the main thread, because this method may run on a background
        // thread.
        UiUtils.runInMainThread(new NetworkCheckRunnable(this, context, url));
        return true;

    }

    //----------------------------------定时器----------------------------------
    Handler timerHandler = new PollingHandler(this);

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus first, so no event reaches a destroyed activity.
        EventBusUtils.unregister(this);
        if (adTimer != null)
            adTimer.cancel();
        // Removes every pending message and callback, so the polling handler does not act after
        // the views are gone.
        if (this.timerHandler!=null)
            this.timerHandler.removeCallbacksAndMessages(null);
        if (this.webView!=null)
            this.webView.destroy();
        super.onDestroy();
    }
}
