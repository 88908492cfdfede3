package io.quaralin.opensearch.client.mutiny;

import io.quaralin.opensearch.client.rxjava3.TasksClient;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.vertx.AsyncResultUni;
import io.smallrye.mutiny.vertx.MutinyGen;
import io.smallrye.mutiny.vertx.TypeArg;
import io.smallrye.mutiny.vertx.UniHelper;
import io.vertx.mutiny.core.Vertx;

import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksResponse;
import org.opensearch.action.admin.cluster.storedscripts.DeleteStoredScriptRequest;
import org.opensearch.action.admin.cluster.storedscripts.GetStoredScriptRequest;
import org.opensearch.action.admin.cluster.storedscripts.GetStoredScriptResponse;
import org.opensearch.action.admin.cluster.storedscripts.PutStoredScriptRequest;
import org.opensearch.action.bulk.BulkRequest;
import org.opensearch.action.bulk.BulkResponse;
import org.opensearch.action.delete.DeleteRequest;
import org.opensearch.action.delete.DeleteResponse;
import org.opensearch.action.explain.ExplainRequest;
import org.opensearch.action.explain.ExplainResponse;
import org.opensearch.action.fieldcaps.FieldCapabilitiesRequest;
import org.opensearch.action.fieldcaps.FieldCapabilitiesResponse;
import org.opensearch.action.get.GetRequest;
import org.opensearch.action.get.GetResponse;
import org.opensearch.action.get.MultiGetRequest;
import org.opensearch.action.get.MultiGetResponse;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.index.IndexResponse;
import org.opensearch.action.search.ClearScrollRequest;
import org.opensearch.action.search.ClearScrollResponse;
import org.opensearch.action.search.CreatePitRequest;
import org.opensearch.action.search.CreatePitResponse;
import org.opensearch.action.search.DeletePitRequest;
import org.opensearch.action.search.DeletePitResponse;
import org.opensearch.action.search.GetAllPitNodesResponse;
import org.opensearch.action.search.MultiSearchRequest;
import org.opensearch.action.search.MultiSearchResponse;
import org.opensearch.action.search.SearchRequest;
import org.opensearch.action.search.SearchResponse;
import org.opensearch.action.search.SearchScrollRequest;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.action.update.UpdateRequest;
import org.opensearch.action.update.UpdateResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.RestClientBuilder;
import org.opensearch.client.RethrottleRequest;
import org.opensearch.client.core.CountRequest;
import org.opensearch.client.core.CountResponse;
import org.opensearch.client.core.GetSourceRequest;
import org.opensearch.client.core.GetSourceResponse;
import org.opensearch.client.core.MultiTermVectorsRequest;
import org.opensearch.client.core.MultiTermVectorsResponse;
import org.opensearch.client.core.TermVectorsRequest;
import org.opensearch.client.core.TermVectorsResponse;
import org.opensearch.index.rankeval.RankEvalRequest;
import org.opensearch.index.rankeval.RankEvalResponse;
import org.opensearch.index.reindex.BulkByScrollResponse;
import org.opensearch.index.reindex.DeleteByQueryRequest;
import org.opensearch.index.reindex.ReindexRequest;
import org.opensearch.index.reindex.UpdateByQueryRequest;
import org.opensearch.script.mustache.MultiSearchTemplateRequest;
import org.opensearch.script.mustache.MultiSearchTemplateResponse;
import org.opensearch.script.mustache.SearchTemplateRequest;
import org.opensearch.script.mustache.SearchTemplateResponse;

/**
 * Mutiny variant of the high level REST client. Every asynchronous operation of the wrapped client is exposed as a
 * {@link Uni}, together with a variant that blocks until the result is available and one that subscribes without
 * waiting for the result.
 */
@MutinyGen(io.quaralin.opensearch.client.RestHighLevelClient.class)
public class RestHighLevelClient {

  @Override
  public String toString() {
    // The text comes from the delegate, so in logs the wrapper looks the same as the wrapped
    // client.
    return delegate.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Using getClass() instead of instanceof keeps equals symmetric: a subclass instance never
    // equals a plain wrapper, even when both hold the same delegate.
    if (o == null || getClass() != o.getClass()) return false;

    RestHighLevelClient that = (RestHighLevelClient) o;
    // Equality depends only on the delegate. Two wrappers around the same wrapped client are
    // therefore equal, even though each accessor call builds a new wrapper.
    return delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals: both use only the delegate.
    return delegate.hashCode();
  }

  /**
   * Lets generated Mutiny code convert between this wrapper and the wrapped client where the
   * client appears as a type argument. The first function casts, so any other object type throws
   * ClassCastException. The second function returns the delegate unchanged.
   */
  public static final TypeArg<RestHighLevelClient> __TYPE_ARG = new TypeArg<>(
      obj -> new RestHighLevelClient((io.quaralin.opensearch.client.RestHighLevelClient)obj),
      RestHighLevelClient::getDelegate
  );

  private final io.quaralin.opensearch.client.RestHighLevelClient delegate;
  
  public RestHighLevelClient(io.quaralin.opensearch.client.RestHighLevelClient delegate) {
    // Null is stored as given. Only newInstance turns a null delegate into a null result.
    this.delegate = delegate;
  }

  /**
   * The cast throws ClassCastException for any object that is not the wrapped client type. A null
   * argument passes the cast and leaves the delegate null.
   */
  public RestHighLevelClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.RestHighLevelClient)delegate;
  }

  /**
   * Leaves the delegate null. Every method that forwards to it, including toString, equals and
   * hashCode, throws NullPointerException on such an instance.
   */
  RestHighLevelClient() {
    this.delegate = null;
  }

  /**
   * Returns the same instance passed at construction; __TYPE_ARG uses it to unwrap.
   */
  public io.quaralin.opensearch.client.RestHighLevelClient getDelegate() {
    return delegate;
  }

  /**
   * Creates a {@link RestHighLevelClient} given the low level {@link RestClientBuilder} that allows to build the
   * low level client to be used to perform requests. A wrapped vertx instance is used to run the requests asynchronously.
   *
   * This {@link RestHighLevelClient} must be closed using its {@link #close} method to release the underlying resources.
   */
  public static RestHighLevelClient create(Vertx vertx, RestClientBuilder restClientBuilder) {
    // The Mutiny Vertx is unwrapped to the core Vertx that the wrapped client expects. The result
    // passes through newInstance, so a null from the wrapped factory yields null here.
    RestHighLevelClient ret = RestHighLevelClient.newInstance(io.quaralin.opensearch.client.RestHighLevelClient.create((io.vertx.core.Vertx)vertx.getDelegate(), restClientBuilder));
    return ret;
  }

  /**
   * Closes the underlying client instance. This method needs to be called to release all the underlying connections
   * that are being used. It is important to close it to avoid leaking connections.
   */
  public void close() {
    // Closing the delegate is what releases the connections. Unis obtained before this call still
    // forward to the same delegate when they are subscribed later.
    delegate.close();
  }

  /**
   * Provides an {@link IndicesClient} which can be used to access the OpenSearch Indices API.
   */
  public IndicesClient indices() {
    // A new wrapper is created on every call, so compare results with equals, not ==. A null from
    // the delegate comes back as null.
    IndicesClient ret = IndicesClient.newInstance(delegate.indices());
    return ret;
  }

  /**
   * Provides a {@link ClusterClient} which can be used to access the OpenSearch Cluster API.
   *
   */
  public ClusterClient cluster() {
    // Like indices(), this builds a fresh wrapper on each call and returns null when the delegate
    // does.
    ClusterClient ret = ClusterClient.newInstance(delegate.cluster());
    return ret;
  }

  /**
   * Provides a {@link IngestClient} which can be used to access the OpenSearch Ingest APIs.
   *
   */
  public IngestClient ingest() {
    // Like indices(), this builds a fresh wrapper on each call and returns null when the delegate
    // does.
    IngestClient ret = IngestClient.newInstance(delegate.ingest());
    return ret;
  }

  /**
   * Provides a {@link SnapshotClient} which can be used to access the OpenSearch Snapshot API.
   *
   */
  public SnapshotClient snapshot() {
    // Like indices(), this builds a fresh wrapper on each call and returns null when the delegate
    // does.
    SnapshotClient ret = SnapshotClient.newInstance(delegate.snapshot());
    return ret;
  }

  /**
   * Provides a {@link TasksClient} which can be used to access the OpenSearch Tasks API.
   *
   */
  public TasksClient tasks() {
    // Like indices(), this builds a fresh wrapper on each call and returns null when the delegate
    // does.
    TasksClient ret = TasksClient.newInstance(delegate.tasks());
    return ret;
  }

  /**
   * Executes a bulk request using the OpenSearch Bulk API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<BulkResponse> bulkAsync(BulkRequest bulkRequest, RequestOptions options) {
    // Nothing is sent when this method returns. AsyncResultUni.toUni only runs the lambda when the
    // Uni is subscribed, and runs it again on every subscription, so subscribing twice sends two
    // bulk requests. Every other ...Async method in this class is built the same way, which is why
    // each carries CheckReturnValue: a Uni that is dropped without being subscribed never performs
    // its request.
    return AsyncResultUni.toUni(handler -> delegate.bulkAsync(bulkRequest, options, handler));
  }

  /**
   * Executes a bulk request using the OpenSearch Bulk API.
   */
  public BulkResponse bulkAsyncAndAwait(BulkRequest bulkRequest, RequestOptions options) {
    // await().indefinitely() blocks the calling thread, with no timeout, until the delegate calls
    // back. A failure passed to the handler is thrown here instead of returned, and Mutiny wraps
    // checked exceptions in an unchecked one. Calling this on a Vert.x event-loop thread blocks
    // that loop, which may be the same thread that has to deliver the result. Every ...AndAwait
    // method below follows these rules.
    return bulkAsync(bulkRequest, options).await().indefinitely();
  }

  /**
   * Executes a bulk request using the OpenSearch Bulk API.
   */
  public void bulkAsyncAndForget(BulkRequest bulkRequest, RequestOptions options) {
    // Subscribing is what starts the request, so it is sent at once. UniHelper.NOOP discards both
    // the response and any failure, so the caller never learns the outcome. Every ...AndForget
    // method below behaves the same way.
    bulkAsync(bulkRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a reindex request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<BulkByScrollResponse> reindexAsync(ReindexRequest reindexRequest, RequestOptions options) {
    // Each subscription starts a separate reindex, so resubscribing to the returned Uni runs it
    // again.
    return AsyncResultUni.toUni(handler -> delegate.reindexAsync(reindexRequest, options, handler));
  }

  /**
   * Executes a reindex request.
   */
  public BulkByScrollResponse reindexAsyncAndAwait(ReindexRequest reindexRequest, RequestOptions options) {
    return reindexAsync(reindexRequest, options).await().indefinitely();
  }

  /**
   * Executes a reindex request.
   */
  public void reindexAsyncAndForget(ReindexRequest reindexRequest, RequestOptions options) {
    reindexAsync(reindexRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes an update by query request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<BulkByScrollResponse> updateByQueryAsync(UpdateByQueryRequest updateByQueryRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.updateByQueryAsync(updateByQueryRequest, options, handler));
  }

  /**
   * Executes an update by query request.
   */
  public BulkByScrollResponse updateByQueryAsyncAndAwait(UpdateByQueryRequest updateByQueryRequest, RequestOptions options) {
    return updateByQueryAsync(updateByQueryRequest, options).await().indefinitely();
  }

  /**
   * Executes an update by query request.
   */
  public void updateByQueryAsyncAndForget(UpdateByQueryRequest updateByQueryRequest, RequestOptions options) {
    updateByQueryAsync(updateByQueryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes delete by query request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<BulkByScrollResponse> deleteByQueryAsync(DeleteByQueryRequest deleteByQueryRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.deleteByQueryAsync(deleteByQueryRequest, options, handler));
  }

  /**
   * Executes delete by query request.
   */
  public BulkByScrollResponse deleteByQueryAsyncAndAwait(DeleteByQueryRequest deleteByQueryRequest, RequestOptions options) {
    return deleteByQueryAsync(deleteByQueryRequest, options).await().indefinitely();
  }

  /**
   * Executes delete by query request.
   */
  public void deleteByQueryAsyncAndForget(DeleteByQueryRequest deleteByQueryRequest, RequestOptions options) {
    deleteByQueryAsync(deleteByQueryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes rethrottle delete by query request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<ListTasksResponse> deleteByQueryRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options) {
    // Rethrottle calls complete with a ListTasksResponse, not with the BulkByScrollResponse of the
    // operation being rethrottled.
    return AsyncResultUni.toUni(handler -> delegate.deleteByQueryRethrottleAsync(rethrottleRequest, options, handler));
  }

  /**
   * Executes rethrottle delete by query request.
   */
  public ListTasksResponse deleteByQueryRethrottleAsyncAndAwait(RethrottleRequest rethrottleRequest, RequestOptions options) {
    return deleteByQueryRethrottleAsync(rethrottleRequest, options).await().indefinitely();
  }

  /**
   * Executes rethrottle delete by query request.
   */
  public void deleteByQueryRethrottleAsyncAndForget(RethrottleRequest rethrottleRequest, RequestOptions options) {
    deleteByQueryRethrottleAsync(rethrottleRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes rethrottle update by query request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<ListTasksResponse> updateByQueryRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.updateByQueryRethrottleAsync(rethrottleRequest, options, handler));
  }

  /**
   * Executes rethrottle update by query request.
   */
  public ListTasksResponse updateByQueryRethrottleAsyncAndAwait(RethrottleRequest rethrottleRequest, RequestOptions options) {
    return updateByQueryRethrottleAsync(rethrottleRequest, options).await().indefinitely();
  }

  /**
   * Executes rethrottle update by query request.
   */
  public void updateByQueryRethrottleAsyncAndForget(RethrottleRequest rethrottleRequest, RequestOptions options) {
    updateByQueryRethrottleAsync(rethrottleRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes rethrottle reindex request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<ListTasksResponse> reindexRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.reindexRethrottleAsync(rethrottleRequest, options, handler));
  }

  /**
   * Executes rethrottle reindex request.
   */
  public ListTasksResponse reindexRethrottleAsyncAndAwait(RethrottleRequest rethrottleRequest, RequestOptions options) {
    return reindexRethrottleAsync(rethrottleRequest, options).await().indefinitely();
  }

  /**
   * Executes rethrottle reindex request.
   */
  public void reindexRethrottleAsyncAndForget(RethrottleRequest rethrottleRequest, RequestOptions options) {
    reindexRethrottleAsync(rethrottleRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Asynchronously retrieves an object by id using the Get API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<GetResponse> getAsync(GetRequest getRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.getAsync(getRequest, options, handler));
  }

  /**
   * Asynchronously retrieves an object by id using the Get API.
   */
  public GetResponse getAsyncAndAwait(GetRequest getRequest, RequestOptions options) {
    return getAsync(getRequest, options).await().indefinitely();
  }

  /**
   * Asynchronously retrieves an object by id using the Get API.
   */
  public void getAsyncAndForget(GetRequest getRequest, RequestOptions options) {
    getAsync(getRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a multi get request.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<MultiGetResponse> mgetAsync(MultiGetRequest multiGetRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.mgetAsync(multiGetRequest, options, handler));
  }

  /**
   * Executes a multi get request.
   */
  public MultiGetResponse mgetAsyncAndAwait(MultiGetRequest multiGetRequest, RequestOptions options) {
    return mgetAsync(multiGetRequest, options).await().indefinitely();
  }

  /**
   * Executes a multi get request.
   */
  public void mgetAsyncAndForget(MultiGetRequest multiGetRequest, RequestOptions options) {
    mgetAsync(multiGetRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Asynchronously checks for the existence of an object by id using the Get API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<Boolean> existsAsync(GetRequest getRequest, RequestOptions options) {
    // Completes with a Boolean instead of a response object; the AndAwait variant returns it
    // boxed.
    return AsyncResultUni.toUni(handler -> delegate.existsAsync(getRequest, options, handler));
  }

  /**
   * Asynchronously checks for the existence of an object by id using the Get API.
   */
  public Boolean existsAsyncAndAwait(GetRequest getRequest, RequestOptions options) {
    return existsAsync(getRequest, options).await().indefinitely();
  }

  /**
   * Asynchronously checks for the existence of an object by id using the Get API.
   */
  public void existsAsyncAndForget(GetRequest getRequest, RequestOptions options) {
    existsAsync(getRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Asynchronously checks for the existence of the source of an object by id.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<Boolean> existsSourceAsync(GetSourceRequest getSourceRequest, RequestOptions options) {
    // Like existsAsync, this completes with a Boolean that the AndAwait variant returns boxed.
    return AsyncResultUni.toUni(handler -> delegate.existsSourceAsync(getSourceRequest, options, handler));
  }

  /**
   * Asynchronously checks for the existence of the source of an object by id.
   */
  public Boolean existsSourceAsyncAndAwait(GetSourceRequest getSourceRequest, RequestOptions options) {
    return existsSourceAsync(getSourceRequest, options).await().indefinitely();
  }

  /**
   * Asynchronously checks for the existence of the source of an object by id.
   */
  public void existsSourceAsyncAndForget(GetSourceRequest getSourceRequest, RequestOptions options) {
    existsSourceAsync(getSourceRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Asynchronously gets the source of an object by id.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<GetSourceResponse> getSourceAsync(GetSourceRequest getSourceRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.getSourceAsync(getSourceRequest, options, handler));
  }

  /**
   * Asynchronously gets the source of an object by id.
   */
  public GetSourceResponse getSourceAsyncAndAwait(GetSourceRequest getSourceRequest, RequestOptions options) {
    return getSourceAsync(getSourceRequest, options).await().indefinitely();
  }

  /**
   * Asynchronously gets the source of an object by id.
   */
  public void getSourceAsyncAndForget(GetSourceRequest getSourceRequest, RequestOptions options) {
    getSourceAsync(getSourceRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Index a document using the Index API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<IndexResponse> indexAsync(IndexRequest indexRequest, RequestOptions options) {
    // The lambda holds a reference to the request, not a copy of its state. The delegate reads the
    // request only when the Uni is subscribed, so changes made between this call and the
    // subscription change what is sent.
    return AsyncResultUni.toUni(handler -> delegate.indexAsync(indexRequest, options, handler));
  }

  /**
   * Index a document using the Index API.
   */
  public IndexResponse indexAsyncAndAwait(IndexRequest indexRequest, RequestOptions options) {
    return indexAsync(indexRequest, options).await().indefinitely();
  }

  /**
   * Index a document using the Index API.
   */
  public void indexAsyncAndForget(IndexRequest indexRequest, RequestOptions options) {
    indexAsync(indexRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a count request using the Count API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<CountResponse> countAsync(CountRequest countRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.countAsync(countRequest, options, handler));
  }

  /**
   * Executes a count request using the Count API.
   */
  public CountResponse countAsyncAndAwait(CountRequest countRequest, RequestOptions options) {
    return countAsync(countRequest, options).await().indefinitely();
  }

  /**
   * Executes a count request using the Count API.
   */
  public void countAsyncAndForget(CountRequest countRequest, RequestOptions options) {
    countAsync(countRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Updates a document using the Update API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<UpdateResponse> updateAsync(UpdateRequest updateRequest, RequestOptions options) {
    // The request goes out again on every subscription, so a resubscribe or a Mutiny retry on this
    // Uni repeats the update. The same applies to index, delete, bulk and the by-query operations.
    return AsyncResultUni.toUni(handler -> delegate.updateAsync(updateRequest, options, handler));
  }

  /**
   * Updates a document using the Update API.
   */
  public UpdateResponse updateAsyncAndAwait(UpdateRequest updateRequest, RequestOptions options) {
    return updateAsync(updateRequest, options).await().indefinitely();
  }

  /**
   * Updates a document using the Update API.
   */
  public void updateAsyncAndForget(UpdateRequest updateRequest, RequestOptions options) {
    updateAsync(updateRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Deletes a document by id using the Delete API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<DeleteResponse> deleteAsync(DeleteRequest deleteRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.deleteAsync(deleteRequest, options, handler));
  }

  /**
   * Deletes a document by id using the Delete API.
   */
  public DeleteResponse deleteAsyncAndAwait(DeleteRequest deleteRequest, RequestOptions options) {
    return deleteAsync(deleteRequest, options).await().indefinitely();
  }

  /**
   * Deletes a document by id using the Delete API.
   */
  public void deleteAsyncAndForget(DeleteRequest deleteRequest, RequestOptions options) {
    deleteAsync(deleteRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a search using the Search API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<SearchResponse> searchAsync(SearchRequest searchRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.searchAsync(searchRequest, options, handler));
  }

  /**
   * Executes a search using the Search API.
   */
  public SearchResponse searchAsyncAndAwait(SearchRequest searchRequest, RequestOptions options) {
    return searchAsync(searchRequest, options).await().indefinitely();
  }

  /**
   * Executes a search using the Search API.
   */
  public void searchAsyncAndForget(SearchRequest searchRequest, RequestOptions options) {
    searchAsync(searchRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a multi search using the msearch API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<MultiSearchResponse> msearchAsync(MultiSearchRequest searchRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.msearchAsync(searchRequest, options, handler));
  }

  /**
   * Executes a multi search using the msearch API.
   */
  public MultiSearchResponse msearchAsyncAndAwait(MultiSearchRequest searchRequest, RequestOptions options) {
    return msearchAsync(searchRequest, options).await().indefinitely();
  }

  /**
   * Executes a multi search using the msearch API.
   */
  public void msearchAsyncAndForget(MultiSearchRequest searchRequest, RequestOptions options) {
    msearchAsync(searchRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a search using the Search Scroll API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<SearchResponse> scrollAsync(SearchScrollRequest searchScrollRequest, RequestOptions options) {
    // The scroll request is sent again on every subscription, so resubscribing fetches again with
    // the same request.
    return AsyncResultUni.toUni(handler -> delegate.scrollAsync(searchScrollRequest, options, handler));
  }

  /**
   * Executes a search using the Search Scroll API.
   */
  public SearchResponse scrollAsyncAndAwait(SearchScrollRequest searchScrollRequest, RequestOptions options) {
    return scrollAsync(searchScrollRequest, options).await().indefinitely();
  }

  /**
   * Executes a search using the Search Scroll API.
   */
  public void scrollAsyncAndForget(SearchScrollRequest searchScrollRequest, RequestOptions options) {
    scrollAsync(searchScrollRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Create a search Point In Time
   * Returns the response containing the created pit_id
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<CreatePitResponse> createPitAsync(CreatePitRequest createPitRequest, RequestOptions options) {
    // Each subscription creates a separate point in time, so a resubscribe or retry creates
    // another one.
    return AsyncResultUni.toUni(handler -> delegate.createPitAsync(createPitRequest, options, handler));
  }

  /**
   * Create a search Point In Time
   * Returns the response containing the created pit_id
   *
   */
  public CreatePitResponse createPitAsyncAndAwait(CreatePitRequest createPitRequest, RequestOptions options) {
    return createPitAsync(createPitRequest, options).await().indefinitely();
  }

  /**
   * Create a search Point In Time
   * Returns the response containing the created pit_id
   *
   */
  public void createPitAsyncAndForget(CreatePitRequest createPitRequest, RequestOptions options) {
    createPitAsync(createPitRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Deletes one or more Point in time.
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<DeletePitResponse> deletePitAsync(DeletePitRequest deletePitRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.deletePitAsync(deletePitRequest, options, handler));
  }

  /**
   * Deletes one or more Point in time.
   *
   */
  public DeletePitResponse deletePitAsyncAndAwait(DeletePitRequest deletePitRequest, RequestOptions options) {
    return deletePitAsync(deletePitRequest, options).await().indefinitely();
  }

  /**
   * Deletes one or more Point in time.
   *
   */
  public void deletePitAsyncAndForget(DeletePitRequest deletePitRequest, RequestOptions options) {
    deletePitAsync(deletePitRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Deletes all active Point in time searches
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<DeletePitResponse> deleteAllPitsAsync(RequestOptions options) {
    // Takes no request object. Every subscription sends a new delete-all, so resubscribing repeats
    // it.
    return AsyncResultUni.toUni(handler -> delegate.deleteAllPitsAsync(options, handler));
  }

  /**
   * Deletes all active Point in time searches
   *
   */
  public DeletePitResponse deleteAllPitsAsyncAndAwait(RequestOptions options) {
    return deleteAllPitsAsync(options).await().indefinitely();
  }

  /**
   * Deletes all active Point in time searches
   *
   */
  public void deleteAllPitsAsyncAndForget(RequestOptions options) {
    deleteAllPitsAsync(options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Fetches the list of pit ids across nodes.
   * Returns the response containing the pit_ids
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<GetAllPitNodesResponse> getAllPitsAsync(RequestOptions options) {
    // Takes only options. Each subscription queries the nodes again instead of reusing an earlier
    // result.
    return AsyncResultUni.toUni(handler -> delegate.getAllPitsAsync(options, handler));
  }

  /**
   * Fetches the list of pit ids across nodes.
   * Returns the response containing the pit_ids
   *
   */
  public GetAllPitNodesResponse getAllPitsAsyncAndAwait(RequestOptions options) {
    return getAllPitsAsync(options).await().indefinitely();
  }

  /**
   * Fetches the list of pit ids across nodes.
   * Returns the response containing the pit_ids
   *
   */
  public void getAllPitsAsyncAndForget(RequestOptions options) {
    getAllPitsAsync(options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Clears one or more scroll ids using the Clear Scroll API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<ClearScrollResponse> clearScrollAsync(ClearScrollRequest clearScrollRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.clearScrollAsync(clearScrollRequest, options, handler));
  }

  /**
   * Clears one or more scroll ids using the Clear Scroll API.
   */
  public ClearScrollResponse clearScrollAsyncAndAwait(ClearScrollRequest clearScrollRequest, RequestOptions options) {
    return clearScrollAsync(clearScrollRequest, options).await().indefinitely();
  }

  /**
   * Clears one or more scroll ids using the Clear Scroll API.
   */
  public void clearScrollAsyncAndForget(ClearScrollRequest clearScrollRequest, RequestOptions options) {
    clearScrollAsync(clearScrollRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a search using the Search Template API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<SearchTemplateResponse> searchTemplateAsync(SearchTemplateRequest searchTemplateRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.searchTemplateAsync(searchTemplateRequest, options, handler));
  }

  /**
   * Executes a search using the Search Template API.
   */
  public SearchTemplateResponse searchTemplateAsyncAndAwait(SearchTemplateRequest searchTemplateRequest, RequestOptions options) {
    return searchTemplateAsync(searchTemplateRequest, options).await().indefinitely();
  }

  /**
   * Executes a search using the Search Template API.
   */
  public void searchTemplateAsyncAndForget(SearchTemplateRequest searchTemplateRequest, RequestOptions options) {
    searchTemplateAsync(searchTemplateRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a request using the Explain API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<ExplainResponse> explainAsync(ExplainRequest explainRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.explainAsync(explainRequest, options, handler));
  }

  /**
   * Executes a request using the Explain API.
   */
  public ExplainResponse explainAsyncAndAwait(ExplainRequest explainRequest, RequestOptions options) {
    return explainAsync(explainRequest, options).await().indefinitely();
  }

  /**
   * Executes a request using the Explain API.
   */
  public void explainAsyncAndForget(ExplainRequest explainRequest, RequestOptions options) {
    explainAsync(explainRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a request using the Term Vectors API.
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<TermVectorsResponse> termvectorsAsync(TermVectorsRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.termvectorsAsync(request, options, handler));
  }

  /**
   * Executes a request using the Term Vectors API.
   *
   */
  public TermVectorsResponse termvectorsAsyncAndAwait(TermVectorsRequest request, RequestOptions options) {
    return termvectorsAsync(request, options).await().indefinitely();
  }

  /**
   * Executes a request using the Term Vectors API.
   *
   */
  public void termvectorsAsyncAndForget(TermVectorsRequest request, RequestOptions options) {
    termvectorsAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a request using the Multi Term Vectors API.
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<MultiTermVectorsResponse> mtermvectorsAsync(MultiTermVectorsRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.mtermvectorsAsync(request, options, handler));
  }

  /**
   * Executes a request using the Multi Term Vectors API.
   *
   */
  public MultiTermVectorsResponse mtermvectorsAsyncAndAwait(MultiTermVectorsRequest request, RequestOptions options) {
    return mtermvectorsAsync(request, options).await().indefinitely();
  }

  /**
   * Executes a request using the Multi Term Vectors API.
   *
   */
  public void mtermvectorsAsyncAndForget(MultiTermVectorsRequest request, RequestOptions options) {
    mtermvectorsAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a multi search using the msearch_template API.
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<MultiSearchTemplateResponse> msearchTemplateAsync(MultiSearchTemplateRequest multiSearchTemplateRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.msearchTemplateAsync(multiSearchTemplateRequest, options, handler));
  }

  /**
   * Executes a multi search using the msearch_template API.
   */
  public MultiSearchTemplateResponse msearchTemplateAsyncAndAwait(MultiSearchTemplateRequest multiSearchTemplateRequest, RequestOptions options) {
    return msearchTemplateAsync(multiSearchTemplateRequest, options).await().indefinitely();
  }

  /**
   * Executes a multi search using the msearch_template API.
   */
  public void msearchTemplateAsyncAndForget(MultiSearchTemplateRequest multiSearchTemplateRequest, RequestOptions options) {
    msearchTemplateAsync(multiSearchTemplateRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a ranking evaluation request
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<RankEvalResponse> rankEvalAsync(RankEvalRequest rankEvalRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.rankEvalAsync(rankEvalRequest, options, handler));
  }

  /**
   * Executes a ranking evaluation request
   */
  public RankEvalResponse rankEvalAsyncAndAwait(RankEvalRequest rankEvalRequest, RequestOptions options) {
    return rankEvalAsync(rankEvalRequest, options).await().indefinitely();
  }

  /**
   * Executes a ranking evaluation request
   */
  public void rankEvalAsyncAndForget(RankEvalRequest rankEvalRequest, RequestOptions options) {
    rankEvalAsync(rankEvalRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Retrieve a stored script
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<GetStoredScriptResponse> getScriptAsync(GetStoredScriptRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.getScriptAsync(request, options, handler));
  }

  /**
   * Retrieve a stored script
   *
   */
  public GetStoredScriptResponse getScriptAsyncAndAwait(GetStoredScriptRequest request, RequestOptions options) {
    return getScriptAsync(request, options).await().indefinitely();
  }

  /**
   * Retrieve a stored script
   *
   */
  public void getScriptAsyncAndForget(GetStoredScriptRequest request, RequestOptions options) {
    getScriptAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Delete a stored script
   *
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<AcknowledgedResponse> deleteScriptAsync(DeleteStoredScriptRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.deleteScriptAsync(request, options, handler));
  }

  /**
   * Delete a stored script
   *
   */
  public AcknowledgedResponse deleteScriptAsyncAndAwait(DeleteStoredScriptRequest request, RequestOptions options) {
    return deleteScriptAsync(request, options).await().indefinitely();
  }

  /**
   * Delete a stored script
   *
   */
  public void deleteScriptAsyncAndForget(DeleteStoredScriptRequest request, RequestOptions options) {
    deleteScriptAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Puts a stored script in the cluster
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<AcknowledgedResponse> putScriptAsync(PutStoredScriptRequest putStoredScriptRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.putScriptAsync(putStoredScriptRequest, options, handler));
  }

  /**
   * Puts a stored script in the cluster
   */
  public AcknowledgedResponse putScriptAsyncAndAwait(PutStoredScriptRequest putStoredScriptRequest, RequestOptions options) {
    return putScriptAsync(putStoredScriptRequest, options).await().indefinitely();
  }

  /**
   * Puts a stored script in the cluster
   */
  public void putScriptAsyncAndForget(PutStoredScriptRequest putStoredScriptRequest, RequestOptions options) {
    putScriptAsync(putStoredScriptRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Executes a field capabilities request.
   *
   * @param fieldCapabilitiesRequest the request
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   */
  @io.smallrye.common.annotation.CheckReturnValue
  public Uni<FieldCapabilitiesResponse> fieldCapsAsync(FieldCapabilitiesRequest fieldCapabilitiesRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> delegate.fieldCapsAsync(fieldCapabilitiesRequest, options, handler));
  }

  /**
   * Executes a field capabilities request.
   *
   * @param fieldCapabilitiesRequest the request
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   */
  public FieldCapabilitiesResponse fieldCapsAsyncAndAwait(FieldCapabilitiesRequest fieldCapabilitiesRequest, RequestOptions options) {
    return fieldCapsAsync(fieldCapabilitiesRequest, options).await().indefinitely();
  }

  /**
   * Executes a field capabilities request.
   *
   * @param fieldCapabilitiesRequest the request
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   */
  public void fieldCapsAsyncAndForget(FieldCapabilitiesRequest fieldCapabilitiesRequest, RequestOptions options) {
    fieldCapsAsync(fieldCapabilitiesRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * A null delegate maps to null, not to a wrapper around null. This is why create() and the
   * sub-client accessors return null when the wrapped call does.
   */
  public static  RestHighLevelClient newInstance(io.quaralin.opensearch.client.RestHighLevelClient arg) {
    return arg != null ? new RestHighLevelClient(arg) : null;
  }
}
