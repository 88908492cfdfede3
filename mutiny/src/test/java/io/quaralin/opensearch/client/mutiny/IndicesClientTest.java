/*
 * Checks the index-administration calls of the Mutiny client against a live server. Each test
 * works on its own index, template or stream names, so the tests do not share objects. Each runs a
 * chain of calls whose responses are compared with what was sent. Three static helpers feed the
 * tests: indices() reaches the index client, shards() builds zero-replica settings, and create()
 * makes an index and checks the name echoed back. Server refusals arrive as
 * OpenSearchStatusException, and several tests assert on that type, its HTTP status or its
 * message.
 */
package io.quaralin.opensearch.client.mutiny;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.opensearch.OpenSearchStatusException;
import org.opensearch.action.admin.indices.alias.IndicesAliasesRequest;
import org.opensearch.action.admin.indices.alias.IndicesAliasesRequest.AliasActions;
import org.opensearch.action.admin.indices.alias.get.GetAliasesRequest;
import org.opensearch.action.admin.indices.cache.clear.ClearIndicesCacheRequest;
import org.opensearch.action.admin.indices.delete.DeleteIndexRequest;
import org.opensearch.action.admin.indices.flush.FlushRequest;
import org.opensearch.action.admin.indices.forcemerge.ForceMergeRequest;
import org.opensearch.action.admin.indices.open.OpenIndexRequest;
import org.opensearch.action.admin.indices.refresh.RefreshRequest;
import org.opensearch.action.admin.indices.settings.get.GetSettingsRequest;
import org.opensearch.action.admin.indices.settings.put.UpdateSettingsRequest;
import org.opensearch.action.admin.indices.template.delete.DeleteIndexTemplateRequest;
import org.opensearch.action.admin.indices.validate.query.ValidateQueryRequest;
import org.opensearch.action.index.IndexRequest;
import org.opensearch.action.search.SearchRequest;
import org.opensearch.client.core.CountRequest;
import org.opensearch.client.indices.AnalyzeRequest;
import org.opensearch.client.indices.AnalyzeResponse;
import org.opensearch.client.indices.CloseIndexRequest;
import org.opensearch.client.indices.ComposableIndexTemplateExistRequest;
import org.opensearch.client.indices.CreateDataStreamRequest;
import org.opensearch.client.indices.CreateIndexRequest;
import org.opensearch.client.indices.DataStreamsStatsRequest;
import org.opensearch.client.indices.DataStreamsStatsResponse;
import org.opensearch.client.indices.DeleteAliasRequest;
import org.opensearch.client.indices.DeleteComposableIndexTemplateRequest;
import org.opensearch.client.indices.DeleteDataStreamRequest;
import org.opensearch.client.indices.GetComposableIndexTemplateRequest;
import org.opensearch.client.indices.GetDataStreamRequest;
import org.opensearch.client.indices.GetFieldMappingsRequest;
import org.opensearch.client.indices.GetIndexRequest;
import org.opensearch.client.indices.GetIndexResponse;
import org.opensearch.client.indices.GetIndexTemplatesRequest;
import org.opensearch.client.indices.GetMappingsRequest;
import org.opensearch.client.indices.IndexTemplateMetadata;
import org.opensearch.client.indices.IndexTemplatesExistRequest;
import org.opensearch.client.indices.PutComposableIndexTemplateRequest;
import org.opensearch.client.indices.PutIndexTemplateRequest;
import org.opensearch.client.indices.PutMappingRequest;
import org.opensearch.client.indices.ResizeRequest;
import org.opensearch.client.indices.ResizeResponse;
import org.opensearch.client.indices.SimulateIndexTemplateRequest;
import org.opensearch.client.indices.rollover.RolloverRequest;
import org.opensearch.client.indices.rollover.RolloverResponse;
import org.opensearch.cluster.metadata.ComposableIndexTemplate;
import org.opensearch.cluster.metadata.Template;
import org.opensearch.common.settings.Settings;
import org.opensearch.index.query.QueryBuilders;

class IndicesClientTest extends ServerTest {

  static IndicesClient indices() {
    return client.indices();
  }

  /**
   * Zero replicas keeps shard counts in the assertions equal to primaries only. For example, an
   * index made with shards(1) reports one successful shard in refresh, flush, merge and cache
   * clearing.
   */
  static Settings shards(int count) {
    return Settings.builder().put("index.number_of_shards", count).put("index.number_of_replicas", 0).build();
  }

  static void create(String index, int shards) {
    // Asserting the echoed name here means a failure points at index creation rather than at a
    // later step that uses the index.
    assertEquals(index, indices().createAsyncAndAwait(new CreateIndexRequest(index).settings(shards(shards)), O).index());
  }

  @Test
  void createExistsGetDelete() {
    // The mapping is given as nested maps. The get below returns the "properties" sub-map, which
    // must equal the inner map given here.
    CreateIndexRequest request = new CreateIndexRequest("lifecycle").settings(shards(1))
        .mapping(Map.of("properties", Map.of("title", Map.of("type", "keyword"))));
    assertTrue(indices().createAsyncAndAwait(request, O).isAcknowledged());
    assertTrue(indices().existsAsyncAndAwait(new GetIndexRequest("lifecycle"), O));
    GetIndexResponse got = indices().getAsyncAndAwait(new GetIndexRequest("lifecycle"), O);
    assertEquals("1", got.getSetting("lifecycle", "index.number_of_shards"));
    assertEquals(Map.of("title", Map.of("type", "keyword")), got.getMappings().get("lifecycle").sourceAsMap().get("properties"));
    assertTrue(indices().deleteAsyncAndAwait(new DeleteIndexRequest("lifecycle"), O).isAcknowledged());
    assertFalse(indices().existsAsyncAndAwait(new GetIndexRequest("lifecycle"), O));
  }

  @Test
  void creatingAnExistingIndexFails() {
    create("twice", 1);
    // The plain Uni is awaited instead of the AndAwait form, which shows that the Uni itself fails
    // with the server's exception. Creating the same name a second time gives HTTP 400, and the
    // message must contain resource_already_exists_exception.
    OpenSearchStatusException e = assertThrows(OpenSearchStatusException.class,
        () -> indices().createAsync(new CreateIndexRequest("twice"), O).await().indefinitely());
    assertEquals(400, e.status().getStatus());
    assertTrue(e.getMessage().contains("resource_already_exists_exception"), e.getMessage());
  }

  @Test
  void closeAndOpen() {
    create("doors", 1);
    // This uses the close method without an Async suffix. Its response lists per-index results,
    // the first for "doors". While the index is closed, the server refuses searches on it.
    assertEquals("doors", indices().close(new CloseIndexRequest("doors"), O).getIndices().get(0).getIndex());
    assertThrows(OpenSearchStatusException.class, () -> client.searchAsyncAndAwait(new SearchRequest("doors"), O));
    // Opening reports shard acknowledgement. A search then succeeds with 0 hits, because nothing
    // was indexed.
    assertTrue(indices().openAsyncAndAwait(new OpenIndexRequest("doors"), O).isShardsAcknowledged());
    assertEquals(0, client.searchAsyncAndAwait(new SearchRequest("doors"), O).getHits().getTotalHits().value);
    // Closing again through the AndAwait variant brings back the same refusal for searches.
    assertTrue(indices().closeAsyncAndAwait(new CloseIndexRequest("doors"), O).isAcknowledged());
    assertThrows(OpenSearchStatusException.class, () -> client.searchAsyncAndAwait(new SearchRequest("doors"), O));
  }

  @Test
  void maintenance() {
    create("kept", 1);
    client.indexAsyncAndAwait(new IndexRequest("kept").id("1").source("n", 1), O);
    // The indexed document is not visible to count until a refresh. So count reads 0 before the
    // refresh and 1 after it.
    assertEquals(0, client.countAsyncAndAwait(new CountRequest("kept"), O).getCount());
    assertEquals(1, indices().refreshAsyncAndAwait(new RefreshRequest("kept"), O).getSuccessfulShards());
    assertEquals(1, client.countAsyncAndAwait(new CountRequest("kept"), O).getCount());
    assertEquals(1, indices().flushAsyncAndAwait(new FlushRequest("kept"), O).getSuccessfulShards());
    // maxNumSegments(1) asks the merge to reduce the single shard to one segment.
    assertEquals(1, indices().forcemergeAsyncAndAwait(new ForceMergeRequest("kept").maxNumSegments(1), O).getSuccessfulShards());
    assertEquals(1, indices().clearCacheAsyncAndAwait(new ClearIndicesCacheRequest("kept"), O).getSuccessfulShards());
  }

  @Test
  void settings() {
    create("tuned", 1);
    // refresh_interval can be changed on an open index. It is read back in the same string form,
    // "7s".
    UpdateSettingsRequest update = new UpdateSettingsRequest("tuned").settings(Settings.builder().put("index.refresh_interval", "7s"));
    assertTrue(indices().putSettingsAsyncAndAwait(update, O).isAcknowledged());
    GetSettingsRequest get = new GetSettingsRequest().indices("tuned");
    assertEquals("7s", indices().getSettingsAsyncAndAwait(get, O).getSetting("tuned", "index.refresh_interval"));
  }

  @Test
  void mappings() {
    create("mapped", 1);
    // This adds a field to an index that was created without mappings. The full mapping then shows
    // it under "properties".
    PutMappingRequest put = new PutMappingRequest("mapped").source(Map.of("properties", Map.of("tag", Map.of("type", "keyword"))));
    assertTrue(indices().putMappingAsyncAndAwait(put, O).isAcknowledged());
    assertEquals(Map.of("tag", Map.of("type", "keyword")), indices().getMappingAsyncAndAwait(new GetMappingsRequest().indices("mapped"), O)
        .mappings().get("mapped").sourceAsMap().get("properties"));
    // The field-mapping response is looked up by index and field name. Its sourceAsMap wraps the
    // definition under the field name, giving {tag: {type: keyword}}.
    GetFieldMappingsRequest field = new GetFieldMappingsRequest().indices("mapped").fields("tag");
    assertEquals(Map.of("tag", Map.of("type", "keyword")), indices().getFieldMappingAsyncAndAwait(field, O)
        .fieldMappings("mapped", "tag").sourceAsMap());
  }

  @Test
  void aliases() {
    create("aliased", 1);
    IndicesAliasesRequest add = new IndicesAliasesRequest().addAliasAction(AliasActions.add().index("aliased").alias("nick"));
    assertTrue(indices().updateAliasesAsyncAndAwait(add, O).isAcknowledged());
    // getAliases maps each index name to a set of alias metadata. "aliased" holds the one alias
    // "nick".
    assertEquals("nick", indices().getAliasAsyncAndAwait(new GetAliasesRequest("nick"), O).getAliases()
        .get("aliased").iterator().next().alias());
    assertTrue(indices().existsAliasAsyncAndAwait(new GetAliasesRequest("nick"), O));
    // DeleteAliasRequest takes the index first and the alias second.
    assertTrue(indices().deleteAliasAsyncAndAwait(new DeleteAliasRequest("aliased", "nick"), O).isAcknowledged());
    assertFalse(indices().existsAliasAsyncAndAwait(new GetAliasesRequest("nick"), O));
  }

  @Test
  void resize() {
    // Shrinking needs a target shard count that divides the source count (2 to 1). Splitting needs
    // a multiple of it (1 to 2). Both source indices must first have index.blocks.write set, which
    // the settings update below does.
    create("wide", 2);
    create("narrow", 1);
    // The clone count later expects the two values given here to be searchable as two documents.
    fill("narrow", "n", 1, 2);
    UpdateSettingsRequest block = new UpdateSettingsRequest("wide", "narrow").settings(Settings.builder().put("index.blocks.write", true));
    indices().putSettingsAsyncAndAwait(block, O);
    ResizeResponse shrunk = indices().shrinkAsyncAndAwait(new ResizeRequest("shrunk", "wide").setSettings(shards(1)), O);
    assertEquals("shrunk", shrunk.index());
    ResizeResponse split = indices().splitAsyncAndAwait(new ResizeRequest("split", "narrow").setSettings(shards(2)), O);
    assertTrue(split.isShardsAcknowledged());
    assertEquals("2", indices().getSettingsAsyncAndAwait(new GetSettingsRequest().indices("split"), O)
        .getSetting("split", "index.number_of_shards"));
    // The clone keeps the single shard of "narrow". A count of 2 shows that its documents were
    // copied.
    indices().cloneAsyncAndAwait(new ResizeRequest("cloned", "narrow").setSettings(shards(1)), O);
    assertEquals(2, client.countAsyncAndAwait(new CountRequest("cloned"), O).getCount());
  }

  @Test
  void rollover() {
    // Rollover works through an alias marked is_write_index whose current index name ends in a
    // number. With no new name given (the null below), the server increments that suffix, so
    // logs-000001 rolls to logs-000002. No conditions are set, so the rollover happens at once.
    CreateIndexRequest first = new CreateIndexRequest("logs-000001").settings(shards(1))
        .aliases(Map.of("logs", Map.of("is_write_index", true)));
    indices().createAsyncAndAwait(first, O);
    RolloverResponse rolled = indices().rolloverAsyncAndAwait(new RolloverRequest("logs", null), O);
    assertTrue(rolled.isRolledOver());
    assertEquals("logs-000001", rolled.getOldIndex());
    assertEquals("logs-000002", rolled.getNewIndex());
  }

  @Test
  void legacyTemplates() {
    // The legacy template applies to index names matching legacy-*. Its shard count is read back
    // as the string "3".
    PutIndexTemplateRequest put = new PutIndexTemplateRequest("legacy").patterns(List.of("legacy-*")).settings(shards(3));
    assertTrue(indices().putTemplateAsyncAndAwait(put, O).isAcknowledged());
    IndexTemplateMetadata got = indices().getIndexTemplateAsyncAndAwait(new GetIndexTemplatesRequest("legacy"), O).getIndexTemplates().get(0);
    assertEquals(List.of("legacy-*"), got.patterns());
    assertEquals("3", got.settings().get("index.number_of_shards"));
    assertTrue(indices().existsTemplateAsyncAndAwait(new IndexTemplatesExistRequest("legacy"), O));
    assertTrue(indices().deleteTemplateAsyncAndAwait(new DeleteIndexTemplateRequest("legacy"), O).isAcknowledged());
    assertFalse(indices().existsTemplateAsyncAndAwait(new IndexTemplatesExistRequest("legacy"), O));
  }

  @Test
  void composableTemplates() {
    // Arguments in order: index patterns, template, no component templates, priority 10, version
    // 1, no metadata.
    ComposableIndexTemplate template = new ComposableIndexTemplate(List.of("composed-*"), new Template(shards(2), null, null),
        null, 10L, 1L, null);
    PutComposableIndexTemplateRequest put = new PutComposableIndexTemplateRequest().name("composed").indexTemplate(template);
    assertTrue(indices().putIndexTemplateAsyncAndAwait(put, O).isAcknowledged());
    assertEquals(List.of("composed-*"), indices().getIndexTemplateAsyncAndAwait(new GetComposableIndexTemplateRequest("composed"), O)
        .getIndexTemplates().get("composed").indexPatterns());
    assertTrue(indices().existsIndexTemplateAsyncAndAwait(new ComposableIndexTemplateExistRequest("composed"), O));
    // Simulating the name "composed-1" resolves it against the matching pattern without creating
    // an index. The resolved settings show the template's 2 shards.
    assertEquals("2", indices().simulateIndexTemplateAsyncAndAwait(new SimulateIndexTemplateRequest("composed-1"), O)
        .resolvedTemplate().settings().get("index.number_of_shards"));
    assertTrue(indices().deleteIndexTemplateAsyncAndAwait(new DeleteComposableIndexTemplateRequest("composed"), O).isAcknowledged());
    assertFalse(indices().existsIndexTemplateAsyncAndAwait(new ComposableIndexTemplateExistRequest("composed"), O));
  }

  @Test
  void dataStreams() {
    // The trailing DataStreamTemplate makes names matching stream-* create data streams.
    // createDataStream needs such a template, and its first backing index is named
    // .ds-stream-a-000001.
    ComposableIndexTemplate template = new ComposableIndexTemplate(List.of("stream-*"), new Template(shards(1), null, null),
        null, null, null, null, new ComposableIndexTemplate.DataStreamTemplate());
    indices().putIndexTemplateAsyncAndAwait(new PutComposableIndexTemplateRequest().name("streams").indexTemplate(template), O);
    assertTrue(indices().createDataStreamAsyncAndAwait(new CreateDataStreamRequest("stream-a"), O).isAcknowledged());
    assertEquals(List.of(".ds-stream-a-000001"), indices().getDataStreamAsyncAndAwait(new GetDataStreamRequest("stream-a"), O)
        .getDataStreams().get(0).getIndices());
    DataStreamsStatsResponse stats = indices().dataStreamsStatsAsyncAndAwait(new DataStreamsStatsRequest("stream-a"), O);
    assertEquals(1, stats.getDataStreamCount());
    assertEquals(1, stats.getBackingIndices());
    assertTrue(indices().deleteDataStreamAsyncAndAwait(new DeleteDataStreamRequest("stream-a"), O).isAcknowledged());
    // After deletion, getting the stream by name fails with an exception instead of returning an
    // empty list.
    assertThrows(OpenSearchStatusException.class,
        () -> indices().getDataStreamAsyncAndAwait(new GetDataStreamRequest("stream-a"), O));
  }

  @Test
  void validateAndAnalyze() {
    create("checked", 1);
    assertTrue(indices().validateQueryAsyncAndAwait(new ValidateQueryRequest("checked").query(QueryBuilders.matchAllQuery()), O).isValid());
    // The range in "n:[1 TO" is never closed, so parsing fails. validate reports this as isValid
    // false rather than throwing.
    ValidateQueryRequest bad = new ValidateQueryRequest("checked").query(QueryBuilders.queryStringQuery("n:[1 TO"));
    assertFalse(indices().validateQueryAsyncAndAwait(bad, O).isValid());
    // The standard analyzer lowercases and splits on whitespace and hyphens, so "Quick Brown-Fox"
    // gives quick, brown, fox.
    AnalyzeResponse analyzed = indices().analyzeAsyncAndAwait(AnalyzeRequest.withGlobalAnalyzer("standard", "Quick Brown-Fox"), O);
    assertEquals(List.of("quick", "brown", "fox"),
        analyzed.getTokens().stream().map(AnalyzeResponse.AnalyzeToken::getTerm).collect(Collectors.toList()));
  }
}
