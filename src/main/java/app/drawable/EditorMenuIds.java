package app.drawable;

/**
 * Collects generated R.menu ids under one class, so other code can refer to menus by these names.
 */
public final class EditorMenuIds {

  public static final int files_list_multi_choice = R.menu.files_list_multi_choice;
  public static final int files_list_single_choice = R.menu.files_list_single_choice;

  public static final int video_compress_menu = R.menu.video_compress_menu;
  public static final int video_editor_arrange_single_clip_menu = R.menu.video_editor_arrange_single_clip_menu;
  public static final int video_editor_arrange_multiple_clip_menu = R.menu.video_editor_arrange_multiple_clip_menu;
  public static final int video_editor_arrange_single_clip_no_delete_menu = R.menu.video_editor_arrange_single_clip_no_delete_menu;
  public static final int editor_adjust_menu = R.menu.editor_adjust_menu;
  public static final int video_editor_size_menu = R.menu.video_editor_size_menu;
  public static final int video_editor_crop_menu = R.menu.video_editor_crop_menu;
  public static final int video_editor_menu = R.menu.video_editor_menu;
  public static final int editor_text_menu = R.menu.editor_text_menu;
  public static final int video_toolbox_menu = R.menu.video_toolbox_menu;
}
