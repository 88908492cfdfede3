package io.quaralin.opensearch.client;

import io.vertx.core.AsyncResult;
import io.vertx.core.Context;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;

import org.opensearch.core.action.ActionListener;

/**
 * Builds the listener that hands an OpenSearch response or failure to a Vert.x handler, on the
 * context of the thread that made the call.
 */
final class ContextListener {

  private ContextListener() {
  }

  static <T> ActionListener<T> of(Vertx vertx, Handler<AsyncResult<T>> handler) {
    Context context = vertx.getOrCreateContext();
    return new ActionListener<T>() {
      @Override
      public void onResponse(T response) {
        context.runOnContext(v -> handler.handle(Future.succeededFuture(response)));
      }

      @Override
      public void onFailure(Exception e) {
        context.runOnContext(v -> handler.handle(Future.failedFuture(e)));
      }
    };
  }
}
