/*
 * Adapts a callback-style snapshot and repository client to Mutiny by forwarding every call to a
 * wrapped delegate. Each operation comes in three forms that build on one another: a method
 * returning a lazy Uni, which gives the delegate a completion handler only when the Uni is
 * subscribed; an AndAwait form that subscribes to that Uni and blocks for its item; and an
 * AndForget form that subscribes and drops the item. The delegate field is the only state,
 * assigned once at construction and read by every operation, so no call leaves anything behind on
 * the wrapper.
 */
package io.quaralin.opensearch.client.mutiny;

import io.smallrye.common.annotation.CheckReturnValue;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.vertx.AsyncResultUni;
import io.smallrye.mutiny.vertx.MutinyGen;
import io.smallrye.mutiny.vertx.TypeArg;
import io.smallrye.mutiny.vertx.UniHelper;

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
 * A Mutiny wrapper for the snapshot endpoints.
 */
@MutinyGen(io.quaralin.opensearch.client.SnapshotClient.class)
public class SnapshotClient {

  /**
   * Lets generated code convert between the core client and this wrapper in both directions. The
   * forward lambda casts, so passing any other type fails with ClassCastException.
   */
  public static final TypeArg<SnapshotClient> __TYPE_ARG = new TypeArg<>(    obj -> new SnapshotClient((io.quaralin.opensearch.client.SnapshotClient)obj),
    SnapshotClient::getDelegate
  );

  /**
   * Final and never reassigned, so a wrapper forwards to the same client for its whole life;
   * getDelegate, the type argument and equality all expose or compare this one reference.
   */
  private final io.quaralin.opensearch.client.SnapshotClient delegate;
  
  /**
   * Stores the argument as given with no null check; use newInstance when a null client should
   * produce no wrapper at all.
   */
  public SnapshotClient(io.quaralin.opensearch.client.SnapshotClient delegate) {
    this.delegate = delegate;
  }

  /**
   * Takes Object so generic callers can build the wrapper. An argument of the wrong type fails
   * here with ClassCastException, while null is stored and only fails on first use.
   */
  public SnapshotClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.SnapshotClient)delegate;
  }

  /**
   * Leaves delegate null, so toString, equals, hashCode and every request method throw
   * NullPointerException on an instance built this way.
   */
  SnapshotClient() {
    this.delegate = null;
  }

  /**
   * Returns the wrapped instance itself, which is how the type argument converts a wrapper back to
   * the core type.
   */
  public io.quaralin.opensearch.client.SnapshotClient getDelegate() {
    return delegate;
  }

  @Override
  public String toString() {
    // Forwards entirely, so the text is the core client's and says nothing about the wrapper.
    return delegate.toString();
  }

  /**
   * Two wrappers are equal exactly when their delegates are equal, so wrapping the same core
   * client twice yields equal objects. The getClass check keeps subclasses unequal to this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SnapshotClient that = (SnapshotClient) o;
    return delegate.equals(that.delegate);
  }
  /**
   * Hashes the delegate to stay consistent with equals.
   */
  @Override
  public int hashCode() {
    return delegate.hashCode();
  }


  /**
   * The Uni is lazy, so nothing reaches the delegate until something subscribes, which is why the
   * returned value must not be ignored. Each separate subscription runs the lambda again and sends
   * another request, so subscribing twice calls the delegate twice.
   */
  @CheckReturnValue
  public Uni<GetRepositoriesResponse> getRepositoryAsync(GetRepositoriesRequest getRepositoriesRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      // The handler completes the Uni: a successful result becomes its item and a failed one its
      // failure. The request and options are captured by reference and read at subscription time,
      // so changes made to them after this method returns but before subscribing are the ones
      // sent.
      delegate.getRepositoryAsync(getRepositoriesRequest, options, handler);
    });
  }

  public GetRepositoriesResponse getRepositoryAsyncAndAwait(GetRepositoriesRequest getRepositoriesRequest, RequestOptions options) {
    // Subscribes to a fresh Uni and blocks the calling thread with no timeout, returning the item
    // or throwing the failure; a request that never completes keeps the caller blocked forever.
    return getRepositoryAsync(getRepositoriesRequest, options).await().indefinitely();
  }

  public void getRepositoryAsyncAndForget(GetRepositoriesRequest getRepositoriesRequest, RequestOptions options) {
    // Subscribes at once so the request is sent, but the no-op consumer drops the item and nothing
    // reports the outcome to the caller, so a failed request goes unnoticed here.
    getRepositoryAsync(getRepositoriesRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<AcknowledgedResponse> createRepositoryAsync(PutRepositoryRequest putRepositoryRequest, RequestOptions options) {
    // Creating a repository resolves to an AcknowledgedResponse rather than a dedicated response
    // type, as do deleting a repository, cloning a snapshot and deleting a snapshot.
    return AsyncResultUni.toUni(handler -> {
      delegate.createRepositoryAsync(putRepositoryRequest, options, handler);
    });
  }

  public AcknowledgedResponse createRepositoryAsyncAndAwait(PutRepositoryRequest putRepositoryRequest, RequestOptions options) {
    return createRepositoryAsync(putRepositoryRequest, options).await().indefinitely();
  }

  public void createRepositoryAsyncAndForget(PutRepositoryRequest putRepositoryRequest, RequestOptions options) {
    createRepositoryAsync(putRepositoryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<AcknowledgedResponse> deleteRepositoryAsync(DeleteRepositoryRequest deleteRepositoryRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.deleteRepositoryAsync(deleteRepositoryRequest, options, handler);
    });
  }

  public AcknowledgedResponse deleteRepositoryAsyncAndAwait(DeleteRepositoryRequest deleteRepositoryRequest, RequestOptions options) {
    return deleteRepositoryAsync(deleteRepositoryRequest, options).await().indefinitely();
  }

  public void deleteRepositoryAsyncAndForget(DeleteRepositoryRequest deleteRepositoryRequest, RequestOptions options) {
    deleteRepositoryAsync(deleteRepositoryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<VerifyRepositoryResponse> verifyRepositoryAsync(VerifyRepositoryRequest verifyRepositoryRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.verifyRepositoryAsync(verifyRepositoryRequest, options, handler);
    });
  }

  /**
   * Returns the delegate's verification response unchanged; the wrapper neither inspects nor
   * retries it.
   */
  public VerifyRepositoryResponse verifyRepositoryAsyncAndAwait(VerifyRepositoryRequest verifyRepositoryRequest, RequestOptions options) {
    return verifyRepositoryAsync(verifyRepositoryRequest, options).await().indefinitely();
  }

  public void verifyRepositoryAsyncAndForget(VerifyRepositoryRequest verifyRepositoryRequest, RequestOptions options) {
    verifyRepositoryAsync(verifyRepositoryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<CleanupRepositoryResponse> cleanupRepositoryAsync(CleanupRepositoryRequest cleanupRepositoryRequest, RequestOptions options) {
    // Same lazy pattern: the cleanup runs only when the Uni is subscribed, once per subscription.
    return AsyncResultUni.toUni(handler -> {
      delegate.cleanupRepositoryAsync(cleanupRepositoryRequest, options, handler);
    });
  }

  public CleanupRepositoryResponse cleanupRepositoryAsyncAndAwait(CleanupRepositoryRequest cleanupRepositoryRequest, RequestOptions options) {
    return cleanupRepositoryAsync(cleanupRepositoryRequest, options).await().indefinitely();
  }

  public void cleanupRepositoryAsyncAndForget(CleanupRepositoryRequest cleanupRepositoryRequest, RequestOptions options) {
    cleanupRepositoryAsync(cleanupRepositoryRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Subscribing starts a snapshot on the cluster every time, so resubscribing, for example through
   * a Mutiny retry, issues a new create request per attempt.
   */
  @CheckReturnValue
  public Uni<CreateSnapshotResponse> createAsync(CreateSnapshotRequest createSnapshotRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.createAsync(createSnapshotRequest, options, handler);
    });
  }

  public CreateSnapshotResponse createAsyncAndAwait(CreateSnapshotRequest createSnapshotRequest, RequestOptions options) {
    return createAsync(createSnapshotRequest, options).await().indefinitely();
  }

  public void createAsyncAndForget(CreateSnapshotRequest createSnapshotRequest, RequestOptions options) {
    createAsync(createSnapshotRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * The item is an AcknowledgedResponse, so it reports acknowledgement only and carries no details
   * of the cloned snapshot.
   */
  @CheckReturnValue
  public Uni<AcknowledgedResponse> cloneAsync(CloneSnapshotRequest cloneSnapshotRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.cloneAsync(cloneSnapshotRequest, options, handler);
    });
  }

  public AcknowledgedResponse cloneAsyncAndAwait(CloneSnapshotRequest cloneSnapshotRequest, RequestOptions options) {
    return cloneAsync(cloneSnapshotRequest, options).await().indefinitely();
  }

  public void cloneAsyncAndForget(CloneSnapshotRequest cloneSnapshotRequest, RequestOptions options) {
    cloneAsync(cloneSnapshotRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<GetSnapshotsResponse> getAsync(GetSnapshotsRequest getSnapshotsRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.getAsync(getSnapshotsRequest, options, handler);
    });
  }

  public GetSnapshotsResponse getAsyncAndAwait(GetSnapshotsRequest getSnapshotsRequest, RequestOptions options) {
    return getAsync(getSnapshotsRequest, options).await().indefinitely();
  }

  public void getAsyncAndForget(GetSnapshotsRequest getSnapshotsRequest, RequestOptions options) {
    getAsync(getSnapshotsRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<SnapshotsStatusResponse> statusAsync(SnapshotsStatusRequest snapshotsStatusRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.statusAsync(snapshotsStatusRequest, options, handler);
    });
  }

  public SnapshotsStatusResponse statusAsyncAndAwait(SnapshotsStatusRequest snapshotsStatusRequest, RequestOptions options) {
    // Blocks until the status arrives; callers that poll status repeatedly hold their thread for
    // each round trip.
    return statusAsync(snapshotsStatusRequest, options).await().indefinitely();
  }

  public void statusAsyncAndForget(SnapshotsStatusRequest snapshotsStatusRequest, RequestOptions options) {
    statusAsync(snapshotsStatusRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<RestoreSnapshotResponse> restoreAsync(RestoreSnapshotRequest restoreSnapshotRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.restoreAsync(restoreSnapshotRequest, options, handler);
    });
  }

  public RestoreSnapshotResponse restoreAsyncAndAwait(RestoreSnapshotRequest restoreSnapshotRequest, RequestOptions options) {
    // Each call builds and subscribes to a new Uni, so calling it twice sends two restore
    // requests.
    return restoreAsync(restoreSnapshotRequest, options).await().indefinitely();
  }

  public void restoreAsyncAndForget(RestoreSnapshotRequest restoreSnapshotRequest, RequestOptions options) {
    restoreAsync(restoreSnapshotRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<AcknowledgedResponse> deleteAsync(DeleteSnapshotRequest deleteSnapshotRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.deleteAsync(deleteSnapshotRequest, options, handler);
    });
  }

  /**
   * Because it blocks, a slow deletion holds the caller for its whole duration; deleteAsync lets
   * the caller compose the result instead.
   */
  public AcknowledgedResponse deleteAsyncAndAwait(DeleteSnapshotRequest deleteSnapshotRequest, RequestOptions options) {
    return deleteAsync(deleteSnapshotRequest, options).await().indefinitely();
  }

  public void deleteAsyncAndForget(DeleteSnapshotRequest deleteSnapshotRequest, RequestOptions options) {
    // Returns before the deletion finishes, so the caller cannot tell when, or whether, it
    // completed.
    deleteAsync(deleteSnapshotRequest, options).subscribe().with(UniHelper.NOOP);
  }


  /**
   * Maps null to null instead of wrapping it, unlike the constructors, which would store null and
   * fail later.
   */
  public static SnapshotClient newInstance(io.quaralin.opensearch.client.SnapshotClient arg) {
    // A non-null argument goes through the typed constructor, so the result forwards to that exact
    // instance.
    return arg != null ? new SnapshotClient(arg) : null;
  }
}
