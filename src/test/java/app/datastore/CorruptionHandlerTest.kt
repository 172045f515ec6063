/*
 * Builds the DataStore core store by reflection around a serializer whose every read fails. With
 * CorruptionHandler in place, the CorruptionException must reach the collector of data with its
 * message intact.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class CorruptionHandlerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The timeout fails the test after 20 seconds if the read never completes.
     */
    @Suppress("UNCHECKED_CAST")
    @Test(timeout = 20000)
    fun corruptReadFails() = runBlocking {
        val serializer = object : Serializer<String> {
            override val defaultValue = ""
            override suspend fun readFrom(input: InputStream): String = throw CorruptionException("corrupt")
            override suspend fun writeTo(t: String, output: OutputStream) {}
        }
        // The file must exist so that the store calls readFrom; for a missing file, FileStorage
        // returns defaultValue without reading.
        val file = tmp.newFile().apply { writeText("garbage") }
        // DataStoreImpl, the store that calls a CorruptionHandler, is internal to DataStore; its
        // public factory only takes a ReplaceFileCorruptionHandler.
        val store = Class.forName("androidx.datastore.core.DataStoreImpl").constructors
            .first { it.parameterCount == 4 }
            .newInstance(FileStorage(serializer, produceFile = { file }), emptyList<Any>(), CorruptionHandler(), CoroutineScope(Dispatchers.IO))
            as DataStore<String>
        // runCatching keeps the failure so that its type and message can be checked.
        val thrown = runCatching { store.data.first() }.exceptionOrNull()
        assertTrue(thrown is CorruptionException)
        assertEquals("corrupt", thrown!!.message)
    }
}
