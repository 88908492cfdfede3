/*
 * Exposes the cluster-level operations of a wrapped OpenSearch cluster client as callback methods.
 * Each public method passes its request and options unchanged to the method of the same name on
 * the wrapped client, together with a listener from ContextListener.of. That listener captures the
 * Vert.x context at call time and later runs the handler there with a succeeded or failed future.
 * The two fields are set once in the constructor and shared by every call, and no other state is
 * kept, so calls may be issued in any order.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import org.opensearch.action.admin.cluster.health.ClusterHealthRequest;
import org.opensearch.action.admin.cluster.health.ClusterHealthResponse;
import org.opensearch.action.admin.cluster.settings.ClusterGetSettingsRequest;
import org.opensearch.action.admin.cluster.settings.ClusterGetSettingsResponse;
import org.opensearch.action.admin.cluster.settings.ClusterUpdateSettingsRequest;
import org.opensearch.action.admin.cluster.settings.ClusterUpdateSettingsResponse;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.cluster.RemoteInfoRequest;
import org.opensearch.client.cluster.RemoteInfoResponse;
import org.opensearch.client.indices.ComponentTemplatesExistRequest;
import org.opensearch.client.indices.DeleteComponentTemplateRequest;
import org.opensearch.client.indices.GetComponentTemplatesRequest;
import org.opensearch.client.indices.GetComponentTemplatesResponse;
import org.opensearch.client.indices.PutComponentTemplateRequest;

/**
 * Cluster API of the OpenSearch client, completing each handler on the Vert.x context of
 * the caller.
 */
public class ClusterClient {

  /**
   * Used only to look up a context on each call; because it is asked anew per request, the handler
   * runs on the context of whichever thread made that particular call.
   */
  private final Vertx vertx;
  /**
   * Wrapped cluster client that actually sends the request; RestHighLevelClient takes it from the
   * wrapped high level client.
   */
  private final org.opensearch.client.ClusterClient client;

  /**
   * Package-private; RestHighLevelClient builds one instance when it is constructed and returns
   * that same instance from cluster().
   */
  ClusterClient(Vertx vertx, org.opensearch.client.ClusterClient client) {
    this.vertx = vertx;
    this.client = client;
  }

  /**
   * The handler never runs on the thread that receives the response; ContextListener reposts both
   * the response and any failure to the caller's context with runOnContext.
   */
  public void putSettingsAsync(ClusterUpdateSettingsRequest clusterUpdateSettingsRequest, RequestOptions options, Handler<AsyncResult<ClusterUpdateSettingsResponse>> handler) {
    client.putSettingsAsync(clusterUpdateSettingsRequest, options, ContextListener.of(vertx, handler));
  }

  public void getSettingsAsync(ClusterGetSettingsRequest clusterGetSettingsRequest, RequestOptions options, Handler<AsyncResult<ClusterGetSettingsResponse>> handler) {
    client.getSettingsAsync(clusterGetSettingsRequest, options, ContextListener.of(vertx, handler));
  }

  public void healthAsync(ClusterHealthRequest healthRequest, RequestOptions options, Handler<AsyncResult<ClusterHealthResponse>> handler) {
    client.healthAsync(healthRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Takes a RemoteInfoRequest even though the call carries its options separately; both go to the
   * wrapped client unchanged.
   */
  public void remoteInfoAsync(RemoteInfoRequest request, RequestOptions options, Handler<AsyncResult<RemoteInfoResponse>> handler) {
    client.remoteInfoAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void deleteComponentTemplateAsync(DeleteComponentTemplateRequest request, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteComponentTemplateAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void putComponentTemplateAsync(PutComponentTemplateRequest putComponentTemplateRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.putComponentTemplateAsync(putComponentTemplateRequest, options, ContextListener.of(vertx, handler));
  }

  public void getComponentTemplateAsync(GetComponentTemplatesRequest getComponentTemplatesRequest, RequestOptions options, Handler<AsyncResult<GetComponentTemplatesResponse>> handler) {
    client.getComponentTemplateAsync(getComponentTemplatesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Completes with a Boolean instead of a response object; a failure of the request itself arrives
   * as a failed result, not as false.
   */
  public void existsComponentTemplateAsync(ComponentTemplatesExistRequest componentTemplatesRequest, RequestOptions options, Handler<AsyncResult<Boolean>> handler) {
    client.existsComponentTemplateAsync(componentTemplatesRequest, options, ContextListener.of(vertx, handler));
  }
}
