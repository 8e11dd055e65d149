/*
 * Shows the online font list for one language at a time. onCreate injects fontSettings and
 * fontDownloader, builds the adapter from them, registers with the shared PeldaLioDataManager and
 * starts loadFonts. The manager calls back onLoaded, when the set could not be had, and onSorted,
 * when it is ready. onSorted picks the first language on the first load and otherwise only reloads
 * the list, and the language dialog switches languages later. The listener is removed in onDestroy
 * so the shared manager keeps no reference to a finished activity.
 */
package com.peldalio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dependency.VideoEditorDependency;
import app.resources4.BoolResources;
import app.resources4.FontServiceHolder;
import app.resources4.LayoutIds;
import app.resources4.PeldaLioDataManager;
import app.resources4.PeldaLioListAdapter;
import app.resources4.PeldaLioListLanguagesFragment;
import app.resources4.StringResources;
import app.resources4.ViewIds;
import app.support.SupportConfig;
import app.util.AppLog;

import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The online font catalogue: the fonts of one language at a time, chosen from the language
 * selector; a row's download button fetches the font into the fonts folder, and a premium font
 * without premium opens the membership page instead.
 */
public class PeldaLioListActivity extends NoStatusBarActivity implements PeldaLioDataManager.FontsListener
{
    /**
     * Public so the injector at onCreate can set them; they stay null until then.
     */
    public SupportConfig fontSettings;
    public VideoEditorDependency fontDownloader;

    PeldaLioListAdapter fontAdapter = null;
    View loadingProgress = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLog.debug("PeldaLioListActivity.onCreate");
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fpick_activity_online_font_list);
        // Must come before the adapter is built, since the adapter takes fontSettings.canSend()
        // and fontDownloader.
        FontServiceHolder.getDownloader().inject(this);

        loadingProgress = findViewById(ViewIds.online_font_list_loading_progress);
        findViewById(ViewIds.online_fonts_back_button).setOnClickListener(view -> finish());
        findViewById(ViewIds.online_font_language_selector).setOnClickListener(view -> showLanguages());

        // canSend is the premium check: premium users see no premium labels and download all fonts.
        fontAdapter = new PeldaLioListAdapter(this, this, FontServiceHolder.getConfig(), fontSettings.canSend(), fontDownloader);
        RecyclerView recyclerView = findViewById(ViewIds.online_font_recycler_view);
        // Two columns on large screens, one otherwise.
        if (getResources().getBoolean(BoolResources.is_large_screen))
        {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        else
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.setAdapter(fontAdapter);

        // The spinner stays visible until onLoaded or onSorted hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        // Registered before loadFonts so a callback made from within loadFonts also reaches this
        // activity.
        PeldaLioDataManager.getInstance().addListener(this);
        PeldaLioDataManager.getInstance().loadFonts(this);
    }

    @Override
    public void onDestroy()
    {
        PeldaLioDataManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /** The set could not be had (offline or invalid). */
    @Override
    public void onLoaded()
    {
        loadingProgress.setVisibility(View.GONE);
        // Null languages mean no data set arrived, which is shown as a missing connection.
        if (PeldaLioDataManager.getInstance().getFontLanguages() == null)
        {
            Toast.makeText(this, StringResources.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSorted()
    {
        loadingProgress.setVisibility(View.GONE);
        List<FontLanguage> languages = PeldaLioDataManager.getInstance().getFontLanguages();
        // The first language is chosen only while the adapter has none, so a later onSorted keeps
        // the user's choice and only refreshes the rows.
        if (languages != null && !languages.isEmpty() && fontAdapter.currentLanguage.isEmpty())
        {
            selectLanguage(languages.get(0));
        }
        else
        {
            fontAdapter.reloadFontList();
        }
    }

    private void selectLanguage(FontLanguage language)
    {
        ((TextView) findViewById(ViewIds.online_font_language_selector)).setText(language.getLanguageId());
        fontAdapter.setLanguage(language.getLanguageId());
    }

    private void showLanguages()
    {
        final List<FontLanguage> languages = PeldaLioDataManager.getInstance().getFontLanguages();
        // A tap before the languages are loaded does nothing.
        if (languages == null)
        {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (FontLanguage language : languages)
        {
            names.add(language.getLanguageId());
        }
        PeldaLioListLanguagesFragment fragment = PeldaLioListLanguagesFragment.newInstance(names);
        // The dialog's position indexes names, which is built in the same order as languages, so
        // the position picks the matching language.
        fragment.setSelectionListener(position -> selectLanguage(languages.get(position)));
        fragment.showLanguageDialog(this);
    }
}
