// Plain stand-in of the adapter host's SDK: the host's welcome page with the endpoint name and description.
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public abstract class CloudAdapterWelcomePage implements ICloudAdapterPage {

    private AdapterPluginContext context;

    public CloudAdapterWelcomePage(AdapterPluginContext context) {
        this.context = context;
    }

    public String getPageId() {
        return "welcomePageId";
    }

    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        String name = context.getReferenceBindingName();
        fields.add(UIFactory.createEditField("referenceName", "What do you want to call your endpoint?", "Endpoint name",
                                             UIFactory.createTextBox(name != null ? name : "", 60, "")));
        String description = (String)context.getContextObject("cloudAdapterDescriptionArtifact");
        fields.add(UIFactory.createEditField("referenceDescription", "What does this endpoint do?", "Endpoint description",
                                             UIFactory.createTextArea(description != null ? description : "", 60, 3, false)));
        return fields;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        context.setReferenceBindingName(UIFactory.getStringValue(map, "referenceName"));
        context.setContextObject("cloudAdapterDescriptionArtifact", UIFactory.getStringValue(map, "referenceDescription"));
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }
}
