/*
 * Named int constants grouped in a final class. As static final primitives with constant
 * initialisers, they are compile-time constants and get inlined into any class that reads them. A
 * changed value takes effect there only after that class is recompiled.
 */
package app.resources6;

public final class MenuIds {
    public final static int video_editor_arrange_multiple_clip_menu = 2131558425;
    public final static int video_editor_arrange_single_clip_menu = 2131558426;
    public final static int video_editor_arrange_single_clip_no_delete_menu = 2131558427;
    public final static int video_editor_crop_menu = 2131558428;
    public final static int video_editor_size_menu = 2131558430;
    public final static int editor_text_menu = 2131558407;
    public final static int editor_adjust_menu = 2131558406;
    public final static int video_compress_menu = 2131558423;
    public final static int video_toolbox_menu = 2131558440;
    public final static int files_list_multi_choice = 2131558408;
    public final static int files_list_single_choice = 2131558409;
}
