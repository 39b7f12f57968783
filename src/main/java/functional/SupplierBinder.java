package functional;

import cn.hutool.core.lang.func.Supplier2;

import java.util.function.Supplier;

/**
 * Helpers for calling a two-argument {@link Supplier2} with fixed arguments.
 */
public final class SupplierBinder {

    /**
     * Creates a Supplier that calls {@code supplier.get(first, second)} each time it is asked for a value.
     *
     * @param supplier the two-argument supplier
     * @param first the first argument
     * @param second the second argument
     * @return the bound Supplier
     */
    public static Supplier bindArgs(Supplier2 supplier, Object first, Object second) {
        // The arguments are fixed when binding, but supplier.get runs again on every get, so nothing is
        // cached.
        return () -> supplier.get(first, second);
    }

    /**
     * Calls {@code supplier.get(arg1, arg2)} directly and returns its result.
     */
    public static Object applyPair(Supplier2 supplier, Object arg1, Object arg2) {
        // Unlike bindArgs, this calls supplier.get once, right away.
        return supplier.get(arg1, arg2);
    }
}
