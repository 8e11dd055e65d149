/*
 * Library white-balance shader. The kelvin temperature and a percentage tint are converted here
 * into the small offsets the shader takes.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * White balance: colour temperature in kelvin (5000 leaves the image as it is) and tint.
 */
public class TempFilter extends UniformFilter {

    public TempFilter() {
        super(GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER);
        setTemperature(5000.0f);
        setTint(0.0f);
    }

    /**
     * Keeps the kelvin value so it can be read back, because the uniform holds only the converted
     * offset.
     */
    public float temperature;

    /**
     * The shader takes the distance from 5000 K, scaled more strongly on the cold side.
     */
    public void setTemperature(float kelvin) {
        temperature = kelvin;
        // For example, 4000 K gives 0.0004 × −1000 = −0.4, while 6000 K gives 0.00006 × 1000 =
        // 0.06; 5000 K gives 0 either way.
        setFloat("temperature", kelvin < 5000 ? 0.0004f * (kelvin - 5000.0f) : 0.00006f * (kelvin - 5000.0f));
    }

    public void setTint(float tint) {
        // Percent to fraction: a tint of 50 reaches the shader as 0.5.
        setFloat("tint", tint / 100.0f);
    }

    @Override
    public String getPersistName() {
        return "GPUImageWhiteBalanceFilter";
    }
}
