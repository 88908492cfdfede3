/*
 * Forwards task listing, lookup and cancellation to the wrapped OpenSearch TasksClient. The
 * request and options pass through unchanged, and each caller's handler is wrapped with
 * ContextListener.of and the Vert.x instance. The only state is the two references set in the
 * package-private constructor.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import java.util.Optional;

import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksRequest;
import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.tasks.CancelTasksRequest;
import org.opensearch.client.tasks.CancelTasksResponse;
import org.opensearch.client.tasks.GetTaskRequest;
import org.opensearch.client.tasks.GetTaskResponse;

/**
 * Tasks API of the OpenSearch client, completing each handler on the Vert.x context of
 * the caller.
 */
public class TasksClient {

  private final Vertx vertx;
  private final org.opensearch.client.TasksClient client;

  TasksClient(Vertx vertx, org.opensearch.client.TasksClient client) {
    this.vertx = vertx;
    this.client = client;
  }

  public void listAsync(ListTasksRequest request, RequestOptions options, Handler<AsyncResult<ListTasksResponse>> handler) {
    client.listAsync(request, options, ContextListener.of(vertx, handler));
  }

  /**
   * The result type is Optional, as the core method's listener delivers it. This method does not
   * unwrap it, so the handler must check whether a value is present.
   */
  public void getAsync(GetTaskRequest request, RequestOptions options, Handler<AsyncResult<Optional<GetTaskResponse>>> handler) {
    client.getAsync(request, options, ContextListener.of(vertx, handler));
  }

  public void cancelAsync(CancelTasksRequest cancelTasksRequest, RequestOptions options, Handler<AsyncResult<CancelTasksResponse>> handler) {
    client.cancelAsync(cancelTasksRequest, options, ContextListener.of(vertx, handler));
  }
}
