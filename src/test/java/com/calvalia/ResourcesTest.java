package com.calvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
        View item = LayoutInflater.from(app).inflate(R.layout.share_list_item, null);
        TextView title = item.findViewById(ViewIds.share_media_title);
        assertNotNull(title);
        title.setText(StringIds.SHARE);
        assertEquals("Share", title.getText().toString());
    }
}
