/*
 * Holds int identifiers for animator and motion-spec resources as public static final fields, with
 * no methods. Values rise with declaration order, from 2130837504 to 2130837525.
 */
package app.ui.res2;

public final class AnimatorRes {
    /**
     * Assigned inline, so this is a compile-time constant: javac copies 2130837504 into each
     * calling class, and it may serve as a switch case label.
     */
    public static final int design_appbar_state_list_animator=2130837504;

    /**
     * Blank finals set in the static block below are not constant expressions. Callers read them
     * at run time, which first initialises this class, and they cannot be case labels.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;

    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;

    public static final int linear_indeterminate_line2_head_interpolator;

    public static final int linear_indeterminate_line2_tail_interpolator;

    public static final int mtrl_btn_state_list_anim=2130837513;

    public static final int mtrl_btn_unelevated_state_list_anim=2130837514;
    public static final int mtrl_card_state_list_anim=2130837515;
    public static final int mtrl_chip_state_list_anim=2130837516;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator=2130837521;
    public static final int mtrl_fab_hide_motion_spec =2130837522;
    public static final int mtrl_fab_show_motion_spec =2130837523;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        // The numbers jump from 2130837506 to 2130837509, so 2130837507 and 2130837508 have no
        // name in this class.
        linear_indeterminate_line1_head_interpolator = 2130837509;
        linear_indeterminate_line1_tail_interpolator = 2130837510;
        linear_indeterminate_line2_head_interpolator = 2130837511;
        linear_indeterminate_line2_tail_interpolator = 2130837512;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837517;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837518;
        mtrl_extended_fab_hide_motion_spec = 2130837519;
        mtrl_extended_fab_show_motion_spec = 2130837520;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837524;
        mtrl_fab_transformation_sheet_expand_spec = 2130837525;
    }
}
