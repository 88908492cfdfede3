/*
 * Connects the Mutiny client tests to one shared OpenSearch node. Before a subclass's tests it
 * creates Vert.x and a client on the port returned by OpenSearchServer.startForTests, and it
 * closes both after them. Subclasses seed indices with fill and poll with await.
 */
package io.quaralin.opensearch.client.mutiny;

import io.quaralin.opensearch.server.OpenSearchServer;
import io.vertx.mutiny.core.Vertx;

import java.util.function.BooleanSupplier;

import org.apache.http.HttpHost;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.opensearch.action.bulk.BulkRequest;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.support.WriteRequest;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.RestClient;
import org.opensearch.client.RestClientBuilder;

/**
 * Joins the Mutiny client to the node of stubs/opensearch the way a user does.
 */
abstract class ServerTest {

  static final RequestOptions O = RequestOptions.DEFAULT;
  static Vertx vertx;
  static RestHighLevelClient client;

  @BeforeAll
  static void connect() throws Exception {
    vertx = Vertx.vertx();
    client = RestHighLevelClient.create(vertx, builder());
  }

  @AfterAll
  static void disconnect() {
    client.close();
    vertx.closeAndAwait();
  }

  static RestClientBuilder builder() throws Exception {
    return RestClient.builder(new HttpHost("localhost", OpenSearchServer.startForTests()));
  }

  /** Indexes documents of the given field values, with ids 1, 2, ..., visible to search at once. */
  static void fill(String index, String field, Object... values) {
    // IMMEDIATE refresh makes the documents searchable once the bulk call returns. Ids restart at
    // 1, so filling the same index again overwrites documents 1..n.
    BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
    for (int i = 0; i < values.length; i++) {
      bulk.add(new IndexRequest(index).id(String.valueOf(i + 1)).source(field, values[i]));
    }
    client.bulkAsyncAndAwait(bulk, O);
  }

  static void await(BooleanSupplier condition) throws InterruptedException {
    // Checks at most 200 times, 100 ms apart, for about 20 seconds in all. It returns quietly
    // either way, so the caller must assert the condition afterwards.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
  }
}
