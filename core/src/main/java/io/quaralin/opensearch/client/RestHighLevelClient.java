/*
 * Wraps an OpenSearch high level REST client so that every operation reports through a Vert.x
 * handler. The static create method builds the wrapped client from a RestClientBuilder. The
 * private constructor then derives one sub-client each for indices, cluster, ingest, snapshot and
 * tasks, all sharing the same Vertx instance. Document, search, scroll, point-in-time, script and
 * reindex operations are forwarded directly with a listener from ContextListener.of, which
 * completes the handler on the caller's context. The wrapper holds only final fields, and close
 * shuts down the wrapped client that every sub-client was derived from.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import java.io.IOException;
import java.io.UncheckedIOException;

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
 * Vert.x variant of the OpenSearch high level REST client: every operation completes its handler on
 * the Vert.x context of the caller.
 */
public class RestHighLevelClient {

  /**
   * Shared with every sub-client; asked for a context on each call so handlers return to the
   * caller's context.
   */
  private final Vertx vertx;
  /**
   * The wrapped client owns the connections; it is the only resource that close releases.
   */
  private final org.opensearch.client.RestHighLevelClient client;
  /**
   * Built once in the constructor, so indices() always returns the same instance.
   */
  private final IndicesClient indices;
  private final ClusterClient cluster;
  private final IngestClient ingest;
  private final SnapshotClient snapshot;
  private final TasksClient tasks;

  /**
   * Private; create is the only way to get an instance, which guarantees the wrapped client is
   * built from a RestClientBuilder.
   */
  private RestHighLevelClient(Vertx vertx, org.opensearch.client.RestHighLevelClient client) {
    this.vertx = vertx;
    this.client = client;
    // Each sub-client is given the matching part of the same wrapped client, so they all use its
    // connections and configuration.
    this.indices = new IndicesClient(vertx, client.indices());
    this.cluster = new ClusterClient(vertx, client.cluster());
    this.ingest = new IngestClient(vertx, client.ingest());
    this.snapshot = new SnapshotClient(vertx, client.snapshot());
    this.tasks = new TasksClient(vertx, client.tasks());
  }

  /**
   * Creates a client on the low level client that the builder makes; requests complete on the
   * given Vert.x instance. It must be closed with {@link #close()}.
   */
  public static RestHighLevelClient create(Vertx vertx, RestClientBuilder restClientBuilder) {
    // The wrapped client is constructed here, and the wrapper becomes its sole holder; nothing
    // else in this code keeps a reference to close it.
    return new RestHighLevelClient(vertx, new org.opensearch.client.RestHighLevelClient(restClientBuilder));
  }

  /**
   * Closes the underlying client and its connections; an IOException comes out as
   * UncheckedIOException.
   */
  public void close() {
    try {
      // Since all sub-clients were taken from this wrapped client, call this once, after all of
      // them are done with.
      client.close();
    } catch (IOException e) {
      // The IOException stays attached as the cause; callers need no throws clause.
      throw new UncheckedIOException(e);
    }
  }

  public IndicesClient indices() {
    return indices;
  }

  public ClusterClient cluster() {
    return cluster;
  }

  public IngestClient ingest() {
    return ingest;
  }

  public SnapshotClient snapshot() {
    return snapshot;
  }

  public TasksClient tasks() {
    return tasks;
  }

  /**
   * All operations in the BulkRequest go in one call; per-item failures are reported inside the
   * BulkResponse, while a failure of the whole call completes the handler as failed.
   */
  public void bulkAsync(BulkRequest bulkRequest, RequestOptions options, Handler<AsyncResult<BulkResponse>> handler) {
    client.bulkAsync(bulkRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Reindex, update by query and delete by query all complete with a BulkByScrollResponse
   * describing the work done.
   */
  public void reindexAsync(ReindexRequest reindexRequest, RequestOptions options, Handler<AsyncResult<BulkByScrollResponse>> handler) {
    client.reindexAsync(reindexRequest, options, ContextListener.of(vertx, handler));
  }

  public void updateByQueryAsync(UpdateByQueryRequest updateByQueryRequest, RequestOptions options, Handler<AsyncResult<BulkByScrollResponse>> handler) {
    client.updateByQueryAsync(updateByQueryRequest, options, ContextListener.of(vertx, handler));
  }

  public void deleteByQueryAsync(DeleteByQueryRequest deleteByQueryRequest, RequestOptions options, Handler<AsyncResult<BulkByScrollResponse>> handler) {
    client.deleteByQueryAsync(deleteByQueryRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * The three rethrottle methods take the same RethrottleRequest; which kind of task is targeted
   * depends on the method called, and each completes with a ListTasksResponse.
   */
  public void deleteByQueryRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options, Handler<AsyncResult<ListTasksResponse>> handler) {
    client.deleteByQueryRethrottleAsync(rethrottleRequest, options, ContextListener.of(vertx, handler));
  }

  public void updateByQueryRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options, Handler<AsyncResult<ListTasksResponse>> handler) {
    client.updateByQueryRethrottleAsync(rethrottleRequest, options, ContextListener.of(vertx, handler));
  }

  public void reindexRethrottleAsync(RethrottleRequest rethrottleRequest, RequestOptions options, Handler<AsyncResult<ListTasksResponse>> handler) {
    client.reindexRethrottleAsync(rethrottleRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * getAsync returns the document, while existsAsync below takes the same GetRequest and yields
   * only a Boolean.
   */
  public void getAsync(GetRequest getRequest, RequestOptions options, Handler<AsyncResult<GetResponse>> handler) {
    client.getAsync(getRequest, options, ContextListener.of(vertx, handler));
  }

  public void mgetAsync(MultiGetRequest multiGetRequest, RequestOptions options, Handler<AsyncResult<MultiGetResponse>> handler) {
    client.mgetAsync(multiGetRequest, options, ContextListener.of(vertx, handler));
  }

  public void existsAsync(GetRequest getRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsAsync(getRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * existsSourceAsync and getSourceAsync share a GetSourceRequest; the first completes with a
   * Boolean, the second with the source in a GetSourceResponse.
   */
  public void existsSourceAsync(GetSourceRequest getSourceRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsSourceAsync(getSourceRequest, options, ContextListener.of(vertx, handler));
  }

  public void getSourceAsync(GetSourceRequest getSourceRequest, RequestOptions options, Handler<AsyncResult<GetSourceResponse>> handler) {
    client.getSourceAsync(getSourceRequest, options, ContextListener.of(vertx, handler));
  }

  public void indexAsync(IndexRequest indexRequest, RequestOptions options, Handler<AsyncResult<IndexResponse>> handler) {
    client.indexAsync(indexRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Uses the client-side CountRequest from org.opensearch.client.core, not a SearchRequest.
   */
  public void countAsync(CountRequest countRequest, RequestOptions options, Handler<AsyncResult<CountResponse>> handler) {
    client.countAsync(countRequest, options, ContextListener.of(vertx, handler));
  }

  public void updateAsync(UpdateRequest updateRequest, RequestOptions options, Handler<AsyncResult<UpdateResponse>> handler) {
    client.updateAsync(updateRequest, options, ContextListener.of(vertx, handler));
  }

  public void deleteAsync(DeleteRequest deleteRequest, RequestOptions options, Handler<AsyncResult<DeleteResponse>> handler) {
    client.deleteAsync(deleteRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * searchAsync and scrollAsync both complete with a SearchResponse, so one handler type can serve
   * the first page and every following scroll page.
   */
  public void searchAsync(SearchRequest searchRequest, RequestOptions options, Handler<AsyncResult<SearchResponse>> handler) {
    client.searchAsync(searchRequest, options, ContextListener.of(vertx, handler));
  }

  public void msearchAsync(MultiSearchRequest searchRequest, RequestOptions options, Handler<AsyncResult<MultiSearchResponse>> handler) {
    client.msearchAsync(searchRequest, options, ContextListener.of(vertx, handler));
  }

  public void scrollAsync(SearchScrollRequest searchScrollRequest, RequestOptions options, Handler<AsyncResult<SearchResponse>> handler) {
    client.scrollAsync(searchScrollRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Point-in-time calls: create and delete take requests, while deleteAllPitsAsync and
   * getAllPitsAsync take only options.
   */
  public void createPitAsync(CreatePitRequest createPitRequest, RequestOptions options, Handler<AsyncResult<CreatePitResponse>> handler) {
    client.createPitAsync(createPitRequest, options, ContextListener.of(vertx, handler));
  }

  public void deletePitAsync(DeletePitRequest deletePitRequest, RequestOptions options, Handler<AsyncResult<DeletePitResponse>> handler) {
    client.deletePitAsync(deletePitRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Takes no request object; the options and listener are the only arguments passed on.
   */
  public void deleteAllPitsAsync(RequestOptions options, Handler<AsyncResult<DeletePitResponse>> handler) {
    client.deleteAllPitsAsync(options, ContextListener.of(vertx, handler));
  }

  public void getAllPitsAsync(RequestOptions options, Handler<AsyncResult<GetAllPitNodesResponse>> handler) {
    client.getAllPitsAsync(options, ContextListener.of(vertx, handler));
  }

  /**
   * Clears scroll contexts opened by searchAsync or scrollAsync; the response is passed through
   * unchanged.
   */
  public void clearScrollAsync(ClearScrollRequest clearScrollRequest, RequestOptions options, Handler<AsyncResult<ClearScrollResponse>> handler) {
    client.clearScrollAsync(clearScrollRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Search templates come from the mustache module's types; the multi-template variant is
   * msearchTemplateAsync below.
   */
  public void searchTemplateAsync(SearchTemplateRequest searchTemplateRequest, RequestOptions options, Handler<AsyncResult<SearchTemplateResponse>> handler) {
    client.searchTemplateAsync(searchTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  public void explainAsync(ExplainRequest explainRequest, RequestOptions options, Handler<AsyncResult<ExplainResponse>> handler) {
    client.explainAsync(explainRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * termvectorsAsync handles one document and mtermvectorsAsync several; both use the
   * org.opensearch.client.core request types.
   */
  public void termvectorsAsync(TermVectorsRequest request, RequestOptions options, Handler<AsyncResult<TermVectorsResponse>> handler) {
    client.termvectorsAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void mtermvectorsAsync(MultiTermVectorsRequest request, RequestOptions options, Handler<AsyncResult<MultiTermVectorsResponse>> handler) {
    client.mtermvectorsAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void msearchTemplateAsync(MultiSearchTemplateRequest multiSearchTemplateRequest, RequestOptions options, Handler<AsyncResult<MultiSearchTemplateResponse>> handler) {
    client.msearchTemplateAsync(multiSearchTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  public void rankEvalAsync(RankEvalRequest rankEvalRequest, RequestOptions options, Handler<AsyncResult<RankEvalResponse>> handler) {
    client.rankEvalAsync(rankEvalRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Stored scripts: getScriptAsync returns the script, while deleteScriptAsync and putScriptAsync
   * complete only with an AcknowledgedResponse.
   */
  public void getScriptAsync(GetStoredScriptRequest request, RequestOptions options, Handler<AsyncResult<GetStoredScriptResponse>> handler) {
    client.getScriptAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void deleteScriptAsync(DeleteStoredScriptRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteScriptAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void putScriptAsync(PutStoredScriptRequest putStoredScriptRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putScriptAsync(putStoredScriptRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * As with every asynchronous method here, the handler runs through the caller's context, never
   * directly on the thread that received the response.
   */
  public void fieldCapsAsync(FieldCapabilitiesRequest fieldCapabilitiesRequest, RequestOptions options, Handler<AsyncResult<FieldCapabilitiesResponse>> handler) {
    client.fieldCapsAsync(fieldCapabilitiesRequest, options, ContextListener.of(vertx, handler));
  }
}
