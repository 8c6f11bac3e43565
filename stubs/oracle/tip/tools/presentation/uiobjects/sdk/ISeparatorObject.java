// Plain stand-in of the adapter host's SDK: a separator line.
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ISeparatorObject extends UIObject {
}
