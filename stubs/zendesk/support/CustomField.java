/*
 * Plain stand-in for the Zendesk Support SDK's CustomField (a support service; no registry serves it): a
 * ticket field id and its value.
 */
package zendesk.support;

import java.io.Serializable;

public class CustomField implements Serializable {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
