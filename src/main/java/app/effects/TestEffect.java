package app.effects;

import app.gpu.filter.TestFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one TestFilter instance.
 */
public class TestEffect extends BaseEffectFilter {

    public TestEffect() {
        filter = new TestFilter();
        parameters = new FilterAdjuster((TestFilter) filter);
    }

    @Override
    public String getName() {
        return "Test";
    }

}
