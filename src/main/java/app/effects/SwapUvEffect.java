/*
 * Overrides only getName; no constructor sets filter or parameters.
 */
package app.effects;

public class SwapUvEffect extends BaseEffectFilter {

    @Override
    public String getName() {
        return "SwapUV";
    }

}
