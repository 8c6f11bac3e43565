package oracle.cloud.common.jms.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.spi.InitialContextFactory;

import host.JmsAdapterExample;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

import org.junit.jupiter.api.Test;

class JmsAdapterUtilTest {

    /** A JNDI tree of one object of each JMS kind, as a server's JNDI would list it. */
    public static class KindsContextFactory implements InitialContextFactory {

        private static final InvocationHandler NOTHING = new InvocationHandler() {
            public Object invoke(Object object, Method method, Object[] args) {
                return null;
            }
        };

        public Context getInitialContext(Hashtable<?, ?> environment) {
            final List<Binding> bindings = new ArrayList<Binding>();
            Class<?>[] kinds = { Queue.class, Topic.class, QueueConnectionFactory.class, TopicConnectionFactory.class,
                                 ConnectionFactory.class };
            for (Class<?> kind : kinds) {
                bindings.add(new Binding(kind.getSimpleName(), proxy(kind, NOTHING)));
            }
            return (Context)proxy(Context.class, new InvocationHandler() {
                public Object invoke(Object context, Method method, Object[] args) {
                    return "listBindings".equals(method.getName()) ? proxy(NamingEnumeration.class, enumeration(bindings)) : null;
                }
            });
        }

        private static InvocationHandler enumeration(List<Binding> bindings) {
            final Iterator<Binding> iterator = bindings.iterator();
            return new InvocationHandler() {
                public Object invoke(Object enumeration, Method method, Object[] args) {
                    if (method.getName().startsWith("hasMore")) {
                        return iterator.hasNext();
                    }
                    return method.getName().startsWith("next") ? iterator.next() : null;
                }
            };
        }

        private static Object proxy(Class<?> type, InvocationHandler handler) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
        }
    }

    private static List<String> names(List<JMSDestCloudObject> objects) {
        List<String> names = new ArrayList<String>();
        for (JMSDestCloudObject object : objects) {
            names.add(object.getJndiName());
        }
        return names;
    }

    @Test
    void connectionFactoriesAreFilteredByTheKindTheyServe() {
        AdapterPluginContext context = JmsAdapterExample.createContext("jms", false,
            "java.naming.factory.initial=" + KindsContextFactory.class.getName());
        assertEquals(Arrays.asList("QueueConnectionFactory", "ConnectionFactory"),
                     names(JmsAdapterUtil.filterJMSConectionFactories(context, "Queue")));
        assertEquals(Arrays.asList("TopicConnectionFactory", "ConnectionFactory"),
                     names(JmsAdapterUtil.filterJMSConectionFactories(context, "Topic")));
        assertTrue(JmsAdapterUtil.filterJMSConectionFactories(context, "Missing").isEmpty());
        assertEquals("Topic", JmsAdapterUtil.getDestination(context, "Topic", "Topic").getJndiName());
        assertNull(JmsAdapterUtil.getDestination(context, "Topic", "Queue"));
    }
}
