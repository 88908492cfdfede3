/*
 * Exposes the ingest pipeline operations of a wrapped OpenSearch ingest client as callback
 * methods. Each method forwards its request and options to the same-named method of the wrapped
 * client with a listener from ContextListener.of. That listener reposts the response or failure to
 * the Vert.x context current when the method was called.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import org.opensearch.action.ingest.DeletePipelineRequest;
import org.opensearch.action.ingest.GetPipelineRequest;
import org.opensearch.action.ingest.GetPipelineResponse;
import org.opensearch.action.ingest.PutPipelineRequest;
import org.opensearch.action.ingest.SimulatePipelineRequest;
import org.opensearch.action.ingest.SimulatePipelineResponse;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.client.RequestOptions;

/**
 * Ingest API of the OpenSearch client, completing each handler on the Vert.x context of
 * the caller.
 */
public class IngestClient {

  /**
   * Looked up for a context on each call rather than once, so each handler returns to its own
   * caller's context.
   */
  private final Vertx vertx;
  private final org.opensearch.client.IngestClient client;

  /**
   * Package-private; RestHighLevelClient builds the single instance returned by ingest().
   */
  IngestClient(Vertx vertx, org.opensearch.client.IngestClient client) {
    this.vertx = vertx;
    this.client = client;
  }

  public void putPipelineAsync(PutPipelineRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putPipelineAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void getPipelineAsync(GetPipelineRequest request, RequestOptions options, Handler<AsyncResult<GetPipelineResponse>> handler) {
    client.getPipelineAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void deletePipelineAsync(DeletePipelineRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deletePipelineAsync(request, options, ContextListener.of(vertx, handler));
  }

  /**
   * Runs a pipeline against sample documents without storing the pipeline; the
   * SimulatePipelineResponse is handed on unchanged.
   */
  public void simulateAsync(SimulatePipelineRequest request, RequestOptions options, Handler<AsyncResult<SimulatePipelineResponse>> handler) {
    client.simulateAsync(request, options, ContextListener.of(vertx, handler));
  }
}
