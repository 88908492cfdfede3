/*
 * Forwards each snapshot and repository call to the wrapped OpenSearch SnapshotClient method of
 * the same name. The request and options pass through unchanged, and the caller's handler is
 * replaced by the listener that ContextListener.of builds from it and the Vert.x instance. Every
 * method returns once the core client has taken the call, and the outcome reaches the handler only
 * through that listener. The only state is the two final references set in the package-private
 * constructor. No argument is checked before it is forwarded.
 */
package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import org.opensearch.action.admin.cluster.repositories.cleanup.CleanupRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.cleanup.CleanupRepositoryResponse;
import org.opensearch.action.admin.cluster.repositories.delete.DeleteRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.get.GetRepositoriesRequest;
import org.opensearch.action.admin.cluster.repositories.get.GetRepositoriesResponse;
import org.opensearch.action.admin.cluster.repositories.put.PutRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.verify.VerifyRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.verify.VerifyRepositoryResponse;
import org.opensearch.action.admin.cluster.snapshots.clone.CloneSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.create.CreateSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.create.CreateSnapshotResponse;
import org.opensearch.action.admin.cluster.snapshots.delete.DeleteSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.get.GetSnapshotsRequest;
import org.opensearch.action.admin.cluster.snapshots.get.GetSnapshotsResponse;
import org.opensearch.action.admin.cluster.snapshots.restore.RestoreSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.restore.RestoreSnapshotResponse;
import org.opensearch.action.admin.cluster.snapshots.status.SnapshotsStatusRequest;
import org.opensearch.action.admin.cluster.snapshots.status.SnapshotsStatusResponse;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.client.RequestOptions;

/**
 * Snapshot API of the OpenSearch client, completing each handler on the Vert.x context of
 * the caller.
 */
public class SnapshotClient {

  /**
   * Passed to ContextListener.of on every call, together with that call's handler, and used
   * nowhere else.
   */
  private final Vertx vertx;
  /**
   * Written fully qualified because this class has the same simple name. This client performs the
   * requests, and this class only adapts the callback.
   */
  private final org.opensearch.client.SnapshotClient client;

  /**
   * Package-private, so only code in this package builds instances. Neither argument is checked,
   * so a null client fails only at the first request, with NullPointerException.
   */
  SnapshotClient(Vertx vertx, org.opensearch.client.SnapshotClient client) {
    this.vertx = vertx;
    this.client = client;
  }

  public void getRepositoryAsync(GetRepositoriesRequest getRepositoriesRequest, RequestOptions options, Handler<AsyncResult<GetRepositoriesResponse>> handler) {
    client.getRepositoryAsync(getRepositoriesRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * createRepositoryAsync, deleteRepositoryAsync, cloneAsync and deleteAsync all complete with
   * AcknowledgedResponse, so a handler of that type fits any of them. The method called, not the
   * handler, decides which operation runs.
   */
  public void createRepositoryAsync(PutRepositoryRequest putRepositoryRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.createRepositoryAsync(putRepositoryRequest, options, ContextListener.of(vertx, handler));
  }

  public void deleteRepositoryAsync(DeleteRepositoryRequest deleteRepositoryRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteRepositoryAsync(deleteRepositoryRequest, options, ContextListener.of(vertx, handler));
  }

  public void verifyRepositoryAsync(VerifyRepositoryRequest verifyRepositoryRequest, RequestOptions options, Handler<AsyncResult<VerifyRepositoryResponse>> handler) {
    client.verifyRepositoryAsync(verifyRepositoryRequest, options, ContextListener.of(vertx, handler));
  }

  public void cleanupRepositoryAsync(CleanupRepositoryRequest cleanupRepositoryRequest, RequestOptions options, Handler<AsyncResult<CleanupRepositoryResponse>> handler) {
    client.cleanupRepositoryAsync(cleanupRepositoryRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * Each call builds its own listener, so calling twice with the same request forwards two create
   * calls, each with its own listener.
   */
  public void createAsync(CreateSnapshotRequest createSnapshotRequest, RequestOptions options, Handler<AsyncResult<CreateSnapshotResponse>> handler) {
    client.createAsync(createSnapshotRequest, options, ContextListener.of(vertx, handler));
  }

  public void cloneAsync(CloneSnapshotRequest cloneSnapshotRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.cloneAsync(cloneSnapshotRequest, options, ContextListener.of(vertx, handler));
  }

  /**
   * getAsync and statusAsync both read snapshot information, but they take different request types
   * and complete with different responses.
   */
  public void getAsync(GetSnapshotsRequest getSnapshotsRequest, RequestOptions options, Handler<AsyncResult<GetSnapshotsResponse>> handler) {
    client.getAsync(getSnapshotsRequest, options, ContextListener.of(vertx, handler));
  }

  public void statusAsync(SnapshotsStatusRequest snapshotsStatusRequest, RequestOptions options, Handler<AsyncResult<SnapshotsStatusResponse>> handler) {
    client.statusAsync(snapshotsStatusRequest, options, ContextListener.of(vertx, handler));
  }

  public void restoreAsync(RestoreSnapshotRequest restoreSnapshotRequest, RequestOptions options, Handler<AsyncResult<RestoreSnapshotResponse>> handler) {
    client.restoreAsync(restoreSnapshotRequest, options, ContextListener.of(vertx, handler));
  }

  public void deleteAsync(DeleteSnapshotRequest deleteSnapshotRequest, RequestOptions options, Handler<AsyncResult<AcknowledgedResponse>> handler) {
    client.deleteAsync(deleteSnapshotRequest, options, ContextListener.of(vertx, handler));
  }
}
