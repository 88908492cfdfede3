/*
 * Runs three blocking steps against one index through the Mutiny client. It indexes each argument
 * as a document whose id and word field are the argument, refreshes the index, then runs a match
 * query on the first argument and prints each hit and the total. The finally block closes the
 * client and then Vert.x, whether or not a step threw.
 */
package io.quaralin.opensearch.example;

import io.quaralin.opensearch.client.mutiny.RestHighLevelClient;
import io.vertx.mutiny.core.Vertx;

import java.util.Map;

import org.apache.http.HttpHost;
import org.opensearch.action.admin.indices.refresh.RefreshRequest;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.search.SearchRequest;
import org.opensearch.action.search.SearchResponse;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.RestClient;
import org.opensearch.index.query.QueryBuilders;
import org.opensearch.search.SearchHit;
import org.opensearch.search.builder.SearchSourceBuilder;

/**
 * Indexes each command-line argument as a document of the index "example-words", then searches it
 * for the first argument. The server is the system property opensearch.url (default
 * http://localhost:9200).
 */
public class Example {

  public static void main(String[] args) {
    // Exits with status 2 before Vert.x or a client exist, so there is nothing to close on this
    // path.
    if (args.length == 0) {
      System.err.println("usage: Example WORD [WORD...]   (indexes the words, then searches for the first)");
      System.exit(2);
    }
    String url = System.getProperty("opensearch.url", "http://localhost:9200");
    Vertx vertx = Vertx.vertx();
    RestHighLevelClient client = RestHighLevelClient.create(vertx, RestClient.builder(HttpHost.create(url)));
    try {
      for (String word : args) {
        // Using the word as the id means a repeated argument rewrites the same document, so the
        // arguments a a b leave two documents, not three.
        client.indexAsyncAndAwait(new IndexRequest("example-words").id(word).source(Map.of("word", word)), RequestOptions.DEFAULT);
      }
      // Without this refresh, the search could miss documents that were just indexed.
      client.indices().refreshAsyncAndAwait(new RefreshRequest("example-words"), RequestOptions.DEFAULT);
      SearchResponse response = client.searchAsyncAndAwait(new SearchRequest("example-words")
          .source(new SearchSourceBuilder().query(QueryBuilders.matchQuery("word", args[0]))), RequestOptions.DEFAULT);
      for (SearchHit hit : response.getHits()) {
        System.out.println(hit.getId() + " " + hit.getSourceAsString());
      }
      System.out.println(response.getHits().getTotalHits().value + " hit(s) for \"" + args[0] + "\"");
    } finally {
      client.close();
      vertx.closeAndAwait();
    }
  }
}
