/*
 * Wraps a callback-style cluster client so that each cluster operation (settings, health, remote
 * info and component templates) comes in three forms: a lazy Mutiny Uni, a blocking call, and a
 * fire-and-forget call. Each Uni method passes a handler to the delegate's matching async method
 * through AsyncResultUni.toUni. The AndAwait variant blocks the calling thread on that Uni, and
 * the AndForget variant subscribes to it and ignores the outcome. The only state is the single
 * delegate reference, and equality, hashing and toString are passed through to it.
 */
package io.quaralin.opensearch.client.mutiny;

import io.smallrye.common.annotation.CheckReturnValue;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.vertx.AsyncResultUni;
import io.smallrye.mutiny.vertx.MutinyGen;
import io.smallrye.mutiny.vertx.TypeArg;
import io.smallrye.mutiny.vertx.UniHelper;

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
 * A Mutiny wrapper for the cluster endpoints.
 */
@MutinyGen(io.quaralin.opensearch.client.ClusterClient.class)
public class ClusterClient {

  /**
   * Converts in both directions between a raw delegate and this wrapper: the first function wraps
   * an object by casting it, and the second unwraps through getDelegate. Passing an object of any
   * other type makes the cast throw ClassCastException.
   */
  public static final TypeArg<ClusterClient> __TYPE_ARG = new TypeArg<>(    obj -> new ClusterClient((io.quaralin.opensearch.client.ClusterClient)obj),
    ClusterClient::getDelegate
  );

  /**
   * Set once by a constructor and never reassigned. It is null only through the package-private
   * constructor or a null argument, and then toString, hashCode, equals against another instance,
   * and every operation throw NullPointerException.
   */
  private final io.quaralin.opensearch.client.ClusterClient delegate;
  
  public ClusterClient(io.quaralin.opensearch.client.ClusterClient delegate) {
    this.delegate = delegate;
  }

  /**
   * The cast rejects any non-delegate type with ClassCastException, but a null argument passes the
   * cast and leaves the delegate null.
   */
  public ClusterClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.ClusterClient)delegate;
  }

  /**
   * Leaves the wrapper without a delegate, so any call that reaches the delegate fails.
   */
  ClusterClient() {
    this.delegate = null;
  }

  public io.quaralin.opensearch.client.ClusterClient getDelegate() {
    return delegate;
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain ClusterClient, even when both wrap the same delegate.
    if (o == null || getClass() != o.getClass()) return false;
    ClusterClient that = (ClusterClient) o;
    // Two distinct wrappers around equal delegates compare equal, so wrapping the same delegate
    // twice gives interchangeable keys.
    return delegate.equals(that.delegate);
  }
  @Override
  public int hashCode() {
    // Uses the delegate's hash so that it agrees with equals, which also compares delegates.
    return delegate.hashCode();
  }


  /**
   * Updates specific cluster settings
   *
   * @param clusterUpdateSettingsRequest the settings update request
   * @param options                      the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link ClusterUpdateSettingsResponse}
   */
  @CheckReturnValue
  public Uni<ClusterUpdateSettingsResponse> putSettingsAsync(ClusterUpdateSettingsRequest clusterUpdateSettingsRequest, RequestOptions options) {
    // toUni runs this lambda only when the Uni is subscribed, so building the Uni sends nothing.
    // Each new subscription calls putSettingsAsync again and issues a fresh request. The handler
    // completes the Uni with the response or with the delegate's failure.
    return AsyncResultUni.toUni(handler -> {
      delegate.putSettingsAsync(clusterUpdateSettingsRequest, options, handler);
    });
  }

  public ClusterUpdateSettingsResponse putSettingsAsyncAndAwait(ClusterUpdateSettingsRequest clusterUpdateSettingsRequest, RequestOptions options) {
    // Subscribes and blocks with no timeout until the delegate calls the handler. A failed request
    // is rethrown here instead of a response being returned.
    return putSettingsAsync(clusterUpdateSettingsRequest, options).await().indefinitely();
  }

  public void putSettingsAsyncAndForget(ClusterUpdateSettingsRequest clusterUpdateSettingsRequest, RequestOptions options) {
    // Subscribing is what triggers the request. The NOOP consumer discards the response, and the
    // caller gets no way to observe success or failure.
    putSettingsAsync(clusterUpdateSettingsRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Get current cluster settings
   *
   * @param clusterGetSettingsRequest the settings get request
   * @param options                   the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link ClusterGetSettingsResponse}
   */
  @CheckReturnValue
  public Uni<ClusterGetSettingsResponse> getSettingsAsync(ClusterGetSettingsRequest clusterGetSettingsRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      // Same deferred pattern: the settings read starts only on subscription, and it repeats on
      // each resubscription.
      delegate.getSettingsAsync(clusterGetSettingsRequest, options, handler);
    });
  }

  public ClusterGetSettingsResponse getSettingsAsyncAndAwait(ClusterGetSettingsRequest clusterGetSettingsRequest, RequestOptions options) {
    return getSettingsAsync(clusterGetSettingsRequest, options).await().indefinitely();
  }

  public void getSettingsAsyncAndForget(ClusterGetSettingsRequest clusterGetSettingsRequest, RequestOptions options) {
    getSettingsAsync(clusterGetSettingsRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Use the Cluster Health API to get a comprehensive status information of the cluster.
   *
   * @param healthRequest The request object containing the parameters used to constrict the request.
   * @param options       the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link ClusterHealthResponse}
   */
  @CheckReturnValue
  public Uni<ClusterHealthResponse> healthAsync(ClusterHealthRequest healthRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      // Each subscription issues its own health request, so retrying or resubscribing polls the
      // cluster again.
      delegate.healthAsync(healthRequest, options, handler);
    });
  }

  public ClusterHealthResponse healthAsyncAndAwait(ClusterHealthRequest healthRequest, RequestOptions options) {
    return healthAsync(healthRequest, options).await().indefinitely();
  }

  public void healthAsyncAndForget(ClusterHealthRequest healthRequest, RequestOptions options) {
    healthAsync(healthRequest, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Remote cluster info follows the same three-form pattern, with a lazy Uni, a blocking call and
   * a fire-and-forget call.
   */
  @CheckReturnValue
  public Uni<RemoteInfoResponse> remoteInfoAsync(RemoteInfoRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.remoteInfoAsync(request, options, handler);
    });
  }

  public RemoteInfoResponse remoteInfoAsyncAndAwait(RemoteInfoRequest request, RequestOptions options) {
    return remoteInfoAsync(request, options).await().indefinitely();
  }

  public void remoteInfoAsyncAndForget(RemoteInfoRequest request, RequestOptions options) {
    remoteInfoAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Deletion is triggered on subscription. AndForget therefore still deletes the template, while
   * discarding the acknowledgement that tells whether it was acknowledged.
   */
  @CheckReturnValue
  public Uni<AcknowledgedResponse> deleteComponentTemplateAsync(DeleteComponentTemplateRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.deleteComponentTemplateAsync(request, options, handler);
    });
  }

  public AcknowledgedResponse deleteComponentTemplateAsyncAndAwait(DeleteComponentTemplateRequest request, RequestOptions options) {
    return deleteComponentTemplateAsync(request, options).await().indefinitely();
  }

  public void deleteComponentTemplateAsyncAndForget(DeleteComponentTemplateRequest request, RequestOptions options) {
    deleteComponentTemplateAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<AcknowledgedResponse> putComponentTemplateAsync(PutComponentTemplateRequest putComponentTemplateRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.putComponentTemplateAsync(putComponentTemplateRequest, options, handler);
    });
  }

  public AcknowledgedResponse putComponentTemplateAsyncAndAwait(PutComponentTemplateRequest putComponentTemplateRequest, RequestOptions options) {
    return putComponentTemplateAsync(putComponentTemplateRequest, options).await().indefinitely();
  }

  public void putComponentTemplateAsyncAndForget(PutComponentTemplateRequest putComponentTemplateRequest, RequestOptions options) {
    putComponentTemplateAsync(putComponentTemplateRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<GetComponentTemplatesResponse> getComponentTemplateAsync(GetComponentTemplatesRequest getComponentTemplatesRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.getComponentTemplateAsync(getComponentTemplatesRequest, options, handler);
    });
  }

  public GetComponentTemplatesResponse getComponentTemplateAsyncAndAwait(GetComponentTemplatesRequest getComponentTemplatesRequest, RequestOptions options) {
    return getComponentTemplateAsync(getComponentTemplatesRequest, options).await().indefinitely();
  }

  public void getComponentTemplateAsyncAndForget(GetComponentTemplatesRequest getComponentTemplatesRequest, RequestOptions options) {
    getComponentTemplateAsync(getComponentTemplatesRequest, options).subscribe().with(UniHelper.NOOP);
  }

  @CheckReturnValue
  public Uni<Boolean> existsComponentTemplateAsync(ComponentTemplatesExistRequest componentTemplatesRequest, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.existsComponentTemplateAsync(componentTemplatesRequest, options, handler);
    });
  }

  public Boolean existsComponentTemplateAsyncAndAwait(ComponentTemplatesExistRequest componentTemplatesRequest, RequestOptions options) {
    // Returns the boxed Boolean from the Uni. Assigning it to a primitive boolean unboxes it.
    return existsComponentTemplateAsync(componentTemplatesRequest, options).await().indefinitely();
  }

  public void existsComponentTemplateAsyncAndForget(ComponentTemplatesExistRequest componentTemplatesRequest, RequestOptions options) {
    // Discarding the result makes this existence check do nothing the caller can see.
    existsComponentTemplateAsync(componentTemplatesRequest, options).subscribe().with(UniHelper.NOOP);
  }


  public static ClusterClient newInstance(io.quaralin.opensearch.client.ClusterClient arg) {
    // Maps null to null instead of creating a wrapper with a null delegate, so callers can pass an
    // optional delegate through without a check. The public constructors, by contrast, would
    // accept null and fail later.
    return arg != null ? new ClusterClient(arg) : null;
  }
}
