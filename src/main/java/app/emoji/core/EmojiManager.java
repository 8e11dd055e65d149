/*
 * Process-wide singleton keeping an ordered list of categories and the current one. The static
 * mutators lock on the class, while getCurrentCategory reads without locking.
 */
package app.emoji.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the categories of the emoji panel and the one it shows now. The first category added
 * becomes the current one until another is set.
 */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    private final List<EmojiCategory> categories = new ArrayList<>();
    private EmojiCategory currentCategory;

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Duplicates are kept, so adding one category twice lists it twice; the current category is
     * set only when none is.
     */
    public static synchronized void addCategory(EmojiCategory category) {
        INSTANCE.categories.add(category);
        if (INSTANCE.currentCategory == null) {
            INSTANCE.currentCategory = category;
        }
    }

    /**
     * contains uses equals, so a category already listed is not added again before it becomes
     * current.
     */
    public static synchronized void setCategory(EmojiCategory category) {
        if (!INSTANCE.categories.contains(category)) {
            INSTANCE.categories.add(category);
        }
        INSTANCE.currentCategory = category;
    }

    /** Forgets every category and the current one. */
    public static synchronized void reset() {
        INSTANCE.categories.clear();
        INSTANCE.currentCategory = null;
    }

    public EmojiCategory getCurrentCategory() {
        return currentCategory;
    }
}
