/*
 * Exercises the RxJava 3 tasks client against the shared node. It wires its own Vert.x and
 * callback-style client instead of using a base class, and wraps that client's tasks() with
 * TasksClient.newInstance. The test seeds 60 documents, starts two deliberately slow reindex jobs,
 * and waits until both show in the task list. It then reads one, looks up a missing id, and
 * cancels both, checking eager and lazy cancel side by side.
 */
package io.quaralin.opensearch.client.rxjava3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quaralin.opensearch.client.RestHighLevelClient;
import io.quaralin.opensearch.server.OpenSearchServer;
import io.reactivex.rxjava3.core.Single;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.http.HttpHost;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.opensearch.action.admin.cluster.node.tasks.list.ListTasksRequest;
import org.opensearch.action.bulk.BulkRequest;
import org.opensearch.action.bulk.BulkResponse;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.support.WriteRequest;
import org.opensearch.client.RequestOptions;
import org.opensearch.client.RestClient;
import org.opensearch.client.tasks.CancelTasksRequest;
import org.opensearch.client.tasks.CancelTasksResponse;
import org.opensearch.client.tasks.GetTaskRequest;
import org.opensearch.client.tasks.GetTaskResponse;
import org.opensearch.core.tasks.TaskId;
import org.opensearch.index.reindex.BulkByScrollResponse;
import org.opensearch.index.reindex.ReindexRequest;
import org.opensearch.tasks.TaskInfo;

class TasksClientTest {

  static final RequestOptions O = RequestOptions.DEFAULT;
  static Vertx vertx;
  static RestHighLevelClient client;
  static TasksClient tasks;

  @BeforeAll
  static void connect() throws Exception {
    vertx = Vertx.vertx();
    client = RestHighLevelClient.create(vertx, RestClient.builder(new HttpHost("localhost", OpenSearchServer.startForTests())));
    tasks = TasksClient.newInstance(client.tasks());
  }

  @AfterAll
  static void disconnect() {
    client.close();
    vertx.close();
  }

  /** Starts a reindex of "source" that copies one document a second. */
  static Promise<BulkByScrollResponse> slowReindex(String target) {
    Promise<BulkByScrollResponse> done = Promise.promise();
    // With the 60 seeded documents, this keeps each job alive for roughly a minute, long enough to
    // list, read and cancel it before it ends.
    ReindexRequest reindex = new ReindexRequest().setSourceIndices("source").setDestIndex(target).setSourceBatchSize(1);
    // The promise serves as the completion handler, so it completes when the reindex finishes or
    // is cancelled.
    client.reindexAsync(reindex.setRequestsPerSecond(1), O, done);
    return done;
  }

  static CancelTasksRequest cancel(TaskId id) {
    // Converts the core TaskId returned by TaskInfo into the client-side TaskId that the cancel
    // builder takes. The node id and number carry over unchanged.
    return new CancelTasksRequest.Builder().withTaskId(new org.opensearch.client.tasks.TaskId(id.getNodeId(), id.getId())).build();
  }

  static String reason(Promise<BulkByScrollResponse> reindex) throws Exception {
    // Blocks up to 30 seconds for the reindex to end and returns why it was cancelled. A job still
    // running by then makes get throw a TimeoutException.
    return reindex.future().toCompletionStage().toCompletableFuture().get(30, TimeUnit.SECONDS).getReasonCancelled();
  }

  @Test
  void listGetAndCancelRunningTasks() throws Exception {
    // IMMEDIATE refresh lets both reindex jobs see all 60 documents as soon as the bulk call
    // completes.
    BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
    for (int i = 0; i < 60; i++) {
      bulk.add(new IndexRequest("source").source("n", i));
    }
    Promise<BulkResponse> filled = Promise.promise();
    client.bulkAsync(bulk, O, filled);
    filled.future().toCompletionStage().toCompletableFuture().get(30, TimeUnit.SECONDS);
    Promise<BulkByScrollResponse> first = slowReindex("first");
    Promise<BulkByScrollResponse> second = slowReindex("second");

    // Detailed listing fills in each task's description, which the test sorts and checks by.
    ListTasksRequest list = new ListTasksRequest().setActions("indices:data/write/reindex").setDetailed(true);
    // Polls for about 10 seconds until both jobs register. It does not fail by itself; the
    // assertion below does.
    for (int i = 0; i < 100 && tasks.rxListAsync(list, O).blockingGet().getTasks().size() < 2; i++) {
      Thread.sleep(100);
    }
    // Sorting by description puts the job copying into first at index 0, so a is first's task and
    // b is second's.
    List<TaskInfo> running = tasks.listAsync(list, O).blockingGet().getTasks().stream()
        .sorted(Comparator.comparing(TaskInfo::getDescription)).collect(Collectors.toList());
    assertEquals(List.of("reindex from [source] to [first]", "reindex from [source] to [second]"),
        running.stream().map(TaskInfo::getDescription).collect(Collectors.toList()));
    TaskId a = running.get(0).getTaskId();
    TaskId b = running.get(1).getTaskId();

    Optional<GetTaskResponse> got = tasks.getAsync(new GetTaskRequest(a.getNodeId(), a.getId()), O).blockingGet();
    assertFalse(got.get().isCompleted());
    assertEquals("indices:data/write/reindex", got.get().getTaskInfo().getAction());
    // A number that no task has on that node yields an empty Optional, not an error.
    assertTrue(tasks.rxGetAsync(new GetTaskRequest(a.getNodeId(), 987654321L), O).blockingGet().isEmpty());

    // the eager form cancels without a subscriber; the lazy one only once subscribed
    Single<CancelTasksResponse> eager = tasks.cancelAsync(cancel(a), O);
    // first ends as cancelled although eager has not been subscribed yet, which shows the request
    // was already sent.
    assertEquals("by user request", reason(first));
    assertEquals(a.getId(), eager.blockingGet().getTasks().get(0).getTaskId().getId());
    Single<CancelTasksResponse> lazy = tasks.rxCancelAsync(cancel(b), O);
    // After half a second b must still be running, because nothing has subscribed to lazy.
    Thread.sleep(500);
    assertFalse(tasks.rxGetAsync(new GetTaskRequest(b.getNodeId(), b.getId()), O).blockingGet().get().isCompleted());
    // Subscribing here sends the cancel, and second then ends with the same reason.
    assertEquals(b.getId(), lazy.blockingGet().getTasks().get(0).getTaskId().getId());
    assertEquals("by user request", reason(second));
  }
}
