/*
 * Exposes the indices operations of an OpenSearch client through Mutiny types by holding one
 * delegate client and forwarding each call to it. Each operation comes as a trio: a method
 * returning a lazy Uni that makes the delegate's callback-style call on subscription, an AndAwait
 * variant that subscribes and blocks for the outcome, and an AndForget variant that subscribes and
 * discards the outcome. Both variants are built on the Uni method of the same name, so the request
 * reaches the delegate through that one path. The delegate is the only state, and equality,
 * hashing and text form are all taken from it. A static type argument and a null-preserving
 * factory let Mutiny's Vert.x bindings wrap and unwrap instances.
 */
package io.quaralin.opensearch.client.mutiny;

/**
 * Mutiny wrapper around the indices operations of the OpenSearch client.
 */
@io.smallrye.mutiny.vertx.MutinyGen(io.quaralin.opensearch.client.IndicesClient.class)
public class IndicesClient  {

  /**
   * Pairs a wrap function with an unwrap function so Mutiny's Vert.x bindings can convert between
   * this type and the core indices client. The first casts an arbitrary object to the core client
   * and builds a new wrapper around it; the second reads the delegate back out. The cast throws
   * ClassCastException for any other type. A null argument passes the cast and yields a wrapper
   * whose delegate is null.
   */
  public static final io.smallrye.mutiny.vertx.TypeArg<IndicesClient> __TYPE_ARG = new io.smallrye.mutiny.vertx.TypeArg<>(    obj -> new IndicesClient((io.quaralin.opensearch.client.IndicesClient)obj),
    IndicesClient::getDelegate
  );

  /**
   * The wrapped core client is set once by a constructor and is the only state. Every operation,
   * as well as equals, hashCode and toString, goes through it.
   */
  private final io.quaralin.opensearch.client.IndicesClient delegate;
  
  /**
   * Wraps the given client as is, with no null check. A null here is only noticed when a method
   * dereferences it.
   */
  public IndicesClient(io.quaralin.opensearch.client.IndicesClient delegate) {
    this.delegate = delegate;
  }

  /**
   * Accepts an untyped value and casts it to the core client. A value of any other type therefore
   * fails here with ClassCastException rather than at first use; null is accepted unchanged.
   */
  public IndicesClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.IndicesClient)delegate;
  }

  /**
   * Package-private constructor that leaves delegate null. Each public instance method other than
   * getDelegate dereferences delegate, so such an instance supports none of them.
   */
  IndicesClient() {
    this.delegate = null;
  }

  /**
   * Returns the same object passed in at construction, which is what the unwrap side of the type
   * argument hands back to the bindings.
   */
  public io.quaralin.opensearch.client.IndicesClient getDelegate() {
    return delegate;
  }

  @Override
  public String toString() {
    // The text depends only on the wrapped client, so two wrappers around the same client print
    // identically.
    return delegate.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // IndicesClient, even when both wrap the same delegate.
    if (o == null || getClass() != o.getClass()) return false;

    IndicesClient that = (IndicesClient) o;
    // Two distinct wrappers around the same core client compare equal, because identity is taken
    // from the delegate's own equals.
    return delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals: equal wrappers hold equal delegates, so their hash codes agree.
    return delegate.hashCode();
  }

  /**
   * CheckReturnValue marks that the returned Uni must be used. Nothing is sent until something
   * subscribes to it, so dropping the value silently skips the delete.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> deleteAsync(org.opensearch.action.admin.indices.delete.DeleteIndexRequest deleteIndexRequest, org.opensearch.client.RequestOptions options) {
    // AsyncResultUni.toUni hands the lambda a completion handler h on each subscription. The
    // delegate's callback-style delete completes h, which emits the response or the failure
    // downstream. Because the lambda runs once per subscription, subscribing to the same Uni twice
    // issues two delete calls.
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.deleteAsync(deleteIndexRequest, options, h);
    });
  }

  /**
   * Blocks the calling thread with no time limit until the delete finishes. If the Uni fails, the
   * failure is rethrown here; Mutiny wraps a checked cause in a CompletionException, while an
   * unchecked one propagates as is.
   */
  public  org.opensearch.action.support.master.AcknowledgedResponse deleteAsyncAndAwait(org.opensearch.action.admin.indices.delete.DeleteIndexRequest deleteIndexRequest, org.opensearch.client.RequestOptions options) {
    return deleteAsync(deleteIndexRequest, options).await().indefinitely();
  }

  /**
   * Starts the delete at once and returns without waiting. The response goes to a no-op consumer
   * and no failure callback is supplied, so the caller learns neither the result nor any error.
   */
  public  void deleteAsyncAndForget(org.opensearch.action.admin.indices.delete.DeleteIndexRequest deleteIndexRequest, org.opensearch.client.RequestOptions options) {
    deleteAsync(deleteIndexRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Uses the same callback-to-Uni bridge as deleteAsync, here yielding a CreateIndexResponse. The
   * lambda captures the request and options references and reads them only when a subscription
   * triggers the delegate call. Any change made to the request between building the Uni and
   * subscribing is therefore what gets sent.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.CreateIndexResponse> createAsync(org.opensearch.client.indices.CreateIndexRequest createIndexRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.createAsync(createIndexRequest, options, h);
    });
  }

  /**
   * Each invocation builds a fresh Uni and awaits it, so exactly one create call reaches the
   * delegate per invocation.
   */
  public  org.opensearch.client.indices.CreateIndexResponse createAsyncAndAwait(org.opensearch.client.indices.CreateIndexRequest createIndexRequest, org.opensearch.client.RequestOptions options) {
    return createAsync(createIndexRequest, options).await().indefinitely();
  }

  /**
   * Because the subscription happens before this method returns, the create has been handed to the
   * delegate by then, but it may still be in flight.
   */
  public  void createAsyncAndForget(org.opensearch.client.indices.CreateIndexRequest createIndexRequest, org.opensearch.client.RequestOptions options) {
    createAsync(createIndexRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Shares its AcknowledgedResponse type with deleteAsync, putMappingAsync and several template
   * operations. It differs from them only in dispatching to the delegate's data stream creation.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> createDataStreamAsync(org.opensearch.client.indices.CreateDataStreamRequest createDataStreamRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.createDataStreamAsync(createDataStreamRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse createDataStreamAsyncAndAwait(org.opensearch.client.indices.CreateDataStreamRequest createDataStreamRequest, org.opensearch.client.RequestOptions options) {
    return createDataStreamAsync(createDataStreamRequest, options).await().indefinitely();
  }

  public  void createDataStreamAsyncAndForget(org.opensearch.client.indices.CreateDataStreamRequest createDataStreamRequest, org.opensearch.client.RequestOptions options) {
    createDataStreamAsync(createDataStreamRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Mirrors createDataStreamAsync with the delegate's data stream deletion and the same
   * acknowledged response type.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> deleteDataStreamAsync(org.opensearch.client.indices.DeleteDataStreamRequest deleteDataStreamRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.deleteDataStreamAsync(deleteDataStreamRequest, options, h);
    });
  }

  /**
   * A failure from the delegate's deletion surfaces here as a thrown exception rather than a
   * return value, since the awaited Uni carries either the response or the error.
   */
  public  org.opensearch.action.support.master.AcknowledgedResponse deleteDataStreamAsyncAndAwait(org.opensearch.client.indices.DeleteDataStreamRequest deleteDataStreamRequest, org.opensearch.client.RequestOptions options) {
    return deleteDataStreamAsync(deleteDataStreamRequest, options).await().indefinitely();
  }

  public  void deleteDataStreamAsyncAndForget(org.opensearch.client.indices.DeleteDataStreamRequest deleteDataStreamRequest, org.opensearch.client.RequestOptions options) {
    deleteDataStreamAsync(deleteDataStreamRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The parameter is named dataStreamRequest rather than following the request type's name. It is
   * passed unchanged to the delegate's getDataStreamAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetDataStreamResponse> getDataStreamAsync(org.opensearch.client.indices.GetDataStreamRequest dataStreamRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getDataStreamAsync(dataStreamRequest, options, h);
    });
  }

  /**
   * Returns whatever GetDataStreamResponse the delegate produced; no filtering or conversion
   * happens in this wrapper.
   */
  public  org.opensearch.client.indices.GetDataStreamResponse getDataStreamAsyncAndAwait(org.opensearch.client.indices.GetDataStreamRequest dataStreamRequest, org.opensearch.client.RequestOptions options) {
    return getDataStreamAsync(dataStreamRequest, options).await().indefinitely();
  }

  public  void getDataStreamAsyncAndForget(org.opensearch.client.indices.GetDataStreamRequest dataStreamRequest, org.opensearch.client.RequestOptions options) {
    getDataStreamAsync(dataStreamRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The Uni item is the delegate's DataStreamsStatsResponse, emitted once when the delegate
   * completes the handler.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.DataStreamsStatsResponse> dataStreamsStatsAsync(org.opensearch.client.indices.DataStreamsStatsRequest dataStreamsStatsRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.dataStreamsStatsAsync(dataStreamsStatsRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.DataStreamsStatsResponse dataStreamsStatsAsyncAndAwait(org.opensearch.client.indices.DataStreamsStatsRequest dataStreamsStatsRequest, org.opensearch.client.RequestOptions options) {
    return dataStreamsStatsAsync(dataStreamsStatsRequest, options).await().indefinitely();
  }

  /**
   * Because the outcome is discarded, this variant is only of use when the stats request has a
   * side effect the caller cares about; the statistics themselves are lost.
   */
  public  void dataStreamsStatsAsyncAndForget(org.opensearch.client.indices.DataStreamsStatsRequest dataStreamsStatsRequest, org.opensearch.client.RequestOptions options) {
    dataStreamsStatsAsync(dataStreamsStatsRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Sends a PutMappingRequest through the delegate and yields the acknowledged response on
   * success.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> putMappingAsync(org.opensearch.client.indices.PutMappingRequest putMappingRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.putMappingAsync(putMappingRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse putMappingAsyncAndAwait(org.opensearch.client.indices.PutMappingRequest putMappingRequest, org.opensearch.client.RequestOptions options) {
    return putMappingAsync(putMappingRequest, options).await().indefinitely();
  }

  public  void putMappingAsyncAndForget(org.opensearch.client.indices.PutMappingRequest putMappingRequest, org.opensearch.client.RequestOptions options) {
    putMappingAsync(putMappingRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The method name is singular while the request and response types are the plural GetMappings
   * forms; the delegate method called is getMappingAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetMappingsResponse> getMappingAsync(org.opensearch.client.indices.GetMappingsRequest getMappingsRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getMappingAsync(getMappingsRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.GetMappingsResponse getMappingAsyncAndAwait(org.opensearch.client.indices.GetMappingsRequest getMappingsRequest, org.opensearch.client.RequestOptions options) {
    return getMappingAsync(getMappingsRequest, options).await().indefinitely();
  }

  public  void getMappingAsyncAndForget(org.opensearch.client.indices.GetMappingsRequest getMappingsRequest, org.opensearch.client.RequestOptions options) {
    getMappingAsync(getMappingsRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Field-level mapping lookup, forwarded to the delegate's getFieldMappingAsync with a
   * GetFieldMappingsRequest.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetFieldMappingsResponse> getFieldMappingAsync(org.opensearch.client.indices.GetFieldMappingsRequest getFieldMappingsRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getFieldMappingAsync(getFieldMappingsRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.GetFieldMappingsResponse getFieldMappingAsyncAndAwait(org.opensearch.client.indices.GetFieldMappingsRequest getFieldMappingsRequest, org.opensearch.client.RequestOptions options) {
    return getFieldMappingAsync(getFieldMappingsRequest, options).await().indefinitely();
  }

  public  void getFieldMappingAsyncAndForget(org.opensearch.client.indices.GetFieldMappingsRequest getFieldMappingsRequest, org.opensearch.client.RequestOptions options) {
    getFieldMappingAsync(getFieldMappingsRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes the action-package IndicesAliasesRequest rather than a client-package request type. The
   * acknowledged response arrives once the delegate completes the handler.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> updateAliasesAsync(org.opensearch.action.admin.indices.alias.IndicesAliasesRequest indicesAliasesRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.updateAliasesAsync(indicesAliasesRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse updateAliasesAsyncAndAwait(org.opensearch.action.admin.indices.alias.IndicesAliasesRequest indicesAliasesRequest, org.opensearch.client.RequestOptions options) {
    return updateAliasesAsync(indicesAliasesRequest, options).await().indefinitely();
  }

  public  void updateAliasesAsyncAndForget(org.opensearch.action.admin.indices.alias.IndicesAliasesRequest indicesAliasesRequest, org.opensearch.client.RequestOptions options) {
    updateAliasesAsync(indicesAliasesRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Yields an OpenIndexResponse from the action package, not a client-package type. Code that
   * treats open and close results alike must handle two unrelated response classes.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.open.OpenIndexResponse> openAsync(org.opensearch.action.admin.indices.open.OpenIndexRequest openIndexRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.openAsync(openIndexRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.open.OpenIndexResponse openAsyncAndAwait(org.opensearch.action.admin.indices.open.OpenIndexRequest openIndexRequest, org.opensearch.client.RequestOptions options) {
    return openAsync(openIndexRequest, options).await().indefinitely();
  }

  /**
   * Fire-and-forget open: subscription starts the delegate call immediately, and the
   * OpenIndexResponse is dropped by the no-op consumer.
   */
  public  void openAsyncAndForget(org.opensearch.action.admin.indices.open.OpenIndexRequest openIndexRequest, org.opensearch.client.RequestOptions options) {
    openAsync(openIndexRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The only operation here that calls the delegate synchronously, with no Uni in between. It runs
   * on the calling thread, returns the delegate's CloseIndexResponse directly, and lets any
   * exception the delegate throws propagate unchanged.
   */
  public org.opensearch.client.indices.CloseIndexResponse close(org.opensearch.client.indices.CloseIndexRequest closeIndexRequest, org.opensearch.client.RequestOptions options) { 
    org.opensearch.client.indices.CloseIndexResponse ret = delegate.close(closeIndexRequest, options);
    return ret;
  }

  /**
   * The asynchronous close goes through the delegate's closeAsync, not through the synchronous
   * close above, so the two paths reach different delegate methods.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.CloseIndexResponse> closeAsync(org.opensearch.client.indices.CloseIndexRequest closeIndexRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.closeAsync(closeIndexRequest, options, h);
    });
  }

  /**
   * Unlike close, this blocks on the Uni. A delegate failure therefore comes back through Mutiny's
   * await, with checked causes wrapped, instead of propagating directly.
   */
  public  org.opensearch.client.indices.CloseIndexResponse closeAsyncAndAwait(org.opensearch.client.indices.CloseIndexRequest closeIndexRequest, org.opensearch.client.RequestOptions options) {
    return closeAsync(closeIndexRequest, options).await().indefinitely();
  }

  public  void closeAsyncAndForget(org.opensearch.client.indices.CloseIndexRequest closeIndexRequest, org.opensearch.client.RequestOptions options) {
    closeAsync(closeIndexRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The Uni item is a boxed Boolean taken from the delegate's callback. A caller that assigns the
   * awaited value to a primitive boolean relies on the delegate never completing with a null item.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<java.lang.Boolean> existsAliasAsync(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.existsAliasAsync(getAliasesRequest, options, h);
    });
  }

  /**
   * Blocks until the alias check completes and returns the same boxed Boolean the Uni emitted.
   */
  public  java.lang.Boolean existsAliasAsyncAndAwait(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    return existsAliasAsync(getAliasesRequest, options).await().indefinitely();
  }

  public  void existsAliasAsyncAndForget(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    existsAliasAsync(getAliasesRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a RefreshRequest to the delegate and emits its RefreshResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.refresh.RefreshResponse> refreshAsync(org.opensearch.action.admin.indices.refresh.RefreshRequest refreshRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.refreshAsync(refreshRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.refresh.RefreshResponse refreshAsyncAndAwait(org.opensearch.action.admin.indices.refresh.RefreshRequest refreshRequest, org.opensearch.client.RequestOptions options) {
    return refreshAsync(refreshRequest, options).await().indefinitely();
  }

  public  void refreshAsyncAndForget(org.opensearch.action.admin.indices.refresh.RefreshRequest refreshRequest, org.opensearch.client.RequestOptions options) {
    refreshAsync(refreshRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a FlushRequest to the delegate and emits its FlushResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.flush.FlushResponse> flushAsync(org.opensearch.action.admin.indices.flush.FlushRequest flushRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.flushAsync(flushRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.flush.FlushResponse flushAsyncAndAwait(org.opensearch.action.admin.indices.flush.FlushRequest flushRequest, org.opensearch.client.RequestOptions options) {
    return flushAsync(flushRequest, options).await().indefinitely();
  }

  public  void flushAsyncAndForget(org.opensearch.action.admin.indices.flush.FlushRequest flushRequest, org.opensearch.client.RequestOptions options) {
    flushAsync(flushRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes and returns the action-package settings types, which differ from the
   * UpdateSettingsRequest used by putSettingsAsync further down.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.settings.get.GetSettingsResponse> getSettingsAsync(org.opensearch.action.admin.indices.settings.get.GetSettingsRequest getSettingsRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getSettingsAsync(getSettingsRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.settings.get.GetSettingsResponse getSettingsAsyncAndAwait(org.opensearch.action.admin.indices.settings.get.GetSettingsRequest getSettingsRequest, org.opensearch.client.RequestOptions options) {
    return getSettingsAsync(getSettingsRequest, options).await().indefinitely();
  }

  public  void getSettingsAsyncAndForget(org.opensearch.action.admin.indices.settings.get.GetSettingsRequest getSettingsRequest, org.opensearch.client.RequestOptions options) {
    getSettingsAsync(getSettingsRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Uses the same GetIndexRequest type as existsAsync. The only difference is which delegate
   * method receives it and whether a full GetIndexResponse or a Boolean comes back.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetIndexResponse> getAsync(org.opensearch.client.indices.GetIndexRequest getIndexRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getAsync(getIndexRequest, options, h);
    });
  }

  /**
   * Blocks for the full index description, in contrast to existsAsyncAndAwait, which returns only
   * a Boolean for the same request type.
   */
  public  org.opensearch.client.indices.GetIndexResponse getAsyncAndAwait(org.opensearch.client.indices.GetIndexRequest getIndexRequest, org.opensearch.client.RequestOptions options) {
    return getAsync(getIndexRequest, options).await().indefinitely();
  }

  public  void getAsyncAndForget(org.opensearch.client.indices.GetIndexRequest getIndexRequest, org.opensearch.client.RequestOptions options) {
    getAsync(getIndexRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a ForceMergeRequest to the delegate's forcemergeAsync; the method name keeps the
   * delegate's lowercase spelling.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.forcemerge.ForceMergeResponse> forcemergeAsync(org.opensearch.action.admin.indices.forcemerge.ForceMergeRequest forceMergeRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.forcemergeAsync(forceMergeRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.forcemerge.ForceMergeResponse forcemergeAsyncAndAwait(org.opensearch.action.admin.indices.forcemerge.ForceMergeRequest forceMergeRequest, org.opensearch.client.RequestOptions options) {
    return forcemergeAsync(forceMergeRequest, options).await().indefinitely();
  }

  /**
   * The merge is started and then left to run. Its response and any failure are discarded.
   */
  public  void forcemergeAsyncAndForget(org.opensearch.action.admin.indices.forcemerge.ForceMergeRequest forceMergeRequest, org.opensearch.client.RequestOptions options) {
    forcemergeAsync(forceMergeRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a ClearIndicesCacheRequest and emits the delegate's ClearIndicesCacheResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheResponse> clearCacheAsync(org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheRequest clearIndicesCacheRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.clearCacheAsync(clearIndicesCacheRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheResponse clearCacheAsyncAndAwait(org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheRequest clearIndicesCacheRequest, org.opensearch.client.RequestOptions options) {
    return clearCacheAsync(clearIndicesCacheRequest, options).await().indefinitely();
  }

  public  void clearCacheAsyncAndForget(org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheRequest clearIndicesCacheRequest, org.opensearch.client.RequestOptions options) {
    clearCacheAsync(clearIndicesCacheRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The same request object can be passed here and to getAsync. Each call builds its own Uni and
   * makes its own delegate call.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<java.lang.Boolean> existsAsync(org.opensearch.client.indices.GetIndexRequest request, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.existsAsync(request, options, h);
    });
  }

  /**
   * Returns the boxed Boolean from the awaited Uni; a failed check is thrown, not turned into
   * false.
   */
  public  java.lang.Boolean existsAsyncAndAwait(org.opensearch.client.indices.GetIndexRequest request, org.opensearch.client.RequestOptions options) {
    return existsAsync(request, options).await().indefinitely();
  }

  public  void existsAsyncAndForget(org.opensearch.client.indices.GetIndexRequest request, org.opensearch.client.RequestOptions options) {
    existsAsync(request, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Shrink, split and clone all take a ResizeRequest and yield a ResizeResponse. Only the delegate
   * method called differs, so passing a request to the wrong one compiles without complaint.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.ResizeResponse> shrinkAsync(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.shrinkAsync(resizeRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.ResizeResponse shrinkAsyncAndAwait(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return shrinkAsync(resizeRequest, options).await().indefinitely();
  }

  public  void shrinkAsyncAndForget(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    shrinkAsync(resizeRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Same request and response types as shrinkAsync, dispatched to the delegate's splitAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.ResizeResponse> splitAsync(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.splitAsync(resizeRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.ResizeResponse splitAsyncAndAwait(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return splitAsync(resizeRequest, options).await().indefinitely();
  }

  public  void splitAsyncAndForget(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    splitAsync(resizeRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Same request and response types as shrinkAsync, dispatched to the delegate's cloneAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.ResizeResponse> cloneAsync(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.cloneAsync(resizeRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.ResizeResponse cloneAsyncAndAwait(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    return cloneAsync(resizeRequest, options).await().indefinitely();
  }

  public  void cloneAsyncAndForget(org.opensearch.client.indices.ResizeRequest resizeRequest, org.opensearch.client.RequestOptions options) {
    cloneAsync(resizeRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a RolloverRequest from the rollover subpackage and emits the matching
   * RolloverResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.rollover.RolloverResponse> rolloverAsync(org.opensearch.client.indices.rollover.RolloverRequest rolloverRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.rolloverAsync(rolloverRequest, options, h);
    });
  }

  /**
   * Waits without limit for the rollover. A stalled delegate keeps the calling thread blocked,
   * since await().indefinitely() has no timeout.
   */
  public  org.opensearch.client.indices.rollover.RolloverResponse rolloverAsyncAndAwait(org.opensearch.client.indices.rollover.RolloverRequest rolloverRequest, org.opensearch.client.RequestOptions options) {
    return rolloverAsync(rolloverRequest, options).await().indefinitely();
  }

  public  void rolloverAsyncAndForget(org.opensearch.client.indices.rollover.RolloverRequest rolloverRequest, org.opensearch.client.RequestOptions options) {
    rolloverAsync(rolloverRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes the same GetAliasesRequest as existsAliasAsync but yields the client-package
   * GetAliasesResponse instead of a Boolean.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.GetAliasesResponse> getAliasAsync(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getAliasAsync(getAliasesRequest, options, h);
    });
  }

  public  org.opensearch.client.GetAliasesResponse getAliasAsyncAndAwait(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    return getAliasAsync(getAliasesRequest, options).await().indefinitely();
  }

  public  void getAliasAsyncAndForget(org.opensearch.action.admin.indices.alias.get.GetAliasesRequest getAliasesRequest, org.opensearch.client.RequestOptions options) {
    getAliasAsync(getAliasesRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Named put, but the request type is the action-package UpdateSettingsRequest. It is handed
   * unchanged to the delegate's putSettingsAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> putSettingsAsync(org.opensearch.action.admin.indices.settings.put.UpdateSettingsRequest updateSettingsRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.putSettingsAsync(updateSettingsRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse putSettingsAsyncAndAwait(org.opensearch.action.admin.indices.settings.put.UpdateSettingsRequest updateSettingsRequest, org.opensearch.client.RequestOptions options) {
    return putSettingsAsync(updateSettingsRequest, options).await().indefinitely();
  }

  public  void putSettingsAsyncAndForget(org.opensearch.action.admin.indices.settings.put.UpdateSettingsRequest updateSettingsRequest, org.opensearch.client.RequestOptions options) {
    putSettingsAsync(updateSettingsRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes the client-package PutIndexTemplateRequest and calls the delegate's putTemplateAsync.
   * Despite its parameter name, it is distinct from putIndexTemplateAsync, which takes a
   * composable template request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> putTemplateAsync(org.opensearch.client.indices.PutIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.putTemplateAsync(putIndexTemplateRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse putTemplateAsyncAndAwait(org.opensearch.client.indices.PutIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return putTemplateAsync(putIndexTemplateRequest, options).await().indefinitely();
  }

  public  void putTemplateAsyncAndForget(org.opensearch.client.indices.PutIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    putTemplateAsync(putIndexTemplateRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes a PutComposableIndexTemplateRequest and calls the delegate's putIndexTemplateAsync.
   * Swapping this with putTemplateAsync does not compile, because the request types differ.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> putIndexTemplateAsync(org.opensearch.client.indices.PutComposableIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.putIndexTemplateAsync(putIndexTemplateRequest, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse putIndexTemplateAsyncAndAwait(org.opensearch.client.indices.PutComposableIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return putIndexTemplateAsync(putIndexTemplateRequest, options).await().indefinitely();
  }

  public  void putIndexTemplateAsyncAndForget(org.opensearch.client.indices.PutComposableIndexTemplateRequest putIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    putIndexTemplateAsync(putIndexTemplateRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a SimulateIndexTemplateRequest and emits the delegate's
   * SimulateIndexTemplateResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.SimulateIndexTemplateResponse> simulateIndexTemplateAsync(org.opensearch.client.indices.SimulateIndexTemplateRequest simulateIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.simulateIndexTemplateAsync(simulateIndexTemplateRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.SimulateIndexTemplateResponse simulateIndexTemplateAsyncAndAwait(org.opensearch.client.indices.SimulateIndexTemplateRequest simulateIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    return simulateIndexTemplateAsync(simulateIndexTemplateRequest, options).await().indefinitely();
  }

  public  void simulateIndexTemplateAsyncAndForget(org.opensearch.client.indices.SimulateIndexTemplateRequest simulateIndexTemplateRequest, org.opensearch.client.RequestOptions options) {
    simulateIndexTemplateAsync(simulateIndexTemplateRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards a ValidateQueryRequest and emits the delegate's ValidateQueryResponse; the wrapper
   * does not inspect the result.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.admin.indices.validate.query.ValidateQueryResponse> validateQueryAsync(org.opensearch.action.admin.indices.validate.query.ValidateQueryRequest validateQueryRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.validateQueryAsync(validateQueryRequest, options, h);
    });
  }

  public  org.opensearch.action.admin.indices.validate.query.ValidateQueryResponse validateQueryAsyncAndAwait(org.opensearch.action.admin.indices.validate.query.ValidateQueryRequest validateQueryRequest, org.opensearch.client.RequestOptions options) {
    return validateQueryAsync(validateQueryRequest, options).await().indefinitely();
  }

  public  void validateQueryAsyncAndForget(org.opensearch.action.admin.indices.validate.query.ValidateQueryRequest validateQueryRequest, org.opensearch.client.RequestOptions options) {
    validateQueryAsync(validateQueryRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * First of two getIndexTemplateAsync overloads. The compiler picks one from the static type of
   * the request: a GetComposableIndexTemplateRequest lands here and yields
   * GetComposableIndexTemplatesResponse. Passing a bare null literal is ambiguous between the
   * overloads and does not compile without a cast.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetComposableIndexTemplatesResponse> getIndexTemplateAsync(org.opensearch.client.indices.GetComposableIndexTemplateRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getIndexTemplateAsync(getIndexTemplatesRequest, options, h);
    });
  }

  public  org.opensearch.client.indices.GetComposableIndexTemplatesResponse getIndexTemplateAsyncAndAwait(org.opensearch.client.indices.GetComposableIndexTemplateRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    return getIndexTemplateAsync(getIndexTemplatesRequest, options).await().indefinitely();
  }

  public  void getIndexTemplateAsyncAndForget(org.opensearch.client.indices.GetComposableIndexTemplateRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    getIndexTemplateAsync(getIndexTemplatesRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Second overload: a GetIndexTemplatesRequest lands here and yields GetIndexTemplatesResponse.
   * Both overloads forward to a delegate method of the same name, which is resolved the same way.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.GetIndexTemplatesResponse> getIndexTemplateAsync(org.opensearch.client.indices.GetIndexTemplatesRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.getIndexTemplateAsync(getIndexTemplatesRequest, options, h);
    });
  }

  /**
   * The AndAwait and AndForget pairs are overloaded in the same way, so each resolves to the Uni
   * overload with the matching request type.
   */
  public  org.opensearch.client.indices.GetIndexTemplatesResponse getIndexTemplateAsyncAndAwait(org.opensearch.client.indices.GetIndexTemplatesRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    return getIndexTemplateAsync(getIndexTemplatesRequest, options).await().indefinitely();
  }

  public  void getIndexTemplateAsyncAndForget(org.opensearch.client.indices.GetIndexTemplatesRequest getIndexTemplatesRequest, org.opensearch.client.RequestOptions options) {
    getIndexTemplateAsync(getIndexTemplatesRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Checks a template given as an IndexTemplatesExistRequest through the delegate's
   * existsTemplateAsync, emitting a boxed Boolean.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<java.lang.Boolean> existsTemplateAsync(org.opensearch.client.indices.IndexTemplatesExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.existsTemplateAsync(indexTemplatesExistRequest, options, h);
    });
  }

  public  java.lang.Boolean existsTemplateAsyncAndAwait(org.opensearch.client.indices.IndexTemplatesExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    return existsTemplateAsync(indexTemplatesExistRequest, options).await().indefinitely();
  }

  public  void existsTemplateAsyncAndForget(org.opensearch.client.indices.IndexTemplatesExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    existsTemplateAsync(indexTemplatesExistRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * The composable counterpart of existsTemplateAsync: it takes a
   * ComposableIndexTemplateExistRequest and calls the delegate's existsIndexTemplateAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<java.lang.Boolean> existsIndexTemplateAsync(org.opensearch.client.indices.ComposableIndexTemplateExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.existsIndexTemplateAsync(indexTemplatesExistRequest, options, h);
    });
  }

  public  java.lang.Boolean existsIndexTemplateAsyncAndAwait(org.opensearch.client.indices.ComposableIndexTemplateExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    return existsIndexTemplateAsync(indexTemplatesExistRequest, options).await().indefinitely();
  }

  public  void existsIndexTemplateAsyncAndForget(org.opensearch.client.indices.ComposableIndexTemplateExistRequest indexTemplatesExistRequest, org.opensearch.client.RequestOptions options) {
    existsIndexTemplateAsync(indexTemplatesExistRequest, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Forwards an AnalyzeRequest and emits the delegate's AnalyzeResponse.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.indices.AnalyzeResponse> analyzeAsync(org.opensearch.client.indices.AnalyzeRequest request, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.analyzeAsync(request, options, h);
    });
  }

  public  org.opensearch.client.indices.AnalyzeResponse analyzeAsyncAndAwait(org.opensearch.client.indices.AnalyzeRequest request, org.opensearch.client.RequestOptions options) {
    return analyzeAsync(request, options).await().indefinitely();
  }

  public  void analyzeAsyncAndForget(org.opensearch.client.indices.AnalyzeRequest request, org.opensearch.client.RequestOptions options) {
    analyzeAsync(request, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes the action-package DeleteIndexTemplateRequest and calls the delegate's
   * deleteTemplateAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> deleteTemplateAsync(org.opensearch.action.admin.indices.template.delete.DeleteIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.deleteTemplateAsync(request, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse deleteTemplateAsyncAndAwait(org.opensearch.action.admin.indices.template.delete.DeleteIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    return deleteTemplateAsync(request, options).await().indefinitely();
  }

  public  void deleteTemplateAsyncAndForget(org.opensearch.action.admin.indices.template.delete.DeleteIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    deleteTemplateAsync(request, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Takes the client-package DeleteComposableIndexTemplateRequest and calls the delegate's
   * deleteIndexTemplateAsync, returning the same acknowledged type as deleteTemplateAsync.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.action.support.master.AcknowledgedResponse> deleteIndexTemplateAsync(org.opensearch.client.indices.DeleteComposableIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.deleteIndexTemplateAsync(request, options, h);
    });
  }

  public  org.opensearch.action.support.master.AcknowledgedResponse deleteIndexTemplateAsyncAndAwait(org.opensearch.client.indices.DeleteComposableIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    return deleteIndexTemplateAsync(request, options).await().indefinitely();
  }

  public  void deleteIndexTemplateAsyncAndForget(org.opensearch.client.indices.DeleteComposableIndexTemplateRequest request, org.opensearch.client.RequestOptions options) {
    deleteIndexTemplateAsync(request, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }

  /**
   * Unlike every other acknowledged operation here, this yields
   * org.opensearch.client.core.AcknowledgedResponse, not the action-package class. Code that
   * handles acknowledgements from several of these methods must deal with two unrelated types.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public io.smallrye.mutiny.Uni<org.opensearch.client.core.AcknowledgedResponse> deleteAliasAsync(org.opensearch.client.indices.DeleteAliasRequest request, org.opensearch.client.RequestOptions options) {
    return io.smallrye.mutiny.vertx.AsyncResultUni.toUni(h -> {
      delegate.deleteAliasAsync(request, options, h);
    });
  }

  /**
   * Returns the client-core AcknowledgedResponse after blocking, so it cannot be assigned to a
   * variable of the action-package type.
   */
  public  org.opensearch.client.core.AcknowledgedResponse deleteAliasAsyncAndAwait(org.opensearch.client.indices.DeleteAliasRequest request, org.opensearch.client.RequestOptions options) {
    return deleteAliasAsync(request, options).await().indefinitely();
  }

  public  void deleteAliasAsyncAndForget(org.opensearch.client.indices.DeleteAliasRequest request, org.opensearch.client.RequestOptions options) {
    deleteAliasAsync(request, options).subscribe().with(io.smallrye.mutiny.vertx.UniHelper.NOOP);
  }


  /**
   * Null-preserving factory: a null argument yields null rather than a wrapper with a null
   * delegate, so callers can wrap optional clients without checking first. For example,
   * newInstance(null) returns null, while a non-null client gets a new wrapper on each call.
   */
  public static  IndicesClient newInstance(io.quaralin.opensearch.client.IndicesClient arg) {
    return arg != null ? new IndicesClient(arg) : null;
  }
}
