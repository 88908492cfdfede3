package io.quaralin.opensearch.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.opensearch.analysis.common.CommonAnalysisPlugin;
import org.opensearch.common.settings.Settings;
import org.opensearch.http.HttpServerTransport;
import org.opensearch.index.rankeval.RankEvalPlugin;
import org.opensearch.index.reindex.ReindexPlugin;
import org.opensearch.ingest.common.IngestCommonPlugin;
import org.opensearch.node.InternalSettingsPreparer;
import org.opensearch.node.Node;
import org.opensearch.node.NodeValidationException;
import org.opensearch.painless.PainlessPlugin;
import org.opensearch.plugins.Plugin;
import org.opensearch.script.mustache.MustachePlugin;
import org.opensearch.transport.Netty4Plugin;

/**
 * Not part of the library: the server it talks to. A real single-node OpenSearch 2.19.6, started in
 * this JVM from the Maven Central packages of the server and its modules, listening on 127.0.0.1
 * only, with its home and snapshot repository folder (path.repo) in a new temporary folder. Used by
 * the tests and by the README's example.
 */
public class OpenSearchServer extends Node {

  private static final Collection<Class<? extends Plugin>> PLUGINS = List.of(Netty4Plugin.class, ReindexPlugin.class,
      MustachePlugin.class, RankEvalPlugin.class, PainlessPlugin.class, CommonAnalysisPlugin.class, IngestCommonPlugin.class);

  private static int testPort;

  private OpenSearchServer(Settings settings) {
    super(InternalSettingsPreparer.prepareEnvironment(settings, Map.of(), null, () -> "node-1"), PLUGINS, true);
  }

  /**
   * Starts a node whose HTTP port is the given port or the first free one of the given range
   * ("9250-9299"), and returns the HTTP port it listens on.
   */
  public static int start(String httpPort) throws IOException, NodeValidationException {
    // Vert.x in the same JVM may already have set Netty's processor count
    System.setProperty("opensearch.set.netty.runtime.available.processors", "false");
    Path home = Files.createTempDirectory("opensearch");
    Settings settings = Settings.builder()
        .put("path.home", home.toString())
        .put("path.repo", home.resolve("repo").toString())
        .put("discovery.type", "single-node")
        .put("network.host", "127.0.0.1")
        .put("http.port", httpPort)
        .put("cluster.routing.allocation.disk.threshold_enabled", false)
        .build();
    Node node = new OpenSearchServer(settings).start();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        node.close();
      } catch (IOException e) {
        // the JVM is going down anyway
      }
    }));
    return node.injector().getInstance(HttpServerTransport.class).boundAddress().publishAddress().getPort();
  }

  /**
   * Starts the node that the tests of one JVM share, the first time it is called, on a port of
   * their own (not 9200), and returns its HTTP port.
   */
  public static synchronized int startForTests() throws IOException, NodeValidationException {
    if (testPort == 0) {
      testPort = start("9250-9299");
    }
    return testPort;
  }

  /**
   * Runs a node until the process is stopped, on the HTTP port of the system property
   * opensearch.http.port (default 9200).
   */
  public static void main(String[] args) throws Exception {
    int port = start(System.getProperty("opensearch.http.port", "9200"));
    System.out.println("OpenSearch is listening on http://127.0.0.1:" + port + " (stop it with Ctrl+C)");
    new CountDownLatch(1).await();
  }
}
