// Plain stand-in of the adapter host's SDK: the host's summary page; the plug-in fills its fields.
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public abstract class CloudAdapterSummaryPage implements ICloudAdapterPage {

    public CloudAdapterSummaryPage(AdapterPluginContext context) {
    }

    public String getPageId() {
        return "summaryPageId";
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        return null;
    }
}
