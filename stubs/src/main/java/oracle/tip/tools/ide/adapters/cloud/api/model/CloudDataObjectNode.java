/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public interface CloudDataObjectNode {
    String getName();

    QName getQualifiedName();

    void addField(Field field);

    void addFields(List<Field> fields);

    List<Field> getFields();

    Map<String, Object> getNodeAttributes();

    CloudDataObjectNode getParent();

    ObjectCategory getObjectCategory();

    DataType getDataType();

    boolean isAnonymous();
}
