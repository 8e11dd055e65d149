/*
 * Plain holder of mipmap resource ids: two launcher icons and six icon_ images, each a public
 * static final int.
 */
package app.resources2;

/**
 * Mipmap resource identifiers.
 */
public final class MipmapRes {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;
    public static final int icon_delete = 0x7f0e0002;
    public static final int icon_edit = 0x7f0e0003;
    public static final int icon_flip = 0x7f0e0004;
    public static final int icon_resize = 0x7f0e0005;
    public static final int icon_rotate = 0x7f0e0006;
    public static final int icon_top_enable = 0x7f0e0007;
}
