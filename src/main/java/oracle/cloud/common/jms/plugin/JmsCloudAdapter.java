/*
 * Gives the host the JMS metadata browser, the runtime metadata generator and the connection, and
 * all three work through the shared plugin context. The browser writes its connection into that
 * context under "adapterConnection", and getConnection reads it back from there. Before the
 * runtime generator is built, the current operation's request parameters are rebuilt so that
 * generation sees the latest choices.
 */
package oracle.cloud.common.jms.plugin;

import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

public class JmsCloudAdapter extends AbstractCloudApplicationAdapter {
    
    /**
     * Constructor.
     * @param pluginContext the plugin context
     */
    public JmsCloudAdapter(AdapterPluginContext pluginContext) {
        
        super(pluginContext);
        
    }

    /**
     * @return the JMS Cloud Connection object, may be null if not configured correctly.
     */
    public CloudConnection getConnection() {
        
        CloudConnection cloudConnection = null;
        AdapterPluginContext context = getPluginContext();
        Object obj = context.getContextObject("adapterConnection");
        // instanceof is already false for null, so a missing or differently typed entry falls
        // through to the null return.
        if ((obj != null) && (obj instanceof CloudConnection) ) {
            cloudConnection = (CloudConnection)obj;
            return cloudConnection;
        }
        
        return cloudConnection;
        
    }
    
    @Override
    public CloudMetadataBrowser getMetadataBrowser(CloudConnection connection) {
        
         return new JmsMetadataBrowser(connection, getPluginContext());
        
    }

    public String getName() {
        
        return getPluginContext().getReferenceBindingName();
        
    }

    public RuntimeMetadataGenerator getRuntimeMetadataGenerator() {
        
        // Brings the endpoint's operation up to date before its artifacts are generated.
        JmsMetadataBrowser browser = (JmsMetadataBrowser)CloudAdapterUtils.getMetadataBrowser(getPluginContext());
        // The cast requires the context's browser to be a JmsMetadataBrowser; getOperationNode
        // picks Produce_Message or Consume_Message from the UIIsInbound flag.
        browser.setRequestParametersOnOperationNode(browser.getOperationNode());
        return new JmsRuntimeMetadataGenerator(getPluginContext());
        
    }

}
