// Plain stand-in of the adapter host's SDK: a link that fires the page's update.
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ILinkObject extends UIObject {

    enum LinkPosition {
        LEFT
    }

    class Factory {

        public static ILinkObject createLinkObject(String text, String url, LinkPosition position) {
            return new ILinkObject() {
            };
        }
    }
}
