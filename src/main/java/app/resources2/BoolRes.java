/*
 * Plain holder of boolean resource ids: one public static final int per resource name, with no
 * methods or behavior.
 */
package app.resources2;

/**
 * Boolean resource identifiers.
 */
public final class BoolRes
{
    /**
     * These ints only identify resources; reading a value needs a resource lookup done elsewhere
     * with one of them.
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_allow_stacked_button_bar = 0x7f050001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    public static final int enable_system_alarm_service_default = 0x7f050004;
    public static final int enable_system_job_service_default = 0x7f050005;
    public static final int is_large_screen = 0x7f050007;
    public static final int is_normal_screen = 0x7f050008;
    public static final int is_small_screen = 0x7f050009;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f05000a;
    public static final int workmanager_test_configuration = 0x7f05000b;
}
