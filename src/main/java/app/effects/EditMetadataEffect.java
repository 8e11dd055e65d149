/*
 * Overrides only getName; no constructor sets filter or parameters.
 */
package app.effects;

public class EditMetadataEffect extends BaseEffectFilter {

    @Override
    public String getName() {
        return "Edit Metadata";
    }

}
