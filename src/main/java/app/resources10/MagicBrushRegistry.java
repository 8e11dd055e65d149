/*
 * A lazily created, shared table of magic brush images that pairs each name string with a drawable
 * resource id. The constructor fills three views from one ordered list: a name-to-id map, and two
 * parallel lists of ids and names whose indexes match. MagicBrushPath saves the name string and
 * later turns it back into an id here, so a name must stay the same for saved strokes to load.
 */
package app.resources10;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicBrushRegistry {

  /**
   * The source list, in entry order; resIds and resNames are built from it in the same order.
   */
  public List<Pair<String, Integer>> namedResIds;

  public Map<String, Integer> resIdByName;
  public List<Integer> resIds;
  public List<String> resNames;

  public static MagicBrushRegistry instance;

  public MagicBrushRegistry() {

    resIdByName = new HashMap<>();
    namedResIds = new ArrayList<>();
    resIds = new ArrayList<>();
    resNames = new ArrayList<>();

    populate();
  }

  /**
   * Builds the table on the first call and returns that same table on later calls.
   */
  public static MagicBrushRegistry getInstance() {
    if (instance == null) {
      instance = new MagicBrushRegistry();
    }
    return instance;
  }

  /**
   * Calling this again would append duplicates to the lists, while the map keeps one entry per
   * name.
   */
  public final void populate() {

    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_one_star", ResourceIds.magic_one_star));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_three_stars", ResourceIds.magic_three_stars));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_snowflake", ResourceIds.magic_snowflake));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_star", ResourceIds.magic_star));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_star_face", ResourceIds.magic_star_face));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_heart", ResourceIds.magic_heart));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_heart_broken", ResourceIds.magic_heart_broken));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_heart_flash", ResourceIds.magic_heart_flash));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_emoticon", ResourceIds.magic_emoticon));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_emoticon_angry", ResourceIds.magic_emoticon_angry));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_emoticon_devil", ResourceIds.magic_emoticon_devil));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_shoe_print", ResourceIds.magic_shoe_print));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_paw", ResourceIds.magic_paw));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_flower", ResourceIds.magic_flower));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_leaf", ResourceIds.magic_leaf));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_leaf_maple", ResourceIds.magic_leaf_maple));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_pirate", ResourceIds.magic_pirate));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_spider", ResourceIds.magic_spider));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_sheep", ResourceIds.magic_sheep));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_panda", ResourceIds.magic_panda));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_pig", ResourceIds.magic_pig));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_penguin", ResourceIds.magic_penguin));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_flash", ResourceIds.magic_flash));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_music", ResourceIds.magic_music));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_skull_crossbones", ResourceIds.magic_skull_crossbones));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_emoticon_poop", ResourceIds.magic_emoticon_poop));
    namedResIds.add(new Pair<String, Integer>("R.drawable.magic_virus", ResourceIds.magic_virus));

    // Index i in resIds and resNames refers to the same entry. A repeated name would keep the
    // later id in the map but appear twice in the lists.
    for (Pair<String, Integer> item : namedResIds) {
      resIdByName.put(item.first, item.second);
      resIds.add(item.second);
      resNames.add(item.first);
    }
  }

  /**
   * Returns the live list, so changes made by callers show up here.
   */
  public List<Integer> getResIds() {
    return resIds;
  }

  /**
   * The lookup needs the exact name string as stored, such as the one MagicBrushPath saved.
   */
  public int getResId(String name) {
    return resIdByName.get(name);
  }

  /**
   * A reverse lookup by linear scan over the map; it returns null when no name has this id. If two
   * names shared an id, HashMap order would decide which name is returned.
   */
  public String getResName(int resId) {
    String key = null;
    for (Map.Entry<String, Integer> entry : resIdByName.entrySet()) {
      // Comparing an Integer with an int unboxes it, so values are compared, not object identity.
      if (entry.getValue() == resId) {
        key = entry.getKey();
        break;
      }
    }
    return key;
  }

}
