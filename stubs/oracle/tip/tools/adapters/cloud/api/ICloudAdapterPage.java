// Plain stand-in of the adapter host's SDK: a wizard page as the host drives it.
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public interface ICloudAdapterPage {

    String getHelpId();

    String getPageId();

    String getPageName();

    String getPageTitle();

    String getWelcomeText();

    LinkedList<EditField> getPageEditFields() throws CloudAdapterException;

    LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages();

    CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                             LinkedList<EditField> currentPageFields) throws CloudAdapterException;

    CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                              LinkedList<EditField> currentPageFields,
                                              String fieldName) throws CloudAdapterException;

    LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                  LinkedList<EditField> currentPageFields) throws CloudAdapterException;
}
