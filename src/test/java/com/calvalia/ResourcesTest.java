/*
 * Checks that the resource ids named as constants in the main sources match the resources that the
 * app package actually holds. One test inflates a layout and sets a string through the id classes.
 * The other scans every Java source for int constants in the app resource range. It looks each one
 * up by value and requires the entry name to be among the names that the constant was given.
 */
package com.calvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resource2.StringIds;
import app.resource2.ViewIds;

/** The resource apk holds the layouts, and its ids are the ones the first commit's id classes give. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutViewAndStringResolveThroughTheFirstCommitsIds() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflates from the app's own resources, so the layout id must resolve in the packaged
        // resource table.
        View item = LayoutInflater.from(app).inflate(R.layout.share_list_item, null);
        TextView title = item.findViewById(ViewIds.share_media_title);
        assertNotNull(title);
        // setText with an int resolves the string resource, so the shown text proves that
        // StringIds points at the right entry.
        title.setText(StringIds.SHARE);
        assertEquals("Share", title.getText().toString());
    }

    @Test
    public void noResourceAnswersForAnIdThatTheIdClassesNameForAnother() throws IOException {
        // Matches name = value; where the value is either 0x7f followed by six hex digits, or a
        // ten-digit decimal from 2130000000 to 2149999999, which covers the same 0x7f range.
        Pattern field = Pattern.compile("\\b([A-Za-z_]\\w*)\\s*=\\s*(0x7f[0-9a-fA-F]{6}|21[34]\\d{7})\\s*;");
        Map<Integer, Set<String>> named = new HashMap<>();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = field.matcher(new String(Files.readAllBytes(source), "UTF-8"));
            while (m.find()) {
                // Long.decode reads both the hex and the decimal forms; the narrowing cast keeps
                // the 32-bit id.
                int id = (int) Long.decode(m.group(2)).longValue();
                Set<String> names = named.computeIfAbsent(id, k -> new HashSet<>());
                names.add(m.group(1));
                // The lowercase form is also kept because resource entry names are often lowercase
                // while constants are not, for example SHARE against share.
                names.add(m.group(1).toLowerCase());
            }
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int held = 0;
        for (Map.Entry<Integer, Set<String>> e : named.entrySet()) {
            String entry;
            try {
                // Ids that no resource answers to are skipped; only ids that exist must carry a
                // matching name.
                entry = res.getResourceEntryName(e.getKey());
            } catch (Resources.NotFoundException missing) {
                continue;
            }
            held++;
            // Every name used for one id is in the set, so an id shared by several constants
            // passes if any of them matches the entry.
            assertTrue(String.format("0x%08x is %s, named %s", e.getKey(), entry, e.getValue()),
                    e.getValue().contains(entry));
        }
        // More than 1000 checked ids keeps the test from passing when the pattern or the source
        // path finds nothing.
        assertTrue(held > 1000);
    }
}
