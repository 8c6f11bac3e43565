// Plain stand-in of the adapter host's SDK: a box of next steps.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public class InstructionsObject implements UIObject {

    public InstructionsObject(String iconUrl, String title, String name, String label, String description,
                              String heading, List<String> instructions) {
    }
}
