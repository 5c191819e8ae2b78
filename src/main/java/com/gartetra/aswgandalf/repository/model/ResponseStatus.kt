package com.gartetra.aswgandalf.repository.model

/**
 * Tells whether data came from the server or the cache, and whether a remote failure fell back to
 * cache.
 */
enum class ResponseStatus {
    /**
     * We got a cached response.
     */
    CACHED,
    /**
     * We could not find a cache and remote servers did not
     * provide any useful response.
     */
    FAILED_REMOTE_NO_CACHE,
    /**
     * Some error occurred with remote servers but there is
     * a cache entry to be displayed instead.
     */
    FAILED_REMOTE_WITH_CACHE,
    /**
     * We got a remote response.
     */
    REMOTE_RESPONSE;
}
