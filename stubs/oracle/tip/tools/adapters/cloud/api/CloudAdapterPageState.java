// Plain stand-in of the adapter host's SDK: what a page hands back to the wizard.
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public class CloudAdapterPageState {

    private boolean refreshParentPage;
    private boolean navigateToChildPage;
    private String childPageId;
    private UIError[] uiErrors;

    public CloudAdapterPageState(boolean pagesChanged, LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                 LinkedList<EditField> currentPageFields) {
    }

    public boolean isRefreshParentPage() {
        return refreshParentPage;
    }

    public void setRefreshParentPage(boolean refreshParentPage) {
        this.refreshParentPage = refreshParentPage;
    }

    public boolean isNavigateToChildPage() {
        return navigateToChildPage;
    }

    public void setNavigateToChildPage(boolean navigateToChildPage) {
        this.navigateToChildPage = navigateToChildPage;
    }

    public String getChildPageId() {
        return childPageId;
    }

    public void setChildPageId(String childPageId) {
        this.childPageId = childPageId;
    }

    public UIError[] getUiErrors() {
        return uiErrors;
    }

    public void setUiErrors(UIError[] uiErrors) {
        this.uiErrors = uiErrors;
    }
}
