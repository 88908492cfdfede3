/*
 * Checks the cluster-level calls of the Mutiny client against a running server. Each test builds
 * request objects, runs them through the blocking AsyncAndAwait variants and asserts on the
 * decoded responses. A test usually pairs each write with a read that confirms it. The settings
 * and component-template tests end by undoing their change and checking that it is gone; the
 * health test leaves its index in place.
 */
package io.quaralin.opensearch.client.mutiny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.opensearch.action.admin.cluster.health.ClusterHealthRequest;
import org.opensearch.action.admin.cluster.health.ClusterHealthResponse;
import org.opensearch.action.admin.cluster.settings.ClusterGetSettingsRequest;
import org.opensearch.action.admin.cluster.settings.ClusterUpdateSettingsRequest;
import org.opensearch.client.cluster.RemoteConnectionInfo;
import org.opensearch.client.cluster.RemoteInfoRequest;
import org.opensearch.client.cluster.SniffModeInfo;
import org.opensearch.client.indices.ComponentTemplatesExistRequest;
import org.opensearch.client.indices.CreateIndexRequest;
import org.opensearch.client.indices.DeleteComponentTemplateRequest;
import org.opensearch.client.indices.GetComponentTemplatesRequest;
import org.opensearch.client.indices.PutComponentTemplateRequest;
import org.opensearch.cluster.health.ClusterHealthStatus;
import org.opensearch.cluster.metadata.ComponentTemplate;
import org.opensearch.cluster.metadata.Template;
import org.opensearch.common.settings.Settings;

class ClusterClientTest extends ServerTest {

  @Test
  void settingsAndRemoteInfo() {
    ClusterClient cluster = client.cluster();
    // Giving a seed under cluster.remote.other.seeds defines a remote cluster with the alias
    // "other". The put response echoes the persistent settings it accepted, and those are read
    // back as a list.
    ClusterUpdateSettingsRequest put = new ClusterUpdateSettingsRequest()
        .persistentSettings(Settings.builder().put("cluster.remote.other.seeds", "localhost:9300"));
    assertEquals(List.of("localhost:9300"), cluster.putSettingsAsyncAndAwait(put, O).getPersistentSettings()
        .getAsList("cluster.remote.other.seeds"));
    assertEquals(List.of("localhost:9300"), cluster.getSettingsAsyncAndAwait(new ClusterGetSettingsRequest(), O)
        .getPersistentSettings().getAsList("cluster.remote.other.seeds"));
    // With one remote configured, the list has one entry. The cast expects sniff mode, the mode
    // that takes a seed list.
    RemoteConnectionInfo remote = cluster.remoteInfoAsyncAndAwait(new RemoteInfoRequest(), O).getInfos().get(0);
    assertEquals("other", remote.getClusterAlias());
    assertEquals(List.of("localhost:9300"), ((SniffModeInfo) remote.getModeInfo()).getSeedNodes());
    // putNull clears the persistent setting, which removes the remote again, so the following
    // remote-info call comes back empty.
    cluster.putSettingsAsyncAndAwait(new ClusterUpdateSettingsRequest()
        .persistentSettings(Settings.builder().putNull("cluster.remote.other.seeds")), O);
    assertTrue(cluster.remoteInfoAsyncAndAwait(new RemoteInfoRequest(), O).getInfos().isEmpty());
  }

  @Test
  void health() {
    // With zero replicas, no replica shards are waiting to be assigned, so GREEN is reachable with
    // one node. Active shards are then just the two primaries, which is why the test expects 2.
    client.indices().createAsyncAndAwait(new CreateIndexRequest("healthy")
        .settings(Settings.builder().put("index.number_of_shards", 2).put("index.number_of_replicas", 0)), O);
    ClusterHealthResponse health = client.cluster().healthAsyncAndAwait(new ClusterHealthRequest("healthy"), O);
    assertEquals(ClusterHealthStatus.GREEN, health.getStatus());
    assertEquals(1, health.getNumberOfNodes());
    assertEquals(2, health.getActiveShards());
  }

  @Test
  void componentTemplates() {
    ClusterClient cluster = client.cluster();
    // The Template carries only settings, with mappings and aliases null; the component template
    // has version 3 and no metadata.
    ComponentTemplate template = new ComponentTemplate(new Template(Settings.builder().put("index.number_of_shards", 2).build(),
        null, null), 3L, null);
    assertTrue(cluster.putComponentTemplateAsyncAndAwait(new PutComponentTemplateRequest().name("base").componentTemplate(template), O)
        .isAcknowledged());
    assertTrue(cluster.existsComponentTemplateAsyncAndAwait(new ComponentTemplatesExistRequest("base"), O));
    ComponentTemplate got = cluster.getComponentTemplateAsyncAndAwait(new GetComponentTemplatesRequest("base"), O)
        .getComponentTemplates().get("base");
    assertEquals(3L, got.version());
    // Settings are read back as strings, so the shard count 2 arrives as "2".
    assertEquals("2", got.template().settings().get("index.number_of_shards"));
    assertTrue(cluster.deleteComponentTemplateAsyncAndAwait(new DeleteComponentTemplateRequest("base"), O).isAcknowledged());
    assertFalse(cluster.existsComponentTemplateAsyncAndAwait(new ComponentTemplatesExistRequest("base"), O));
  }
}
