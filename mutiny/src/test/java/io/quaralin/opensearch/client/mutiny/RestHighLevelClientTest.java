/*
 * Checks the document, search, scroll, point-in-time, script, by-query and rethrottle calls of the
 * Mutiny RestHighLevelClient. It also checks how the client behaves around closing, Vert.x
 * contexts, refused requests and fire-and-forget sends. Most calls use the blocking AsyncAndAwait
 * form. Some use the lazy Uni from the Async form, which starts only when subscribed or awaited.
 * The task listing is reached through rxListAsync(...).blockingGet(). The match() helper builds
 * one-field match queries, and ids() reduces a response to sorted hit ids. rethrottled() joins a
 * running by-query operation with the task listing to lift its throttle partway through.
 */
package io.quaralin.opensearch.client.mutiny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.smallrye.mutiny.Uni;
import io.vertx.core.Context;
import io.vertx.mutiny.core.Vertx;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.opensearch.OpenSearchStatusException;
import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksRequest;
import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksResponse;
import org.opensearch.action.admin.cluster.storedscripts.DeleteStoredScriptRequest;
import org.opensearch.action.admin.cluster.storedscripts.GetStoredScriptRequest;
import org.opensearch.action.admin.cluster.storedscripts.PutStoredScriptRequest;
import org.opensearch.action.bulk.BulkRequest;
import org.opensearch.action.delete.DeleteRequest;
import org.opensearch.action.explain.ExplainRequest;
import org.opensearch.action.fieldcaps.FieldCapabilitiesRequest;
import org.opensearch.action.get.GetRequest;
import org.opensearch.action.get.MultiGetItemResponse;
import org.opensearch.action.get.MultiGetRequest;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.search.ClearScrollRequest;
import org.opensearch.action.search.ClearScrollResponse;
import org.opensearch.action.search.CreatePitRequest;
import org.opensearch.action.search.DeletePitRequest;
import org.opensearch.action.search.ListPitInfo;
import org.opensearch.action.search.MultiSearchRequest;
import org.opensearch.action.search.MultiSearchResponse;
import org.opensearch.action.search.SearchRequest;
import org.opensearch.action.search.SearchResponse;
import org.opensearch.action.search.SearchScrollRequest;
import org.opensearch.action.update.UpdateRequest;
import org.opensearch.client.RethrottleRequest;
import org.opensearch.client.core.CountRequest;
import org.opensearch.client.core.GetSourceRequest;
import org.opensearch.client.core.MultiTermVectorsRequest;
import org.opensearch.client.core.TermVectorsRequest;
import org.opensearch.client.core.TermVectorsResponse;
import org.opensearch.common.unit.TimeValue;
import org.opensearch.common.xcontent.XContentType;
import org.opensearch.core.common.bytes.BytesArray;
import org.opensearch.core.tasks.TaskId;
import org.opensearch.index.query.QueryBuilders;
import org.opensearch.index.rankeval.PrecisionAtK;
import org.opensearch.index.rankeval.RankEvalRequest;
import org.opensearch.index.rankeval.RankEvalSpec;
import org.opensearch.index.rankeval.RatedDocument;
import org.opensearch.index.rankeval.RatedRequest;
import org.opensearch.index.reindex.BulkByScrollResponse;
import org.opensearch.index.reindex.DeleteByQueryRequest;
import org.opensearch.index.reindex.ReindexRequest;
import org.opensearch.index.reindex.UpdateByQueryRequest;
import org.opensearch.script.Script;
import org.opensearch.script.ScriptType;
import org.opensearch.script.mustache.MultiSearchTemplateRequest;
import org.opensearch.script.mustache.SearchTemplateRequest;
import org.opensearch.search.SearchHit;
import org.opensearch.search.builder.SearchSourceBuilder;

class RestHighLevelClientTest extends ServerTest {

  static List<String> ids(SearchResponse response) {
    // Sorting makes the result independent of relevance order. The ids compare as strings, so "10"
    // would sort before "2".
    return Arrays.stream(response.getHits().getHits()).map(SearchHit::getId).sorted().collect(Collectors.toList());
  }

  static SearchRequest match(String index, String field, String text) {
    return new SearchRequest(index).source(new SearchSourceBuilder().query(QueryBuilders.matchQuery(field, text)));
  }

  @Test
  void createThenClose() throws Exception {
    // This client gets its own Vertx instance, so closing it leaves the shared client untouched.
    // Once closed, calls throw IllegalStateException. The Vertx is closed last, after the client
    // that uses it.
    Vertx own = Vertx.vertx();
    RestHighLevelClient other = RestHighLevelClient.create(own, builder());
    fill("closing", "n", 1);
    assertEquals(1, other.countAsyncAndAwait(new CountRequest("closing"), O).getCount());
    other.close();
    assertThrows(IllegalStateException.class, () -> other.countAsyncAndAwait(new CountRequest("closing"), O));
    own.closeAndAwait();
  }

  @Test
  void documents() {
    BulkRequest bulk = new BulkRequest()
        .add(new IndexRequest("docs").id("1").source("name", "one"))
        .add(new IndexRequest("docs").id("2").source("name", "two"));
    assertFalse(client.bulkAsyncAndAwait(bulk, O).hasFailures());
    // A new id reports the result "created"; the later delete reports "deleted".
    assertEquals("created", client.indexAsyncAndAwait(new IndexRequest("docs").id("3").source("name", "three"), O).getResult().getLowercase());
    assertEquals("three", client.getAsyncAndAwait(new GetRequest("docs", "3"), O).getSource().get("name"));
    assertTrue(client.existsAsyncAndAwait(new GetRequest("docs", "3"), O));
    assertFalse(client.existsAsyncAndAwait(new GetRequest("docs", "4"), O));
    assertEquals(Map.of("name", "two"), client.getSourceAsyncAndAwait(new GetSourceRequest("docs", "2"), O).getSource());
    assertTrue(client.existsSourceAsyncAndAwait(new GetSourceRequest("docs", "2"), O));
    // mget answers in request order, so item 0 is id 1 and item 1 is id 3.
    MultiGetItemResponse[] items = client.mgetAsyncAndAwait(new MultiGetRequest().add("docs", "1").add("docs", "3"), O).getResponses();
    assertEquals("one", items[0].getResponse().getSource().get("name"));
    assertEquals("three", items[1].getResponse().getSource().get("name"));
    // The partial doc replaces only "name"; the get below sees "uno".
    client.updateAsyncAndAwait(new UpdateRequest("docs", "1").doc(Map.of("name", "uno")), O);
    assertEquals("uno", client.getAsyncAndAwait(new GetRequest("docs", "1"), O).getSource().get("name"));
    assertEquals("deleted", client.deleteAsyncAndAwait(new DeleteRequest("docs", "2"), O).getResult().getLowercase());
    assertFalse(client.existsAsyncAndAwait(new GetRequest("docs", "2"), O));
    client.indices().refreshAsyncAndAwait(new org.opensearch.action.admin.indices.refresh.RefreshRequest("docs"), O);
    // Of ids 1, 2 and 3, id 2 was deleted, leaving 2. The refresh above is needed because count
    // sees only refreshed documents.
    assertEquals(2, client.countAsyncAndAwait(new CountRequest("docs"), O).getCount());
  }

  @Test
  void search() {
    fill("books", "title", "the quick fox", "a lazy dog", "quick quick brown");
    // The assertions expect the three titles to get ids 1, 2 and 3 in the order given. "quick"
    // then matches 1 and 3.
    assertEquals(List.of("1", "3"), ids(client.searchAsync(match("books", "title", "quick"), O).await().indefinitely()));
    MultiSearchResponse multi = client.msearchAsyncAndAwait(new MultiSearchRequest()
        .add(match("books", "title", "dog")).add(match("books", "title", "brown fox")), O);
    // "dog" hits only 2. A match query ORs its terms by default, so "brown fox" hits 1 (fox) and 3
    // (brown).
    assertEquals(List.of("2"), ids(multi.getResponses()[0].getResponse()));
    assertEquals(List.of("1", "3"), ids(multi.getResponses()[1].getResponse()));
    assertTrue(client.explainAsyncAndAwait(new ExplainRequest("books", "1").query(QueryBuilders.matchQuery("title", "fox")), O).isMatch());
    assertFalse(client.explainAsyncAndAwait(new ExplainRequest("books", "2").query(QueryBuilders.matchQuery("title", "fox")), O).isMatch());
    // Field capabilities are keyed by mapped type, and the dynamically mapped title shows up as
    // "text".
    assertTrue(client.fieldCapsAsyncAndAwait(new FieldCapabilitiesRequest().fields("title").indices("books"), O)
        .getField("title").containsKey("text"));
    TermVectorsRequest vectors = new TermVectorsRequest("books", "3");
    vectors.setFields("title");
    TermVectorsResponse.TermVector vector = client.termvectorsAsyncAndAwait(vectors, O).getTermVectorsList().get(0);
    // Doc 3 is "quick quick brown", so quick has frequency 2 and brown 1. The strings are sorted
    // to fix the order.
    assertEquals(List.of("brown:1", "quick:2"), vector.getTerms().stream()
        .map(t -> t.getTerm() + ":" + t.getTermFreq()).sorted().collect(Collectors.toList()));
    // The template request supplies the index and fields for ids 1 and 2. The responses come back
    // in id order.
    List<TermVectorsResponse> many = client.mtermvectorsAsyncAndAwait(new MultiTermVectorsRequest(new String[] {"1", "2"}, vectors), O)
        .getTermVectorsResponses();
    assertEquals(List.of("1", "2"), many.stream().map(TermVectorsResponse::getId).collect(Collectors.toList()));
    RatedRequest rated = new RatedRequest("q", List.of(new RatedDocument("books", "1", 1), new RatedDocument("books", "3", 0)),
        new SearchSourceBuilder().query(QueryBuilders.matchQuery("title", "quick")));
    // The query "quick" retrieves docs 1 and 3, rated 1 and 0. Precision is relevant retrieved
    // over retrieved, 1/2 = 0.5.
    RankEvalRequest rankEval = new RankEvalRequest(new RankEvalSpec(List.of(rated), new PrecisionAtK()), new String[] {"books"});
    assertEquals(0.5, client.rankEvalAsyncAndAwait(rankEval, O).getMetricScore(), 1e-9);
  }

  @Test
  void scrollThenClear() {
    fill("pages", "n", 1, 2, 3);
    SearchRequest first = new SearchRequest("pages").scroll(TimeValue.timeValueMinutes(1))
        .source(new SearchSourceBuilder().size(2).sort("n"));
    SearchResponse page = client.searchAsyncAndAwait(first, O);
    assertEquals(List.of("1", "2"), ids(page));
    SearchResponse next = client.scrollAsyncAndAwait(new SearchScrollRequest(page.getScrollId()).scroll(TimeValue.timeValueMinutes(1)), O);
    assertEquals(List.of("3"), ids(next));
    ClearScrollRequest clear = new ClearScrollRequest();
    clear.addScrollId(next.getScrollId());
    ClearScrollResponse cleared = client.clearScrollAsyncAndAwait(clear, O);
    assertTrue(cleared.isSucceeded());
    // Clearing the last scroll id frees at least one search context on the server.
    assertTrue(cleared.getNumFreed() > 0);
  }

  @Test
  void pointInTime() {
    fill("moments", "n", 1);
    String first = client.createPitAsyncAndAwait(new CreatePitRequest(TimeValue.timeValueMinutes(1), true, "moments"), O).getId();
    String second = client.createPitAsyncAndAwait(new CreatePitRequest(TimeValue.timeValueMinutes(1), true, "moments"), O).getId();
    // Other points in time may exist on the server, so the check only requires both new ids to be
    // present.
    List<String> all = client.getAllPitsAsyncAndAwait(O).getPitInfos().stream().map(ListPitInfo::getPitId).collect(Collectors.toList());
    assertTrue(all.containsAll(List.of(first, second)), all.toString());
    assertEquals(first, client.deletePitAsyncAndAwait(new DeletePitRequest(first), O).getDeletePitResults().get(0).getPitId());
    // Only the second id remains to be deleted successfully; results that did not succeed are
    // filtered out. Afterwards no point in time is listed.
    assertEquals(List.of(second), client.deleteAllPitsAsyncAndAwait(O).getDeletePitResults().stream()
        .filter(r -> r.isSuccessful()).map(r -> r.getPitId()).collect(Collectors.toList()));
    assertTrue(client.getAllPitsAsyncAndAwait(O).getPitInfos().isEmpty());
  }

  @Test
  void templatesAndScripts() {
    fill("pets", "kind", "cat", "dog", "cat");
    // A stored mustache script whose source is a match query with a {{kind}} placeholder. With the
    // values in fill order, kind=cat hits ids 1 and 3.
    String template = "{\"script\":{\"lang\":\"mustache\",\"source\":{\"query\":{\"match\":{\"kind\":\"{{kind}}\"}}}}}";
    assertTrue(client.putScriptAsyncAndAwait(new PutStoredScriptRequest().id("by-kind")
        .content(new BytesArray(template), XContentType.JSON), O).isAcknowledged());
    assertEquals("mustache", client.getScriptAsyncAndAwait(new GetStoredScriptRequest("by-kind"), O).getSource().getLang());
    SearchTemplateRequest stored = new SearchTemplateRequest(new SearchRequest("pets"));
    stored.setScriptType(ScriptType.STORED);
    stored.setScript("by-kind");
    stored.setScriptParams(Map.of("kind", "cat"));
    assertEquals(List.of("1", "3"), ids(client.searchTemplateAsyncAndAwait(stored, O).getResponse()));
    SearchTemplateRequest inline = new SearchTemplateRequest(new SearchRequest("pets"));
    inline.setScriptType(ScriptType.INLINE);
    // The inline template uses a term query. "dog" is already lowercase, so it matches the
    // analysed text of doc 2.
    inline.setScript("{\"query\":{\"term\":{\"kind\":\"{{kind}}\"}}}");
    inline.setScriptParams(Map.of("kind", "dog"));
    MultiSearchTemplateRequest multi = new MultiSearchTemplateRequest().add(stored).add(inline);
    // Responses keep the order of add. Each item wraps a search-template response, which in turn
    // wraps the search response, hence the double getResponse below.
    var responses = client.msearchTemplateAsyncAndAwait(multi, O).getResponses();
    assertEquals(List.of("1", "3"), ids(responses[0].getResponse().getResponse()));
    assertEquals(List.of("2"), ids(responses[1].getResponse().getResponse()));
    assertTrue(client.deleteScriptAsyncAndAwait(new DeleteStoredScriptRequest("by-kind"), O).isAcknowledged());
    // Once the script is deleted, fetching it throws instead of returning an empty source.
    assertThrows(OpenSearchStatusException.class, () -> client.getScriptAsyncAndAwait(new GetStoredScriptRequest("by-kind"), O));
  }

  @Test
  void byQuery() {
    fill("counters", "n", 1, 2, 3);
    // The reindex keeps the ids and creates 3 documents. setRefresh makes the copy searchable at
    // once for the next steps.
    BulkByScrollResponse copied = client.reindexAsyncAndAwait(new ReindexRequest().setSourceIndices("counters")
        .setDestIndex("counters-copy").setRefresh(true), O);
    assertEquals(3, copied.getCreated());
    UpdateByQueryRequest update = new UpdateByQueryRequest("counters-copy").setRefresh(true);
    update.setScript(new Script(ScriptType.INLINE, "painless", "ctx._source.n += 10", Map.of()));
    // The script adds 10 to each n, giving 11, 12 and 13, so a match on 13 hits only id 3.
    assertEquals(3, client.updateByQueryAsyncAndAwait(update, O).getUpdated());
    assertEquals(List.of("3"), ids(client.searchAsyncAndAwait(match("counters-copy", "n", "13"), O)));
    DeleteByQueryRequest delete = new DeleteByQueryRequest("counters-copy").setQuery(QueryBuilders.rangeQuery("n").lt(13)).setRefresh(true);
    // n below 13 covers 11 and 12, so 2 are deleted and 1 remains.
    assertEquals(2, client.deleteByQueryAsyncAndAwait(delete, O).getDeleted());
    assertEquals(1, client.countAsyncAndAwait(new CountRequest("counters-copy"), O).getCount());
  }

  /**
   * Starts the throttled operation, rethrottles its running task to unlimited and returns what the
   * operation then reports.
   */
  static BulkByScrollResponse rethrottled(Uni<BulkByScrollResponse> operation, String action,
      Function<RethrottleRequest, ListTasksResponse> rethrottle) throws Exception {
    // Subscribing starts the lazy Uni now and gives a future to wait on later. Without it, nothing
    // would run while the task is searched for.
    CompletableFuture<BulkByScrollResponse> done = operation.subscribeAsCompletionStage();
    ListTasksRequest list = new ListTasksRequest().setActions(action);
    // The operation runs in the background, so its task may not be listed yet. Listing is repeated
    // until the action shows up.
    await(() -> !client.tasks().rxListAsync(list, O).blockingGet().getTasks().isEmpty());
    TaskId running = client.tasks().rxListAsync(list, O).blockingGet().getTasks().get(0).getTaskId();
    // Infinity lifts the throttle. The rethrottle response must name the same task.
    assertEquals(running, rethrottle.apply(new RethrottleRequest(running, Float.POSITIVE_INFINITY)).getTasks().get(0).getTaskId());
    return done.get(30, TimeUnit.SECONDS);
  }

  @Test
  void rethrottle() throws Exception {
    // Forty documents all with n = 1. At one request per second with batches of five, each batch
    // is followed by a wait of about five seconds. The 8 batches would then need roughly 40
    // seconds, more than the 30-second wait in rethrottled, so each call below must first have its
    // throttle lifted.
    Object[] values = new Object[40];
    Arrays.fill(values, 1);
    fill("slow", "n", values);
    ReindexRequest reindex = new ReindexRequest().setSourceIndices("slow").setDestIndex("slow-copy").setSourceBatchSize(5);
    reindex.setRequestsPerSecond(1).setRefresh(true);
    assertEquals(40, rethrottled(client.reindexAsync(reindex, O), "indices:data/write/reindex",
        r -> client.reindexRethrottleAsyncAndAwait(r, O)).getCreated());
    UpdateByQueryRequest update = new UpdateByQueryRequest("slow").setBatchSize(5).setRequestsPerSecond(1);
    assertEquals(40, rethrottled(client.updateByQueryAsync(update, O), "indices:data/write/update/byquery",
        r -> client.updateByQueryRethrottleAsyncAndAwait(r, O)).getUpdated());
    // The earlier reindex used setRefresh, so all 40 copies are visible to the delete query.
    DeleteByQueryRequest delete = new DeleteByQueryRequest("slow-copy").setQuery(QueryBuilders.matchAllQuery())
        .setBatchSize(5).setRequestsPerSecond(1);
    assertEquals(40, rethrottled(client.deleteByQueryAsync(delete, O), "indices:data/write/delete/byquery",
        r -> client.deleteByQueryRethrottleAsyncAndAwait(r, O)).getDeleted());
  }

  @Test
  void handlersCompleteOnTheCallersContext() throws Exception {
    fill("context", "n", 1);
    // Subscribing inside runOnContext and recording Vertx.currentContext() in the item callback
    // shows where the response is delivered. assertSame requires it to be the same context that
    // subscribed.
    Context context = vertx.getDelegate().getOrCreateContext();
    CompletableFuture<Context> seen = new CompletableFuture<>();
    context.runOnContext(v -> client.countAsync(new CountRequest("context"), O)
        .subscribe().with(r -> seen.complete(io.vertx.core.Vertx.currentContext()), seen::completeExceptionally));
    assertSame(context, seen.get(10, TimeUnit.SECONDS));
  }

  @Test
  void refusedRequestsFail() {
    // Success is mapped to null and failure to the exception itself, so the failure can be
    // inspected as an item without a throw. A missing index gives 404.
    Throwable failure = client.searchAsync(new SearchRequest("no-such-index"), O)
        .onItem().transform(r -> (Throwable) null).onFailure().recoverWithItem(e -> e).await().indefinitely();
    assertEquals(404, ((OpenSearchStatusException) failure).status().getStatus());
    // The AndAwait form throws the same exception type, with index_not_found_exception in its
    // message.
    OpenSearchStatusException thrown = assertThrows(OpenSearchStatusException.class,
        () -> client.searchAsyncAndAwait(new SearchRequest("no-such-index"), O));
    assertTrue(thrown.getMessage().contains("index_not_found_exception"), thrown.getMessage());
  }

  @Test
  void forgottenRequestsAreSent() throws Exception {
    // The AndForget form returns nothing to wait on, so the test polls until the document exists;
    // failures during polling count as false.
    client.indexAsyncAndForget(new IndexRequest("forgotten").id("1").source("n", 1), O);
    // until the new index's shard is up, the server answers 503
    await(() -> client.existsAsync(new GetRequest("forgotten", "1"), O).onFailure().recoverWithItem(false).await().indefinitely());
    assertTrue(client.existsAsyncAndAwait(new GetRequest("forgotten", "1"), O));
  }
}
