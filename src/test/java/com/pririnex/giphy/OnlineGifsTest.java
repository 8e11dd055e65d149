/*
 * Robolectric tests for the GIF search screen, backed by a local GiphyServer that serves GIFs
 * generated with ffmpeg. startServer writes the GIFs, starts the server, stores its search URL in
 * the default preferences under the view model's key, and sets up the media library and sticker
 * injector; every test calls it before building the activity. Each test submits a query through
 * the SearchView and polls the grid's adapter with waitFor, because results arrive asynchronously.
 * The first test finishes the download by hand through ShadowDownloadManager, and the paging test
 * fakes the end of a scroll by calling the grid's scroll listeners through reflection. After each
 * test the server is stopped and ConfigurationManager.instance is cleared, so the next test builds
 * its configuration fresh.
 */
package com.pririnex.giphy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.ids.StickerInjectorHolder;
import app.ids.ViewIds;
import app.stickerpicker.api.model.StickerItem;
import app.stickers.sources.AnimatedStickerGroup;
import app.stickers.sources.DownloadPlaceholderItem;
import app.support.SupportConfig;
import giphy.server.GiphyServer;
import media.library.MediaLibrary;

/** A search answered by the local Giphy server lists the matching GIFs; a tap saves one into the GIF group. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGifsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GiphyServer server;

    @After
    public void stopServer() {
        // Null when a test failed before startServer assigned it.
        if (server != null) {
            server.stop();
        }
        ConfigurationManager.instance = null;
    }

    @Test
    public void searchListsMatchingGifsAndATapSavesOneIntoTheGifGroup() throws Exception {
        Application app = startServer();
        // Only this test grants storage access; the other two run without it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        OnlineGifsActivity activity = Robolectric.buildActivity(OnlineGifsActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.giphy_recycler_view);
        // The adapter is attached asynchronously, so the test waits until it exists before
        // searching.
        waitFor(() -> grid.getAdapter() != null);

        SearchView search = activity.findViewById(ViewIds.search_gifs);
        search.setQuery("cats", true);
        // Of the three served files, only cats_dance and cats_sleep fit "cats", so two items are
        // expected.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        // Laying the grid out at 600x800 creates view holders, so findViewHolderForAdapterPosition
        // can return the first one.
        grid.layout(0, 0, 600, 800);
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped GIF is fetched by the download manager into the gifs folder.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow only records enqueued requests, and exactly one is expected for the single
        // tap.
        ShadowDownloadManager shadowManager = Shadow.extract(manager);
        assertEquals(1, shadowManager.getRequestCount());
        DownloadManager.Request request = shadowManager.getRequest(0);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        // Nothing is downloaded by the shadow, so the test fetches the request's URI from the
        // local server and writes the bytes to the requested destination itself.
        File destination = new File(shadowRequest.getDestination().getPath());
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Marking the request successful and advancing the looper clock by 400 ms lets the
        // activity's completion handling run.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));

        // The saved file takes the first result's name inside the configured gifs directory.
        assertEquals(new File(ConfigurationManager.getInstance().getGifsDir(), "cats_dance.gif"), destination);
        // The group is built fresh from the gifs directory, so it shows what actually landed on
        // disk.
        StickerItem[] group = new AnimatedStickerGroup(ConfigurationManager.getInstance().getGifsDir()).getItems();
        assertTrue(group[0] instanceof DownloadPlaceholderItem);
        boolean listed = false;
        for (StickerItem item : group) {
            // The OR across every item makes listed true if any entry is a GIF whose path is the
            // downloaded file.
            listed |= item.isGif() && item.getUri().getPath().equals(destination.getPath());
        }
        assertTrue(listed);
    }

    @Test
    public void aSearchBeforeTheTrendingPageListsItsGifs() throws Exception {
        // No storage access yet, so the trending page waits for the permission answer.
        startServer();
        OnlineGifsActivity activity = Robolectric.buildActivity(OnlineGifsActivity.class).setup().get();
        ((SearchView) activity.findViewById(ViewIds.search_gifs)).setQuery("dogs", true);
        RecyclerView grid = activity.findViewById(ViewIds.giphy_recycler_view);
        // Without storage access only the "dogs" search fills the grid, giving the single dogs_run
        // entry.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aNewSearchPagesFromItsStartAndTheGridHearsOfTheRowsThatCame() throws Exception {
        // No storage access, so only the searches fill the grid: 31 dogs and 30 owls.
        startServer();
        File online = new File(folder.getRoot(), "online");
        // Thirty passes copy dogs_run.gif to dogs_00 through dogs_29 and owls_00 through owls_29,
        // so with dogs_run there are 31 dogs and 30 owls; the two-digit names never collide.
        for (int i = 0; i < 30; i++) {
            for (String keyword : new String[]{"dogs", "owls"}) {
                Files.copy(new File(online, "dogs_run.gif").toPath(),
                        new File(online, String.format("%s_%02d.gif", keyword, i)).toPath());
            }
        }
        OnlineGifsActivity activity = Robolectric.buildActivity(OnlineGifsActivity.class).setup().get();
        SearchView search = activity.findViewById(ViewIds.search_gifs);
        RecyclerView grid = activity.findViewById(ViewIds.giphy_recycler_view);
        search.setQuery("dogs", true);
        // A first page holds 25 items.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 25);
        List<int[]> inserted = new ArrayList<>();
        // The observer is registered after the first page, so only later insertions are recorded.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(new int[]{positionStart, itemCount});
            }
        });

        // The last page holds 6 dogs, and the grid is told of those 6.
        scrollToTheEnd(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 31);
        assertEquals(1, inserted.size());
        // 31 = 25 + 6, so the second page should arrive as one insertion of 6 rows starting at
        // position 25.
        assertArrayEquals(new int[]{25, 6}, inserted.get(0));

        // The owls' second page follows their first 25.
        search.setQuery("owls", true);
        // The new query starts again from 25 instead of appending to the 31 dogs.
        waitFor(() -> grid.getAdapter().getItemCount() == 25);
        scrollToTheEnd(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 30);
        // This relies on the grid keeping the same adapter across searches, since the observer was
        // registered on it; 25 + 5 = 30.
        assertArrayEquals(new int[]{25, 5}, inserted.get(1));
    }

    /** Lays the grid out tall enough for all its rows, then ends a scroll there, as the user's finger does. */
    @SuppressWarnings("unchecked")
    private static void scrollToTheEnd(RecyclerView grid) throws Exception {
        // An exact 600x2000 layout lets every row be laid out, so the last one counts as on screen
        // when the listeners check.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 2000);
        // mScrollListeners holds the grid's scroll listeners, which are reached by reflection and
        // told the scroll went idle, as at the end of a real drag.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) listeners.get(grid)) {
            listener.onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /** Serves cats_dance, cats_sleep and dogs_run as the sticker search the screen uses. */
    private Application startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File online = folder.newFolder("online");
        for (String name : new String[]{"cats_dance", "cats_sleep", "dogs_run"}) {
            // Each GIF is 32x32 at 5 fps for 0.4 s; inheritIO sends any ffmpeg error to the test
            // output.
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                    "testsrc=size=32x32:rate=5", "-t", "0.4", new File(online, name + ".gif").getPath())
                    .inheritIO().start();
            assertEquals(0, ffmpeg.waitFor());
        }
        server = new GiphyServer(online);
        server.start(0);
        // commit writes synchronously, so the URL is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(OnlineGifsActivityViewModel.SEARCH_URL_PREFERENCE, server.getSearchUrl()).commit();

        SupportConfig config = new SupportConfig.Builder(app)
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build();
        // The library and injector are set up with a shared config before any activity is built.
        MediaLibrary.init(null, app, config);
        StickerInjectorHolder.init(config, null, null);
        return app;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so it returns at once if already met;
        // otherwise it polls up to 200 times at 25 ms (about 5 s), draining the main looper each
        // time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition is still false after the last try, the test fails here without a
        // message.
        assertTrue(condition.getAsBoolean());
    }
}
