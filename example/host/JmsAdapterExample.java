/*
 * Runs the host's side of creating one JMS endpoint from the command line. It builds a plugin
 * context holding the direction and the raw connection properties, then creates the adapter and
 * stores its metadata browser in that context. Next it walks the binding's edit pages in order,
 * and each page consumes the "Field=value" arguments that name its fields. Every value is applied
 * through the same UI objects and update calls the wizard uses, and the page is then validated and
 * saved to the back-end model. The runtime artifacts are printed only when every page passes; a
 * refused page or a CloudAdapterException exits with status 1.
 */
package host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.common.jms.pages.JmsUIBinding;
import oracle.cloud.common.jms.plugin.JmsCloudAdapter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Does the adapter host's part for one new endpoint: walks the wizard pages with the given field
 * values, then prints the generated runtime artifacts.
 * Usage: PLUGIN(jms|mqjms) DIRECTION(inbound|outbound) FACTORY_PROPERTIES [Field=value ...]
 */
public class JmsAdapterExample {

    public static void main(String[] args) throws IOException {
        // args[1] only has to equal "inbound"; any other value selects outbound. Fewer than three
        // arguments make this line throw ArrayIndexOutOfBoundsException.
        AdapterPluginContext context = createContext(args[0], "inbound".equals(args[1]), args[2]);
        // The adapter's metadata browser is stored in the context here, so it is already there
        // when the binding and its pages are created below.
        JmsCloudAdapter adapter = startEndpoint(context);
        JmsUIBinding binding = new JmsUIBinding(new CloudAdapterFilter(context), context.getLocale(), "1.0");
        // The list is copied into an ArrayList because runPage removes each entry it consumes, and
        // a list backed by Arrays.asList cannot shrink.
        List<String> fieldValues = new ArrayList<String>(Arrays.asList(args).subList(3, args.length));
        System.out.println("== " + binding.getWizardTitle());
        // The map keeps insertion order, so pages run in the order the binding returns them, and
        // earlier pages consume matching values first.
        LinkedHashMap<String, ICloudAdapterPage> pages = binding.getEditPages(null);
        try {
            for (ICloudAdapterPage page : pages.values()) {
                // A page that rejects its values stops the run before any artifact is generated.
                if (!runPage(pages, page, fieldValues)) {
                    System.exit(1);
                }
            }
            // Generation runs only after every page has saved its back-end model, so the artifacts
            // reflect all the applied values.
            for (Map.Entry<String, String> artifact : adapter.getRuntimeMetadataGenerator().generate().entrySet()) {
                System.out.println("== " + artifact.getKey() + "\n" + artifact.getValue());
            }
        } catch (CloudAdapterException e) {
            // This catch covers page updates, validation, saving and generation alike. IOException
            // from reading a file for a file browser field is not caught and leaves main.
            System.out.println("Error: " + e.getMessage());
            System.exit(1);
        }
    }

    /** @return a new endpoint's context, as the host sets it up */
    public static AdapterPluginContext createContext(String pluginId, boolean inbound, String factoryProperties) {
        AdapterPluginContext context = new AdapterPluginContext(pluginId, Locale.ENGLISH);
        // The logger overrides no methods; it is registered so that a lookup of LoggerService in
        // the registry finds an instance.
        context.getServiceRegistry().registerService(LoggerService.class, new LoggerService() {
        });
        context.setContextObject("UIIsInbound", inbound);
        // Re-entrant mode is false because the context describes a new endpoint, not an edit of an
        // existing one.
        context.setContextObject("UIReEntrantMode", Boolean.FALSE);
        Properties connectionProperties = new Properties();
        // The string is stored as given. JmsAdapterUtil.discover later reads it from
        // "connectionProperties" and parses it as "key=value;key=value" into the JNDI environment.
        connectionProperties.setProperty("FactoryProperties", factoryProperties);
        context.setContextObject("connectionProperties", connectionProperties);
        context.setContextObject("_ui_ModelBuilder", new TransformationModelBuilder(context));
        return context;
    }

    /** Creates the adapter and hands its browser for this endpoint in through the context. */
    public static JmsCloudAdapter startEndpoint(AdapterPluginContext context) {
        JmsCloudAdapter adapter = new JmsCloudAdapter(context);
        // The connection is an anonymous CloudConnection that overrides nothing; only the browser
        // it yields is kept, under METADATA_BROWSER.
        context.setContextObject(CloudAdapterUtils.METADATA_BROWSER, adapter.getMetadataBrowser(new CloudConnection() {
        }));
        return adapter;
    }

    /**
     * Shows a page, applies the values naming its fields, follows a child page it asks for, then
     * validates and saves it.
     * @return false when the page refused its values
     */
    private static boolean runPage(LinkedHashMap<String, ICloudAdapterPage> pages, ICloudAdapterPage page,
                                   List<String> fieldValues) throws IOException {
        System.out.println("== " + page.getPageTitle() + "\n" + page.getWelcomeText());
        LinkedList<EditField> fields = page.getPageEditFields();
        printFields(fields);
        // The loop walks a copy, because entries are removed from fieldValues here and in any
        // child page while the loop runs.
        for (String fieldValue : new ArrayList<String>(fieldValues)) {
            // The name ends at the first '=' and the value is the rest, so "Selector=a=b" sets
            // Selector to "a=b". An entry with no '=' makes substring throw
            // StringIndexOutOfBoundsException.
            String name = fieldValue.substring(0, fieldValue.indexOf('='));
            // The map is rebuilt from the current fields on each pass, so a field added by an
            // earlier update can match a later entry. Entries that name no field here stay in the
            // list for later pages.
            if (EditField.getFieldMap(fields.toArray(new EditField[fields.size()])).containsKey(name)) {
                fieldValues.remove(fieldValue);
                System.out.println("-- " + fieldValue);
                CloudAdapterPageState state =
                    applyField(pages, page, fields, name, fieldValue.substring(fieldValue.indexOf('=') + 1));
                if (state.isNavigateToChildPage()) {
                    // The child page is looked up by the id the update asked for and runs
                    // recursively. It consumes values from the same shared list.
                    ICloudAdapterPage child = page.getChildrenEditPages().get(state.getChildPageId());
                    if (!runPage(pages, child, fieldValues)) {
                        return false;
                    }
                    System.out.println("== back to " + page.getPageTitle());
                    // After the child has validated and saved, the parent is refreshed with the
                    // "refreshFromChild" event. The state this call returns is not used.
                    page.getUpdatedEditPages(pages, fields, "refreshFromChild");
                }
                printFields(fields);
            }
        }
        // Validation runs once, after every matching value has been applied. A null or empty map
        // means the page accepted its fields.
        LinkedHashMap<String, UIError[]> errors = page.validatePage(pages, fields);
        if (errors != null && !errors.isEmpty()) {
            for (UIError[] pageErrors : errors.values()) {
                for (UIError error : pageErrors) {
                    System.out.println("Error: " + error.getMessage());
                }
            }
            return false;
        }
        // The back-end model is written only after validation passes, so a refused page leaves it
        // untouched.
        page.updateBackEndModel(pages, fields);
        return true;
    }

    /**
     * Sets a field as the user would (a file browser takes a file's path, a shuttle or a table
     * comma-separated entries) and fires the page's update for it; a shuttle or a table fires
     * none, as the page would redraw it empty.
     */
    public static CloudAdapterPageState applyField(LinkedHashMap<String, ICloudAdapterPage> pages,
                                                   ICloudAdapterPage page, LinkedList<EditField> fields, String name,
                                                   String value) throws IOException {
        // If no field has that name, or its object is of a type not handled below, nothing is set,
        // but the page update still fires.
        UIObject object = EditField.getObjectMap(fields.toArray(new EditField[fields.size()])).get(name);
        if (object instanceof TextBoxObject) {
            ((TextBoxObject)object).setValue(value);
        } else if (object instanceof SelectObject) {
            ((SelectObject)object).setSelectedValue(value);
        } else if (object instanceof FileBrowserObject) {
            // The whole file is read into memory. The field gets its bytes and bare file name, not
            // its path.
            File file = new File(value);
            ((FileBrowserObject)object).setValue(Files.readAllBytes(file.toPath()));
            ((FileBrowserObject)object).setFileName(file.getName());
        } else if (object instanceof IShuttleObject) {
            ((IShuttleObject)object).setSelectedValues(Arrays.asList(value.split(",")));
            // The shuttle and table branches return a state that does not navigate to a child
            // page, and they skip getUpdatedEditPages.
            return new CloudAdapterPageState(false, pages, fields);
        } else if (object instanceof DynamicTableObject) {
            List<String[]> rows = new ArrayList<String[]>();
            // Each comma-separated entry becomes a one-column row, so "a,b" yields the rows {"a"}
            // and {"b"}.
            for (String entry : value.split(",")) {
                rows.add(new String[] { entry });
            }
            ((DynamicTableObject)object).setRows(rows);
            return new CloudAdapterPageState(false, pages, fields);
        }
        // The field name is passed as the event id, so the page knows which field changed.
        return page.getUpdatedEditPages(pages, fields, name);
    }

    private static void printFields(LinkedList<EditField> fields) {
        Map<String, UIObject> objects = EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
        for (EditField field : fields) {
            UIObject object = field.getObject();
            // This string form is the default; it is replaced below for file browsers, shuttles
            // and tables, whose values it does not show.
            String value = UIFactory.getStringValue(objects, field.getName());
            StringBuilder line = new StringBuilder("  " + field.getName() + " [" + field.getLabel() + "]");
            if (object instanceof FileBrowserObject) {
                value = ((FileBrowserObject)object).getFileName();
            } else if (object instanceof IShuttleObject) {
                value = String.join(",", ((IShuttleObject)object).getSelectedValues());
                line.append(" available ").append(labels(((IShuttleObject)object).getAvailableItems()));
            } else if (object instanceof DynamicTableObject) {
                List<String> rows = new ArrayList<String>();
                for (String[] row : ((DynamicTableObject)object).getRows()) {
                    // A row's columns are joined by '|' and rows by ',', so the rows {"a","b"} and
                    // {"c"} print as "a|b,c".
                    rows.add(String.join("|", row));
                }
                value = String.join(",", rows);
            } else if (object instanceof SelectObject) {
                // A select keeps its string value and also lists the labels of all its options.
                line.append(" options ").append(labels(((SelectObject)object).getItems()));
            }
            line.append(" = ").append(value);
            // The help text is appended only when the field has one.
            System.out.println(field.getHelpText() != null ? line.append("   (help: ").append(field.getHelpText()).append(')') : line);
        }
    }

    /**
     * Returns the items' labels in item order.
     */
    private static List<String> labels(List<ISelectItem> items) {
        List<String> labels = new ArrayList<String>();
        for (ISelectItem item : items) {
            labels.add(item.getLabel());
        }
        return labels;
    }
}
