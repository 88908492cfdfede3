/*
 * Takes one ingest pipeline through its life on a running server: store it from raw JSON, read it
 * back, simulate it on a sample document, delete it, and confirm that it is no longer found.
 */
package io.quaralin.opensearch.client.mutiny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.opensearch.action.ingest.DeletePipelineRequest;
import org.opensearch.action.ingest.GetPipelineRequest;
import org.opensearch.action.ingest.PutPipelineRequest;
import org.opensearch.action.ingest.SimulateDocumentBaseResult;
import org.opensearch.action.ingest.SimulatePipelineRequest;
import org.opensearch.common.xcontent.XContentType;
import org.opensearch.core.common.bytes.BytesArray;
import org.opensearch.ingest.PipelineConfiguration;

class IngestClientTest extends ServerTest {

  @Test
  void pipelines() {
    IngestClient ingest = client.ingest();
    // One uppercase processor, acting on the field "name".
    String pipeline = "{\"processors\":[{\"uppercase\":{\"field\":\"name\"}}]}";
    assertTrue(ingest.putPipelineAsyncAndAwait(new PutPipelineRequest("upper", new BytesArray(pipeline), XContentType.JSON), O)
        .isAcknowledged());
    PipelineConfiguration got = ingest.getPipelineAsyncAndAwait(new GetPipelineRequest("upper"), O).pipelines().get(0);
    assertEquals("upper", got.getId());
    // The stored config reads back as a map whose "processors" entry is a list of single-key maps.
    assertEquals(List.of(Map.of("uppercase", Map.of("field", "name"))), got.getConfigAsMap().get("processors"));
    SimulatePipelineRequest simulate = new SimulatePipelineRequest(new BytesArray("{\"docs\":[{\"_source\":{\"name\":\"quiet\"}}]}"),
        XContentType.JSON);
    // Setting the id makes the simulation run the stored pipeline. The request body carries only
    // the sample document, so "quiet" must come back as "QUIET".
    simulate.setId("upper");
    // The cast expects the non-verbose result type, which holds the processed document directly.
    SimulateDocumentBaseResult result = (SimulateDocumentBaseResult) ingest.simulateAsyncAndAwait(simulate, O).getResults().get(0);
    assertEquals("QUIET", result.getIngestDocument().getSourceAndMetadata().get("name"));
    assertTrue(ingest.deletePipelineAsyncAndAwait(new DeletePipelineRequest("upper"), O).isAcknowledged());
    // After deletion, the get call reports not found through isFound instead of throwing.
    assertFalse(ingest.getPipelineAsyncAndAwait(new GetPipelineRequest("upper"), O).isFound());
  }
}
