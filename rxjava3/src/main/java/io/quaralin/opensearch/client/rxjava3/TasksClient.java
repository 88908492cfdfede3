/*
 * Wraps a callback-based tasks client so its list, get and cancel calls return RxJava 3 Singles.
 * Each rx-prefixed method is lazy and calls the delegate once per subscription. The matching
 * method without the prefix starts the call at once and returns a cached Single that every
 * subscriber shares. Equality, hashing and text all come from the wrapped delegate.
 */
package io.quaralin.opensearch.client.rxjava3;

import io.reactivex.rxjava3.core.Single;
import io.vertx.lang.rx.RxGen;
import io.vertx.lang.rx.TypeArg;
import io.vertx.rxjava3.SingleHelper;
import io.vertx.rxjava3.impl.AsyncResultSingle;

import java.util.Optional;

import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksRequest;
import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.tasks.CancelTasksRequest;
import org.opensearch.client.tasks.CancelTasksResponse;
import org.opensearch.client.tasks.GetTaskRequest;
import org.opensearch.client.tasks.GetTaskResponse;

@RxGen(io.quaralin.opensearch.client.TasksClient.class)
public class TasksClient {

  @Override
  public String toString() {
    return delegate.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TasksClient that = (TasksClient) o;
    return delegate.equals(that.delegate);
  }
  
  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Lets generated code convert between this wrapper and the delegate: wrapping builds a new
   * instance, and unwrapping returns the delegate.
   */
  public static final TypeArg<TasksClient> __TYPE_ARG = new TypeArg<>(
    obj -> new TasksClient((io.quaralin.opensearch.client.TasksClient)obj),
    TasksClient::getDelegate
  );

  private final io.quaralin.opensearch.client.TasksClient delegate;
  
  public TasksClient(io.quaralin.opensearch.client.TasksClient delegate) {
    this.delegate = delegate;
  }

  /**
   * The cast throws ClassCastException for any other type, while null passes through and leaves
   * the delegate null.
   */
  public TasksClient(Object delegate) {
    this.delegate = (io.quaralin.opensearch.client.TasksClient)delegate;
  }

  public io.quaralin.opensearch.client.TasksClient getDelegate() {
    return delegate;
  }

  public Single<ListTasksResponse> listAsync(ListTasksRequest request, RequestOptions options) { 
    Single<ListTasksResponse> ret = this.rxListAsync(request, options);
    // cache() keeps the outcome, so the eager subscription below and any later caller see the same
    // response or error instead of sending the request twice.
    ret = ret.cache();
    // Subscribing with an observer that ignores the result starts the request now, before the
    // caller subscribes.
    ret.subscribe(SingleHelper.nullObserver());
    return ret;
  }

  public Single<ListTasksResponse> rxListAsync(ListTasksRequest request, RequestOptions options) {
    // Adapts the delegate's completion handler: a success emits the response and a failure emits
    // the error.
    return AsyncResultSingle.toSingle(handler -> {
      delegate.listAsync(request, options, handler);
    });
  }

  public Single<Optional<GetTaskResponse>> getAsync(GetTaskRequest request, RequestOptions options) { 
    Single<Optional<GetTaskResponse>> ret = this.rxGetAsync(request, options);
    ret = ret.cache();
    ret.subscribe(SingleHelper.nullObserver());
    return ret;
  }

  public Single<Optional<GetTaskResponse>> rxGetAsync(GetTaskRequest request, RequestOptions options) {
    return AsyncResultSingle.toSingle(handler -> {
      delegate.getAsync(request, options, handler);
    });
  }

  public Single<CancelTasksResponse> cancelAsync(CancelTasksRequest cancelTasksRequest, RequestOptions options) { 
    Single<CancelTasksResponse> ret = this.rxCancelAsync(cancelTasksRequest, options);
    ret = ret.cache();
    ret.subscribe(SingleHelper.nullObserver());
    return ret;
  }

  public Single<CancelTasksResponse> rxCancelAsync(CancelTasksRequest cancelTasksRequest, RequestOptions options) {
    return AsyncResultSingle.toSingle(handler -> {
      delegate.cancelAsync(cancelTasksRequest, options, handler);
    });
  }


  public static  TasksClient newInstance(io.quaralin.opensearch.client.TasksClient arg) {
    // A null delegate maps to null rather than to a wrapper that holds null.
    return arg != null ? new TasksClient(arg) : null;
  }
}
