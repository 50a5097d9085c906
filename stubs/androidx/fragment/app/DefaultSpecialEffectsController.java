// Stand-in for AndroidX Fragment's default special-effects controller (library code, not the app's):
// the effect info that ends an operation.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static class SpecialEffectsInfo {
        public final SpecialEffectsController.Operation mOperation;

        public SpecialEffectsInfo(SpecialEffectsController.Operation operation) {
            mOperation = operation;
            operation.effects.add(this);
        }

        /** Ends this effect; the operation completes when no effect is left. */
        public void completeSpecialEffect() {
            if (mOperation.effects.remove(this) && mOperation.effects.isEmpty()) {
                mOperation.complete();
            }
        }
    }
}
