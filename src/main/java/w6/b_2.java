package w6;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds a generated component; d is the component, which Hilt reads as
 * generatedComponent.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
