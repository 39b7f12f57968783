/*
 * Checks that ErrorLogger.logException appends the exception's message to the given builder and
 * logs the builder's whole text under the given tag, read back through Robolectric's ShadowLog.
 */
package errorlog

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ErrorLoggerTest {
    @Test
    fun appendsTheMessageAndLogsTheTextUnderTheTag() {
        val sb = StringBuilder("upload failed: ")
        ErrorLogger.logException(IllegalStateException("disk full"), sb, "Upload")
        assertEquals("upload failed: disk full", sb.toString())
        assertEquals(listOf("upload failed: disk full"), ShadowLog.getLogsForTag("Upload").map { it.msg })
    }
}
