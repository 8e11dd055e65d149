/*
 * Shows one sticker package and lets the user download, unpack or delete it. onCreate reads the
 * package and premium flag from the intent, fills in the title, count, price label and cover, and
 * wires the buttons. updateViews then sets visibility from the locked and downloaded state, and it
 * runs again after each delete or finished download. A download runs through a task from
 * FontsAdapter with this activity as its callback: onProgress moves the bar, onSuccess unpacks the
 * zip into getPackageFolder and deletes the zip, and onFailure re-enables the button and shows a
 * toast.
 */
package com.pririnex;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config.ConfigurationManager;
import app.dependency.VideoEditorDependency;
import app.download.DownloadCallback;
import app.download.DownloadFileFromStorage;
import app.ids.FontsAdapter;
import app.ids.LayoutIds;
import app.ids.StickerInjectorHolder;
import app.ids.StringResourceIds;
import app.ids.ViewIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.bumptech.glide.Glide;
import com.pririnex.models.StickerPackageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Details of one sticker package. Download fetches the package zip and unpacks it into its folder
 * of the stickers directory, where the sticker panel finds it. A premium package sends a user who
 * is not premium to the membership screen instead.
 */
public class OnlineStickerInfoActivity extends AppCompatActivity implements DownloadCallback {
    /**
     * Intent extra keys. onCreate reads packageInfo with no null check, so the launching intent
     * must carry EXTRA_PACKAGE_INFO. A missing premium flag reads as false.
     */
    public static final String EXTRA_PACKAGE_INFO = "OnlineStickerInfoActivity.packageInfo";
    public static final String EXTRA_PREMIUM_USER = "OnlineStickerInfoActivity.premiumUser";

    /**
     * Set by injectStickerInfo in onCreate. The premium button and a locked download both call it.
     */
    public VideoEditorDependency purchaseManager;
    public StickerPackageInfo packageInfo;
    public boolean premiumUser;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.spick_activity_sticker_info);
        // Injection runs before any click listener is set, so purchaseManager is in place before a
        // click can reach it.
        StickerInjectorHolder.getInjector().injectStickerInfo(this);

        packageInfo = getIntent().getParcelableExtra(EXTRA_PACKAGE_INFO);
        premiumUser = getIntent().getBooleanExtra(EXTRA_PREMIUM_USER, false);
        progressBar = findViewById(ViewIds.online_sticker_list_loading_progress);

        ((TextView) findViewById(ViewIds.sticker_package_title_text)).setText(packageInfo.getPackageName());
        ((TextView) findViewById(ViewIds.numberOfStickers)).setText(
                packageInfo.getNumberOfStickers() + " " + getString(StringResourceIds.STICKERS));
        ((TextView) findViewById(ViewIds.freeOrPremiumText)).setText(
                packageInfo.getIsFree() ? StringResourceIds.FREE : StringResourceIds.PREMIUM_TEXT);
        // The cover is the lowercased package name plus ".png" in the stickers directory, so
        // "Cats" looks for "cats.png". When that file is missing, the image view keeps whatever
        // the layout gives it.
        File image = new File(ConfigurationManager.getInstance().getStickersDir(),
                packageInfo.getPackageName().toLowerCase() + ".png");
        if (image.exists()) {
            Glide.with(this).load(Uri.fromFile(image)).into((ImageView) findViewById(ViewIds.stickerPackageImage));
        }

        findViewById(ViewIds.stickers_back_button).setOnClickListener(v -> finish());
        findViewById(ViewIds.stickerDownload).setOnClickListener(v -> onDownloadClicked());
        findViewById(ViewIds.sticker_premium_button).setOnClickListener(v -> purchaseManager.openMembershipPage(this));
        findViewById(ViewIds.sticker_packet_delete_button).setOnClickListener(v -> onDeleteClicked());
        updateViews();
    }

    /**
     * Locked only when the package is not free and the user is not premium. A free package is
     * never locked.
     */
    public boolean isLocked() {
        return !packageInfo.getIsFree() && !premiumUser;
    }

    /**
     * The package's folder in the stickers directory: the name of its zip in the storage.
     */
    public File getPackageFolder() {
        // Takes the text between the first '/' and the first '.'. For example, "stickers/cats.zip"
        // gives the folder "cats". With no '/', indexOf returns -1, so the name starts at index 0.
        String path = packageInfo.getPackageStoragePath();
        return new File(ConfigurationManager.getInstance().getStickersDir(),
                path.substring(path.indexOf('/') + 1, path.indexOf('.')));
    }

    /**
     * Every visibility here is derived from isLocked and packageInfo.isDownloaded. It runs after
     * onCreate, after a delete and after each finished download, so the buttons follow the current
     * state.
     */
    public final void updateViews() {
        boolean downloaded = packageInfo.isDownloaded();
        findViewById(ViewIds.onlyPremium).setVisibility(isLocked() ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.sticker_premium_button).setVisibility(isLocked() ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.stickerDownload).setVisibility(downloaded ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.downloaded).setVisibility(downloaded ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.sticker_packet_delete_button).setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    /**
     * The download button stays disabled until onSuccess or onFailure enables it again, so a
     * second tap cannot start another download while one is running.
     */
    public final void onDownloadClicked() {
        if (isLocked()) {
            purchaseManager.openMembershipPage(this);
            return;
        }
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        findViewById(ViewIds.stickerDownload).setEnabled(false);
        DownloadFileFromStorage downloadTask = FontsAdapter.getInstance().createDownloadTask(this);
        downloadTask.setCallback(this);
        // The first argument is the package's storage path. onSuccess reads the zip from the same
        // getPackageStickers file passed as the second argument.
        downloadTask.download(new File(packageInfo.getPackageStoragePath()), packageInfo.getPackageStickers());
    }

    /**
     * Removes the unpacked folder, then refreshes the buttons through updateViews.
     */
    public final void onDeleteClicked() {
        deleteRecursively(getPackageFolder());
        updateViews();
    }

    @Override
    public void onProgress(float percentage) {
        // The percentage is truncated to an int, so 42.7 shows as 42.
        progressBar.setProgress((int) percentage);
    }

    @Override
    public void onSuccess() {
        // If unzip fails, the partly filled folder is removed, so no half-unpacked package stays
        // behind. The zip is deleted and the UI reset in both cases, and the failure is only
        // logged and recorded, with no message to the user.
        File zip = packageInfo.getPackageStickers();
        try {
            unzip(zip, getPackageFolder());
        } catch (IOException e) {
            AppLog.error("OnlineStickerInfoActivity.onSuccess, unzip failed: " + e.toString());
            CrashlyticsWrapper.recordException(e);
            deleteRecursively(getPackageFolder());
        }
        zip.delete();
        progressBar.setVisibility(View.GONE);
        findViewById(ViewIds.stickerDownload).setEnabled(true);
        updateViews();
    }

    @Override
    public void onFailure(Exception e) {
        // Every download exception produces the same no-connection toast, whatever its cause.
        AppLog.error("OnlineStickerInfoActivity.onFailure: " + e.toString());
        progressBar.setVisibility(View.GONE);
        findViewById(ViewIds.stickerDownload).setEnabled(true);
        Toast.makeText(this, StringResourceIds.NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the target folder first, then streams each entry. Directory entries become folders.
     * File entries get their parent folders made first, because a zip can list a file without its
     * directory entry. Each entry is copied in 64 KiB chunks until read stops returning bytes for
     * it. Any IOException propagates to the caller, and try-with-resources closes both streams.
     */
    public static void unzip(File zip, File folder) throws IOException {
        folder.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[64 * 1024];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete does not remove a
     * non-empty directory. listFiles returns null for a plain file or a missing path, and that
     * ends the recursion. The results of delete are ignored.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
