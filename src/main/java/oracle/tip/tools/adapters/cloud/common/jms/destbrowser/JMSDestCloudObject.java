package oracle.tip.tools.adapters.cloud.common.jms.destbrowser;

import java.util.List;

/**
 * One entry discovered in the JMS server's JNDI tree: a Queue, a Topic, or a connection factory
 * together with the destination kinds (Queue, Topic) it serves.
 */
public class JMSDestCloudObject {

    public static final String CONNECTION_FACTORY = "ConnectionFactory";

    private String jndiName;
    private String type;
    private List<String> servedTypes;

    public JMSDestCloudObject(String jndiName, String type, List<String> servedTypes) {
        this.jndiName = jndiName;
        this.type = type;
        // The list is kept as given, so later changes by the caller show here. It is null for
        // Queue and Topic entries.
        this.servedTypes = servedTypes;
    }

    public String getJndiName() {
        return jndiName;
    }

    /** @return "Queue", "Topic" or CONNECTION_FACTORY */
    public String getType() {
        return type;
    }

    /** @return whether this connection factory serves destinations of that kind */
    public boolean serves(String destType) {
        // A null list, as on a Queue or Topic, serves nothing. Matching is exact and
        // case-sensitive.
        return servedTypes != null && servedTypes.contains(destType);
    }
}
