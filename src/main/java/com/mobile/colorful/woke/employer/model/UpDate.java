/*
 * Runs the in-app upgrade flow. upDateDialog asks the user to upgrade and turns the version's URL
 * into a full address. checkDownload then installs an already saved archive whose version code is
 * at least the offered one, or opens a progress dialog and downloads a new one. When the phone is
 * off Wi-Fi, the user must first accept a confirmation dialog, which sets mobileDataAgreed and
 * re-enters checkDownload. Downloads use DownloadManagerOperator when it reports it can, otherwise
 * HttpConnDownloadOperator on a new thread, and both paths post progress, completion and failure
 * to the UI thread.
 */
package com.mobile.colorful.woke.employer.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.galnera.mobile.common.download.downloadmanager.DownloadConfig;
import com.galnera.mobile.common.download.downloadmanager.DownloadInfo;
import com.galnera.mobile.common.download.downloadmanager.DownloadManagerOperator;
import com.galnera.mobile.common.download.httpconnection.HttpConnDownloadOperator;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.view.DialogManager;
import com.galnera.mobile.common.util.PhoneModelUtils;
import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.Constants;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

import java.io.File;
import java.util.ArrayList;

public class UpDate {
    /**
     * Created lazily by getInstance and then reused, so mobileDataAgreed persists across calls
     * made through it.
     */
    private static UpDate upDate;
    /**
     * Used by showUpdateFailedDownload and upDateDialog to build dialogs; getInstance replaces it
     * on every call.
     */
    private Context context;
    /**
     * Set only when the user accepts the mobile-data prompt and never reset, so later checks on
     * this object skip the Wi-Fi test.
     */
    private boolean mobileDataAgreed;

    public UpDate(Context context) {
        this.context = context;
    }

    /**
     * Reassigns the context even when the instance already exists, so dialogs attach to the most
     * recent caller.
     */
    public static UpDate getInstance(Context context) {
        if (upDate == null) {
            upDate = new UpDate(context);
        }
        upDate.context = context;
        return upDate;
    }


    /**
     * When no usable archive exists, context is cast to FragmentActivity for the dialog fragment,
     * so callers reaching that branch must pass one. The exists() check runs before the archive is
     * parsed.
     */
    public void checkDownload(Context context, AppVersion data) {
        File file = getAppDownloadedFile();
        if (file != null && file.exists() && isOfferedVersion(context, file, data)) {
            installApp(file, context);
        } else {
            FragmentActivity ctx = (FragmentActivity) context;
            showUpgradeDialogFragment(ctx, data);
        }
    }


    /**
     * Accepts when the archive's version code is greater than or equal to the offered one; for
     * example, 12 against 12 passes. An older or unreadable archive (null package info) is
     * deleted, so the next check downloads again.
     */
    private static boolean isOfferedVersion(Context context, File file, AppVersion data) {
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        if (archive != null && archive.versionCode >= data.getVersionCode()) {
            return true;
        }
        file.delete();
        return false;
    }

    //升级弹出框
    private void showUpgradeDialogFragment(final FragmentActivity context, final AppVersion data) {
        // The download proceeds if the user has already agreed to use mobile data or the phone
        // currently reports Wi-Fi.
        boolean open = mobileDataAgreed || PhoneModelUtils.getInstance(context).isPhoneCurrWifiOpen();
        if (open) {
            final UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
            // The dialog is shown before the download starts so that progress callbacks have a
            // target. If the URL is empty, it stays open and nothing is downloaded.
            upgradeDialogFragment.show(context.getSupportFragmentManager(), "");
            upgradeDialogFragment.setShowing(true);
            if (!TextUtils.isEmpty(data.getUrl())) {
                // The file is saved as "receiver.apk" under Constants.FILE_EMPLOYER_DOWNLOAD,
                // which matches the name filter in getAppDownloadedFile.
                DownloadConfig downloadConfig = new DownloadConfig(data.getUrl(), Constants.FILE_EMPLOYER_DOWNLOAD, "receiver.apk", false);
                DownloadManagerOperator downloadManagerOperator = DownloadManagerOperator.getInstance(context);
                boolean isCanDownload = downloadManagerOperator.isCanDownload();
                if (isCanDownload) {
                    downloadByDownloadManager(context, data, upgradeDialogFragment, downloadConfig);
                } else {
                    httpDownload(context, data, upgradeDialogFragment, downloadConfig);
                }
            }
        } else {
            // The right button ("升级") records consent and calls checkDownload again, which now
            // takes the download branch unless a valid archive has appeared meanwhile.
            DialogManager.getInstance(context, 2, new DialogManager.setOnButtonClick() {
                @Override
                public void onLeftButtonClick(DialogManager dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(DialogManager dialog) {
                    dialog.dismiss();
                    mobileDataAgreed = true;
                    checkDownload(context, data);
                }

                @Override
                public void onCenterButtonClick(DialogManager dialog) {

                }


                @Override
                public void onImageViewClick(DialogManager dialog) {

                }

            }).setToastRes("提示", "您正处于非WIFI状态,是否继续升级")
                    .setTwoButtonRes(R.drawable.button_white_selector, "取消", R.drawable.button_selector, "升级")
                    .setCanCancel(true).showDialog();
        }
    }

    /**
     * 获取已下载安装包
     *
     * @return File
     */
    public static File getAppDownloadedFile() {
        // Returns null when the folder is missing or holds no regular file named receiver*.apk.
        File apkFile = null;
        String savePath = Constants.FILE_EMPLOYER_DOWNLOAD;

        File rootFolder = new File(savePath);
        if (rootFolder.exists()) {
            File[] files = rootFolder.listFiles();
            ArrayList<File> apkFiles = new ArrayList<>();
            if (files.length > 0) {
                for (File file : files) {
                    if (file.isFile() && file.getName().startsWith("receiver") && file.getName().endsWith(".apk")) {
                        apkFiles.add(file);
                    }
                }
                // Keeps the match with the latest modification time, deleting the current pick
                // each time a newer one replaces it. With files modified at times 5, 9, 7 in list
                // order, 9 replaces and deletes 5, while 7 is older than 9 and stays on disk.
                if (apkFiles.size() > 0) {
                    apkFile = apkFiles.get(0);
                    for (File file : apkFiles) {
                        // 保留最新的安装包，删除被替换的旧包
                        if (file.lastModified() > apkFile.lastModified()) {
                            apkFile.delete();
                            apkFile = file;
                        }
                    }
                }
            }
        }
        return apkFile;
    }

    /**
     * 安装软件
     *
     * @param savePath 软件安装包位置
     * @param context  上下文
     */
    public static void installApp(File savePath, Context context) {
        // The file URI is opened with ACTION_VIEW and the package-archive MIME type so the system
        // installer handles it. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Uri uri = Uri.fromFile(savePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);  //打开系统其它的应用来开启我们的apk文件
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");  //"application/vnd.android.package-archive" : 必须
        context.startActivity(intent);
    }

    /**
     * 在后台线程中使用HttpConnDownloadOperator下载
     */
    public void httpDownload(final Activity activity, final AppVersion data, final UpgradeDialogFragment fragment, final DownloadConfig downloadConfig) {
        // The download is started from a new plain thread. Each callback hands its UI work to
        // runOnUiThread, because the fragment and dialogs must be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HttpConnDownloadOperator httpConnDownloadOperator = new HttpConnDownloadOperator();
                httpConnDownloadOperator.startDownload(activity, downloadConfig.getUrl(), downloadConfig.getSavePath(), downloadConfig.getSaveName(), 3,
                        new HttpConnDownloadOperator.DownloadListener() {
                            @Override
                            public void onDownloading(final int completeSize, final int fileSize) {
                                // The ratio is taken in float and clamped to 0..100; for example,
                                // 512 of 2048 bytes gives 25. A fileSize of 0 yields infinity
                                // (clamped to 100) or NaN (cast to 0), so it never throws.
                                int percent = (int) (((float) completeSize / fileSize) * 100);
                                if (percent < 0) {
                                    percent = 0;
                                } else if (percent > 100) {
                                    percent = 100;
                                }
                                final int finalPercent = percent;
                                // The label shows the completed and total sizes formatted for
                                // display and joined with "/".
                                final String downSize = Formatter.formatFileSize(activity, completeSize) + "/" + Formatter.formatFileSize(activity, fileSize);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        fragment.upProgress(finalPercent, downSize);
                                    }
                                });

                            }

                            @Override
                            public void onDownloadComplete(final String savePath, int completeSize, int fileSize) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // doDownloadComplete does not use savePath to choose the
                                        // file; it rescans the download folder with
                                        // getAppDownloadedFile.
                                        doDownloadComplete((FragmentActivity) activity, data, fragment, savePath);
                                    }
                                });
                            }

                            @Override
                            public void onDownloadFailed(String savePath, int completeSize, int fileSize, String failedMsg) {
                                // The partial file is removed so that a later getAppDownloadedFile
                                // scan cannot pick up an incomplete archive.
                                if (savePath != null) {
                                    File file = new File(savePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showUpdateFailedDownload((FragmentActivity) activity, data, fragment);

                                    }
                                });
                            }

                        });
            }
        }).start();
    }

    private void downloadByDownloadManager(final FragmentActivity activity, final AppVersion data, final UpgradeDialogFragment fragment, final DownloadConfig downloadConfig) {
        // The listener is built first and handed to monitorDownloadStatus once the download has
        // been enqueued.
        final DownloadManagerOperator.DownloadListener downloadListener = new DownloadManagerOperator.DownloadListener() {

            @Override
            public void onReady(DownloadInfo downloadInfo) {

            }

            @Override
            public void onDownloading(DownloadInfo downloadInfo, int currentSize, int totalSize) {
                // The percentage is computed and clamped the same way as in httpDownload. The size
                // label, however, uses the byte counts from downloadInfo rather than currentSize
                // and totalSize.
                int percent = (int) (((float) currentSize / totalSize) * 100);
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 100) {
                    percent = 100;
                }
                final int finalPercent = percent;
                final String downSize = Formatter.formatFileSize(activity, downloadInfo.getBytes_so_far())
                        + "/" + Formatter.formatFileSize(activity, downloadInfo.getTotal_size());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.upProgress(finalPercent, downSize);
                    }
                });
            }

            @Override
            public void onComplete(DownloadInfo downloadInfo, final String downloadPath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doDownloadComplete(activity, data, fragment, downloadPath);

                    }
                });
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) {

            }

            @Override
            public void onFailed(DownloadInfo downloadInfo, String failedMsg) {
                // The failed download's local file is deleted so it is not mistaken for a finished
                // archive.
                if (downloadInfo.getLocal_filename() != null) {
                    File file = new File(downloadInfo.getLocal_filename());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdateFailedDownload(activity, data, fragment);

                    }
                });
            }
        };
        DownloadManagerOperator downloadManagerOperator = null;
        // An exception while obtaining the operator, enqueuing the download or registering the
        // monitor closes the progress dialog and shows the failure dialog.
        try {
            downloadManagerOperator = DownloadManagerOperator.getInstance(activity);
            long downloadId = downloadManagerOperator.download(downloadConfig);
            downloadManagerOperator.monitorDownloadStatus(activity, downloadId, downloadListener);
        } catch (Exception e) {
            e.printStackTrace();
            showUpdateFailedDownload(activity, data, fragment);
        }
    }

    /**
     * 下载完成后处理
     */
    final void doDownloadComplete(FragmentActivity activity, AppVersion data, UpgradeDialogFragment fragment, String savePath) {
        // The progress dialog is closed before installing. Installation uses the newest
        // receiver*.apk found on disk, and the failure dialog appears if none is found.
        fragment.dismiss();
        fragment.setShowing(false);
        File file = getAppDownloadedFile();
        if (file != null && file.exists()) {
            installApp(file, activity);
        } else {
            showUpdateFailedDownload(activity, data, fragment);
        }
    }

    /**
     * The finally block ensures the error dialog still appears even if dismissing the fragment
     * throws. It is built from the stored context rather than the activity argument.
     */
    final void showUpdateFailedDownload(FragmentActivity activity, AppVersion data, UpgradeDialogFragment fragment) {
        try {
            fragment.dismiss();
            fragment.setShowing(false);
        } finally {
            DialogManager.getInstance(context, 1, new DialogManager.setOnButtonClick() {
                @Override
                public void onLeftButtonClick(DialogManager dialog) {
                    dialog.dismiss();

                }

                @Override
                public void onRightButtonClick(DialogManager dialog) {
                    dialog.dismiss();

                }

                @Override
                public void onCenterButtonClick(DialogManager dialog) {

                }


                @Override
                public void onImageViewClick(DialogManager dialog) {

                }

            }).setToastRes("提示", "升级失败")
                    .setOneButtonRes(R.drawable.button_selector, "我知道了")
                    .setCanCancel(true).showDialog();
        }

    }

    //升级框
    public void upDateDialog(final AppVersion data) {
        // Confirming prepends CompanyNetworkManager.BASE_URL to the URL held in data, changing the
        // passed object itself, and then runs checkDownload. The title and body come from data.
        DialogManager.getInstance(context, 2, new DialogManager.setOnButtonClick() {
            @Override
            public void onLeftButtonClick(DialogManager dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(DialogManager dialog) {
                dialog.dismiss();
                data.setUrl(CompanyNetworkManager.BASE_URL + data.getUrl());
                checkDownload(context, data);
            }

            @Override
            public void onCenterButtonClick(DialogManager dialog) {

            }


            @Override
            public void onImageViewClick(DialogManager dialog) {

            }

        }).setToastRes(data.getUpdateTitle(), data.getUpdateContent())
                .setTwoButtonRes(R.drawable.button_white_selector, "取消", R.drawable.button_selector, "升级")
                .setCanCancel(true).showDialog();
    }

}
