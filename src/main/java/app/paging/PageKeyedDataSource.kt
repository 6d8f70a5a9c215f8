/*
 * Turns callback-style page-keyed loading into the suspending load of DataSource. Subclasses
 * implement loadInitial, loadBefore and loadAfter; load chooses one by LoadType, suspends in
 * suspendCancellableCoroutine and hands the continuation to a callback wrapper, so the coroutine
 * resumes only when that continuation is resumed. The callback classes define the two ways an
 * initial load can report its result and the one way a later page does.
 */
package app.paging

import androidx.paging.DataSource
import androidx.paging.LoadType
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class PageKeyedDataSource<Key : Any, Value : Any> : DataSource<Key, Value>(DataSource.KeyType.PAGE_KEYED) {

    /**
     * The constructor parameters are not properties, so an implementation cannot read the
     * requested size or placeholder flag from this object.
     */
    open class LoadInitialParams<Key>(
        requestedLoadSize: Int,
        placeholdersEnabled: Boolean
    )

    abstract class LoadInitialCallback<Key, Value> {
        abstract fun onResult(
            data: List<Value>,
            position: Int,
            totalCount: Int,
            previousPageKey: Key?,
            nextPageKey: Key?
        )

        /**
         * Reports an initial page without a position or total count.
         */
        abstract fun onResultNoPositions(data: List<Value>, previousPageKey: Key?, nextPageKey: Key?)
    }

    /**
     * Only key is a property; requestedLoadSize is accepted but not stored.
     */
    open class LoadParams<Key : Any>(val key: Key, requestedLoadSize: Int)

    abstract class LoadCallback<Key, Value> {
        abstract fun onResult(data: List<Value>, adjacentPageKey: Key?)
    }

    abstract fun loadInitial(
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Key, Value>
    )

    abstract fun loadBefore(params: LoadParams<Key>, callback: LoadCallback<Key, Value>)

    abstract fun loadAfter(params: LoadParams<Key>, callback: LoadCallback<Key, Value>)

    /**
     * Final, so subclasses can only take part through the three abstract load methods.
     */
    final override suspend fun load(params: DataSource.Params<Key>): DataSource.BaseResult<Value> {
        return when (params.type) {
            LoadType.REFRESH -> {
                // REFRESH ignores any key and uses initialLoadSize, while APPEND and PREPEND
                // below pass pageSize.
                suspendCancellableCoroutine { continuation ->
                    loadInitial(
                        LoadInitialParams(params.initialLoadSize, params.placeholdersEnabled),
                        ContinuationInitialCallback(continuation)
                    )
                }
            }
            else -> {
                // A missing key ends paging in this direction with an empty page
                val key = params.key
                    ?: return DataSource.BaseResult(
                        emptyList(),
                        null,
                        null,
                        0,
                        0
                    )
                when (params.type) {
                    // The flag passed to the callback wrapper is true for APPEND and false for
                    // PREPEND.
                    LoadType.APPEND -> suspendCancellableCoroutine { continuation ->
                        loadAfter(LoadParams(key, params.pageSize), ContinuationLoadCallback(continuation, true))
                    }
                    LoadType.PREPEND -> suspendCancellableCoroutine { continuation ->
                        loadBefore(LoadParams(key, params.pageSize), ContinuationLoadCallback(continuation, false))
                    }
                    else -> throw IllegalArgumentException("Unsupported type ${params.type.toString()}")
                }
            }
        }
    }

    /**
     * Always throws, because in a page-keyed source keys belong to pages, not to individual items.
     */
    override fun getKey(item: Value): Key {
        throw IllegalStateException("Cannot get key by item in pageKeyedDataSource")
    }
}
