/*
 * Re-exports three raw resource ids: one vertex shader shared by a horizontal and a vertical
 * fragment shader.
 */
package app.render;

import com.calvalia.R;

/**
 * Shader sources of the background blur, read from res/raw.
 */
public final class RawResources {
    public static final int vertex_shader_gaussian = R.raw.vertex_shader_gaussian;
    public static final int fragment_shader_gaussian_hor = R.raw.fragment_shader_gaussian_hor;
    public static final int fragment_shader_gaussian_ver = R.raw.fragment_shader_gaussian_ver;
}
