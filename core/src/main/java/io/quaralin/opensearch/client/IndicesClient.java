/*
 * Exposes the index-level operations of a wrapped OpenSearch indices client in two styles. Almost
 * every public method is asynchronous: it passes the request and options to the same-named method
 * of the wrapped client, together with a listener from ContextListener.of. That listener captures
 * the caller's Vert.x context when the method is called and completes the handler there. The
 * single exception is close, which calls the wrapped client synchronously and returns the response
 * on the calling thread. The two fields are fixed at construction and shared by all calls, so one
 * instance serves any number of concurrent requests.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.opensearch.action.admin.indices.alias.IndicesAliasesRequest;
import org.opensearch.action.admin.indices.alias.get.GetAliasesRequest;
import org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheRequest;
import org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheResponse;
import org.opensearch.action.admin.indices.delete.DeleteIndexRequest;
import org.opensearch.action.admin.indices.flush.FlushRequest;
import org.opensearch.action.admin.indices.flush.FlushResponse;
import org.opensearch.action.admin.indices.forcemerge.ForceMergeRequest;
import org.opensearch.action.admin.indices.forcemerge.ForceMergeResponse;
import org.opensearch.action.admin.indices.open.OpenIndexRequest;
import org.opensearch.action.admin.indices.open.OpenIndexResponse;
import org.opensearch.action.admin.indices.refresh.RefreshRequest;
import org.opensearch.action.admin.indices.refresh.RefreshResponse;
import org.opensearch.action.admin.indices.settings.get.GetSettingsRequest;
import org.opensearch.action.admin.indices.settings.get.GetSettingsResponse;
import org.opensearch.action.admin.indices.settings.put.UpdateSettingsRequest;
import org.opensearch.action.admin.indices.template.delete.DeleteIndexTemplateRequest;
import org.opensearch.action.admin.indices.validate.query.ValidateQueryRequest;
import org.opensearch.action.admin.indices.validate.query.ValidateQueryResponse;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.client.GetAliasesResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.indices.AnalyzeRequest;
import org.opensearch.client.indices.AnalyzeResponse;
import org.opensearch.client.indices.CloseIndexRequest;
import org.opensearch.client.indices.CloseIndexResponse;
import org.opensearch.client.indices.ComposableIndexTemplateExistRequest;
import org.opensearch.client.indices.CreateDataStreamRequest;
import org.opensearch.client.indices.CreateIndexRequest;
import org.opensearch.client.indices.CreateIndexResponse;
import org.opensearch.client.indices.DataStreamsStatsRequest;
import org.opensearch.client.indices.DataStreamsStatsResponse;
import org.opensearch.client.indices.DeleteAliasRequest;
import org.opensearch.client.indices.DeleteComposableIndexTemplateRequest;
import org.opensearch.client.indices.DeleteDataStreamRequest;
import org.opensearch.client.indices.GetComposableIndexTemplateRequest;
import org.opensearch.client.indices.GetComposableIndexTemplatesResponse;
import org.opensearch.client.indices.GetDataStreamRequest;
import org.opensearch.client.indices.GetDataStreamResponse;
import org.opensearch.client.indices.GetFieldMappingsRequest;
import org.opensearch.client.indices.GetFieldMappingsResponse;
import org.opensearch.client.indices.GetIndexRequest;
import org.opensearch.client.indices.GetIndexResponse;
import org.opensearch.client.indices.GetIndexTemplatesRequest;
import org.opensearch.client.indices.GetIndexTemplatesResponse;
import org.opensearch.client.indices.GetMappingsRequest;
import org.opensearch.client.indices.GetMappingsResponse;
import org.opensearch.client.indices.IndexTemplatesExistRequest;
import org.opensearch.client.indices.PutComposableIndexTemplateRequest;
import org.opensearch.client.indices.PutIndexTemplateRequest;
import org.opensearch.client.indices.PutMappingRequest;
import org.opensearch.client.indices.ResizeRequest;
import org.opensearch.client.indices.ResizeResponse;
import org.opensearch.client.indices.SimulateIndexTemplateRequest;
import org.opensearch.client.indices.SimulateIndexTemplateResponse;
import org.opensearch.client.indices.rollover.RolloverRequest;
import org.opensearch.client.indices.rollover.RolloverResponse;

/**
 * Indices API of the OpenSearch client, completing each handler on the Vert.x context of
 * the caller.
 */
public class IndicesClient {

  /**
   * Queried for a context on each asynchronous call, so every handler runs on the context of the
   * thread that issued that call, not on a context fixed at construction.
   */
  private final Vertx vertx;
  /**
   * Wrapped indices client that does the real work; RestHighLevelClient takes it from the wrapped
   * high level client.
   */
  private final org.opensearch.client.IndicesClient client;

  /**
   * Package-private; RestHighLevelClient creates one instance in its constructor and hands out the
   * same one from indices().
   */
  IndicesClient(Vertx vertx, org.opensearch.client.IndicesClient client) {
    this.vertx = vertx;
    this.client = client;
  }

  /**
   * Deletes whole indices; document deletion is on RestHighLevelClient. The outcome is an
   * AcknowledgedResponse, and a failed request completes the handler with the failure.
   */
  public void deleteAsync(DeleteIndexRequest deleteIndexRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteAsync(deleteIndexRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * CreateIndexRequest here is the client-side type from org.opensearch.client.indices, so
   * requests must be built with that class.
   */
  public void createAsync(CreateIndexRequest createIndexRequest, RequestOptions options, Handler<AsyncResult<CreateIndexResponse>> handler) {
    client.createAsync(createIndexRequest, options, ContextListener.of(vertx, handler));
  }

  public void createDataStreamAsync(CreateDataStreamRequest createDataStreamRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.createDataStreamAsync(createDataStreamRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Data streams have their own create, delete, get and stats calls; each forwards directly with
   * no extra checks in this wrapper.
   */
  public void deleteDataStreamAsync(DeleteDataStreamRequest deleteDataStreamRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteDataStreamAsync(deleteDataStreamRequest, options, ContextListener.of(vertx, handler));
  }

  public void getDataStreamAsync(GetDataStreamRequest dataStreamRequest, RequestOptions options, Handler<AsyncResult<GetDataStreamResponse>> handler) {
    client.getDataStreamAsync(dataStreamRequest, options, ContextListener.of(vertx, handler));
  }

  public void dataStreamsStatsAsync(DataStreamsStatsRequest dataStreamsStatsRequest, RequestOptions options, Handler<AsyncResult<DataStreamsStatsResponse>> handler) {
    client.dataStreamsStatsAsync(dataStreamsStatsRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Mapping updates complete with an AcknowledgedResponse; getMappingAsync and
   * getFieldMappingAsync below return the mappings themselves.
   */
  public void putMappingAsync(PutMappingRequest putMappingRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putMappingAsync(putMappingRequest, options, ContextListener.of(vertx, handler));
  }

  public void getMappingAsync(GetMappingsRequest getMappingsRequest, RequestOptions options, Handler<AsyncResult<GetMappingsResponse>> handler) {
    client.getMappingAsync(getMappingsRequest, options, ContextListener.of(vertx, handler));
  }

  public void getFieldMappingAsync(GetFieldMappingsRequest getFieldMappingsRequest, RequestOptions options, Handler<AsyncResult<GetFieldMappingsResponse>> handler) {
    client.getFieldMappingAsync(getFieldMappingsRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * All alias additions and removals carried by the one IndicesAliasesRequest go to the wrapped
   * client in a single call.
   */
  public void updateAliasesAsync(IndicesAliasesRequest indicesAliasesRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.updateAliasesAsync(indicesAliasesRequest, options, ContextListener.of(vertx, handler));
  }

  public void openAsync(OpenIndexRequest openIndexRequest, RequestOptions options, Handler<AsyncResult<OpenIndexResponse>> handler) {
    client.openAsync(openIndexRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Closes an index and waits for the answer on the calling thread; an IOException comes out as
   * UncheckedIOException.
   */
  public CloseIndexResponse close(CloseIndexRequest closeIndexRequest, RequestOptions options) {
    // Unlike the asynchronous methods, this blocks the calling thread until the answer arrives; on
    // a Vert.x event loop thread that stalls the loop, so closeAsync is the variant to use there.
    try {
      return client.close(closeIndexRequest, options);
    } catch (IOException e) {
      // The IOException is kept as the cause, so callers can still inspect it; any unchecked
      // exception passes through unwrapped.
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Same request type as close, but the result arrives through the handler on the caller's context
   * instead of as a return value.
   */
  public void closeAsync(CloseIndexRequest closeIndexRequest, RequestOptions options, Handler<AsyncResult<CloseIndexResponse>> handler) {
    client.closeAsync(closeIndexRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Shares GetAliasesRequest with getAliasAsync; this variant yields only a Boolean, and a failed
   * request gives a failed result rather than false.
   */
  public void existsAliasAsync(GetAliasesRequest getAliasesRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsAliasAsync(getAliasesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Refresh, flush, force merge and cache clearing each have their own response type; none of them
   * is reduced to an acknowledgement here.
   */
  public void refreshAsync(RefreshRequest refreshRequest, RequestOptions options, Handler<AsyncResult<RefreshResponse>> handler) {
    client.refreshAsync(refreshRequest, options, ContextListener.of(vertx, handler));
  }

  public void flushAsync(FlushRequest flushRequest, RequestOptions options, Handler<AsyncResult<FlushResponse>> handler) {
    client.flushAsync(flushRequest, options, ContextListener.of(vertx, handler));
  }

  public void getSettingsAsync(GetSettingsRequest getSettingsRequest, RequestOptions options, Handler<AsyncResult<GetSettingsResponse>> handler) {
    client.getSettingsAsync(getSettingsRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * getAsync and existsAsync take the same GetIndexRequest; the first returns the index details,
   * the second only a Boolean.
   */
  public void getAsync(GetIndexRequest getIndexRequest, RequestOptions options, Handler<AsyncResult<GetIndexResponse>> handler) {
    client.getAsync(getIndexRequest, options, ContextListener.of(vertx, handler));
  }

  public void forcemergeAsync(ForceMergeRequest forceMergeRequest, RequestOptions options, Handler<AsyncResult<ForceMergeResponse>> handler) {
    client.forcemergeAsync(forceMergeRequest, options, ContextListener.of(vertx, handler));
  }

  public void clearCacheAsync(ClearIndicesCacheRequest clearIndicesCacheRequest, RequestOptions options, Handler<AsyncResult<ClearIndicesCacheResponse>> handler) {
    client.clearCacheAsync(clearIndicesCacheRequest, options, ContextListener.of(vertx, handler));
  }

  public void existsAsync(GetIndexRequest request, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsAsync(request, options, ContextListener.of(vertx, handler));
  }

  /**
   * shrinkAsync, splitAsync and cloneAsync all take a ResizeRequest; which resize takes place
   * depends only on the method called, not on the request.
   */
  public void shrinkAsync(ResizeRequest resizeRequest, RequestOptions options, Handler<AsyncResult<ResizeResponse>> handler) {
    client.shrinkAsync(resizeRequest, options, ContextListener.of(vertx, handler));
  }

  public void splitAsync(ResizeRequest resizeRequest, RequestOptions options, Handler<AsyncResult<ResizeResponse>> handler) {
    client.splitAsync(resizeRequest, options, ContextListener.of(vertx, handler));
  }

  public void cloneAsync(ResizeRequest resizeRequest, RequestOptions options, Handler<AsyncResult<ResizeResponse>> handler) {
    client.cloneAsync(resizeRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Rollover uses the client-side RolloverRequest from org.opensearch.client.indices.rollover and
   * completes with its RolloverResponse.
   */
  public void rolloverAsync(RolloverRequest rolloverRequest, RequestOptions options, Handler<AsyncResult<RolloverResponse>> handler) {
    client.rolloverAsync(rolloverRequest, options, ContextListener.of(vertx, handler));
  }

  public void getAliasAsync(GetAliasesRequest getAliasesRequest, RequestOptions options, Handler<AsyncResult<GetAliasesResponse>> handler) {
    client.getAliasAsync(getAliasesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Updates index settings, not cluster settings; the cluster variant is on ClusterClient and
   * takes a different request type.
   */
  public void putSettingsAsync(UpdateSettingsRequest updateSettingsRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putSettingsAsync(updateSettingsRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * putTemplateAsync takes a PutIndexTemplateRequest, while putIndexTemplateAsync takes a
   * PutComposableIndexTemplateRequest; the names differ by one word, so the request type is what
   * tells them apart.
   */
  public void putTemplateAsync(PutIndexTemplateRequest putIndexTemplateRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putTemplateAsync(putIndexTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  public void putIndexTemplateAsync(PutComposableIndexTemplateRequest putIndexTemplateRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putIndexTemplateAsync(putIndexTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Returns what a template would produce without storing it; the response is passed to the
   * handler unchanged.
   */
  public void simulateIndexTemplateAsync(SimulateIndexTemplateRequest simulateIndexTemplateRequest, RequestOptions options, Handler<AsyncResult<SimulateIndexTemplateResponse>> handler) {
    client.simulateIndexTemplateAsync(simulateIndexTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  public void validateQueryAsync(ValidateQueryRequest validateQueryRequest, RequestOptions options, Handler<AsyncResult<ValidateQueryResponse>> handler) {
    client.validateQueryAsync(validateQueryRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Overloaded with the next method; Java picks the overload by the static type of the request, so
   * a GetComposableIndexTemplateRequest yields GetComposableIndexTemplatesResponse here.
   */
  public void getIndexTemplateAsync(GetComposableIndexTemplateRequest getIndexTemplatesRequest, RequestOptions options, Handler<AsyncResult<GetComposableIndexTemplatesResponse>> handler) {
    client.getIndexTemplateAsync(getIndexTemplatesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Overload for GetIndexTemplatesRequest, which yields GetIndexTemplatesResponse; the handler's
   * type parameter must match the request type chosen.
   */
  public void getIndexTemplateAsync(GetIndexTemplatesRequest getIndexTemplatesRequest, RequestOptions options, Handler<AsyncResult<GetIndexTemplatesResponse>> handler) {
    client.getIndexTemplateAsync(getIndexTemplatesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * existsTemplateAsync checks with an IndexTemplatesExistRequest and existsIndexTemplateAsync
   * with a ComposableIndexTemplateExistRequest; both complete with a Boolean.
   */
  public void existsTemplateAsync(IndexTemplatesExistRequest indexTemplatesExistRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsTemplateAsync(indexTemplatesExistRequest, options, ContextListener.of(vertx, handler));
  }

  public void existsIndexTemplateAsync(ComposableIndexTemplateExistRequest indexTemplatesExistRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsIndexTemplateAsync(indexTemplatesExistRequest, options, ContextListener.of(vertx, handler));
  }

  public void analyzeAsync(AnalyzeRequest request, RequestOptions options, Handler<AsyncResult<AnalyzeResponse>> handler) {
    client.analyzeAsync(request, options, ContextListener.of(vertx, handler));
  }

  /**
   * deleteTemplateAsync and deleteIndexTemplateAsync mirror the put pair:
   * DeleteIndexTemplateRequest for one, DeleteComposableIndexTemplateRequest for the other.
   */
  public void deleteTemplateAsync(DeleteIndexTemplateRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteTemplateAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void deleteIndexTemplateAsync(DeleteComposableIndexTemplateRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteIndexTemplateAsync(request, options, ContextListener.of(vertx, handler));
  }

  /**
   * Unlike the other acknowledged calls in this class, this one completes with
   * org.opensearch.client.core.AcknowledgedResponse, so its handler cannot share a type with them.
   */
  public void deleteAliasAsync(DeleteAliasRequest request, RequestOptions options, Handler<AsyncResult<org.opensearch.client.core.AcknowledgedResponse>> handler) {
    client.deleteAliasAsync(request, options, ContextListener.of(vertx, handler));
  }
}
