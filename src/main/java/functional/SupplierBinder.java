package functional;

import cn.hutool.core.lang.func.Supplier2;

import java.util.function.Supplier;

/**
 * Helpers for calling a two-argument {@link Supplier2} with fixed arguments.
 */
public final class SupplierBinder {

    /**
     * Creates a Supplier that calls {@code o.get(a, b)} each time it is asked for a value.
     *
     * @param o the two-argument supplier
     * @param a the first argument
     * @param b the second argument
     * @return the bound Supplier
     */
    public static Supplier bindArgs(Supplier2 o, Object a, Object b) {
        // The arguments are fixed when binding, but o.get runs again on every get, so nothing is
        // cached.
        return () -> o.get(a, b);
    }

    /**
     * Calls {@code o.get(arg1, arg2)} directly and returns its result.
     */
    public static Object applyPair(Supplier2 o, Object arg1, Object arg2) {
        // Unlike bindArgs, this calls o.get once, right away.
        return o.get(arg1, arg2);
    }
}
