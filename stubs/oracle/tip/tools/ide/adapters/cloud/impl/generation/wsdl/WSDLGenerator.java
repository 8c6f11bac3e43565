// Plain stand-in of the adapter host's SDK: writes a small WSDL of each mapped operation.
package oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public class WSDLGenerator implements ArtifactGenerator {

    public String getArtifactName() {
        return "wsdl";
    }

    public String generate(RuntimeGenerationContext context, TransformationModel model) {
        StringBuilder wsdl = new StringBuilder("<definitions>\n");
        for (OperationMapping mapping : model.getOperationMappings()) {
            CloudOperationNode operation = mapping.getTargetOperation();
            wsdl.append("  <message name=\"").append(operation.getName()).append("_request\">\n");
            for (RequestParameter parameter : operation.getRequestParameters()) {
                CloudDataObjectNode type = parameter.getDataType();
                QName qName = parameter.getQualifiedName() != null ? parameter.getQualifiedName() : type.getQualifiedName();
                String name = parameter.getName() != null ? parameter.getName() : qName.getLocalPart();
                wsdl.append("    <part name=\"").append(name).append("\" type=\"").append(type.getQualifiedName())
                    .append("\" anonymous=\"").append(type.isAnonymous()).append("\" fields=\"");
                try {
                    String separator = "";
                    for (Field field : type.getFields()) {
                        wsdl.append(separator).append(field.getName());
                        separator = ",";
                    }
                } catch (CloudApplicationAdapterException e) {
                    throw new IllegalStateException(e);
                }
                wsdl.append("\"/>\n");
            }
            wsdl.append("  </message>\n  <operation name=\"").append(operation.getName()).append("\" style=\"")
                .append(operation.getInvocationStyle()).append("\">\n    <input message=\"")
                .append(operation.getName()).append("_request\"/>\n  </operation>\n");
        }
        return wsdl.append("</definitions>\n").toString();
    }
}
