/*
 * Exposes the Gandalf home response as a cold Flow. When collected, it runs one cache-policy fetch
 * on the IO dispatcher and emits that single RepositoryResponse.
 */
package com.gartetra.aswgandalf.repository

import android.content.Context
import com.google.gson.Gson
import com.gartetra.aswgandalf.model.GandalfResponse
import com.gartetra.aswgandalf.repository.localdatasource.FileCacheDataSource
import com.gartetra.aswgandalf.repository.model.RepositoryResponse
import com.gartetra.aswgandalf.repository.remotedatasource.GandalfRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GandalfRepository(private val context: Context, gson: Gson, gandalfLocalDataSource: FileCacheDataSource, gandalfRemoteDataSource: GandalfRemoteDataSource) : CachePolicyRepository(gandalfLocalDataSource, gandalfRemoteDataSource, gson) {
    suspend fun getGandalfHomeFlow(url: String, cachePolicy: CachePolicy): Flow<RepositoryResponse<GandalfResponse>> {
        // Nothing runs when this method returns; each collection repeats the fetch, so two
        // collectors trigger two cache lookups and possibly two network calls.
        return flow {
            emit(fetch(context, url, cachePolicy, GandalfResponse::class.java))
        }.flowOn(Dispatchers.IO)
    }
}
