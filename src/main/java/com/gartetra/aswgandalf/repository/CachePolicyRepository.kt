/*
 * Implements cache-then-network loading. fetch goes straight to fetchAndCache for REFRESH, and
 * otherwise first tries a fresh, parseable local entry. fetchAndCache stores each successful
 * remote body as JSON and, when the remote call fails, falls back to any stored entry. Entries
 * round-trip through gson.toJson and gson.fromJson, so the same gson configuration governs both
 * writing and reading.
 */
package com.gartetra.aswgandalf.repository

import android.content.Context
import com.google.gson.Gson
import com.gartetra.aswgandalf.repository.model.RepositoryResponse
import com.gartetra.aswgandalf.repository.model.ResponseStatus

abstract class CachePolicyRepository constructor(val localDataSource: CacheStore<String>, val remoteDataSource: RemoteDataSource, val gson: Gson) {
    suspend fun <T> fetch(context: Context, url: String, cachePolicy: CachePolicy, objectClass: Class<T>): RepositoryResponse<T> {
        if(cachePolicy.type == CachePolicy.Type.REFRESH) {
            return fetchAndCache(context, url, objectClass)
        }
        else {
            // Serve the cached entry only while it is fresh and parses successfully
            val cacheEntry = localDataSource.get(context, url)
            // Example: an entry created at t=1000 with expires 300000 is served until t=300999; at
            // t=301000 the sum no longer exceeds now, so the network is tried.
            if(cacheEntry != null && (cacheEntry.createdAt + cachePolicy.expires) > System.currentTimeMillis()) {
                val localCacheResponse = cacheEntry.toResponse(gson, objectClass)
                if(localCacheResponse.isSuccessful()) {
                    return RepositoryResponse(localCacheResponse, ResponseStatus.CACHED)
                }
            }
            return fetchAndCache(context, url, objectClass)
        }
    }

    private suspend fun <T> fetchAndCache(context: Context, url: String, objectClass: Class<T>): RepositoryResponse<T> {
        val remoteResponse = remoteDataSource.fetch(url, objectClass)
        if(remoteResponse.isSuccessful()) {
            // A successful response with a null body is still returned but leaves the cache
            // untouched.
            remoteResponse.getBody()?.let {
                val remoteString = gson.toJson(it)
                val cacheEntry = CacheEntry(url, remoteString)
                localDataSource.put(context, url, cacheEntry)
            }
            return RepositoryResponse(remoteResponse, ResponseStatus.REMOTE_RESPONSE)
        }
        else {
            // Age is not checked on this path, so a stale entry is returned too, as is one that
            // fails to parse and yields a 500 response.
            val cacheEntry = localDataSource.get(context, url)
            if(cacheEntry != null) {
                return RepositoryResponse(cacheEntry.toResponse(gson, objectClass), ResponseStatus.FAILED_REMOTE_WITH_CACHE)
            }
            else {
                return RepositoryResponse(remoteResponse, ResponseStatus.FAILED_REMOTE_NO_CACHE)
            }
        }
    }
}
