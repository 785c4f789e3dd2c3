/*
 * Base for a context element that also acts as a context holding only itself. fold applies the
 * operation once to this element, and lookup, removal and combination all pass this to
 * CoroutineContextOps.
 */
package context;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // With a single element, the fold is one call; counting with (acc, e) -> acc + 1 from 0
        // gives 1.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return CoroutineContextOps.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContextOps.plus(this, coroutineContext);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public Element get(Key key) {
        return CoroutineContextOps.get(this, key);
    }
}
