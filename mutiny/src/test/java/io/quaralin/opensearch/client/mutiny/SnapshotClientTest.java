/*
 * Drives the snapshot client through a repository's whole life on the shared node. It creates,
 * reads and checks an fs repository, takes a snapshot, clones it, and restores the clone under a
 * new index name. It then deletes the snapshot and the repository. Each step awaits its response,
 * so every assertion sees the cluster state the previous step left.
 */
package io.quaralin.opensearch.client.mutiny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.opensearch.OpenSearchStatusException;
import org.opensearch.action.admin.cluster.repositories.cleanup.CleanupRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.delete.DeleteRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.get.GetRepositoriesRequest;
import org.opensearch.action.admin.cluster.repositories.put.PutRepositoryRequest;
import org.opensearch.action.admin.cluster.repositories.verify.VerifyRepositoryRequest;
import org.opensearch.action.admin.cluster.snapshots.clone.CloneSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.create.CreateSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.delete.DeleteSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.get.GetSnapshotsRequest;
import org.opensearch.action.admin.cluster.snapshots.restore.RestoreSnapshotRequest;
import org.opensearch.action.admin.cluster.snapshots.status.SnapshotsStatusRequest;
import org.opensearch.client.core.CountRequest;
import org.opensearch.cluster.SnapshotsInProgress;
import org.opensearch.cluster.metadata.RepositoryMetadata;
import org.opensearch.common.settings.Settings;
import org.opensearch.snapshots.SnapshotInfo;
import org.opensearch.snapshots.SnapshotState;

class SnapshotClientTest extends ServerTest {

  /**
   * Names of all snapshots in the backups repository, sorted so that comparisons do not depend on
   * the order the server returns them in.
   */
  static List<String> snapshots(SnapshotClient snapshot) {
    return snapshot.getAsyncAndAwait(new GetSnapshotsRequest("backups"), O).getSnapshots().stream()
        .map(s -> s.snapshotId().getName()).sorted().collect(Collectors.toList());
  }

  @Test
  void repositoriesAndSnapshots() {
    SnapshotClient snapshot = client.snapshot();
    // Three documents, which is the count the restored copy must show later.
    fill("precious", "n", 1, 2, 3);
    // A relative fs location is resolved under the node's path.repo, which OpenSearchServer sets
    // to a folder inside its temporary home.
    PutRepositoryRequest repository = new PutRepositoryRequest("backups").type("fs")
        .settings(Settings.builder().put("location", "backups"));
    assertTrue(snapshot.createRepositoryAsyncAndAwait(repository, O).isAcknowledged());
    RepositoryMetadata got = snapshot.getRepositoryAsyncAndAwait(new GetRepositoriesRequest(new String[] {"backups"}), O).repositories().get(0);
    assertEquals("fs", got.type());
    assertEquals("backups", got.settings().get("location"));
    // Exactly one node verifies the repository because the server runs with single-node discovery.
    assertEquals(1, snapshot.verifyRepositoryAsyncAndAwait(new VerifyRepositoryRequest("backups"), O).getNodes().size());
    // A freshly made repository holds no stray data, so cleanup removes zero blobs.
    assertEquals(0, snapshot.cleanupRepositoryAsyncAndAwait(new CleanupRepositoryRequest("backups"), O).result().blobs());

    // waitForCompletion makes the response carry the finished snapshot, so its state is already
    // SUCCESS rather than in progress.
    SnapshotInfo created = snapshot.createAsyncAndAwait(new CreateSnapshotRequest("backups", "first").indices("precious")
        .waitForCompletion(true), O).getSnapshotInfo();
    assertEquals(SnapshotState.SUCCESS, created.state());
    assertEquals(List.of("precious"), created.indices());
    assertEquals(List.of("first"), snapshots(snapshot));
    assertEquals(SnapshotsInProgress.State.SUCCESS, snapshot.statusAsyncAndAwait(new SnapshotsStatusRequest("backups",
        new String[] {"first"}), O).getSnapshots().get(0).getState());
    // Copies index precious of snapshot first into a new snapshot named second.
    assertTrue(snapshot.cloneAsyncAndAwait(new CloneSnapshotRequest("backups", "first", "second", new String[] {"precious"}), O)
        .isAcknowledged());
    assertEquals(List.of("first", "second"), snapshots(snapshot));

    // Renaming precious to restored lets the restore run while the original index still exists and
    // stays open.
    RestoreSnapshotRequest restore = new RestoreSnapshotRequest("backups", "second").indices("precious")
        .renamePattern("precious").renameReplacement("restored").waitForCompletion(true);
    assertEquals(List.of("restored"), snapshot.restoreAsyncAndAwait(restore, O).getRestoreInfo().indices());
    assertEquals(3, client.countAsyncAndAwait(new CountRequest("restored"), O).getCount());

    // Deleting first leaves second listed, so the clone does not depend on its source snapshot.
    assertTrue(snapshot.deleteAsyncAndAwait(new DeleteSnapshotRequest("backups", "first"), O).isAcknowledged());
    assertEquals(List.of("second"), snapshots(snapshot));
    assertTrue(snapshot.deleteRepositoryAsyncAndAwait(new DeleteRepositoryRequest("backups"), O).isAcknowledged());
    // Once the repository is gone, asking for it fails with a status error rather than an empty
    // answer.
    assertThrows(OpenSearchStatusException.class,
        () -> snapshot.getRepositoryAsyncAndAwait(new GetRepositoriesRequest(new String[] {"backups"}), O));
  }
}
