/*
 * Fills the runtime generation context with the JMS connection factory location, the managed
 * connection factory, activation spec and interaction spec class names, and two flags, then
 * registers the artifact generators that the inherited generation flow runs. The WSDL generator is
 * placed before the CAC file generator.
 */
package oracle.cloud.common.jms.plugin;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.AbstractRuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.jca.CACFileGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.WSDLGenerator;

public class JmsRuntimeMetadataGenerator extends AbstractRuntimeMetadataGenerator {


    public JmsRuntimeMetadataGenerator(AdapterPluginContext context) {
        super(context);
    }

    protected void initializeContext(RuntimeGenerationContext context) {

        // All values are plain strings, the two flags included; the class names are only recorded
        // here and are not loaded.
        context.setContextObject("connectionFactoryLocation", "ics/jms");
        context.setContextObject("runtimeConnectionFactory", "oracle.tip.adapter.jms.JmsManagedConnectionFactory");
        context.setContextObject("activationSpecClass", "oracle.tip.adapter.jms.inbound.JmsConsumeActivationSpec");
        context.setContextObject("interactionSpecClass", "oracle.tip.adapter.jms.outbound.JmsProduceInteractionSpec");
        context.setContextObject("defaultTypeMappings", "true");
        context.setContextObject("generateInboundCredentials", "true");
    }

    protected void addArtifactGenerators(List<ArtifactGenerator> generators) {

        WSDLGenerator wsdlGenerator = new WSDLGenerator();
        CACFileGenerator cacGenerator = new CACFileGenerator();
        generators.add(wsdlGenerator);
        generators.add(cacGenerator);
    }


}
