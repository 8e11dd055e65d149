/*
 * Wraps a TestFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.TestFilter;
import gpu.filter.adjuster.Adjuster;

public class TestEffect extends BaseEffectFilter {

    public TestEffect() {
        filter = new TestFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Test";
    }

}
