/*
 * Counts calls to check two things: bindArgs defers the two-argument supplier until get() and
 * calls it anew on every get, while applyPair calls it once straight away.
 */
package functional

import cn.hutool.core.lang.func.Supplier2
import org.junit.Assert.assertEquals
import org.junit.Test

class SupplierBinderTest {
    @Test
    fun bindArgsCallsOnEveryGetAndApplyPairCallsOnce() {
        var calls = 0
        val join = Supplier2<String, String, Int> { a, b -> calls++; "$a$b" }

        val bound = SupplierBinder.bindArgs(join, "x", 1)
        assertEquals(0, calls)
        assertEquals("x1", bound.get())
        assertEquals("x1", bound.get())
        assertEquals(2, calls)

        assertEquals("y2", SupplierBinder.applyPair(join, "y", 2))
        assertEquals(3, calls)
    }
}
