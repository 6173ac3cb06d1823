/*
 * A settings screen that shows or hides its account rows depending on whether a phone number is
 * stored under "DSregister"/"DSphone", asks the presenter for the password status and sends each
 * row click to another screen. Presenter callbacks and EventBus events refresh the rows and the
 * isSetPwd flag. The version check compares the server version with the installed package and
 * downloads the APK through the presenter. Progress goes to a notification built by
 * initNotification and, through handler, to the update dialog. When the download finishes, a
 * ".temp" file named after the version is renamed to ".apk" under the external cache directory,
 * which is the name isExistApk looks for.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.AppManager;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvLoadingDialog;
import com.jess.arms.utils.VvShowContentDialog;
import com.jess.arms.utils.VvUpdateAppDialog;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.DataRelayUtil;
import com.bridenex.kangaroo.interceptors.ProgressResponseBody;
import com.bridenex.kangaroo.issue.bean.VersionUpdateBean;
import com.bridenex.kangaroo.mine.bean.ChangePasswordBean;
import com.bridenex.kangaroo.mine.bean.PasswordStatusBean;
import com.bridenex.kangaroo.mine.bean.SetPasswordBean;
import com.bridenex.kangaroo.mine.bean.SetUpUpdateUiBean;
import com.bridenex.kangaroo.mine.ui.component.DaggerSetUpComponent;
import com.bridenex.kangaroo.mine.ui.contract.SetUpContract;
import com.bridenex.kangaroo.mine.ui.module.SetUpModule;
import com.bridenex.kangaroo.mine.ui.presenter.SetUpPresenter;
import com.bridenex.kangaroo.mine.ui.view.VvSetPwdDialog;
import com.bridenex.kangaroo.mvp.ui.activity.BackPasswordActivity;
import com.bridenex.kangaroo.mvp.ui.activity.BindingPhoneActivity;
import com.bridenex.kangaroo.mvp.ui.activity.CommonProblemActivity;
import com.bridenex.kangaroo.mvp.ui.activity.LoginActivity;
import com.bridenex.kangaroo.push.TagAliasOperatorHelper;
import com.bridenex.kangaroo.utils.OnClickUtils;
import com.bridenex.kangaroo.utils.SPUtils;

import common.AppComponent;
import common.WEActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SetUpActivity extends WEActivity<SetUpPresenter> implements SetUpContract.View, View.OnClickListener {

    /**
     * Row views, all looked up in setView; initData and createUI switch several of them between
     * VISIBLE and GONE depending on whether a phone number is stored.
     */
    RelativeLayout mRlPersonal;
    RelativeLayout mRlDevice;
    RelativeLayout mRlIdcardBind;
    RelativeLayout mRlBind;
    RelativeLayout mRlBindPhone;

    RelativeLayout mRlNotification;
    RelativeLayout mRlSetupPwd;
    RelativeLayout mRlChangePwd;
    RelativeLayout mRlChangePhone;
    RelativeLayout mRlComProblem;
    RelativeLayout mRlCustomer;
    TextView mTvVersion;
    TextView mTvExit;

    RelativeLayout mRlgetversion;
    @Inject
    AppManager appManager;
    Intent intent;
    /**
     * True once the server or an event reports that a password exists; while it is false and a
     * phone number is stored, the exit button asks for a new password instead of offering to
     * switch account.
     */
    boolean isSetPwd = false;
    /**
     * Parsed result of the last version check, read later by the dialog listener, the download
     * progress callback and handler.
     */
    private VersionUpdateBean versionUpdateBean;
    private VvUpdateAppDialog vvUpdateAppDialog;
    /**
     * Created in initNotification; every notify and cancel in this class uses id 1, so each
     * progress update replaces the same notification.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    Notification notification;


    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills the @Inject members, including the presenter and appManager, and
        // SetUpModule receives this activity as the contract's view.
        DaggerSetUpComponent
                .builder()
                .appComponent(appComponent)
                .setUpModule(new SetUpModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_setup;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected String initTitle() {
        return "设置";
    }

    @Override
    protected void setView() {
        super.setView();
        // initData and setListener dereference these fields, so this lookup has to have run before
        // either of them.
        mRlPersonal = findViewById(R.id.rl_personal);
        mRlDevice = findViewById(R.id.rl_device);
        mRlIdcardBind = findViewById(R.id.rl_idcardbind);
        mRlBind = findViewById(R.id.rl_bind);
        mRlBindPhone = findViewById(R.id.rl_bind_phone);

        mRlNotification = findViewById(R.id.rl_notification);
        mRlSetupPwd = findViewById(R.id.rl_setup_pwd);
        mRlChangePwd = findViewById(R.id.rl_change_pwd);
        mRlChangePhone = findViewById(R.id.rl_change_phone);
        mRlComProblem = findViewById(R.id.rl_com_problem);
        mRlCustomer = findViewById(R.id.rl_customer);
        mTvVersion = findViewById(R.id.tv_version);
        mTvExit = findViewById(R.id.tv_exit);
        mRlgetversion = findViewById(R.id.rl_getversion);
    }

    @Override
    protected void initData() {
        //设置用户手机是否存在来判断用户是否注册 显示隐藏不同View
        if (TextUtils.isEmpty((String) SPUtils.get(SetUpActivity.this, "DSregister", "DSphone", ""))) {
            mRlPersonal.setVisibility(View.GONE);
            mRlChangePhone.setVisibility(View.GONE);
            mRlBind.setVisibility(View.GONE);
            mRlChangePwd.setVisibility(View.GONE);
            mRlBindPhone.setVisibility(View.VISIBLE);
        } else {
            mRlPersonal.setVisibility(View.VISIBLE);
            mRlChangePhone.setVisibility(View.VISIBLE);
            mRlBind.setVisibility(View.VISIBLE);
            mRlChangePwd.setVisibility(View.VISIBLE);
            mRlBindPhone.setVisibility(View.GONE);
        }
        //获取当前应用的版本名。
        PackageInfo info = null;
        try {
            // Flags 0 read only the basic package info; if the package is not found the error is
            // just printed and the version text is left unchanged.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersion.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The answer arrives in handlePassStatus, which then chooses between the set-password and
        // change-password rows.
        mPresenter.getPassStatus(addParams());
        // Builds builder and notificationManager here, before any download, because toUpdate and
        // insatllAPK use both without checking for null.
        initNotification();


    }

    @Override
    protected void setListener() {
        mRlPersonal.setOnClickListener(this);
        mRlIdcardBind.setOnClickListener(this);
        mRlDevice.setOnClickListener(this);
        mRlBindPhone.setOnClickListener(this);
        mRlBind.setOnClickListener(this);
        mRlNotification.setOnClickListener(this);
        mRlSetupPwd.setOnClickListener(this);
        mRlChangePwd.setOnClickListener(this);
        mRlChangePhone.setOnClickListener(this);
        mRlComProblem.setOnClickListener(this);
        mRlCustomer.setOnClickListener(this);
        mTvExit.setOnClickListener(this);
        mRlgetversion.setOnClickListener(this);

    }


    @Override
    public void showLoading() {
        // Reuses a single loading dialog and creates it only on the first call.
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
        } else {
            mVvLoadingDialog = new VvLoadingDialog(this);
            mVvLoadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        // Creating the dialog when it is missing lets the isShowing check below run without a null
        // test; it is cancelled only when actually showing.
        if (mVvLoadingDialog == null) {
            mVvLoadingDialog = new VvLoadingDialog(this);
        }
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_personal://个人资料

                // Request code 108 is shared with the change-phone row; onActivityResult passes a
                // RESULT_OK for it on to this activity's own caller.
                startActivityForResult(new Intent(SetUpActivity.this, PersonalDataActivity.class), 108);
                break;
            case R.id.rl_idcardbind://实名
                 startActivity(new Intent(SetUpActivity.this, IdcardBindActivity.class));
                break;
            case R.id.rl_device://设备管理
                UiUtils.startActivity(DeviceManageActivity.class);
                break;
            case R.id.rl_bind_phone: {//绑定手机号
                Intent intent = new Intent(SetUpActivity.this, BindingPhoneActivity.class);
                // The "logintype" extra is passed as the string "5" for BindingPhoneActivity to
                // read.
                intent.putExtra("logintype", "5");
                startActivity(intent);
                break;
            }
            case R.id.rl_bind://绑定ds43账号
                UiUtils.startActivity(BindManagerActivity.class);
                break;
            case R.id.rl_notification://通知管理
                UiUtils.startActivity(NotiSetupActivity.class);

                break;
            case R.id.rl_setup_pwd: {//设置密码
                Intent intent = new Intent(this, BackPasswordActivity.class);
                // The "type" extra tells BackPasswordActivity to open in its "setupPwd" mode.
                intent.putExtra("type", "setupPwd");
                startActivity(intent);
                break;
            }
            case R.id.rl_change_pwd://修改密码
                UiUtils.startActivity(ChangePwdActivity.class);
                break;
            case R.id.rl_change_phone://普通版 修改手机
                startActivityForResult(new Intent(SetUpActivity.this, ChangePhoneActivity.class), 108);
                break;
            case R.id.rl_com_problem: {//常见问题
                Intent intent = new Intent(SetUpActivity.this, CommonProblemActivity.class);
                intent.putExtra("isProblem", true);

                UiUtils.startActivity(intent);
                break;
            }
            case R.id.rl_customer:
                UiUtils.startActivity(CustomerHotLineActivity.class);
                break;
            case R.id.tv_exit:
                //切换账号
                if (!isSetPwd && !TextUtils.isEmpty((String) SPUtils.get(this,
                        "DSregister", "DSphone", ""))) {
                    VvSetPwdDialog vvSetPwdDialog = new VvSetPwdDialog(this);
                    vvSetPwdDialog.show();
                    vvSetPwdDialog.setConfirmListener(new VvSetPwdDialog.SetConfirmListener() {
                        @Override
                        public void confirmListener(String pwd, String repwd) {
                            mPresenter.setLoginPwd(setPwdParams(pwd, repwd));
                            vvSetPwdDialog.cancel();
                        }

                        @Override
                        public void cancleListener() {
                            vvSetPwdDialog.cancel();
                        }
                    });

                } else {
                    mVvShowContentDialog.show();

                    mVvShowContentDialog.setTvTiltle("切换账号", getResources().getColor(R.color.white), 20);
                    mVvShowContentDialog.setTvContent("是否确认切换账号?");
                    mVvShowContentDialog.setCancleText("取消", getResources().getColor(R.color.arms_white));
                    mVvShowContentDialog.setConfirmListener(new VvShowContentDialog.SetConfirmListener() {
                        @Override
                        public void confirmListener() {
                            // Clearing the stored token before opening LoginActivity means a later
                            // start reads no saved session; push is stopped and the static alias
                            // flag is reset to not registered.
                            SPUtils.put(SetUpActivity.this, "DSregister", "DStoken", "");
                            startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                            JPushInterface.stopPush(getApplicationContext());
                            TagAliasOperatorHelper.isAliasRegistered = false;

                        }

                        @Override
                        public void cancleListener() {
                            mVvShowContentDialog.cancel();
                        }
                    });

                }

                break;
            case R.id.rl_getversion:
                // The loading dialog shown here is hidden at the start of handleVersion.
                showLoading();
                mPresenter.getVersion(UrlConstant.BASE_TOKEN);
                break;
            default:

                break;
        }
    }


    @Override
    public void downloadVersion(ResponseBody versionResultData) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only the pair RESULT_OK and request code 108 is forwarded: for example,
        // PersonalDataActivity returning RESULT_OK makes this activity set RESULT_OK too. The data
        // intent is not passed on.
        if (resultCode == RESULT_OK) {
            if (requestCode == 108) {
                setResult(RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取密码状态参数
     *
     * @return
     */
    private Map<String, String> addParams() {

        // The password-status request carries only the token.
        Map<String, String> map = new HashMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        return map;
    }

    //设置登录密码参数
    private Map<String, String> setPwdParams(String pwd, String repwd) {

        // Both password entries are sent exactly as typed; no local comparison of pwd and repwd is
        // made here.
        Map<String, String> map = new HashMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        map.put("password", pwd);
        map.put("repassword", repwd);
        return map;
    }

    /**
     * @param baseResultData 获取密码设置状态回调
     */
    @Override
    public void handlePassStatus(BaseResultData baseResultData) {
        // Round-trips the generic result through Gson, serialising it and parsing it back as
        // PasswordStatusBean, to get typed access to data.status.
        PasswordStatusBean statusBean = GsonSingleton.getInstance()
                .fromJson(GsonSingleton.getInstance()
                        .toJson(baseResultData), PasswordStatusBean.class);
        // Without a stored phone the rows keep the layout chosen by initData or createUI, and
        // isSetPwd is left as it was.
        if (!TextUtils.isEmpty((String) SPUtils.get(this,
                "DSregister", "DSphone", ""))) {
            // A false status shows the set-password row and keeps isSetPwd false, so the exit
            // button will prompt for a password first.
            if (!statusBean.getData().isStatus()) {
                //再次进来不显示修改密码
                mRlChangePwd.setVisibility(View.GONE);
                mRlSetupPwd.setVisibility(View.VISIBLE);
                isSetPwd = false;
            } else {
                //再次进来不显示设置密码
                mRlChangePwd.setVisibility(View.VISIBLE);
                mRlSetupPwd.setVisibility(View.GONE);
                isSetPwd = true;
            }
        }

    }

    /**
     * @param data 设置密码回调
     */
    @Override
    public void handleSetLoginPwd(BaseResultData data) {
        // The server message is shown whatever the code. Only on success is the token cleared and
        // LoginActivity opened.
        UiUtils.makeText(data.getMsg());
        if (UrlConstant.CODE_SUCCESS.equals(data.getCode())) {
            SPUtils.put(this, "DSregister", "DStoken", "");
            startActivity(new Intent(this, LoginActivity.class));

        }
    }

    @Override
    public void handleVersion(BaseResultData baseResultData) {
        hideLoading();
        // A code other than success carries no version: only the server message is shown.
        if (!UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode())) {
            showMessage(baseResultData.getMsg());
            return;
        }
        try {
            // The installed versionName and versionCode are read here to compare with the server
            // answer.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionUpdateBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance()
                    .toJson(baseResultData), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getVersion()=" + versionUpdateBean.getData().getVersion());
            // The server version is stored in the static DataRelayUtil.vsrsion because toUpdate's
            // progress callback builds the .temp and .apk names from it.
            DataRelayUtil.vsrsion = versionUpdateBean.getData().getVersion() + "";
            // Both conditions must hold. For example, server "2.1" with code 21 against installed
            // "2.0" with code 20 opens the dialog; a matching name, or a code of 20 or less, ends
            // in "已是最新版本".
            if (!versionUpdateBean.getData().getVersion().equals(info.versionName)
                    && versionUpdateBean.getData().getVersion_code() > info.versionCode) {
                vvUpdateAppDialog = new VvUpdateAppDialog(this);
                // The worker thread only posts the title, tips text and, when the APK is already
                // cached, the "安装" label to the UI thread, because dialog views may only be
                // changed there.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                vvUpdateAppDialog.setTvTiltle("V" + versionUpdateBean.getData().getVersion());
                                vvUpdateAppDialog.setTvContent(versionUpdateBean.getData().getTips());
                                MyLog.e(TAG, "handleVersion: " + isExistApk(versionUpdateBean));
                                if (isExistApk(versionUpdateBean)) {
                                    vvUpdateAppDialog.setUpdateText("安装");
                                }
                            }
                        });
                    }
                }).start();

                vvUpdateAppDialog.show();
                vvUpdateAppDialog.setConfirmListener(new VvUpdateAppDialog.SetConfirmListener() {
                    @Override
                    public void confirmListener() {
                        // When the APK is not cached, a label containing "%" (written by handler
                        // as "已下载N%") means a download is running, so the tap is ignored; fast
                        // repeat taps are also dropped before the download starts.
                        if (!isExistApk(versionUpdateBean)) {
                            if (vvUpdateAppDialog.getUpdateText().contains("%")) {
                                return;
                            }
                            if (OnClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            toUpdate(versionUpdateBean.getData().getUrl());
                            UiUtils.makeText("正在下载最新版本，请稍候哦");
                        } else {
                            // This path must match the one built in isExistApk and the rename
                            // target in toUpdate; otherwise a cached file would not be found.
                            File file = new File(mApplication.getExternalCacheDir() + File.separator +
                                    "DSNumber" + File.separator + "DSversion" + File.separator + versionUpdateBean.getData().getVersion() + ".apk");
                            insatllAPK(file);
                        }

                        // With status 0 the dialog closes on either button. With any other status
                        // it stays open, which is when handler writes the progress into it.
                        if (versionUpdateBean.getData().getStatus() == 0) {
                            vvUpdateAppDialog.cancel();
                        }

                    }

                    @Override
                    public void cancleListener() {
                        if (versionUpdateBean.getData().getStatus() == 0) {
                            vvUpdateAppDialog.cancel();
                        }
                    }
                });

            } else {
                showMessage("已是最新版本");

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }


    /**
     * 下载更新Apk并在通知栏显示进度
     *
     */
    private void toUpdate(String url) {
        mPresenter.downloadVersion(url, new ProgressResponseBody.ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                // An unknown length (-1 or 0) gives no share until the download is done.
                int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : done ? 100 : 0;
                builder.setProgress(100, progress, false);
                builder.setContentText("下载进度:" + progress + "%");
                MyLog.e(TAG, "onResponseProgress: " + (versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0) + "   "
                        + (vvUpdateAppDialog != null & vvUpdateAppDialog.isShowing()));
                // message.what carries the percent to handler so the dialog label is changed on
                // the thread that owns handler.
                Message message = new Message();
                message.what = progress;
                handler.sendMessage(message);

                notification = builder.build();
                // Notifying with id 1 again replaces the previous progress notification.
                notificationManager.notify(1, notification);
                // On completion the ".temp" file for DataRelayUtil.vsrsion is renamed to the
                // ".apk" name that isExistApk checks. The notification text switches to the
                // finished state and installation starts at once.
                if (done) {
                    File oldFile = new File(mApplication.getExternalCacheDir() + File.separator +
                            "DSNumber" + File.separator + "DSversion" + File.separator + DataRelayUtil.vsrsion + ".apk");

                    File tempFile = new File(mApplication.getExternalCacheDir() + File.separator +
                            "DSNumber" + File.separator + "DSversion" + File.separator + DataRelayUtil.vsrsion + ".temp");
                    tempFile.renameTo(oldFile);
                    builder.setContentTitle("下载完成")
                            .setContentText("点击安装")
                            .setAutoCancel(true);
                    insatllAPK(oldFile);


                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The dialog is updated only for a non-zero status while it is showing: 100 becomes
            // "安装", and any other value such as 42 becomes "已下载42%", which confirmListener's "%"
            // check then treats as busy.
            if ((versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0) && (vvUpdateAppDialog != null & vvUpdateAppDialog.isShowing())) {
                vvUpdateAppDialog.setUpdateText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
            }
        }
    };

    /**
     * 文件是否存在
     *
     * @return
     */
    public boolean isExistApk(VersionUpdateBean versionUpdateBean) {
        // 文件夹下是否已有该版本的apk
        File oldFile = new File(mApplication.getExternalCacheDir() + File.separator +
                "DSNumber" + File.separator + "DSversion" + File.separator + versionUpdateBean.getData().getVersion() + ".apk");
        // Only the presence of the file is checked; its size or contents are not looked at.
        if (oldFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * apk文件存在直接安装
     */
    private void insatllAPK(File file) {
        // Builds the installer intent a second time so it can be attached to notification id 1,
        // letting a tap on the notification open the installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            // From Android 7.0 a content Uri from the FileProvider with this authority is used;
            // below that a plain file Uri is used.
            Uri apkUri = FileProvider.getUriForFile(SetUpActivity.this, "com.bridenex.kangaroo.fileprovider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0
                , intent, 0);
        notification = builder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);
        // installApk launches the installer directly and then cancels notification id 1, so the
        // content intent set just above is replaced right away by the direct launch.
        installApk(file);
    }

    private NotificationCompat.Builder getNotificationBuilderByChannel(String channelId) {
        NotificationCompat.Builder builder = null;
        // Android O (8.0)以上使用渠道创建Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 the builder is tied to the given channel id.
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            // Android O (8.0)以下不需要渠道
            builder = new NotificationCompat.Builder(this);

            // 设置通知的优先级
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Below Android 8.0 there are no channels, so the priority set on the builder
                // decides how prominently the notification appears.
                builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    private void initNotification() {

        // The notification service is taken from the application context held in mWeApplication.
        notificationManager = (NotificationManager) mWeApplication.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every download notification is built on the "upgrade" channel.
        builder = getNotificationBuilderByChannel("upgrade");

        // 创建具有UI样式和各种内容的通知
        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);


        notification = builder.build();
        // These flags are set on this built object only; toUpdate and insatllAPK notify with new
        // objects built from builder.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

    }

    /**
     * 安装应用的流程
     *
     * @param file
     */

    private void installApk(File file) {

        // A null or missing file returns silently, leaving notification id 1 in place.
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上开启临时权限,
            Uri uri = FileProvider.getUriForFile(SetUpActivity.this, "com.bridenex.kangaroo.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        } else {
            //Android 7.0以下不需要通过FileProvider生成Uri,直接赋值,更不用提供读的临时权限
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        MyLog.i("InstallApk", "file123=" + file);
        // 设置此标记才能启动应用安装,否则会出现安装应用失败:没有应用的红色提示
        //不然会出现无法解析应用的红色提示
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        // The progress or install notification is removed once the installer has been started.
        notificationManager.cancel(1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newBindPhoneCallBack(SetUpUpdateUiBean setUpUpdateUiBean) {
        // The event re-runs the phone-based row split and asks the server for the password status
        // again.
        if (setUpUpdateUiBean.isNewUpdate) {//重新获取密码状态和更新UI
            createUI();

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePWd(ChangePasswordBean bean) {
        // Only a success sets the flag; a failed change leaves isSetPwd and the rows untouched.
        if (bean.isSuccess()) {
            MyLog.e(TAG, "changePWd: " + bean.isSuccess());
            isSetPwd = bean.isSuccess();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPWd(SetPasswordBean bean) {

        MyLog.e(TAG, "setPWd: " + bean.isSuccess());
        // A successful set swaps to the change-password row and sets isSetPwd, so the exit button
        // then goes straight to the switch-account dialog.
        if (bean.isSuccess()) {
            mRlSetupPwd.setVisibility(View.GONE);
            mRlChangePwd.setVisibility(View.VISIBLE);
            isSetPwd = bean.isSuccess();

        }


    }

    private void createUI() {

        // Mirrors initData's split; the getPassStatus reply may then override the set and change
        // password rows through handlePassStatus.
        if (TextUtils.isEmpty((String) SPUtils.get(SetUpActivity.this, "DSregister", "DSphone", ""))) {
            mRlPersonal.setVisibility(View.GONE);
            mRlChangePhone.setVisibility(View.GONE);
            mRlBind.setVisibility(View.GONE);
            mRlChangePwd.setVisibility(View.GONE);
            mRlBindPhone.setVisibility(View.VISIBLE);

        } else {
            mRlPersonal.setVisibility(View.VISIBLE);
            mRlChangePhone.setVisibility(View.VISIBLE);
            mRlBind.setVisibility(View.VISIBLE);
            mRlChangePwd.setVisibility(View.VISIBLE);
            mRlBindPhone.setVisibility(View.GONE);

        }
        mPresenter.getPassStatus(addParams());
    }
    //EventBus注册
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check keeps EventBus
        // from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    //EventBus取消注册
    @Override
    protected void onDestroy() {
        // Unregistering only here keeps the activity receiving events while it is stopped but not
        // yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
