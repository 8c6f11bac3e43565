// Plain stand-in of the adapter host's SDK: a control on a page; the host renders it.
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface UIObject {
}
