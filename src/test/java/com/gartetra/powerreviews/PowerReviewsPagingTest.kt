/*
 * Checks that the reviews paging source turns offsets into keys, sends its sort, filter, search
 * and paging values as query parameters, and reads a brand response date unchanged. Each test gets
 * a fresh local HttpServer on a free port. Its handler records every raw query and answers with up
 * to 10 reviews starting at paging.from, out of 25 in total. source() points a new paging source
 * at that server. Tests then call load and check the returned keys, the recorded queries or the
 * parsed fields; details must be set before load to reach the reply.
 */
package com.gartetra.powerreviews

import androidx.paging.PagingSource
import com.gartetra.powerreviews.network.api.RetrofitFactory
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.utils.CallType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress
import java.util.Collections

/**
 * The product reviews are read page by page: each page asks for 10 reviews from an offset, with
 * the chosen sort, filter and search; the next key is the offset of the following page. A review's
 * dates are read as the service sends them, in milliseconds.
 */
class PowerReviewsPagingTest {

    /**
     * Created anew in startServer before each test and stopped after it.
     */
    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler adds to it on its own thread while the test thread
     * reads it.
     */
    private val queries: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Spliced verbatim into each review object, so a non-empty value must begin with a comma; it
     * stays empty unless a test sets it.
     */
    private var details = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which source() reads back from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            queries.add(query)
            // A request without paging.from counts as offset 0, which is what a refresh with a
            // null key must ask for.
            val from = Regex("paging\\.from=(\\d+)").find(query)?.groupValues?.get(1)?.toInt() ?: 0
            // Review ids run from the offset up to 25 at most, e.g. from=0 gives ids 0..9 and
            // from=20 gives only 20..24.
            val reviews = (from until minOf(from + 10, 25)).joinToString(",") { """{"ugc_id": $it$details}""" }
            // The page number is from / 10 + 1, so offset 20 reports page 3.
            val body = """{"paging": {"total_results": 25, "pages_total": 3, "page_size": 10,
                "current_page_number": ${from / 10 + 1}},
                "results": [{"page_id": "100001", "reviews": [$reviews]}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length must equal the byte count written below, or the client would
            // wait for more bytes or cut the body short.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun source(): PowerReviewsPagingSource {
        val baseUrl = "http://localhost:${server.address.port}/"
        val dataSource = PowerReviewsDataSource(
            PowerReviewsConfiguration(readBaseUrl = baseUrl, readApiKey = "key", merchantId = "42"),
            RetrofitFactory()
        )
        // Product 100001 matches the page_id in the replies; sort, filter "rating:5" and search
        // "red" are what sortFilterAndSearchAreSent looks for in the query.
        return PowerReviewsPagingSource(
            dataSource, "100001", SortType.MOST_HELPFUL, "rating:5", "red", CallType.PRODUCT_REVIEWS
        )
    }

    @Test
    fun pagesFollowEachOtherByOffset() = runBlocking {
        val pagingSource = source()

        // A refresh with a null key starts at offset 0 with a load size of 10.
        val first = pagingSource.load(PagingSource.LoadParams.Refresh(null, 10, false))
            as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        assertEquals(0, first.data.first().review?.ugcId)
        assertNull(first.prevKey)
        // The next key is the current offset plus the 10 reviews asked for: 0 + 10 = 10.
        assertEquals(10, first.nextKey)

        val second = pagingSource.load(PagingSource.LoadParams.Append(first.nextKey!!, 10, false))
            as PagingSource.LoadResult.Page
        assertEquals(10, second.data.first().review?.ugcId)
        // The previous key steps back by 10 from offset 10, giving 0; the first page has none.
        assertEquals(0, second.prevKey)
        assertEquals(20, second.nextKey)
    }

    @Test
    fun sortFilterAndSearchAreSent() = runBlocking {
        // An append at key 20 is sent without any earlier refresh, so the last recorded query is
        // the one this call made.
        source().load(PagingSource.LoadParams.Append(20, 10, false))

        val query = queries.last()
        assertTrue(query, query.contains("sort=MostHelpful"))
        // Either form of the colon is accepted, percent-encoded or raw.
        assertTrue(query, query.contains("filters=rating%3A5") || query.contains("filters=rating:5"))
        assertTrue(query, query.contains("search=red"))
        assertTrue(query, query.contains("paging.size=10"))
        assertTrue(query, query.contains("paging.from=20"))
    }

    @Test
    fun aBrandResponseDatedInMillisecondsIsRead() = runBlocking {
        // Set before load so the handler adds this details object to every review in the reply.
        details = """, "details": {"brand_response": "Thank you!", "brand_response_date": 1700000000000}"""

        val page = source().load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // The value comes back as the same millisecond count, not rescaled to seconds.
        assertEquals(1700000000000L, page.data.first().review?.details?.brandResponseDate)
    }
}
