/*
 * Test helper that opens an endpoint through FileAdapterExample.start and walks its pages through
 * FileAdapterExample.walk. The constructor reads only the "--" options from its arguments and walk
 * only the field=value ones. One argument array can therefore feed both, as configure does before
 * asserting that no page reported errors.
 */
package oracle.cloud.adapter.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import example.FileAdapterExample;
import oracle.cloud.adapter.file.plugin.FileCloudApplicationAdapterFactory;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

/** Opens an endpoint as the example host does and walks its pages with typed values. */
class Endpoint {
    final AdapterPluginContext context;
    /**
     * Created once in the constructor, so repeated walks on one Endpoint reuse the same page
     * objects.
     */
    final LinkedHashMap<String, ICloudAdapterPage> pages;

    Endpoint(String flow, AdapterPluginContext saved, String... optionsAndValues) throws Exception {
        Map<String, String> options = new LinkedHashMap<String, String>();
        for (String arg : optionsAndValues) {
            if (arg.startsWith("--")) {
                // "--used=Orders" gives used=Orders; a bare "--on-premise" gives the value "true".
                String[] pair = arg.substring(2).split("=", 2);
                options.put(pair[0], pair.length > 1 ? pair[1] : "true");
            }
        }
        ICloudAdapterUIBinding binding = FileAdapterExample.start(flow, options, saved);
        context = (AdapterPluginContext) binding.getAdapterConfiguration();
        pages = binding.getEditPages(context);
    }

    /** Walks the pages with the values; returns the first page's errors that has any. */
    Map<String, UIError[]> walk(String... optionsAndValues) throws Exception {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String arg : optionsAndValues) {
            if (!arg.startsWith("--")) {
                // Every non-option argument must contain "=", or pair[1] throws; the value may
                // itself contain "=".
                String[] pair = arg.split("=", 2);
                values.put(pair[0], pair[1]);
            }
        }
        return FileAdapterExample.walk(pages, values);
    }

    static Endpoint configure(String flow, AdapterPluginContext saved, String... optionsAndValues) throws Exception {
        Endpoint endpoint = new Endpoint(flow, saved, optionsAndValues);
        // Size 0 means every enabled page was typed, validated and committed.
        assertEquals(0, endpoint.walk(optionsAndValues).size(), "no page reports errors");
        return endpoint;
    }

    /** Generates the artifacts and hands them to the context, as the host keeps them for a re-edit. */
    Map<String, String> artifacts() {
        Map<String, String> artifacts =
            new FileCloudApplicationAdapterFactory().createAdapter(context).getRuntimeMetadataGenerator().generate();
        // Mirrors what open does, so a later Endpoint given this context as saved finds the
        // artifacts to copy.
        context.setContextObject("UIArtifacts", artifacts);
        return artifacts;
    }

    String property(String key) {
        return FileAdapterUtils.getPropertyFromTransformationModel(context, key);
    }

    static String firstError(Map<String, UIError[]> errors) {
        // Takes the first error of the first entry, which walk fills only for the failing page; an
        // empty map throws NoSuchElementException.
        return errors.values().iterator().next()[0].getMessage();
    }
}
