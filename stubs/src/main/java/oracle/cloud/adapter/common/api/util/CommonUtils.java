/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.cloud.adapter.common.api.util;

public class CommonUtils {
    /** The namespace the host gives a schema that has no target namespace of its own. */
    public static final String SURROGATE_NAMESPACE = "http://xmlns.oracle.com/cloud/adapter/surrogate";

    public static boolean isSurrogateNameSpace(String namespace) {
        return namespace != null && namespace.startsWith(SURROGATE_NAMESPACE);
    }
}
