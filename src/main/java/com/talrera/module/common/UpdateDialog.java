/*
 * Shows an app update prompt for a VersionInfoBean that is passed in through the fragment
 * arguments. The skip button records the version in MMKV. The update button installs an APK
 * already stored at the version-named file in the external "compose" directory; if there is none,
 * it downloads from the first '#'-separated part of downloadAddr and installs when the download
 * succeeds. Installing first requests the REQUEST_INSTALL_PACKAGES permission through
 * XXPermissions. A receiver registered in onCreate and unregistered in onDestroy watches for this
 * app's package-replaced broadcast, then clears versionDot and closes the dialog.
 */
package com.talrera.module.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.chaojijia.shenzhen.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.VersionInfoBean;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeText;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

public class UpdateDialog extends ExposedDialogFragment implements View.OnClickListener {

    private VersionInfoBean versionInfo;
    private Context context;

    private MyBroadCastReceiver receiver;
    /**
     * The same action string is used both in the intent filter and in the receiver's check.
     */
    private String packageReplacedAction = "android.intent.action.MY_PACKAGE_REPLACED";

    /**
     * Resolves to <external files dir>/compose/<newestVersion>. The same version string is passed
     * as the file name to ComposeManager.download in onClick, and onViewCreated uses this path to
     * decide whether to show the install label.
     */
    private File getApkFile() {
        String fileName = "a/a/a";
        if (versionInfo != null) {
            fileName = versionInfo.newestVersion;
        }
        return new File(context.getExternalFilesDir("compose").getAbsolutePath(), fileName);
    }

    /**
     * Returns silently unless the path is an existing regular file. On grant it records latest_ver
     * and launches the package installer with the APK MIME type.
     */
    private void installApk(File apkFile) {
        if (!apkFile.isFile()) return;

        XXPermissions.with(context).permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        MMKV.defaultMMKV().encode("latest_ver", versionInfo.newestVersion);

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //判断是否是AndroidN以及更高的版本
                        Uri apkUri;
                        if (APPUtils.sdk(Build.VERSION_CODES.N)) {
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            apkUri = FileProvider.getUriForFile(context, "com.chaojijia.shenzhen.fileprovider", apkFile);
                        } else {
                            apkUri = Uri.fromFile(apkFile);
                        }
                        i.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        context.startActivity(i);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        com.talrera.compose.util.ToastUtil.show("请到设置-允许安装未知来源处允许安装本应用才可升级");
                        return;
                    }
                });
    }

    /**
     * The bean is stored as a Serializable in the arguments so it survives fragment recreation. A
     * null bean leaves "data" absent, so versionInfo reads back as null in onCreate.
     */
    public static UpdateDialog newInstance(VersionInfoBean versionInfoBean) {
        Bundle bundle = new Bundle();

        if (versionInfoBean != null) bundle.putSerializable("data", versionInfoBean);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * The skip id v0 stores latest_ver and pass_update = true, then dismisses. The update id wb
     * installs at once and returns, leaving the dialog open, when the APK is already present. A
     * missing external cache dir just dismisses. For a downloadAddr of the form A#B only A is
     * used, and it must start with "http", or a toast is shown and the dialog stays open. After
     * the download is started the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v0) {

            MMKV.defaultMMKV().encode("latest_ver", versionInfo.newestVersion);
            MMKV.defaultMMKV().encode("pass_update", true);
        } else if (id == R.id.wb) {
            File f = getApkFile();
            if (f.isFile()) {
                installApk(f);
                return;
            }

            if (context.getExternalCacheDir() == null) {
                dismissAllowingStateLoss();
                return;
            }

            String[] address = versionInfo.downloadAddr.split("#");
            if (TextUtils.isEmpty(address[0]) || !address[0].startsWith("http")) {
                com.talrera.compose.util.ToastUtil.show("请配置正确的下载更新链接");
                return;
            }

            ComposeManager.download(getActivity(), address[0], versionInfo.newestVersion, new HttpDownloadAdapter() {
                @Override
                public void onDownloadFail(@Nullable File file, @Nullable Throwable e) {
                    super.onDownloadFail(file, e);

                    com.talrera.compose.util.ToastUtil.show("下载失败");
                }

                @Override
                public void onDownloadSuccess(@Nullable File file) {
                    super.onDownloadSuccess(file);

                    com.talrera.compose.util.ToastUtil.show("下载完成");

                    // getApkFile is looked up again instead of using the callback's file argument,
                    // so installApk's isFile check decides whether an install happens.
                    installApk(getApkFile());
                }
            });
        }

        dismissAllowingStateLoss();
    }

    /**
     * Because the dialog is not cancelable, back presses and outside touches do not close it. It
     * only closes through the buttons or the package-replaced receiver. The "package" data scheme
     * is needed because package broadcasts carry a package: URI, and a filter without that scheme
     * would not match them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        versionInfo = (VersionInfoBean) getArguments().getSerializable("data");

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gu);

        context = getContext();
        setCancelable(false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(packageReplacedAction);
        intentFilter.addDataScheme("package");
        receiver = new MyBroadCastReceiver();
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * The receiver is unregistered with the same context it was registered on. Nulling it stops a
     * second unregister call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ea, container, false);

        return view;
    }

    /**
     * With a null versionInfo the method returns before any click listener is attached. A
     * mustUpdate value of 2 hides the skip button, leaving only the update path. The update button
     * switches to an install-now label when the APK file already exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ShapeText tvPass = view.findViewById(R.id.v0);
        if (versionInfo == null) {
            return;
        }

        if (versionInfo.mustUpdate  == 2) {
            tvPass.setVisibility(View.GONE);
        }

        TextView tvIntro = view.findViewById(R.id.a96);
        TextView verCode = view.findViewById(R.id.ab8);
        tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (versionInfo != null) {
            tvIntro.setText(versionInfo.verIntro);
            verCode.setText("版本更新（" + versionInfo.newestVersion + ")");
        }

        view.findViewById(R.id.v0).setOnClickListener(this);
        view.findViewById(R.id.wb).setOnClickListener(this);

        TextView tvUpdate = view.findViewById(R.id.wb);
        File f = getApkFile();
        if (f.isFile()) {
            tvUpdate.setText("立即安装");
        }
    }

    /**
     * The broadcast's data is package:<name>, so getSchemeSpecificPart yields the package name.
     * Only a replacement of this app's own package sets versionDot to false and closes the dialog.
     */
    private class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.equals(intent.getAction(), packageReplacedAction)) return;
            if (TextUtils.equals(intent.getData().getSchemeSpecificPart(), UpdateDialog.this.context.getPackageName())) {

                MMKV.defaultMMKV().encode("versionDot", false);

                dismissAllowingStateLoss();
            }
        }
    }
}
