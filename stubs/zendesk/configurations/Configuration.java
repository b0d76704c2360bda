/*
 * Plain stand-in for the Zendesk Support SDK's Configuration (a support service; no registry serves it): the
 * new request's subject, tags and custom fields, handed to the support screen in its intent.
 */
package zendesk.configurations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

public class Configuration implements Serializable {

    public final String subject;
    public final List<String> tags;
    public final List<CustomField> customFields;

    public Configuration(String subject, List<String> tags, List<CustomField> customFields) {
        this.subject = subject;
        this.tags = new ArrayList<>(tags);
        this.customFields = new ArrayList<>(customFields);
    }
}
