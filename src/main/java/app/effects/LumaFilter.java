package app.effects;

/**
 * Sets no filter or parameters, so its panel shows no seek bars.
 */
public class LumaFilter extends BaseEffectFilter
{
    @Override
    public String getName()
    {
        return "Luma";
    }
}
