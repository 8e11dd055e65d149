/*
 * Points the Firebase Storage client at a local folder through FOLDER_PROPERTY, writes a
 * db_stickers.json catalogue and package files there, and drives the sticker store screens against
 * it. The first test downloads a free package from its info screen, then opens a premium one and
 * checks the membership hook. The second lists one premium and thirty free packages and scrolls,
 * to check that recycled rows drop the premium crown. clearBucket resets the property and both
 * singletons after each test, so every test builds them again from its own bucket.
 */
package com.pririnex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.ConfigurationManager;
import app.dependency.VideoEditorDependency;
import app.ids.StickerInjectorHolder;
import app.ids.StickerPackagesDataManager;
import app.ids.ViewIds;
import app.stickers.sources.SvgStickerGroup;
import app.stickers.sources.SvgStickerGroupLoader;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/**
 * The store lists the packages of db_stickers.json from the storage bucket; a free package
 * downloads and unpacks into the sticker panel's SVG groups, a premium one sends a user who is not
 * premium to the membership screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineStickerStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearBucket() {
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
        StickerPackagesDataManager.instance = null;
        ConfigurationManager.instance = null;
    }

    @Test
    public void freePackageDownloadsIntoThePanelAndPremiumOneOpensMembership() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File bucket = folder.newFolder("bucket");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        // The catalogue puts Cats (free, two stickers) at index 0 and Gold (premium, one sticker)
        // at index 1; the storage paths are relative to the bucket folder.
        write(new File(bucket, "Stickers/db_stickers.json"), "{\"dbVersion\":1,\"stickerPackageInfoList\":["
                + "{\"packageName\":\"Cats\",\"isFree\":true,\"numberOfStickers\":2,"
                + "\"packageStoragePath\":\"StickerPackages/cats.zip\",\"packageImageStoragePath\":\"StickerImages/cats.png\"},"
                + "{\"packageName\":\"Gold\",\"isFree\":false,\"numberOfStickers\":1,"
                + "\"packageStoragePath\":\"StickerPackages/gold.zip\",\"packageImageStoragePath\":\"StickerImages/gold.png\"}]}");
        // The preview images only have to exist; their content is not real PNG data.
        write(new File(bucket, "StickerImages/cats.png"), "png");
        write(new File(bucket, "StickerImages/gold.png"), "png");
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"><rect width=\"10\" height=\"10\"/></svg>";
        File zip = new File(bucket, "StickerPackages/cats.zip");
        zip.getParentFile().mkdirs();
        // cats.zip holds two identical SVG entries, 001.svg and 002.svg, which must unpack into
        // one group of two items.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"001.svg", "002.svg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(svg.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }

        // MediaLibrary and the sticker injector both receive the same config, and both are
        // initialised before the store activity is built.
        SupportConfig config = new SupportConfig.Builder(app).build();
        MediaLibrary.init(null, app, config);
        List<String> membershipOpened = new ArrayList<>();
        // The dependency counts membership page openings, and the promo and info hooks do nothing.
        StickerInjectorHolder.init(config, new VideoEditorDependency() {
            @Override
            public void openMembershipPage(Context context) {
                membershipOpened.add("page");
            }

            @Override
            public void openMembershipPromo(Context context) {
            }

            @Override
            public void openMembershipInfo(Context context) {
            }
        }, null);

        OnlineStickerActivity store = Robolectric.buildActivity(OnlineStickerActivity.class).setup().get();
        RecyclerView list = store.findViewById(ViewIds.stickerPacketsRecyclerView);
        // The catalogue loads asynchronously, so both packages must be listed before one is
        // selected.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The free package: download, unpack, and the panel lists it as an SVG group.
        store.onPackageSelected(0);
        // Selecting a package starts the info activity, which is then built by hand from the
        // recorded intent.
        Intent details = shadowOf(store).getNextStartedActivity();
        OnlineStickerInfoActivity info = Robolectric.buildActivity(OnlineStickerInfoActivity.class, details).setup().get();
        info.findViewById(ViewIds.stickerDownload).performClick();
        // The download finishes asynchronously, so waitFor polls until the package reports itself
        // downloaded.
        waitFor(() -> info.packageInfo.isDownloaded());
        List<SvgStickerGroup> groups = SvgStickerGroupLoader.listSvgGroups();
        assertEquals(1, groups.size());
        assertEquals(2, groups.get(0).getItems().length);
        // The free download must not open the membership page.
        assertTrue(membershipOpened.isEmpty());

        // The premium package, for a user who is not premium.
        store.onPackageSelected(1);
        OnlineStickerInfoActivity premium = Robolectric.buildActivity(OnlineStickerInfoActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        premium.findViewById(ViewIds.stickerDownload).performClick();
        // Only one looper pass runs here, so the membership page must open at once or from a
        // single posted task.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, membershipOpened.size());
        assertFalse(premium.packageInfo.isDownloaded());
    }

    @Test
    public void freePackagesInReusedRowsShowNoCrown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File bucket = folder.newFolder("bucket");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        // Index 0 is the premium Gold package, followed by Free0 to Free29, 31 rows in all; these
        // entries have no storage paths because nothing is downloaded.
        StringBuilder packages = new StringBuilder("{\"packageName\":\"Gold\",\"isFree\":false,\"numberOfStickers\":1}");
        for (int i = 0; i < 30; i++) {
            packages.append(",{\"packageName\":\"Free").append(i).append("\",\"isFree\":true,\"numberOfStickers\":1}");
        }
        write(new File(bucket, "Stickers/db_stickers.json"), "{\"dbVersion\":1,\"stickerPackageInfoList\":[" + packages + "]}");
        SupportConfig config = new SupportConfig.Builder(app).build();
        MediaLibrary.init(null, app, config);
        StickerInjectorHolder.init(config, null, null);

        OnlineStickerActivity store = Robolectric.buildActivity(OnlineStickerActivity.class).setup().get();
        RecyclerView list = store.findViewById(ViewIds.stickerPacketsRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        shadowOf(Looper.getMainLooper()).idle();
        // Before scrolling, row 0 must show the crown.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.premium_crown).getVisibility());
        // Scrolling the premium row away hands its row to a free package further down.
        for (int i = 0; i < 40; i++) {
            // Forty scrolls of 100 px move the list 4000 px, so row 0 leaves the screen and its
            // view holder can be rebound to a free package.
            list.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every row still attached must hide the crown, so a view reused from the premium row
        // fails this check if binding leaves the crown visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(ViewIds.premium_crown).getVisibility());
        }
    }

    /**
     * Creates any missing parent folders and overwrites the file with UTF-8 text.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls up to 200 times at 25 ms intervals, about five seconds, idling the main looper each
     * time, then asserts the condition so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
