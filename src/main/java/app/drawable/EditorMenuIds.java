/*
 * Re-exports menu resource ids as constants in this package. Each field holds exactly the value of
 * the MenuRes field with the same name.
 */
package app.drawable;

import app.resources2.MenuRes;

/**
 * Collects the menu ids (app.resources2.MenuRes) under one class, so other code can refer to menus by these names.
 */
public final class EditorMenuIds {

  /**
   * File list menus come in two variants, one for multiple choice and one for single choice.
   */
  public static final int files_list_multi_choice = MenuRes.files_list_multi_choice;
  public static final int files_list_single_choice = MenuRes.files_list_single_choice;

  /**
   * Menus for the compress screen, the clip arrange screens, the adjust, size, crop and text
   * screens, the main editor and the toolbox.
   */
  public static final int video_compress_menu = MenuRes.video_compress_menu;
  public static final int video_editor_arrange_single_clip_menu = MenuRes.video_editor_arrange_single_clip_menu;
  public static final int video_editor_arrange_multiple_clip_menu = MenuRes.video_editor_arrange_multiple_clip_menu;
  public static final int video_editor_arrange_single_clip_no_delete_menu = MenuRes.video_editor_arrange_single_clip_no_delete_menu;
  public static final int editor_adjust_menu = MenuRes.editor_adjust_menu;
  public static final int video_editor_size_menu = MenuRes.video_editor_size_menu;
  public static final int video_editor_crop_menu = MenuRes.video_editor_crop_menu;
  public static final int video_editor_menu = MenuRes.video_editor_menu;
  public static final int editor_text_menu = MenuRes.editor_text_menu;
  public static final int video_toolbox_menu = MenuRes.video_toolbox_menu;
}
