// Plain stand-in of the adapter host's SDK: one entry of a choice.
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ISelectItem {

    String getLabel();

    String getValue();
}
