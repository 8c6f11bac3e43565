// Plain stand-in of the adapter host's SDK: the adapter's application type; the host sets no icons.
package oracle.tip.tools.adapters.cloud.api;

public class ApplicationType {

    public IconSet getIconSet() {
        return null;
    }

    public interface IconSet {

        Icon getSmall();
    }

    public interface Icon {

        String getIconURL();
    }
}
