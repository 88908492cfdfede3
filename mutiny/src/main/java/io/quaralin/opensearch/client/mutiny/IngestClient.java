package io.quaralin.opensearch.client.mutiny;

import io.smallrye.common.annotation.CheckReturnValue;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.vertx.AsyncResultUni;
import io.smallrye.mutiny.vertx.MutinyGen;
import io.smallrye.mutiny.vertx.TypeArg;
import io.smallrye.mutiny.vertx.UniHelper;

import org.opensearch.action.ingest.DeletePipelineRequest;
import org.opensearch.action.ingest.GetPipelineRequest;
import org.opensearch.action.ingest.GetPipelineResponse;
import org.opensearch.action.ingest.PutPipelineRequest;
import org.opensearch.action.ingest.SimulatePipelineRequest;
import org.opensearch.action.ingest.SimulatePipelineResponse;
import org.opensearch.action.support.master.AcknowledgedResponse;
import org.opensearch.client.RequestOptions;

/**
 * A Mutiny wrapper for the ingest endpoints.
 */
@MutinyGen(io.quaralin.opensearch.client.IngestClient.class)
public class IngestClient {

  /**
   * Converter used by generated code. The cast rejects anything but the core ingest client with
   * ClassCastException.
   */
  public static final TypeArg<IngestClient> __TYPE_ARG = new TypeArg<>(    obj -> new IngestClient((io.quaralin.opensearch.client.IngestClient)obj),
    IngestClient::getDelegate
  );

  private final io.quaralin.opensearch.client.IngestClient delegate;
  
  public IngestClient(io.quaralin.opensearch.client.IngestClient delegate) {
    this.delegate = delegate;
  }

  /**
   * An argument of the wrong type fails here, while null is accepted and only fails on first use.
   */
  public IngestClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.IngestClient)delegate;
  }

  /**
   * Leaves delegate null, so any later method call throws NullPointerException.
   */
  IngestClient() {
    this.delegate = null;
  }

  public io.quaralin.opensearch.client.IngestClient getDelegate() {
    return delegate;
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  /**
   * Equality and hash follow the wrapped client, so two wrappers around one core client are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    IngestClient that = (IngestClient) o;
    return delegate.equals(that.delegate);
  }
  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Add or overwrite an ingest pipeline in the cluster.
   *
   * @param request to serialize
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link AcknowledgedResponse}
   */
  @CheckReturnValue
  public Uni<AcknowledgedResponse> putPipelineAsync(PutPipelineRequest request, RequestOptions options) {
    // Nothing is sent until subscription. Each subscription sends another put, which writes the
    // pipeline again.
    return AsyncResultUni.toUni(handler -> {
      delegate.putPipelineAsync(request, options, handler);
    });
  }

  /**
   * Blocks the caller with no timeout; failures surface as thrown exceptions.
   */
  public AcknowledgedResponse putPipelineAsyncAndAwait(PutPipelineRequest request, RequestOptions options) {
    return putPipelineAsync(request, options).await().indefinitely();
  }

  /**
   * Sends the request immediately and drops both the response and any failure signal to the
   * caller.
   */
  public void putPipelineAsyncAndForget(PutPipelineRequest request, RequestOptions options) {
    putPipelineAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Get an existing ingest pipeline in the cluster
   *
   * @param request to serialize
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link GetPipelineResponse}
   */
  @CheckReturnValue
  public Uni<GetPipelineResponse> getPipelineAsync(GetPipelineRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.getPipelineAsync(request, options, handler);
    });
  }

  public GetPipelineResponse getPipelineAsyncAndAwait(GetPipelineRequest request, RequestOptions options) {
    return getPipelineAsync(request, options).await().indefinitely();
  }

  public void getPipelineAsyncAndForget(GetPipelineRequest request, RequestOptions options) {
    getPipelineAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Delete an existing ingest pipeline in the cluster
   *
   * @param request to serialize
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link AcknowledgedResponse}
   */
  @CheckReturnValue
  public Uni<AcknowledgedResponse> deletePipelineAsync(DeletePipelineRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.deletePipelineAsync(request, options, handler);
    });
  }

  public AcknowledgedResponse deletePipelineAsyncAndAwait(DeletePipelineRequest request, RequestOptions options) {
    return deletePipelineAsync(request, options).await().indefinitely();
  }

  public void deletePipelineAsyncAndForget(DeletePipelineRequest request, RequestOptions options) {
    deletePipelineAsync(request, options).subscribe().with(UniHelper.NOOP);
  }

  /**
   * Simulate an existing ingest pipeline in the cluster
   *
   * @param request to serialize
   * @param options the request options (e.g. headers), use {@link RequestOptions#DEFAULT} if nothing needs to be customized
   * @return uni containing the {@link SimulatePipelineResponse}
   */
  @CheckReturnValue
  public Uni<SimulatePipelineResponse> simulateAsync(SimulatePipelineRequest request, RequestOptions options) {
    return AsyncResultUni.toUni(handler -> {
      delegate.simulateAsync(request, options, handler);
    });
  }

  public SimulatePipelineResponse simulateAsyncAndAwait(SimulatePipelineRequest request, RequestOptions options) {
    return simulateAsync(request, options).await().indefinitely();
  }

  public void simulateAsyncAndForget(SimulatePipelineRequest request, RequestOptions options) {
    simulateAsync(request, options).subscribe().with(UniHelper.NOOP);
  }


  /**
   * Null in, null out, so callers can pass an absent client through without a check.
   */
  public static IngestClient newInstance(io.quaralin.opensearch.client.IngestClient arg) {
    return arg != null ? new IngestClient(arg) : null;
  }
}
