/*
 * Runs vertex and fragment shader source supplied by the caller through ImageFilter, persisted
 * under its own name.
 */
package gpuimage.filter;

/**
 * A filter made of the caller's own vertex and fragment shaders.
 */
public class CustomShaderFilter extends ImageFilter {

    /**
     * Uses whatever ImageFilter's no-argument constructor sets up.
     */
    public CustomShaderFilter() {
        super();
    }

    public CustomShaderFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public String getPersistName() {
        return "CustomShaderFilter";
    }
}
