package app.effects;

/**
 * Sets no filter or parameters, so its panel shows no seek bars.
 */
public class MuteFilter extends BaseEffectFilter
{
    @Override
    public String getName()
    {
        return "Mute";
    }
}
